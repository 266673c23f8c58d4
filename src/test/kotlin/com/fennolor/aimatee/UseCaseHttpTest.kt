/*
 * Tests that use cases and services taken from the global Koin graph reach a StandInServer over
 * HTTP and return what it answers. Each test gets its server from ShellHarness.serve before it
 * runs and hands it to ShellHarness.stopServing afterwards. Most tests first save a magic-link
 * session from ShellHarness into the graph's TokenStore, so the calls are made as a signed-in
 * user. Where a setup step has no use case (sending a chat message, creating an onboarding
 * profile), the test posts it straight to the server with java.net.http and the same token as a
 * Bearer header. It then checks what the graph's code reads back.
 */
package com.fennolor.aimatee

import com.fennolor.aimatee.core.usecase.FlowUseCase
import com.fennolor.aimatee.domain.usecase.appversion.CheckAppVersionUseCase
import com.fennolor.aimatee.domain.usecase.dashboard.ObserveDashboardStatsUseCase
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import com.fennolor.aimatee.domain.usecase.push.UnregisterPushTokenUseCase
import com.fennolor.aimatee.domain.usecase.role.SwitchRoleUseCase
import com.fennolor.aimatee.domain.usecase.storyline.CompleteMissionUseCase
import com.fennolor.aimatee.domain.usecase.storyline.ObserveCurrentStorylineUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.StandInServer
import unnamed.AppVersionInfo
import unnamed.DashboardStats
import unnamed.LanguagePreferences
import unnamed.MessageTranslationService
import unnamed.PushRepository
import unnamed.TokenStore
import unnamed.UpgradeRequiredError
import unnamed.UserRole
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * A use case reaches the server through the HTTP service the app's Koin graph binds: the push
 * token is registered at POST /me/push-token, so the server then knows it and removes it once.
 */
