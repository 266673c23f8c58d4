package com.fennolor.aimatee

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.datastore.preferences.core.edit
import androidx.work.impl.WorkManagerImpl
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.FcmRegistrationStandIn
import stubs.StandInServer
import unnamed.AimateeTheme
import unnamed.ApiClient
import unnamed.AuthService
import unnamed.PushRegistrar
import unnamed.dataStore
import unnamed.languageDataStore
import unnamed.UserProfile

/**
 * Launches MainActivity under Robolectric against the stand-in server and reads what it shows. The
 * session is the app's own: signed out until [signInLive] signs in through the graph's AuthService.
 */
object ShellHarness {
    /**
     * Starts the stand-in server on a free loopback port and points the app at it. ApiClient reads
     * `aimatee.baseUrl` when the graph first creates it, which is after the Application's onCreate.
     * The device gets its FCM registration ([FcmRegistrationStandIn]), so the app has a device token.
     */
    fun serve(): StandInServer = StandInServer(0).start().also {
        // Set first: Firebase's start below may already send the device token through the graph's ApiClient.
        System.setProperty("aimatee.baseUrl", it.baseUrl)
        unstickUiDispatcher()
        FcmRegistrationStandIn.install(RuntimeEnvironment.getApplication())
        // Each test is a fresh app process: WorkManager starts again on this test's Application, not the last one's.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Stops the server. Robolectric leaves a test's activities alive, their compositions, window
     * recomposers and view models running into the next test: their lifecycles end here first.
     */
    fun stopServing(server: StandInServer) {
        // This app's startup steps and polls would go on into later tests: on the session in the process's
        // DataStore, and to this server's port, which a later server may get, where their stale token's 401 clears that session.
        (RuntimeEnvironment.getApplication() as AimateeApplication).applicationScope.cancel()
        GlobalContext.getOrNull()?.getOrNull<ApiClient>()?.client?.close()
        for (activity in launched) {
            (activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView)?.disposeComposition()
            (activity.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
        }
        launched.clear()
        // The process's singletons outlive the test's app: its ping observer leaves the process lifecycle,
        // and the DataStores (session, profile, language) are emptied, so the next test starts as a fresh install.
        GlobalContext.getOrNull()?.getOrNull<PushRegistrar>()?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        val app = RuntimeEnvironment.getApplication()
        // An app edit still queued may run its transform on the main thread: the looper turns while they clear.
        val clearing = CoroutineScope(Dispatchers.IO).launch { app.dataStore.edit { it.clear() }; app.languageDataStore.edit { it.clear() } }
        val deadline = System.currentTimeMillis() + 10_000
        while (!clearing.isCompleted && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        server.stop()
        System.clearProperty("aimatee.baseUrl")
        settle()
        unstickUiDispatcher()
    }

    private val launched = mutableListOf<MainActivity>()

    /**
     * Robolectric empties the main looper between tests, and with it a dispatch that Compose's
     * static AndroidUiDispatcher.Main had posted; the dispatcher then believes it is still posted and
     * never posts again, so no later composition in this JVM updates. This clears its two flags.
     */
    private fun unstickUiDispatcher() {
        val dispatcher = checkNotNull(AndroidUiDispatcher.Main[ContinuationInterceptor])
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            dispatcher.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }

    /** Signs in through the graph's AuthService with a stand-in Google token: a real session. */
    fun signInLive(email: String = "dana@example.com"): UserProfile = runBlocking {
        GlobalContext.get().get<AuthService>().signInWithGoogle("google-standin:$email").getOrThrow()
    }

    private val http: HttpClient by lazy { HttpClient.newHttpClient() }

    /** POSTs [json] to the stand-in at [path], with `Authorization: Bearer` [token] when given; the body. */
    fun postJson(server: StandInServer, path: String, json: String, token: String? = null): String = http.send(
        HttpRequest.newBuilder(URI.create(server.baseUrl + path))
            .header("Content-Type", "application/json")
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .POST(HttpRequest.BodyPublishers.ofString(json))
            .build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /**
     * Signs [email] in over HTTP by the magic link (POST /auth/magic-link, the token the stand-in
     * mailed, POST /auth/magic-link/consume) and returns the consume answer. Saves nothing.
     */
    fun magicLinkConsume(server: StandInServer, email: String): JsonObject {
        fun post(path: String, json: String): String = postJson(server, path, json)
        post("/auth/magic-link", """{"email":"$email"}""")
        val link = checkNotNull(server.magicLinkToken(email))
        return Json.parseToJsonElement(post("/auth/magic-link/consume", """{"token":"$link"}""")).jsonObject
    }

    /** The `session_jwt` of a magic-link sign-in of [email] ([magicLinkConsume]); saves nothing. */
    fun magicLinkSession(server: StandInServer, email: String): String =
        magicLinkConsume(server, email).getValue("session_jwt").jsonPrimitive.content

    /** Idles the main looper until [done] holds for the state, at most [tries] times 50 ms; the last value. */
    fun <T> awaitState(state: StateFlow<T>, tries: Int = 100, done: (T) -> Boolean): T {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(state.value)) return state.value
            Thread.sleep(50)
        }
        return state.value
    }

    /** Idles the main looper until [read] (under the server's lock) gives a value; fails after 10 s. */
    fun <T> awaitOnServer(server: StandInServer, read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(server.lock) { read() }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the server never got it")
    }

    fun viewIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    fun launch(intent: Intent = Intent()): MainActivity {
        intent.setClassName("com.fennolor.aimatee", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        launched += activity
        settle()
        // The shell shows nothing until the session is read from disk (off the main thread), and the welcome screen
        // nothing until the stored language is: wait until texts show.
        val deadline = System.currentTimeMillis() + 10_000
        while (texts(activity).isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(20); settle() }
        return activity
    }

    fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        }
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** Launches MainActivity and replaces its content with [content] in the app's theme (a screen hosted alone). */
    fun host(content: @Composable () -> Unit): MainActivity {
        val activity = launch()
        activity.setContent { AimateeTheme { content() } }
        // The shell's navigation host (its route tag) gives way to the hosted content, which may wait for a read from disk.
        val deadline = System.currentTimeMillis() + 10_000
        do { Thread.sleep(20); settle() } while ((route(activity) != null || texts(activity).isEmpty()) && System.currentTimeMillis() < deadline)
        return activity
    }

    /** The first node whose text or content description is [label] (whole, else contained). */
    fun find(activity: MainActivity, label: String): SemanticsNode {
        fun labels(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        val all = nodes(activity)
        return all.firstOrNull { n -> labels(n).any { it == label } }
            ?: all.firstOrNull { n -> labels(n).any { it.contains(label) } }
            ?: throw AssertionError("nothing on screen shows \"$label\": ${texts(activity)}")
    }

    /** Clicks the node showing [label], or the nearest clickable node above it (unless disabled), then settles. */
    fun click(activity: MainActivity, label: String) {
        var node: SemanticsNode? = find(activity, label)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)) { "\"$label\" is not clickable: route ${route(activity)}, ${texts(activity)}" }
        // A disabled control takes no tap, as on a device.
        if (node?.config?.getOrNull(SemanticsProperties.Disabled) == null) action.action?.invoke()
        settle()
    }

    /** Types [text] into the text field labelled or showing [label] (its own or a child's text), then settles. */
    fun type(activity: MainActivity, label: String, text: String) {
        var node: SemanticsNode? = find(activity, label)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        val action = checkNotNull(node?.config?.getOrNull(SemanticsActions.SetText)) { "\"$label\" is no text field" }
        action.action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
        settle()
    }

    /** Settles until [label] shows (or [tries] rounds pass); whether it shows. */
    fun awaitText(activity: MainActivity, label: String, tries: Int = 40): Boolean {
        repeat(tries) {
            if (texts(activity).any { it.contains(label) }) return true
            Thread.sleep(50)
            settle()
        }
        return texts(activity).any { it.contains(label) }
    }

    /** The texts on screen, in semantics order. */
    fun texts(activity: MainActivity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The route the navigation host shows, with its arguments (the host's test tag). */
    fun route(activity: MainActivity): String? =
        nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.firstOrNull { it.startsWith("com.") }

    /** Writes the window as a PNG; a blank image when the host draws no pixels. */
    fun writePng(activity: MainActivity, file: File) {
        val view = activity.window.decorView
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        runCatching { view.draw(Canvas(bitmap)) }.onFailure { println("No pixels drawn: $it") }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
