package com.fennolor.aimatee.data.service.auth

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ApiClient
import unnamed.AuthService
import unnamed.ChatStreamClient
import unnamed.LocalProfileStore
import unnamed.Log
import unnamed.MessageCacheOwnerManager
import unnamed.Producer
import unnamed.SignedOutEvent
import unnamed.TokenStore

public class AuthServiceHttpImpl @Inject constructor(
    private val httpClient: ApiClient,
    private val tokens: TokenStore,
    private val userDataWiper: MessageCacheOwnerManager,
    /** Stopped on signout and started again once local state is cleared. */
    private val chatStream: ChatStreamClient,
    /** Source of the push registration token; fetched best-effort before signout. */
    private val pushTokenSource: Producer<String>,
    private val locallySavedProfile: LocalProfileStore,
    /** Notifies listeners that the user has signed out. */
    private val signedOut: SignedOutEvent,
) : AuthService {

    override suspend fun signOut(): Result<Unit> =
        try {
            // Best-effort: fetch the current push token with a 1.5 s timeout and
            // ask the server to sign out. Failures here (other than cancellation)
            // are ignored; the user still gets signed out locally.
            val fetchedToken: String? = try {
                // withTimeoutOrNull returns null after 1500 ms instead of throwing, so a slow
                // token source only drops the token from the request.
                withTimeoutOrNull(1500L) { pushTokenSource.produce() }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still propagates instead of being treated as
                // a missing token.
                throw e
            } catch (e: Throwable) {
                null
            }
            // A blank token counts as absent, so no request body is sent.
            val fcmToken = fetchedToken?.takeIf { it.isNotBlank() }

            // The server call runs while the tokens are still stored; they are cleared only after
            // it.
            try {
                val client = httpClient.client
                val endpoint = httpClient.resolveUrl("/auth/signout")
                client.post {
                    method = HttpMethod.Post
                    url(endpoint)
                    httpClient.prepare(this)
                    // The token is only sent when one is available.
                    if (fcmToken != null) {
                        setBody(SignOutRequest(fcmToken))
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Ignored: local sign-out continues regardless.
            }
            // Stop the chat stream before clearing the tokens.
            chatStream.stop()
            tokens.save(null)
            userDataWiper.wipeAll()
            locallySavedProfile.value = null
            // Raised after tokens, cached data and profile are cleared, so listeners see the
            // signed-out state.
            signedOut(null)
            // Restart the chat stream for the next session.
            chatStream.start()
            // Only a throwing local step yields failure; the steps after it are then skipped.
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun updateAnalyticsConsent(consent: Boolean): Result<Unit> =
        try {
            val client = httpClient.client
            val endpoint = httpClient.resolveUrl("/me/preferences/analytics")
            client.post {
                method = HttpMethod.Post
                url(endpoint)
                httpClient.prepare(this)
                setBody(AnalyticsConsentDto(analyticsConsent = consent))
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }.onFailure { e ->
            Log.error(e, "updateAnalyticsConsent failed")
        }

}
