/*
 * Checks sign-in through the AuthService from the global Koin graph against a StandInServer
 * started before each test and stopped after it. It covers Google sign-in followed by a user
 * lookup, the magic-link round trip, a second user's profile replacing the first, and the failure
 * when magic links are off.
 */
package com.fennolor.aimatee.data.service

import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.data.service.auth.AuthServiceHttpImpl
import com.fennolor.aimatee.data.service.auth.MagicLinkUnavailableException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.AuthService
import unnamed.TokenStore

/** Jobs 1/5 and 2/3: sign-in through the graph's AuthService against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthHttpTest {
    private lateinit var server: StandInServer
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server = ShellHarness.serve()
    }

    @After
    fun tearDown() {
        ShellHarness.stopServing(server)
    }

    @Test
    fun googleSignInThenAuthMeReturnsTheUser() = runBlocking {
        val signedIn = koin.get<AuthService>().signInWithGoogle("google-standin:ada@example.com").getOrThrow()
        assertEquals("ada@example.com", signedIn.email)
        // A second service on the same token store knows the user only from GET /auth/me.
        val fresh = AuthServiceHttpImpl(koin.get(), koin.get(), koin.get(), koin.get(), koin.get())
        // Waits at most 20 seconds for the first non-null user.
        val me = withTimeout(20_000) { fresh.observeCurrentUser().first { it != null } }!!
        assertEquals(signedIn.userId, me.userId)
    }

    @Test
    fun magicLinkRequestThenConsumeSignsIn() = runBlocking {
        val auth = koin.get<AuthService>()
        assertTrue(auth.requestMagicLink("grace@example.com").isSuccess)
        // checkNotNull fails the test at once if the server recorded no link token for this email.
        val user = auth.consumeMagicLink(checkNotNull(server.magicLinkToken("grace@example.com"))).getOrThrow()
        assertEquals("grace@example.com", user.email)
        assertTrue(koin.get<TokenStore>().currentToken().orEmpty().isNotBlank())
    }

    @Test
    fun magicLinkSignInAfterAnotherUserPublishesTheNewProfile() = runBlocking {
        val auth = koin.get<AuthService>()
        val scope = CoroutineScope(Dispatchers.IO)
        // The suspending stateIn waits for the first value, then keeps the latest value collected
        // on the IO scope. Both sign-ins are therefore seen through one subscription.
        val latest = auth.observeCurrentUser().stateIn(scope)
        auth.signInWithGoogle("google-standin:ada@example.com").getOrThrow()
        withTimeout(20_000) { latest.first { it?.email == "ada@example.com" } }
        assertTrue(auth.requestMagicLink("grace@example.com").isSuccess)
        auth.consumeMagicLink(checkNotNull(server.magicLinkToken("grace@example.com"))).getOrThrow()
        withTimeout(10_000) { latest.first { it?.email == "grace@example.com" } }
        scope.cancel()
    }

    @Test
    fun magicLinkAnswered501IsUnavailable() = runBlocking {
        // The server now refuses magic links, and requestMagicLink must report that as a failed
        // Result holding MagicLinkUnavailableException.
        server.magicLinkAvailable = false
        val failure = koin.get<AuthService>().requestMagicLink("linus@example.com").exceptionOrNull()
        assertTrue(failure.toString(), failure is MagicLinkUnavailableException)
    }
}
