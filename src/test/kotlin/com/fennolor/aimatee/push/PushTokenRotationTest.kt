/*
 * Checks that a new FCM token given to AimateePushService is registered on the server for the
 * signed-in user. The service is set up by Robolectric as Android would start it. The user's
 * session token is saved before the test, and the server is stopped after it.
 */
package com.fennolor.aimatee.push

import com.fennolor.aimatee.ShellHarness
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
    fun rotatedFcmTokenIsRegistered() {
        val service = Robolectric.setupService(AimateePushService::class.java)
        // The service is called directly, as the messaging library would call it when the token
        // rotates.
        service.onNewToken("fcm-token-1")
        // find gives null until the token arrives, and null keeps awaitOnServer waiting.
        val token = ShellHarness.awaitOnServer(server) { user.pushTokens.find { it == "fcm-token-1" } }
        assertEquals("fcm-token-1", token)
    }
}
