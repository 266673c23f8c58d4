package com.fennolor.aimatee.data.service.auth

import com.fennolor.aimatee.data.dto.AgentDto
import com.fennolor.aimatee.data.dto.CrewGenerateRequest
import com.fennolor.aimatee.data.dto.MagicLinkRequest
import io.ktor.client.call.body
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.ApiClient
import unnamed.AppLogger
import unnamed.AuthService
import unnamed.TokenProvider
import unnamed.UserRole
import unnamed.dataStore
import unnamed.distinctValues
import unnamed.handleResult

class AuthServiceHttpImpl(
    private val httpClient: ApiClient,
    private val tokens: TokenProvider,
    private val currentUserStream: Flow<CurrentUser?>,
) : AuthService {

    private companion object

    override suspend fun generateCrew(role: UserRole): Result<List<Agent>> {
        val result: Result<List<Agent>> = try {
            // Read before the request and compared afterwards, so a sign-out or token change
            // during a slow generation leaves onboarding unfinished.
            val tokenAtStart = tokens.accessToken()
            val agents: List<Agent> = httpClient.client.post(httpClient.urlFor("/onboarding/crew")) {
                httpClient.authorize(this)
                timeout { applyCrewTimeout(this) }
                setBody(CrewGenerateRequest(role = role.name))
            }.body<List<AgentDto>>().map { it.toDomain() }
            // Only finish onboarding if the session did not change while the crew was generated.
            if (agents.isNotEmpty() && tokens.accessToken() == tokenAtStart) {
                // An empty crew still counts as success but leaves onboarding open.
                markOnboardingComplete()
            }
            Result.success(agents)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being wrapped as a
            // failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return handleResult(result).onFailure { error -> AppLogger.error(error, "generateCrew failed") }
    }

    /**
     * A null or blank token counts as no session.
     */
    override fun hasCachedSession(): Boolean = !tokens.accessToken().isNullOrBlank()

    override fun observeCurrentUser(): Flow<CurrentUser?> = currentUserStream

    override fun observeHasSession(): Flow<Boolean> =
        tokens.context.dataStore.data.map { prefs -> tokens.hasSession(prefs) }.distinctValues()

    override suspend fun requestMagicLink(email: String): Result<Unit> {
        val result: Result<Unit> = try {
            try {
                httpClient.client.post(httpClient.urlFor("/auth/magic-link")) {
                    setBody(MagicLinkRequest(email = email))
                }
                Result.success(Unit)
            } catch (error: ServerResponseException) {
                // A 501 answer means magic-link sign-in is not enabled on the backend.
                if (error.response.status != HttpStatusCode.NotImplemented) {
                    throw error
                }
                // A body that fails to parse must not hide the 501, so its error is only kept to
                // choose the message.
                val backendMessage: Result<String?> = try {
                    Result.success(error.response.body<ErrorBody>().message)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // Thrown inside the outer try, so the caller receives it as Result.failure rather
                // than as an exception. A missing, blank or unreadable backend message falls back
                // to the fixed text.
                throw MagicLinkUnavailableException(
                    backendMessage.getOrNull()?.takeIf { it.isNotBlank() }
                        ?: "Magic link is not available yet — please use Google sign-in.",
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return handleResult(result).onFailure { error -> AppLogger.error(error, "requestMagicLink failed") }
    }

}
