package com.fennolor.aimatee.data.service.auth

import com.fennolor.aimatee.data.dto.AgentDto
import com.fennolor.aimatee.data.dto.CrewGenerateRequest
import com.fennolor.aimatee.data.dto.GoogleVerifyRequest
import com.fennolor.aimatee.data.dto.GoogleVerifyResponse
import com.fennolor.aimatee.data.dto.MagicLinkConsumeRequest
import com.fennolor.aimatee.data.dto.MagicLinkRequest
import com.fennolor.aimatee.data.dto.PreferredNameRequest
import com.fennolor.aimatee.data.dto.ProfileUpsertRequest
import com.fennolor.aimatee.data.dto.UserDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.timeout
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.time.DayOfWeek
import kotlinx.coroutines.CancellationException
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import unnamed.Accent
import unnamed.ActiveHoursWindow
import unnamed.ApiClient
import unnamed.AuthService
import unnamed.ChatStreamClient
import unnamed.CrewMember
import unnamed.LanguagePreferences
import unnamed.MessageCacheOwnerManager
import unnamed.NotificationPrefs
import unnamed.TokenStore
import unnamed.UserProfile
import unnamed.UserRole
import unnamed.VoicePrefs
import unnamed.dataStore

/**
 * HTTP-backed implementation of [AuthService].
 *
 * **signInWithGoogle:**
 *  1. POST `{idToken}` to `/auth/google/verify`.
 *  2. Save `response.sessionJwt` in the [TokenStore].
 *  3. Persist `response.user` locally.
 *  4. Cache the profile's native language.
 *  5. Push the profile into the locally saved profile so observers update.
 *
 * **saveProfile:**
 *  POST the profile to `/onboarding/profile` with auth, persist the returned [UserDto]
 *  and push the resulting profile into the locally saved profile.
 */
