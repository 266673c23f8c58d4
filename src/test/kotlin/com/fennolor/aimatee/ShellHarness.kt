package com.fennolor.aimatee

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import unnamed.AuthService
import unnamed.UserProfile

/**
 * Launches MainActivity under Robolectric against the stand-in server and reads what it shows. The
 * session is the app's own: signed out until [signInLive] signs in through the graph's AuthService.
 */
object ShellHarness {
    /**
     * Starts the stand-in server on a free loopback port and points the app at it. ApiClient reads
     * `aimatee.baseUrl` when the graph first creates it, which is after the Application's onCreate.
     */
    fun serve(): StandInServer = StandInServer(0).start().also {
        System.setProperty("aimatee.baseUrl", it.baseUrl)
    }

    fun stopServing(server: StandInServer) {
        server.stop()
        System.clearProperty("aimatee.baseUrl")
    }

    /** Signs in through the graph's AuthService with a stand-in Google token: a real session. */
    fun signInLive(email: String = "dana@example.com"): UserProfile = runBlocking {
        GlobalContext.get().get<AuthService>().signInWithGoogle("google-standin:$email").getOrThrow()
    }

    fun viewIntent(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    fun launch(intent: Intent = Intent()): MainActivity {
        intent.setClassName("com.fennolor.aimatee", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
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
