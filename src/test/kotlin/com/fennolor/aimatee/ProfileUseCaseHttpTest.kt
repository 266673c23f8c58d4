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
    private lateinit var server: StandInServer
    private val http = HttpClient.newHttpClient()

    @Before
    fun startServer() {
        server = StandInServer(0).start()
        System.setProperty("aimatee.baseUrl", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("aimatee.baseUrl")
    }

    @Test
    fun savingTheOnboardingProfileReturnsTheServersUser() = runBlocking {
        val session = signIn("profile@example.com")
        val saved = SaveUserProfileUseCase(GlobalContext.get().get<AuthService>())(draft("vi")).getOrThrow()
        // The email is the server's, not the draft's: the returned user is what the server stored.
        assertEquals("profile@example.com", saved.email)
        assertEquals(UserRole.PM, saved.role)
        assertEquals("run the weekly sync", saved.goal)
        assertEquals("run the weekly sync", me(session)["goal"]?.jsonPrimitive?.content)
    }

    @Test
    fun updatingTheNativeLanguageKeepsThePreferredName() = runBlocking {
        val koin = GlobalContext.get()
        val session = signIn("language@example.com")
        post("/me/preferred-name", """{"preferred_name":"Annie"}""", session)
        val auth = koin.get<AuthService>()
        SaveUserProfileUseCase(auth)(draft("vi")).getOrThrow()

        val updated = UpdateNativeLanguageUseCase(auth, koin.get<LanguagePreferences>())(" ES ")
        assertTrue(updated.exceptionOrNull().toString(), updated.isSuccess)
        val user = me(session)
        assertEquals("es", user["native_language"]?.jsonPrimitive?.content)
        assertEquals("Annie", user["preferred_name"]?.jsonPrimitive?.content)
        assertEquals("run the weekly sync", user["goal"]?.jsonPrimitive?.content)
    }

    private fun draft(nativeLanguage: String) = UserProfile("draft", "Ann", "draft@local", UserRole.PM, "a payments team",
        EnglishLevel.INTERMEDIATE, nativeLanguage, "run the weekly sync", "small talk", 0L, true, emptyList<Any>(), null)

    private fun me(session: String): JsonObject = Json.parseToJsonElement(http.send(
        HttpRequest.newBuilder(URI.create(server.baseUrl + "/auth/me")).header("Authorization", "Bearer $session").build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()).jsonObject

    private fun post(path: String, json: String, session: String? = null): String = http.send(
        HttpRequest.newBuilder(URI.create(server.baseUrl + path))
            .header("Content-Type", "application/json")
            .apply { if (session != null) header("Authorization", "Bearer $session") }
            .POST(HttpRequest.BodyPublishers.ofString(json))
            .build(),
        HttpResponse.BodyHandlers.ofString(),
    ).body()

    /** Signs in by magic link and stores the session where the app's ApiClient reads it. */
    private suspend fun signIn(email: String): String {
        post("/auth/magic-link", """{"email":"$email"}""")
        val link = checkNotNull(server.magicLinkToken(email))
        val session = Json.parseToJsonElement(post("/auth/magic-link/consume", """{"token":"$link"}"""))
            .jsonObject.getValue("session_jwt").jsonPrimitive.content
        GlobalContext.get().get<TokenStore>().save(session)
        return session
    }
}
