package com.fennolor.aimatee.data.service.auth

import com.fennolor.aimatee.data.dto.UserDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.AppLog
import unnamed.AuthService
import unnamed.ChatStreamClient
import unnamed.LanguagePreferences
import unnamed.MessageCacheOwnerManager
import unnamed.Producer
import unnamed.TokenStore
import unnamed.UserProfile

/**
 * HTTP-backed implementation of [AuthService].
 */
class AuthServiceHttpImpl(
    private val httpClient: ApiClient,
    private val tokens: TokenStore,
    private val languagePreferences: LanguagePreferences,
    private val userDataWiper: MessageCacheOwnerManager,
    private val chatStream: ChatStreamClient,
    private val pushTokenSource: Producer = { null },
) : AuthService {

    /** Raised when the stored session changes while `/auth/me` is in flight. */
    class StaleSessionException : Exception("session changed while /auth/me was in flight")

    private companion object {
        /** Interval between `/auth/me` re-polls. */
        const val POLL_INTERVAL_MS = 60_000L

        /** How long to wait for the device push token lookup. */
        const val PUSH_TOKEN_LOOKUP_TIMEOUT_MS = 1_500L
    }

    private val pollerScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    )

    // Its initial null is never forwarded: the stream drops the first value.
    private val locallySavedProfile = MutableStateFlow<UserProfile?>(null)

    // One buffered slot lets a sign-out value be taken without waiting for slow collectors.
    private val signedOut = MutableSharedFlow<UserProfile?>(
        extraBufferCapacity = 1,
    )

    // WhileSubscribed(5_000) keeps polling 5 s after the last collector leaves; replay = 1 gives
    // new collectors the latest profile at once.
    override val currentUserStream: Flow<UserProfile?> = merge(
        flow {
            // Emit the persisted profile first (dropped when onboarding is
            // pending or no token is stored); the polling loop below replaces
            // it with the profile from /auth/me.
            var lastEmitted = readPersistedProfile()?.takeIf { !it.isOnboardingNeeded && tokens.currentToken() != null }
            emit(lastEmitted)

            while (currentCoroutineContext().isActive) {
                fetchMe()
                    .onSuccess { fresh ->
                        if (fresh != lastEmitted) {
                            emit(fresh)
                            lastEmitted = fresh
                        }
                    }
                    .onFailure { e ->
                        if (e is CancellationException) throw e
                        AppLog.warn(e, "observeCurrentUser poll failed — keeping last-known profile")
                    }
                // Runs after every attempt, failed or not, so polls are 60 s apart.
                delay(POLL_INTERVAL_MS)
            }
        },
        locallySavedProfile.drop(1),
        signedOut,
    )
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()
        .shareIn(pollerScope, SharingStarted.WhileSubscribed(5_000L), replay = 1)

    private fun cacheNativeLanguage(profile: UserProfile) {
        // Launched separately so saving the language never delays returning the profile.
        pollerScope.launch {
            try {
                languagePreferences.setNativeLanguage(profile.nativeLanguage)
            } catch (t: CancellationException) {
                throw t
            } catch (t: Throwable) {
                // Best-effort cache only; never block profile load.
            }
        }
    }

    private suspend fun fetchMe(): Result<UserProfile?> {
        tokens.awaitLoaded()
        // Skip the round-trip entirely when no token is in storage.
        val token = tokens.currentToken() ?: return Result.success(null)
        return try {
            val response = httpClient.client.get(httpClient.url("/auth/me")) {
                httpClient.authorize(this)
            }
            // The session changed while the request was in flight; don't apply this response.
            if (tokens.currentToken() != token) return Result.failure(StaleSessionException())
            val dto = response.body<UserDto>()
            // Persisted before mapping; the stream reads this saved profile as its first value
            // when it next starts.
            persistProfile(dto)
            val profile = dto.toDomain()
            cacheNativeLanguage(profile)
            Result.success(profile)
        } catch (t: CancellationException) {
            throw t
        } catch (t: ClientRequestException) {
            if (t.response.status != HttpStatusCode.Unauthorized) return Result.failure(t)
            // Re-check the token before clearing it: a 401 for an earlier session must not wipe
            // tokens stored by a newer sign-in.
            if (tokens.currentToken() != token) return Result.failure(StaleSessionException())
            // A 401 for the same session: the stored tokens are no longer valid.
            tokens.setTokens(null)
            // Success with null, not failure, so the stream emits the signed-out state.
            Result.success(null)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    private fun HttpTimeoutConfig.applyHttpTimeouts() {
        // 120_000 ms is 2 minutes, for both request and socket timeouts.
        val t = 120_000L
        requestTimeoutMillis = t
        socketTimeoutMillis = t
    }

}
