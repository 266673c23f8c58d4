package com.fennolor.aimatee.data.cache

import android.content.Context
import java.io.File
import com.fennolor.aimatee.data.dto.PracticeDeckSummaryDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber
import unnamed.PracticeHubSnapshot
import unnamed.TokenSource

/**
 * File-backed snapshot of the practice hub, used to open the hub warm.
 * Reads and writes only happen while an access token is current; writes are
 * dropped when the token they were made for is no longer the current one.
 */
class PracticeHubSnapshotCache(
    context: Context,
    tokenSource: TokenSource,
) {

    private val file: File = File(context.filesDir, FILE_NAME)

    /** The CURRENT access token, read fresh on every load/write. */
    private val currentToken: () -> String? = tokenSource::accessToken

    /** Guards [loaded], [snapshot] and the file. */
    private val mutex = Mutex()

    /**
     * In-memory copy, populated on first access. Only touched while holding [mutex].
     */
    private var snapshot: PracticeHubSnapshotFile? = null
    private var loaded: Boolean = false

    /** Drops the in-memory copy and deletes the persisted file. */
    suspend fun clear() {
        mutex.withLock {
            snapshot = null
            // Marked loaded so a later loadSnapshot returns null instead of rereading the file,
            // even when the delete below fails.
            loaded = true
            withContext(Dispatchers.IO) {
                runCatching { file.delete() }
            }
        }
    }

    /**
     * [mutex] held by the caller. Loads the persisted snapshot once; the in-memory
     * copy is used after that.
     */
    suspend fun loadSnapshot(): PracticeHubSnapshotFile? {
        if (loaded) return snapshot
        snapshot = withContext(Dispatchers.IO) {
            if (!file.exists()) {
                null
            } else {
                // Unreadable or incompatible JSON counts as no snapshot, and that null is cached
                // like any other result.
                runCatching {
                    Json.decodeFromString(PracticeHubSnapshotFile.Companion.serializer(), file.readText())
                }.getOrNull()
            }
        }
        loaded = true
        return snapshot
    }

    /**
     * Return the stored snapshot while an access token is current (else `null`).
     * Snapshots that fail to convert are logged and dropped, never propagated.
     */
    suspend fun restoreSnapshot(): PracticeHubSnapshot? {
        if (currentToken() == null) return null
        val stored = mutex.withLock { loadSnapshot() } ?: return null
        return try {
            stored.toSnapshot()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.e(t, "Practice hub snapshot unreadable — ignoring it")
            null
        }
    }

    /**
     * Applies [transform] to the stored snapshot (or an empty one) and persists the
     * result, but only while [token] is still the current access token. Failures are
     * logged, never propagated.
     */
    suspend fun update(
        token: String?,
        transform: (PracticeHubSnapshotFile) -> PracticeHubSnapshotFile,
    ) {
        // A null token never writes. This check skips the lock when the token is already stale; it
        // is repeated under the lock.
        if (token == null || token != currentToken()) return
        try {
            mutex.withLock {
                // The account may have changed while waiting for the lock.
                if (token != currentToken()) return@withLock
                // With no stored snapshot, the transform starts from a fresh default file.
                val updated = transform(
                    loadSnapshot() ?: PracticeHubSnapshotFile(1, null, null, 0, null, null),
                )
                // Memory is set before the write, so if the write throws, this process still
                // serves the updated value.
                snapshot = updated
                loaded = true
                withContext(Dispatchers.IO) {
                    file.writeText(Json.encodeToString(PracticeHubSnapshotFile.Companion.serializer(), updated))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.e(t, "Practice hub snapshot write failed — the hub just won't start warm")
        }
    }

    fun PracticeHubSnapshotFile.toSnapshot(): PracticeHubSnapshot? {
        val today = todayDeck
        val decks = deckSummaries
        val stats = stats
        // A file with none of the three sections gives no snapshot rather than an empty one.
        if (today == null && decks == null && stats == null) return null
        return PracticeHubSnapshot(
            todayDeck = today?.toDomain(),
            deckSummaries = decks?.map { (it as PracticeDeckSummaryDto).toDomain() },
            stats = stats?.toModel(),
            statsLocalDate = statsLocalDate,
        )
    }

    companion object {
        private const val FILE_NAME = "practice_hub"
    }
}
