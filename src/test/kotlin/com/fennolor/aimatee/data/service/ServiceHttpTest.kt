/*
 * Drives the HTTP service classes directly, against a StandInServer started before and stopped
 * after every test. Each test builds its own TokenStore and ApiClient over the application context
 * instead of taking them from a graph. Where a session is needed, a token obtained by magic link
 * is saved first so the requests carry it.
 */
package com.fennolor.aimatee.data.service

import com.fennolor.aimatee.ShellHarness
import com.fennolor.aimatee.data.service.meeting.MeetingServiceHttpImpl
import com.fennolor.aimatee.data.service.quota.QuotaServiceHttpImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandInServer
import unnamed.ApiClient
import unnamed.ClientConfig
import unnamed.ErrorHandler
import unnamed.RequestContext
import unnamed.TokenStore

/** The HTTP services against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class ServiceHttpTest {
    private lateinit var server: StandInServer
    private lateinit var tokens: TokenStore
    private lateinit var api: ApiClient

    @Before
    fun setUp() {
        server = ShellHarness.serve()
        tokens = TokenStore(RuntimeEnvironment.getApplication())
        api = ApiClient(tokens, ClientConfig(), RequestContext(), ErrorHandler())
    }

    @After
    fun tearDown() {
        ShellHarness.stopServing(server)
    }

    @Test
    fun quotaIsReadWithTheSessionToken() = runBlocking {
        // magicLinkSession returns the session token, and it is checked as non-blank before
        // saving. An empty token therefore fails here, not later as an unauthorized request.
        tokens.save(ShellHarness.magicLinkSession(server, "quota@example.com").also { assertEquals(false, it.isBlank()) })
        val quota = QuotaServiceHttpImpl(api).refresh()
        assertTrue(quota.exceptionOrNull().toString(), quota.isSuccess)
    }

    @Test
    fun unauthorizedForTheCurrentTokenClearsIt() = runBlocking {
        tokens.save("sess-not-known-to-the-server")
        // The result of refresh is ignored. The test checks only that the server's rejection of
        // this unknown token made the client clear it from the store.
        QuotaServiceHttpImpl(api).refresh()
        assertNull(tokens.currentToken())
    }

    @Test
    fun meetingGoalPresetsAndListAreRead() = runBlocking {
        tokens.save(ShellHarness.magicLinkSession(server, "meetings@example.com").also { assertEquals(false, it.isBlank()) })
        val meetings = MeetingServiceHttpImpl(api)
        assertTrue(meetings.fetchGoalPresets().isSuccess)
        // A user created a moment ago has no meetings, so the list read back is empty.
        assertEquals(emptyList<Any>(), meetings.fetchMeetings().getOrThrow())
    }
}
