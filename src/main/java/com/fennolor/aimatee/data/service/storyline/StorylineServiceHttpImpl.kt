package com.fennolor.aimatee.data.service.storyline

import timber.log.Timber

import com.fennolor.aimatee.data.dto.StorylineCurrentDto
import com.fennolor.aimatee.domain.model.RoleArc
import com.fennolor.aimatee.domain.model.RoleArcSummary
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ApiClient
import unnamed.ChatStreamClient
import unnamed.LanguagePreferences
import unnamed.MissionCompletedEvent
import unnamed.Mission
import unnamed.MissionState
import com.fennolor.aimatee.data.dto.MissionDto
import java.util.Locale
import unnamed.BeatAdvancedEvent
import unnamed.Storyline
import unnamed.StorylineRepository
import unnamed.UserRole

/**
 * HTTP impl of [StorylineRepository] — hits backend storyline endpoints.
 *
 * Loading semantics per flow:
 * - [observeArcSummaries], [observeCurrentStoryline] and [observeCurrentRoleArc]
 *   emit exactly once per call (no inner collector loop).
 * - [observeStorylineRefreshSignals] tells callers when to re-subscribe.
 *
 * [startArc] doesn't POST anything: it pings `GET /storyline/current`, which
 * ensure-initializes the storyline on the backend.
 */
