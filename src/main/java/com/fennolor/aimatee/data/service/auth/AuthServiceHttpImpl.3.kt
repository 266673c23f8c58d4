package com.fennolor.aimatee.data.service.auth

import com.fennolor.aimatee.data.dto.GoogleVerifyResponse
import com.fennolor.aimatee.data.dto.MagicLinkConsumeRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.AppLogger
import unnamed.AuthService
import unnamed.TokenProvider
import unnamed.UserProfile
import unnamed.finalizeResult
import unnamed.ke3

/**
 * HTTP implementation of [AuthService].
 */
class AuthServiceHttpImpl(
    private val httpClient: ApiClient,
    private val tokens: TokenProvider,
    /**
     * Locally-saved profile slot, seeded with the signed-in user's
     * profile after a successful sign-in.
     */
    private val locallySavedProfile: ke3<UserProfile?>,
) : AuthService {

    /**
     * Returns failures as a Result instead of throwing; only coroutine cancellation escapes.
     */
    override suspend fun consumeMagicLink(token: String): Result<UserProfile> {
        val outcome: Result<UserProfile> = try {
            try {
                val response: HttpResponse = httpClient.client.post(
                    httpClient.buildHttpUrl("/auth/magic-link/consume"),
                ) {
                    setBody(MagicLinkConsumeRequest(idToken = token))
                }
                val payload: GoogleVerifyResponse = response.body()
                tokens.saveSessionJwt(payload.sessionJwt)
                persistProfile(payload.user)
                val domain = payload.user.toDomain()
                cacheNativeLanguage(domain)
                // Seed the locally-saved profile slot, expecting it to still be empty.
                locallySavedProfile.k(null, domain)
                Result.success(domain)
            } catch (e: ServerResponseException) {
                // A 501 means the backend doesn't offer magic-link sign-in yet;
                // surface its message (or the fallback) instead of the raw error.
                if (e.response.status != HttpStatusCode.NotImplemented) throw e
                val message: String? = try {
                    e.response.body<ErrorBody>().message
                } catch (c: CancellationException) {
                    throw c
                } catch (t: Throwable) {
                    null
                }
                // Also turned into a failed Result by the outer catch, with a blank or missing
                // server message replaced by the fallback.
                throw MagicLinkUnavailableException(
                    message?.takeIf { it.isNotBlank() } ?: MAGIC_LINK_NOT_READY,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return outcome.finalizeResult()
            .onFailure { err ->
                AppLogger.error(err, "consumeMagicLink failed")
            }
    }

    private companion object {
        /**
         * Fallback "not yet implemented" message used when a 501 response
         * body doesn't carry a usable `message` field.
         */
        private const val MAGIC_LINK_NOT_READY =
            "Magic-link sign-in isn't ready yet — please use Google for now."
    }
}
