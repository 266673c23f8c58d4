/*
 * Checks that a notification-dismissed broadcast ends up on the server as a DISMISS_PUSH activity
 * event with that notification's message id. The broadcast is sent inside the app's own package
 * and carries the id as an extra. Before the test, a user is registered on a server started
 * through ShellHarness and its session token is saved in the TokenStore; the server is stopped
 * afterwards.
 */
package com.fennolor.aimatee.push

import com.fennolor.aimatee.ShellHarness
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandInServer
import stubs.User
import unnamed.TokenStore

/** The push components as Android starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PushGlueTest {
    private lateinit var server: StandInServer
    private lateinit var user: User

    @Before
    fun signIn() {
        server = ShellHarness.serve()
        user = User("user-push", "push@test.example")
        val token = synchronized(server.lock) { server.users[user.id] = user; server.newSession(user) }
        runBlocking { GlobalContext.get().get<TokenStore>().save(token) }
    }

    @After
    fun stop() {
        ShellHarness.stopServing(server)
    }

    @Test
    fun dismissedNotificationIsReportedAsDismissPush() {
        val app = RuntimeEnvironment.getApplication()
        // The intent is limited to the app's own package, so only the app's components can receive
        // it.
        app.sendBroadcast(
            Intent("com.fennolor.aimatee.push.NOTIFICATION_DISMISSED")
                .setPackage(app.packageName)
                .putExtra("aimatee.push.dismiss.message_id", "msg-42"),
        )
        // Waits until the server has recorded a first activity event for the user.
        val event = ShellHarness.awaitOnServer(server) { user.activity.firstOrNull() }
        // JSON string values print with their quotes, hence the escaped quotes in both expected
        // texts.
        assertEquals("\"DISMISS_PUSH\"", event["event"].toString())
        assertEquals("\"msg-42\"", event["message_id"].toString())
    }
}