@RunWith(RobolectricTestRunner::class)
class UseCaseHttpTest {
    /**
     * Set before each test; tests change its version fields, read its baseUrl and pass it to
     * ShellHarness.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() {
        ShellHarness.stopServing(server)
    }

    @Test
    fun registerPushTokenPostsItToTheServer() = runBlocking {
        val koin = GlobalContext.get()
        // The session is saved before either use case is built or called, so every push-token
        // request in this test is made as this user.
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "learner@example.com"))
        val pushTokens = koin.get<PushRepository>()

        // The use case returns a Result, and the failure's exception text is the assertion
        // message, so a failed registration shows its cause.
        val registered = RegisterPushTokenUseCase(pushTokens)(RegisterPushTokenUseCase.Input("fcm-token-1"))
        assertTrue(registered.exceptionOrNull().toString(), registered.isSuccess)

        // The server answers 404 for a token it does not hold, so the first removal succeeding
        // and the second failing shows the registration reached it.
        val unregister = UnregisterPushTokenUseCase(pushTokens)
        // The same use case instance is called twice with the same token; only the server's state
        // differs between the calls.
        assertTrue(unregister(UnregisterPushTokenUseCase.Input("fcm-token-1")).isSuccess)
        assertTrue(unregister(UnregisterPushTokenUseCase.Input("fcm-token-1")).isFailure)
    }

    @Test
    fun versionCheckFromTheGraphAsksTheServer() = runBlocking {
        // With latest 12 and minimum 9, the client version 8 is below the minimum, so the expected
        // info carries 12, 9 and true.
        server.latestVersionCode = 12
        server.minSupportedVersionCode = 9
        // Failing open would answer AppVersionInfo(8, 0, false).
        val check = GlobalContext.get().get<CheckAppVersionUseCase>()
        assertEquals(AppVersionInfo(12, 9, true), check(CheckAppVersionUseCase.Input(8)))
    }

    @Test
    fun completingAMissionEarnsItsStarsOnTheCurrentStoryline() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "storyline@example.com"))
        // current(Unit) returns a nullable flow, hence the !!; each first() takes one snapshot, so
        // the second call re-reads the storyline after the mission is completed.
        val current = koin.get<ObserveCurrentStorylineUseCase>()
        val before = current(Unit)!!.first()
        val mission = before.activeMissions.first()
        assertTrue(koin.get<CompleteMissionUseCase>()(mission.missionId).isSuccess)
        val after = current(Unit)!!.first()
        // For example, 10 stars before and a mission worth 3 must give 13 after.
        assertEquals(before.totalStars + mission.rewardStars, after.totalStars)
    }

    @Test
    fun aMessageIsTranslatedIntoTheStoredLanguageByTheGraphsService() = runBlocking {
        val koin = GlobalContext.get()
        val jwt = ShellHarness.magicLinkSession(server, "translate@example.com")
        koin.get<TokenStore>().save(jwt)
        koin.get<LanguagePreferences>().setNativeLanguage("es")
        // The message is posted directly, and the server's JSON reply gives the message_id to
        // translate; getValue throws if that key is missing.
        val sent = Json.parseToJsonElement(
            HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(server.baseUrl + "/chat/threads/aimatee-thread/messages"))
                    .header("Content-Type", "application/json")
                    .header("Authorization", "Bearer $jwt")
                    .POST(HttpRequest.BodyPublishers.ofString(
                        """{"content":{"kind":"text","text":"Thanks for the heads up"}}"""
                    ))
                    .build(),
                HttpResponse.BodyHandlers.ofString(),
            ).body()
        )
        val messageId = sent.jsonObject.getValue("message_id").jsonPrimitive.content
        val translations = koin.get<MessageTranslationService>()

        // No target given: the language comes from the aimatee_language store.
        val translated = translations.translate(messageId, null).getOrThrow()
        // All three expectations are exactly what StandInServer returns for this message in es.
        assertEquals("es", translated.targetLang)
        assertEquals("[es] gracias for the heads up", translated.translatedText)
        assertEquals(1, translated.detectedPhrases.size)
        // The server stored it, so the thread's translations hold it under the message id.
        assertEquals(translated, translations.getThreadTranslations("aimatee-thread", null)[messageId])
    }

    @Test
    fun dashboardStatsFromTheGraphCarryTheServersWeek() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<TokenStore>().save(ShellHarness.magicLinkSession(server, "dashboard@example.com"))
        // The explicit type makes the compiler check that the bound use case is a FlowUseCase from
        // Unit to DashboardStats.
        val observe: FlowUseCase<Unit, DashboardStats> = koin.get<ObserveDashboardStatsUseCase>()
        // The service emits EMPTY at once, before its first GET /dashboard/stats; the next
        // emission is the server's: seven activity days, where EMPTY has none.
        val stats = observe(Unit).first { it != DashboardStats.EMPTY }
        assertEquals(7, stats.activityDays.size)
    }

    @Test
    fun switchingRoleOnTheFreePlanGivesUpgradeRequired() = runBlocking {
        val koin = GlobalContext.get()
        val session = ShellHarness.magicLinkSession(server, "role@example.com")
        koin.get<TokenStore>().save(session)
        // The server switches only a learner with a profile; this one starts as DEV.
        val profile = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(server.baseUrl + "/onboarding/profile"))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer $session")
                .POST(HttpRequest.BodyPublishers.ofString("""{"role":"DEV"}"""))
                .build(),
            HttpResponse.BodyHandlers.ofString(),
        )
        // The response body is the assertion message, so a rejected profile shows the server's
        // reason.
        assertEquals(profile.body(), 200, profile.statusCode())

        val switched = koin.get<SwitchRoleUseCase>()(SwitchRoleUseCase.Input(UserRole.PM))
        // The failure must be the UpgradeRequiredError object itself, compared with equals, and
        // not some other error.
        assertEquals(UpgradeRequiredError, switched.exceptionOrNull())
    }
}
