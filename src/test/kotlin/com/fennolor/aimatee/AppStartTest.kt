package com.fennolor.aimatee

import android.content.Intent
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.StandInServer

/** The start: Robolectric creates the Application from the manifest, and its Koin graph resolves. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() = ShellHarness.stopServing(server)

    @Test
    fun applicationStartsAndEveryDefinitionResolves() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AimateeApplication)
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        for (definition in definitions) {
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier, null)
            } catch (e: org.koin.core.error.InstanceCreationException) {
                // A view model that takes parameters (a thread id, an agent id) is created by its route with them.
                if (e.cause !is org.koin.core.error.NoParameterFoundException) throw e
            }
        }
        println("Koin definitions resolved: ${definitions.size}")
    }

    /**
     * MainActivity composes the navigation scaffold against the stand-in server: prints the route
     * and the texts on screen and writes target/screen.png. `-Dstart.link=https://app.example/magic-link?token=...`
     * starts it with a deep link; `-Dstart.signedIn=true` with a session signed in through the app's AuthService.
     */
    @Test
    fun mainActivityShowsTheScaffold() {
        println("Stand-in server: ${server.baseUrl}")
        // -Dstart.clientEngine=true: the stand-in offers the on-device engine and its model (the download worker fetches it).
        server.clientEngine = System.getProperty("start.clientEngine") == "true"
        if (System.getProperty("start.signedIn") == "true") println("Signed in: ${ShellHarness.signInLive().email}")
        val link = System.getProperty("start.link")
        val activity = ShellHarness.launch(if (link.isNullOrBlank()) Intent() else ShellHarness.viewIntent(link))
        val route = ShellHarness.route(activity)
        println("Route on screen: $route")
        println("Texts on screen: ${ShellHarness.texts(activity)}")
        val png = File("target/screen.png")
        ShellHarness.writePng(activity, png)
        println("Window PNG: ${png.absolutePath}")
        assertTrue(route != null)
    }
}
