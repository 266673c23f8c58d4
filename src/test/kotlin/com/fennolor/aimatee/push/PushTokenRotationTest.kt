package com.fennolor.aimatee.push

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer
import stubs.User
import unnamed.TokenStore

/** FCM's onNewToken, as Android starts the push service, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PushTokenRotationTest {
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
    fun rotatedFcmTokenIsRegistered() {
        val service = Robolectric.setupService(AimateePushService::class.java)
        service.onNewToken("fcm-token-1")
        val token = awaitOnServer { user.pushTokens.firstOrNull() }
        assertEquals("fcm-token-1", token)
    }
}
