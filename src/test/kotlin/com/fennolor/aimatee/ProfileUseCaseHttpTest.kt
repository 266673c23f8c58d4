/*
 * Checks that the profile use cases reach the server through the graph's AuthService. Each test
 * signs in and stores the session, builds the use case directly from the graph's services, and
 * then reads the user back with a plain GET of /auth/me. Saving a draft profile must return and
 * store the server's user. A native-language change must update native_language while the
 * preferred name and goal stay as they were.
 */
package com.fennolor.aimatee

import com.fennolor.aimatee.domain.model.EnglishLevel
import com.fennolor.aimatee.domain.usecase.onboarding.SaveUserProfileUseCase
import com.fennolor.aimatee.domain.usecase.settings.UpdateNativeLanguageUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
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
import unnamed.AuthService
import unnamed.LanguagePreferences
import unnamed.TokenStore
import unnamed.UserProfile
import unnamed.UserRole
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The profile use cases reach the server through the graph's AuthService: onboarding's profile
 * is posted to /onboarding/profile, and a native-language change goes into the profile's
 * native_language while the preferred name stays.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileUseCaseHttpTest {
    /**
     * Created before each test and stopped after it.
     */
    private lateinit var server: StandInServer
    /**
     * Used only by me(), which reads the server's user directly instead of going through the app.
     */
    private val http = HttpClient.newHttpClient()

    @Before
    fun startServer() {
        server = ShellHarness.serve()
    }

    @After
    fun stopServer() {
        ShellHarness.stopServing(server)
    }

    @Test
    fun savingTheOnboardingProfileReturnsTheServersUser() = runBlocking {
        val session = ShellHarness.magicLinkSession(server, "profile@example.com")
        GlobalContext.get().get<TokenStore>().save(session)
        // The use case is built here from the graph's AuthService rather than taken from Koin.
        val saved = SaveUserProfileUseCase(GlobalContext.get().get<AuthService>())(draft("vi")).getOrThrow()
        // The email is the server's, not the draft's: the returned user is what the server stored.
        assertEquals("profile@example.com", saved.email)
        // Role and goal come from the draft, and the server keeps them.
        assertEquals(UserRole.PM, saved.role)
        assertEquals("run the weekly sync", saved.goal)
        // The goal is also read back from the server, not only from the use case's result.
        assertEquals("run the weekly sync", me(session)["goal"]?.jsonPrimitive?.content)
    }

    @Test
    fun updatingTheNativeLanguageKeepsThePreferredName() = runBlocking {
        val koin = GlobalContext.get()
        val session = ShellHarness.magicLinkSession(server, "language@example.com")
        koin.get<TokenStore>().save(session)
        // The preferred name is set through a raw POST before the profile is saved, so the later
        // checks can show that neither call overwrites it.
        ShellHarness.postJson(server, "/me/preferred-name", """{"preferred_name":"Annie"}""", session)
        val auth = koin.get<AuthService>()
        SaveUserProfileUseCase(auth)(draft("vi")).getOrThrow()

        // The input is padded and upper-case, and the server ends up with "es", so it is trimmed
        // and lowercased somewhere along this path.
        val updated = UpdateNativeLanguageUseCase(auth, koin.get<LanguagePreferences>())(" ES ")
        assertTrue(updated.exceptionOrNull().toString(), updated.isSuccess)
        val user = me(session)
        assertEquals("es", user["native_language"]?.jsonPrimitive?.content)
        // The preferred name set earlier survives both the profile save and the language change.
        assertEquals("Annie", user["preferred_name"]?.jsonPrimitive?.content)
        assertEquals("run the weekly sync", user["goal"]?.jsonPrimitive?.content)
    }

    /**
     * A profile draft whose email differs from the session's, with role PM and the goal that the
     * tests check for.
     */
    private fun draft(nativeLanguage: String) = UserProfile("draft", "Ann", "draft@local", UserRole.PM, "a payments team",
        EnglishLevel.INTERMEDIATE, nativeLanguage, "run the weekly sync", "small talk", 0L, true, emptyList<Any>(), null)

    /**
     * Sends GET /auth/me with the session as a Bearer token and parses the body as a JSON object
     * without checking the status code.
     */
    private fun me(session: String): JsonObject = Json.parseToJsonElement(http.send(
        HttpRequest.newBuilder(URI.create(server.baseUrl + "/auth/me")).header("Authorization", "Bearer $session").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()).jsonObject
}