class AuthServiceHttpImpl(
    private val httpClient: ApiClient,
    private val tokens: TokenStore,
    private val languagePreferences: LanguagePreferences,
    private val userDataWiper: MessageCacheOwnerManager,
    /** Stopped on signout and started again once local state is cleared. */
    private val chatStream: ChatStreamClient,
    /** Source of the push registration token; fetched best-effort before signout. */
    private val pushTokenSource: suspend () -> String? = { null },
) : AuthService {

    /** Raised when the stored session changes while `/auth/me` is in flight. */
    class StaleSessionException : Exception("session changed while /auth/me was in flight")

    private companion object {
        /** Interval between `/auth/me` re-polls. */
        const val POLL_INTERVAL_MS = 60_000L

        /** How long to wait for the device push token lookup. */
        const val PUSH_TOKEN_LOOKUP_TIMEOUT_MS = 1_500L

        /**
         * Fallback "not yet implemented" message used when a 501 response
         * body doesn't carry a usable `message` field.
         */
        const val MAGIC_LINK_NOT_READY =
            "Magic-link sign-in isn't ready yet — please use Google for now."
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
            var lastEmitted = readPersistedProfile()?.takeIf { !it.needsOnboarding && tokens.currentToken() != null }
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
                        Timber.w(e, "observeCurrentUser poll failed — keeping last-known profile")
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

    // ── Session ────────────────────────────────────────────────────────

    /**
     * A null or blank token counts as no session.
     */
    override fun hasCachedSession(): Boolean = !tokens.currentToken().isNullOrBlank()

    override fun observeCurrentUser(): Flow<UserProfile?> = currentUserStream

    // The stream takes the fresh profile at once instead of at its next 60 s poll.
    override suspend fun refreshCurrentUser(): Result<UserProfile?> =
        fetchMe().onSuccess { fresh -> if (fresh != null) locallySavedProfile.value = fresh }

    override fun observeHasSession(): Flow<Boolean> =
        tokens.context.dataStore.data.map { prefs -> tokens.hasSession(prefs) }.distinctUntilChanged()

    override suspend fun signInWithGoogle(idToken: String): Result<UserProfile> {
        val result: Result<UserProfile> = try {
            val response: GoogleVerifyResponse = httpClient.client.post(httpClient.buildHttpUrl("/auth/google/verify")) {
                setBody(GoogleVerifyRequest(idToken))
            }.body()

            // The token is stored before the profile is persisted, so if persisting throws, the
            // token stays saved while the call returns a failure.
            tokens.save(response.sessionJwt)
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
        return result.onFailure { Timber.e(it, "signInWithGoogle failed") }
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
        return result.onFailure { Timber.e(it, "signInWithApple failed (Phase 9e stub)") }
    }

    override suspend fun requestMagicLink(email: String): Result<Unit> {
        val result: Result<Unit> = try {
            try {
                httpClient.client.post(httpClient.buildHttpUrl("/auth/magic-link")) {
                    setBody(MagicLinkRequest(email))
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
        return result.onFailure { error -> Timber.e(error, "requestMagicLink failed") }
    }

    /**
     * Returns failures as a Result instead of throwing; only coroutine cancellation escapes.
     */
    override suspend fun consumeMagicLink(token: String): Result<UserProfile> {
        val outcome: Result<UserProfile> = try {
            try {
                val response: HttpResponse = httpClient.client.post(
                    httpClient.buildHttpUrl("/auth/magic-link/consume"),
                ) {
                    setBody(MagicLinkConsumeRequest(token))
                }
                val payload: GoogleVerifyResponse = response.body()
                tokens.save(payload.sessionJwt)
                persistProfile(payload.user)
                val domain = payload.user.toDomain()
                cacheNativeLanguage(domain)
                // Publish the signed-in profile to the locally-saved profile slot.
                locallySavedProfile.value = domain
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
        return outcome.onFailure { err -> Timber.e(err, "consumeMagicLink failed") }
    }

    override suspend fun signOut(): Result<Unit> =
        try {
            // Best-effort: fetch the current push token with a 1.5 s timeout and
            // ask the server to sign out. Failures here (other than cancellation)
            // are ignored; the user still gets signed out locally.
            val fetchedToken: String? = try {
                // withTimeoutOrNull returns null after 1500 ms instead of throwing, so a slow
                // token source only drops the token from the request.
                withTimeoutOrNull(PUSH_TOKEN_LOOKUP_TIMEOUT_MS) { pushTokenSource() }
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
                val endpoint = httpClient.buildHttpUrl("/auth/signout")
                client.post {
                    method = HttpMethod.Post
                    url(endpoint)
                    httpClient.addAuthorizationHeader(this)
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
            clearLocalSession()
            // Only a throwing local step yields failure; the steps after it are then skipped.
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun deleteAccount(): Result<Unit> {
        // Cancellation is rethrown; every other failure becomes a failed Result.
        val result: Result<Unit> = try {
            // If this request throws, none of the clearing below runs and the local session stays
            // as it was.
            httpClient.client.delete(httpClient.buildHttpUrl("/me/account")) { httpClient.addAuthorizationHeader(this) }
            // Clear the local session once the server has deleted the account.
            clearLocalSession()
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Timber.e(it, "deleteAccount failed") }
    }

    /**
     * Stops the chat stream, clears the tokens, cached data and profile, tells listeners the user
     * signed out, and starts the stream again for the next session.
     */
    private suspend fun clearLocalSession() {
        // Stop the chat stream before clearing the tokens.
        chatStream.stop()
        tokens.save(null)
        userDataWiper.wipeAll()
        locallySavedProfile.value = null
        // Raised after tokens, cached data and profile are cleared, so listeners see the
        // signed-out state.
        signedOut.tryEmit(null)
        // Restart the chat stream for the next session.
        chatStream.start()
    }

    // ── Onboarding ─────────────────────────────────────────────────────

    override suspend fun fetchCrew(): Result<List<CrewMember>> {
        val result: Result<List<CrewMember>> = try {
            // A body that fails to parse as a list of AgentDto becomes a failed Result, while an
            // empty list succeeds.
            Result.success(
                httpClient.client.get(httpClient.buildHttpUrl("/onboarding/crew")) { httpClient.addAuthorizationHeader(this) }
                    .body<List<AgentDto>>().map { it.toDomain() }
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is never logged or returned as a fetch
            // failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Timber.e(it, "fetchCrew failed") }
    }

    override suspend fun generateCrew(role: UserRole): Result<List<CrewMember>> {
        val result: Result<List<CrewMember>> = try {
            // Read before the request and compared afterwards, so a sign-out or token change
            // during a slow generation leaves onboarding unfinished.
            val tokenAtStart = tokens.currentToken()
            val agents: List<CrewMember> = httpClient.client.post(httpClient.buildHttpUrl("/onboarding/crew")) {
                httpClient.addAuthorizationHeader(this)
                timeout { applyHttpTimeouts() }
                setBody(CrewGenerateRequest(role = role.name))
            }.body<List<AgentDto>>().map { it.toDomain() }
            // Only finish onboarding if the session did not change while the crew was generated.
            if (agents.isNotEmpty() && tokens.currentToken() == tokenAtStart) {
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
        return result.onFailure { error -> Timber.e(error, "generateCrew failed") }
    }

    override suspend fun saveProfile(draft: UserProfile): Result<UserProfile> {
        val result: Result<UserProfile> = try {
            val response = httpClient.client.post(httpClient.buildHttpUrl("/onboarding/profile")) {
                // Unlike the verify call, which is what obtains the session token, this endpoint
                // needs auth.
                httpClient.addAuthorizationHeader(this)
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
        return result.onFailure { Timber.e(it, "saveProfile failed") }
    }

    // ── Preferences (each posts to a /me endpoint with the authorization header) ──

    override suspend fun fetchNotificationPrefs(): Result<NotificationPrefs> {
        val result: Result<NotificationPrefs> = try {
            Result.success(
                httpClient.client.get(httpClient.buildHttpUrl("/me/preferences/notifications")) { httpClient.addAuthorizationHeader(this) }
                    .body<NotificationPrefsDto>()
                    .toDomain()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { Timber.e(it, "fetchNotificationPrefs failed") }
    }

    override suspend fun updateNotificationPrefs(
        prefs: NotificationPrefs,
    ): Result<Unit> {
        val result: Result<Unit> = try {
            httpClient.client.post(
                httpClient.buildHttpUrl("/me/preferences/notifications"),
            ) {
                httpClient.addAuthorizationHeader(this)
                setBody(prefs.toDto())
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { throwable ->
            Timber.e(throwable, "updateNotificationPrefs failed")
        }
    }

    override suspend fun updateVoicePrefs(
        prefs: VoicePrefs,
    ): Result<Unit> {
        val result: Result<Unit> = try {
            httpClient.client.post(
                httpClient.buildHttpUrl("/me/preferences/voice"),
            ) {
                httpClient.addAuthorizationHeader(this)
                setBody(prefs.toDto())
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { throwable ->
            Timber.e(throwable, "updateVoicePrefs failed")
        }
    }

    override suspend fun updateAnalyticsConsent(optOut: Boolean): Result<Unit> =
        try {
            val client = httpClient.client
            val endpoint = httpClient.buildHttpUrl("/me/preferences/analytics")
            client.post {
                method = HttpMethod.Post
                url(endpoint)
                httpClient.addAuthorizationHeader(this)
                setBody(AnalyticsConsentDto(optOut = optOut))
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }.onFailure { e ->
            Timber.e(e, "updateAnalyticsConsent failed")
        }

    override suspend fun updatePreferredName(newName: String?): Result<UserProfile?> {
        val result: Result<UserProfile?> = try {
            val response = httpClient.client.post(
                httpClient.buildHttpUrl("/me/preferred-name"),
            ) {
                httpClient.addAuthorizationHeader(this)
                // Trimmed; a blank name is sent as null.
                setBody(PreferredNameRequest(newName?.trim()?.takeIf { it.isNotEmpty() }))
            }
            val refreshed = response.body<UserDto>()
            // The profile is persisted before the in-memory state is set. If persisting throws,
            // locallySavedProfile keeps its old value and the call returns a failure.
            persistProfile(refreshed)
            val domain = refreshed.toDomain()
            // Collectors of locallySavedProfile receive the server's version of the profile, not
            // the raw input.
            locallySavedProfile.value = domain
            Result.success(domain)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { throwable ->
            Timber.e(throwable, "updatePreferredName failed")
        }
    }

    // ── Profile plumbing ───────────────────────────────────────────────

    private suspend fun fetchMe(): Result<UserProfile?> {
        tokens.awaitLoaded()
        // Skip the round-trip entirely when no token is in storage.
        val token = tokens.currentToken() ?: return Result.success(null)
        return try {
            val response = httpClient.client.get(httpClient.buildHttpUrl("/auth/me")) {
                httpClient.addAuthorizationHeader(this)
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
            tokens.save(null)
            // Success with null, not failure, so the stream emits the signed-out state.
            Result.success(null)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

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

    /**
     * The in-memory profile is cleared first; the stored snapshot is best effort, so a failure
     * leaves the two disagreeing until the next write.
     */
    private suspend fun markOnboardingComplete() {
        // Only profiles that still need onboarding are replaced; anything else is kept as is.
        // Bits 64, 128 and 4096 keep language, goal and preferred name; needsOnboarding is cleared.
        locallySavedProfile.update { profile ->
            profile?.takeIf { it.needsOnboarding }?.let { UserProfile.copy(it, null, null, null, 64 or 128 or 4096) } ?: profile
        }
        try {
            val raw = tokens.readSnapshot() ?: return
            val current = ApiClient.json.decodeFromString(UserDto.Companion.serializer(), raw)
            // An already cleared snapshot is not rewritten.
            if (!current.needsOnboarding) return
            val cleared = UserDto.withOnboardingComplete(current)
            val cleanRaw = ApiClient.json.encodeToString(UserDto.Companion.serializer(), cleared)
            tokens.persistSnapshot(cleanRaw)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the catch-all never swallows coroutine cancellation.
            if (e is CancellationException) throw e
            Timber.w(e, "markOnboardingComplete: persisted snapshot not updated")
        }
    }

    private suspend fun persistProfile(dto: UserDto) {
        try {
            // Owner is adopted before the snapshot write; if adoption throws, nothing is
            // persisted.
            userDataWiper.adoptOwner(dto.userId)
            val raw = ApiClient.json.encodeToString(UserDto.Companion.serializer(), dto)
            // Skips the write when the stored string already matches.
            if (tokens.readSnapshot() != raw) tokens.persistSnapshot(raw)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Timber.w(e, "persistProfile failed — next cold start waits on /auth/me")
        }
    }

    // Returns null when nothing is stored or the stored snapshot cannot be decoded.
    private suspend fun readPersistedProfile(): UserProfile? = try {
        tokens.readSnapshot()
            ?.let { ApiClient.json.decodeFromString(UserDto.Companion.serializer(), it).toDomain() }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        null
    }

    private fun HttpTimeoutConfig.applyHttpTimeouts() {
        // 120_000 ms is 2 minutes, for both request and socket timeouts.
        val t = 120_000L
        requestTimeoutMillis = t
        socketTimeoutMillis = t
    }
}

// ── Mapping between the preference DTOs and their domain models ─────────

/**
 * Each accent is sent as its enum name. The middle DTO argument is always 80 here; no value from
 * prefs feeds it.
 */
internal fun VoicePrefs.toDto(): VoicePrefsDto =
    VoicePrefsDto(
        perAgentAccent = accents.mapValuesTo(LinkedHashMap()) { (_, accent) -> accent.name },
        capWarningThresholdPct = 80,
        correctionStyle = correctionStyle.name,
    )

/**
 * Rebuilds the domain prefs from the DTO. [DayOfWeek] travels as its enum name ("MONDAY", not
 * "monday" or "MON"); any active-hours row with an unknown day or a rejected window is dropped,
 * and the rest are kept.
 */
internal fun NotificationPrefsDto.toDomain(): NotificationPrefs =
    NotificationPrefs(
        dailyCheckIn = dailyCheckIn,
        proactiveChat = proactiveChat,
        comprehensionCoaching = comprehensionCoaching,
        surpriseMeetings = surpriseMeetings,
        channelMentions = channelMentions,
        storyline = storyline,
        weeklyReport = weeklyReport,
        activeHours = activeHours.mapNotNull { (key, value) ->
            val day = runCatching { DayOfWeek.valueOf(key) }.getOrNull() ?: return@mapNotNull null
            val window = runCatching { ActiveHoursWindow(value.startMinute, value.endMinute) }.getOrNull()
                ?: return@mapNotNull null
            day to window
        }.toMap(),
    )

internal fun NotificationPrefs.toDto(): NotificationPrefsDto =
    NotificationPrefsDto(
        dailyCheckIn = dailyCheckIn,
        proactiveChat = proactiveChat,
        comprehensionCoaching = comprehensionCoaching,
        surpriseMeetings = surpriseMeetings,
        channelMentions = channelMentions,
        storyline = storyline,
        weeklyReport = weeklyReport,
        activeHours = activeHours.entries.associateTo(LinkedHashMap()) { (day, window) ->
            day.name to ActiveHoursWindowDto(window.startMinute, window.endMinute)
        },
    )

/** The profile fields onboarding sends; enums travel as their names. */
private fun UserProfile.toUpsertRequest(): ProfileUpsertRequest =
    ProfileUpsertRequest(role.name, companyContext, englishLevel.name, nativeLanguage, goal, struggle)
