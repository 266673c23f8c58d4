package com.fennolor.aimatee.push

import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        server = StandInServer(0).start()
        System.setProperty("aimatee.baseUrl", server.baseUrl)
        user = User("user-push", "push@test.example")
        val token = synchronized(server.lock) { server.users[user.id] = user; server.newSession(user) }
        runBlocking { GlobalContext.get().get<TokenStore>().save(token) }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("aimatee.baseUrl")
    }

    private fun <T> awaitOnServer(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(server.lock) { read() }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("the server never got it")
    }

    @Test
    fun dismissedNotificationIsReportedAsDismissPush() {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(
            Intent("com.fennolor.aimatee.push.NOTIFICATION_DISMISSED")
                .setPackage(app.packageName)
                .putExtra("aimatee.push.dismiss.message_id", "msg-42"),
        )
        val event = awaitOnServer { user.activity.firstOrNull() }
        assertEquals("\"DISMISS_PUSH\"", event["event"].toString())
        assertEquals("\"msg-42\"", event["message_id"].toString())
    }
}
