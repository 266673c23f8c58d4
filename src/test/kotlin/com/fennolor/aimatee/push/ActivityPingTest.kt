/*
 * Checks that the app's process lifecycle observer reports the app entering and leaving the
 * foreground to the server as activity events. Before each test, a server is started through
 * ShellHarness, a user is registered on it and that user's session token is saved in the
 * TokenStore from the Koin context. The test then drives an activity through its lifecycle.
 * awaitEvents advances the main looper and polls the user's recorded activity under the server's
 * lock until enough events arrive.
 */
package com.fennolor.aimatee.push

import com.fennolor.aimatee.ShellHarness
import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import stubs.User
import unnamed.AppLifecycleObserver
import unnamed.TokenStore

/** The process lifecycle pings: the app coming to the foreground and leaving it reach POST /me/activity. */
@RunWith(RobolectricTestRunner::class)
class ActivityPingTest {
    private lateinit var server: StandInServer
    private lateinit var user: User

    @Before
    fun signIn() {
        server = ShellHarness.serve()
        user = User("user-ping", "ping@test.example")
        // The user is added and its session created under server.lock, the same lock that guards
        // every later read of the user's recorded activity.
        val token = synchronized(server.lock) { server.users[user.id] = user; server.newSession(user) }
        // The token is saved before any test step runs, so the lifecycle pings go out under this
        // user's session.
        runBlocking { GlobalContext.get().get<TokenStore>().save(token) }
    }

    @After
    fun stop() {
        ShellHarness.stopServing(server)
    }

    private fun awaitEvents(count: Int): List<String> {
        // Polls for up to 10 s of real time. Each round also moves the main looper's clock forward
        // by 1 s, so delayed main-thread work runs without waiting in real time.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Each event value prints as a JSON string with its quotes, so they are trimmed: the
            // quoted FOREGROUND becomes FOREGROUND.
            val events = synchronized(server.lock) { user.activity.map { it["event"].toString().trim('"') } }
            // Returns once at least count events exist; the caller's assertEquals on the whole
            // list catches any extra ones.
            if (events.size >= count) return events
            Thread.sleep(50)
        }
        throw AssertionError("the server got ${user.activity}")
    }

    @Test
    fun foregroundAndBackgroundAreReported() {
        // Android runs the manifest's androidx.startup provider at process start; Robolectric only on request.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.fennolor.aimatee.androidx-startup")
        // The observer is started before any activity is built, so the setup of the activity below
        // gives the first event.
        GlobalContext.get().get<AppLifecycleObserver>().runObserve()
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf("FOREGROUND"), awaitEvents(1))
        // Pausing and stopping the only activity takes the app out of the foreground, which gives
        // the second event.
        activity.pause().stop()
        assertEquals(listOf("FOREGROUND", "BACKGROUND"), awaitEvents(2))
    }
}
