package com.fennolor.aimatee.data.service.auth;

import com.fennolor.aimatee.data.dto.GoogleVerifyRequest
import com.fennolor.aimatee.data.dto.GoogleVerifyResponse
import com.fennolor.aimatee.data.dto.UserDto
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.util.concurrent.CancellationException

/**
 * [AuthService] backed by the HTTP backend.
 *
 * **signInWithGoogle:**
 *  1. POST `{idToken}` to `/auth/google/verify`.
 *  2. Save `response.sessionJwt` via [TokenProvider.saveToken].
 *  3. Persist `response.user` locally.
 *  4. Cache the profile's native language.
 *  5. Push the profile into [LocalProfileStore] so observers update.
 *
 * **saveProfile:**
 *  POST the profile to `/onboarding/profile` with auth, persist the returned [UserDto]
 *  and push the resulting profile into [LocalProfileStore].
 */
class AuthServiceHttpImpl(
    private val httpClient: ApiClient,
    private val tokens: TokenProvider,
    private val locallySavedProfile: LocalProfileStore,
) : AuthService {

    override suspend fun signInWithGoogle(idToken: String): Result<UserProfile> {
        val result: Result<UserProfile> = try {
            val response: GoogleVerifyResponse = httpClient.client.post(httpClient.buildHttpUrl("/auth/google/verify")) {
                setBody(GoogleVerifyRequest(idToken = idToken))
            }.body()

            // The token is stored before the profile is persisted, so if persisting throws, the
            // token stays saved while the call returns a failure.
            tokens.saveToken(response.sessionJwt)
            persistProfile(response.user)

            val profile = response.user.toDomain()
            cacheNativeLanguage(profile)
            // The store is updated last, so observers only see a profile once persisting and
            // caching succeeded.
            locallySavedProfile.value = profile
            Result.success(profile)
        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch so coroutine cancellation propagates instead of
            // becoming a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return completeAuthResult(result).onFailure { Log.e(error = it) { "signInWithGoogle failed" } }
    }

    /**
     * Sign in with Apple is not implemented yet: it always fails with a
     * [MagicLinkUnavailableException] so the UI can show a message instead of crashing.
     */
    override suspend fun signInWithApple(idToken: String): Result<UserProfile> {
        val result: Result<UserProfile> = try {
            throw MagicLinkUnavailableException(
                "Sign in with Apple isn't ready yet — please use Google for now.",
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Log.e(error = it) { "signInWithApple failed (Phase 9e stub)" } }
    }

    override suspend fun saveProfile(draft: UserProfile): Result<UserProfile> {
        val result: Result<UserProfile> = try {
            val response = httpClient.client.post(httpClient.buildHttpUrl("/onboarding/profile")) {
                // Unlike the verify call, which is what obtains the session token, this endpoint
                // needs auth.
                httpClient.authorize(this)
                setBody(draft.toUpsertRequest())
            }
            // An unreadable response body keeps the submitted draft as the profile.
            val saved: Result<UserDto> = try {
                Result.success(response.body<UserDto>())
            } catch (e: CancellationException) {
                // Cancellation while reading the body must abort the save, not fall back to the
                // draft.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            saved.onSuccess { persistProfile(it) }
            val profile = saved.map { it.toDomain() }.getOrDefault(draft)
            cacheNativeLanguage(profile)
            locallySavedProfile.value = profile
            Result.success(profile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return completeAuthResult(result).onFailure { Log.e(error = it) { "saveProfile failed" } }
    }
}