internal class StorylineServiceHttpImpl(
    private val httpClient: ApiClient,
    private val chatStream: ChatStreamClient,
    private val languagePreferences: LanguagePreferences,
) : StorylineRepository {

    /**
     * Read the current persisted native language, normalized to its base code
     * and kept only if it is one of [SUPPORTED_NATIVE_LANGS]. Empty string when
     * unsupported or not yet loaded — caller then sends no `?lang` param.
     */
    private suspend fun currentLangParam(): String {
        // "zh-Hant_TW" becomes "zh". "pt-BR" becomes "pt", which is unsupported, so it yields "".
        // Null also yields "".
        val code = languagePreferences.nativeLanguage().first()
            ?.lowercase()
            ?.substringBefore('-')
            ?.substringBefore('_')
        return if (code != null && code in SUPPORTED_NATIVE_LANGS) code else ""
    }

    private companion object {
        val SUPPORTED_NATIVE_LANGS = setOf("vi", "zh", "ja", "ko", "hi")
    }

    /**
     * In-memory arc cache keyed by `<lang>::<arcSlug>`; an arc is fetched at most
     * once per lang until it is invalidated.
     */
    private val arcCache = mutableMapOf<String, RoleArc>()
    private val arcCacheMutex = Mutex()
    /**
     * With SupervisorJob, one failed shared fetch leaves the scope usable for later fetches.
     * Cancelling an awaiting caller does not cancel the Deferred.
     */
    private val storylineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * In-flight coalescing for GET /storyline/current. Concurrent callers for the
     * same lang get one shared Deferred and await it instead of firing their own
     * GET.
     *
     * Cleared on completion regardless of success/failure so a transient error
     * doesn't permanently wedge the slot.
     */
    private val currentFetchMutex = Mutex()
    private var pendingCurrent: Pair<String, Deferred<StorylineCurrentDto>>? = null
    private suspend fun fetchArcCached(arcSlug: String): RoleArc {
        val lang = currentLangParam()
        // With lang "ja" and slug "intro" the key is "ja::intro". Without a lang it is "::intro".
        val key = "$lang::$arcSlug"
        // The GET runs while arcCacheMutex is held. Arc fetches for any slug run one at a time,
        // and a second caller for the same key reads the stored value.
        return arcCacheMutex.withLock {
            arcCache[key] ?: run {
                val url = httpClient.buildHttpUrl(withLang("/storyline/arcs/${arcSlug.encodeURLPath()}", lang))
                val dto = httpClient.client.get(url) { httpClient.addAuthorizationHeader(this) }
                    .body<RoleArc>()
                arcCache[key] = dto
                dto
            }
        }
    }

    private suspend fun fetchCurrentShared(lang: String): StorylineCurrentDto {
        // Get-or-create the in-flight Deferred under the mutex so we never
        // issue two parallel GETs for the same lang.
        val pending = currentFetchMutex.withLock {
            val existing = pendingCurrent
            // A finished Deferred is never reused, even on success, so every call made after
            // completion issues a fresh GET. Only calls that overlap an in-flight request for the
            // same lang share it.
            if (existing != null && existing.first == lang && existing.second.isActive) {
                existing.second
            } else {
                val deferred = storylineScope.async {
                    val url = httpClient.buildHttpUrl(withLang("/storyline/current", lang))
                    httpClient.client.get(url) { httpClient.addAuthorizationHeader(this) }
                        .body<StorylineCurrentDto>()
                }
                pendingCurrent = lang to deferred
                // The clear runs under currentFetchMutex. The identity check keeps a late completion
                // from clearing a newer Deferred stored for another lang or a later request.
                deferred.invokeOnCompletion {
                    // Clear only if we're still the tracked pending — a newer
                    // call may have superseded us, leave their slot intact.
                    storylineScope.launch {
                        currentFetchMutex.withLock {
                            if (pendingCurrent?.second === deferred) pendingCurrent = null
                        }
                    }
                }
                deferred
            }
        }
        // Awaiting happens outside the lock so other callers can join meanwhile. A failure is
        // rethrown to every waiter of the same Deferred.
        return pending.await()
    }

    private suspend fun invalidateArcCache(arcSlug: String): Boolean = arcCacheMutex.withLock {
        var invalidated = false
        val keys = arcCache.keys.toList()
        keys.forEach { key ->
            if (key.endsWith("::$arcSlug")) {
                arcCache.remove(key)
                invalidated = true
            }
        }
        invalidated
    }

    private fun withLang(path: String, lang: String): String =
        if (lang.isEmpty()) path else "$path?lang=$lang"

    override suspend fun completeMission(missionSlug: String): Result<Unit> = try {
        Timber.d("StorylineService: completeMission(%s)", missionSlug)
        val url = httpClient.buildHttpUrl("/missions/${missionSlug.encodeURLPath()}/complete")
        httpClient.client.post(url) { httpClient.addAuthorizationHeader(this) }
        Result.success(Unit)
    } catch (e: ResponseException) {
        // A 501 response is reported as NotImplementedError, and every other error response as the
        // original exception.
        if (e.response.status == HttpStatusCode.NotImplemented) {
            Result.failure(NotImplementedError("Phase 9d"))
        } else {
            Result.failure(e)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun skipMission(missionSlug: String): Result<Unit> = try {
        Timber.d("StorylineService: skipMission(%s)", missionSlug)
        val url = httpClient.buildHttpUrl("/missions/${missionSlug.encodeURLPath()}/skip")
        httpClient.client.post(url) { httpClient.addAuthorizationHeader(this) }
        Result.success(Unit)
    } catch (e: ResponseException) {
        if (e.response.status == HttpStatusCode.NotImplemented) {
            Result.failure(NotImplementedError("Phase 9d"))
        } else {
            Result.failure(e)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun startArc(arcSlug: String): Result<Unit> = try {
        Timber.d("StorylineService: startArc(arcSlug=%s) → ensure-init via /storyline/current", arcSlug)
        // The cache is cleared before the GET, so the next fetchArcCached reloads the arc even if
        // this request fails. The Boolean result is ignored.
        invalidateArcCache(arcSlug)
        // This GET carries no lang and bypasses fetchCurrentShared, so it never joins or feeds the
        // shared request.
        val url = httpClient.buildHttpUrl("/storyline/current")
        httpClient.client.get(url) { httpClient.addAuthorizationHeader(this) }
        Result.success(Unit)
    } catch (e: ResponseException) {
        if (e.response.status == HttpStatusCode.NotImplemented) {
            Result.failure(NotImplementedError("Phase 9d"))
        } else {
            Result.failure(e)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override fun observeArcSummaries(role: UserRole): Flow<List<RoleArcSummary>> = flow {
        val lang = currentLangParam()
        // The path already has "?role=", so lang is appended with "&" rather than through
        // withLang.
        val langSuffix = if (lang.isEmpty()) "" else "&lang=$lang"
        val url = httpClient.buildHttpUrl("/storyline/arcs?role=${role.name}$langSuffix")
        val response = httpClient.client.get(url) { httpClient.addAuthorizationHeader(this) }
            .body<List<RoleArcSummary>>()
        emit(response)
    }

    override fun observeCurrentRoleArc(): Flow<RoleArc?> = flow {
        // Single cold-emit path: resolve the current arc, then its (cached) content.
        val lang = currentLangParam()
        val current = fetchCurrentShared(lang)
        // This always emits a non-null arc, or the flow fails with the fetch error.
        emit(fetchArcCached(current.arcSlug))
    }

    override fun observeCurrentStoryline(): Flow<Storyline> = flow {
        // Emits the current storyline state, sourced from GET /storyline/current
        // via the shared fetch.
        val lang = currentLangParam()
        val dto = fetchCurrentShared(lang)
        emit(dto.toDomain())
    }

    /**
     * Event payloads are dropped, and each matching event is only a cue to re-subscribe.
     */
    override fun observeStorylineRefreshSignals(): Flow<Unit> =
        chatStream.events
            .filter { it is BeatAdvancedEvent || it is MissionCompletedEvent }
            .map { Unit }
}

/** Copies the scalar fields one to one and maps each active mission. */
private fun StorylineCurrentDto.toDomain(): Storyline = Storyline(
    arcSlug = arcSlug,
    arcTitle = arcTitle,
    chapterSequence = chapterSequence,
    chapterTitle = chapterTitle,
    beatSequence = beatSequence,
    beatId = beatId,
    totalStars = totalStars,
    activeMissions = missions.map { (it as MissionDto).toDomain() },
)

private fun MissionDto.toDomain(): Mission = Mission(
    missionId = missionId,
    arcSlug = arcSlug,
    beatId = beatSlug,
    title = title,
    scenarioText = narrativeText,
    // Locale.ROOT keeps uppercasing independent of the device locale. Unknown states fall back to
    // AVAILABLE.
    state = when (state.uppercase(Locale.ROOT)) {
        "SKIPPED" -> MissionState.SKIPPED
        "COMPLETED" -> MissionState.COMPLETED
        "ACTIVE" -> MissionState.ACTIVE
        else -> MissionState.AVAILABLE
    },
    targetAgentId = targetAgentId,
    targetMeetingId = targetMeetingId,
    targetSurface = targetSurface,
    rewardStars = rewardStars,
    starsEarned = starsEarned,
    required = isRequired,
    // kind is passed through raw, unlike state.
    kind = type,
)
