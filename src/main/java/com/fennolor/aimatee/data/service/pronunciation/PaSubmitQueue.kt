package com.fennolor.aimatee.data.service.pronunciation

import timber.log.Timber

import java.io.File
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import unnamed.PendingStore
import unnamed.ReasonCode
import unnamed.SessionRepository
import unnamed.SkipResult
import unnamed.SubmitResult
import unnamed.Surface

/**
 * A disk-backed outbox of pronunciation submits and skips that did not reach the server yet. Entries survive process death, are drained
 * oldest first and the drain stops at the first network failure. A refused submit is closed with a skip, and an entry past its request
 * expiry is dropped unsent.
 */
class PaSubmitQueue(
    private val dir: File,
    private val service: SessionRepository,
    private val schedule: () -> Unit,
    private val now: () -> Long,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PendingStore {

    constructor(dir: File, service: SessionRepository, schedule: () -> Unit) :
        this(dir, service, schedule, System::currentTimeMillis)

    enum class Delivery { DELIVERED, DROPPED, REFUSED, RETRY }

    /**
     * Extra fields in a stored entry do not make it unreadable, and default values such as
     * attempts are always written out.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * Guards spool reads and writes. It is never held across a suspension point.
     */
    private val fileLock = Any()

    /**
     * A Mutex, not the file monitor, because the drain suspends across network calls while holding
     * it.
     */
    private val sendLock = Mutex()

    /**
     * Try the skip at once. On a network failure the skip is queued and a drain is scheduled, otherwise any earlier entry for the request
     * is cleared.
     */
    override suspend fun skipOrQueue(
        requestId: String, reason: ReasonCode, surface: Surface?,
        requestExpiresAt: Long?,
    ): SkipResult {
        // The network call runs on the caller's dispatcher; only the file work below moves to
        // ioDispatcher.
        val result = service.skip(requestId, reason)
        withContext(ioDispatcher) {
            if (result == SkipResult.Retry) {
                // With no expiry given, the entry lives REQUEST_LIFETIME_MS from now, 86,400,000
                // ms (24 h).
                queue(
                    PaPendingEntry(
                        requestId = requestId,
                        kind = PaPendingEntry.Kind.SKIP,
                        reason = reason.code,
                        surface = surface?.name.orEmpty(),
                        createdAt = now(),
                        requestExpiresAt = requestExpiresAt ?: (now() + REQUEST_LIFETIME_MS),
                    )
                )
            } else {
                remove(requestId) // settled, clear any earlier entry
            }
        }
        return result
    }

    /**
     * Try the submit at once. On a network failure the submit is queued and a drain is scheduled, otherwise any earlier entry for the
     * request is cleared.
     */
    override suspend fun submitOrQueue(
        requestId: String, resultJson: String, surface: Surface?,
        requestExpiresAt: Long?,
    ): SubmitResult {
        val result = service.submit(requestId, resultJson)
        withContext(ioDispatcher) {
            // A streamed turn is recorded here, and the drain does the same for a queued submit
            // that streams.
            if (result is SubmitResult.Streamed) service.recordTurnFromStream(result.turn)
            if (result == SubmitResult.Retry) {
                queue(
                    PaPendingEntry(
                        requestId = requestId,
                        kind = PaPendingEntry.Kind.SUBMIT,
                        resultJson = resultJson,
                        surface = surface?.name.orEmpty(),
                        createdAt = now(),
                        requestExpiresAt = requestExpiresAt ?: (now() + REQUEST_LIFETIME_MS),
                    )
                )
            } else {
                remove(requestId) // settled, clear any earlier entry
            }
        }
        return result
    }

    /** Queue an entry and schedule its drain. The unsafe-id and oversize guards are enforced inside [put]. */
    private fun queue(entry: PaPendingEntry) {
        // Nothing is scheduled when put refused the id or size or the write failed.
        if (put(entry)) schedule()
    }

    /** Drain the queue once. Two drains never run at the same time. */
    suspend fun drainOnce(): PaDrainResult = sendLock.withLock { drainLocked() }

    /** Drain for at most [timeoutMs] and report how many entries are still pending. */
    override suspend fun flush(timeoutMs: Long): Int {
        // If the timeout cancels the drain, the count is still read and includes entries that were
        // not reached.
        withTimeoutOrNull(timeoutMs) { drainOnce() }
        return withContext(ioDispatcher) { pendingCount() }
    }

    /** Schedule a drain only when entries are pending. An empty queue wakes no network. */
    fun scheduleIfPending() {
        if (pendingCount() > 0) schedule()
    }

    override fun pendingCount(): Int = entryFiles().size

    /** Read the entry for [requestId], or null when the id is unsafe or the entry is absent or invalid. */
    internal fun get(requestId: String): PaPendingEntry? {
        if (!isSafeId(requestId)) return null
        synchronized(fileLock) { return readEntry(entryFileFor(requestId)) }
    }

    /**
     * Write [entry] atomically. Returns true when it was stored or a queued submit was kept in its place. The id guard is enforced HERE,
     * because [PaPendingEntry.requestId] reaches the filesystem and this is the one path every write shares.
     */
    internal fun put(entry: PaPendingEntry): Boolean {
        val bytes = json.encodeToString(PaPendingEntry.serializer(), entry).toByteArray(Charsets.UTF_8)

        val reason = when {
            !isSafeId(entry.requestId) -> "unsafe request id"

            // A single entry over the whole spool cap is refused outright; if it were stored,
            // enforceLimits would drop it or every older entry.
            bytes.size > MAX_TOTAL_BYTES -> "entry too large (${bytes.size} bytes)"

            else -> null
        }

        if (reason != null) {
            Timber.w("PaSubmitQueue: refused entry: %s", reason)
            return false
        }

        val stored = synchronized(fileLock) { replaceIfAllowed(entry, bytes) }

        return stored
    }

    /**
     * Remove the spool entry for [requestId]. Refuses a non-conforming id, so the guard sits on the deletion itself and no traversal id
     * reaches the filesystem.
     */
    internal fun remove(requestId: String) {
        // Removing an id with no file is harmless, because delete only returns false.
        if (!isSafeId(requestId)) return
        synchronized(fileLock) {
            try {
                entryFileFor(requestId).delete()
            } catch (e: Throwable) {
                Timber.e(e, "PaSubmitQueue: delete failed for %s", requestId)
            }
        }
    }

    private suspend fun <T> runOnIoDispatcher(block: () -> T): T = withContext(ioDispatcher) { block() }

    /**
     * List every entry file in the spool and drop a temp file that a crash left behind, so a stale partial write is not counted as work that
     * will never complete.
     */
    private fun entryFiles(): List<File> {
        val listed = dir.listFiles() ?: return emptyList()
        val expiredTempBefore = now() - TEMP_MAX_AGE_MS
        for (file in listed) {
            // This runs on every listing, pendingCount included. A temp file left more than
            // 600,000 ms (10 min) ago is deleted; a newer one may still be mid-write and is left
            // alone.
            if (file.name.endsWith(TEMP_SUFFIX) && file.lastModified() < expiredTempBefore) file.delete()
        }
        // Temp files end in the temp suffix, not the entry suffix, so they are never counted or
        // read as entries.
        return listed.filter { it.isFile && isEntryName(it.name) }
    }

    /** Path of the entry file for [requestId]. Assumes the id was already checked: [get] and [put] reject a non-conforming id. */
    private fun entryFileFor(requestId: String): File = File(dir, "$requestId$ENTRY_SUFFIX")

    /** Parse the entry in [file]. Returns null when it is unreadable, corrupt, of the wrong shape, or does not match its filename. */
    private fun readEntry(file: File): PaPendingEntry? {
        val entry = runCatching {
            if (file.isFile) json.decodeFromString(PaPendingEntry.serializer(), file.readText(Charsets.UTF_8)) else null
        }.getOrNull()

        // An entry whose id differs from its filename is treated as invalid, and readAll then
        // deletes that file.
        val matchesFilename = entry != null && "${entry.requestId}$ENTRY_SUFFIX" == file.name

        val wellFormed = matchesFilename && when (entry.kind) {
            PaPendingEntry.Kind.SUBMIT -> entry.resultJson != null

            PaPendingEntry.Kind.SKIP -> entry.reason != null
        }

        return if (wellFormed) entry else null
    }

    /**
     * Read every valid entry, oldest first. An unreadable entry is deleted and reported through [onDropped].
     */
    private fun readAll(onDropped: () -> Unit = {}): List<PaPendingEntry> = synchronized(fileLock) {
        // Ties on createdAt are broken by requestId, so two drains read the entries in the same
        // order.
        entryFiles().mapNotNull { file ->
            val entry = readEntry(file)
            if (entry == null) {
                runCatching { file.delete() }
                Timber.w("PaSubmitQueue: dropped unreadable entry %s", file.name)
                onDropped()
            }
            entry
        }.sortedWith(compareBy({ it.createdAt }, { it.requestId }))
    }

    /**
     * Write [entry] unless it is a SKIP that would replace a queued SUBMIT; the scored turn is kept and reported as stored. After a write
     * the oldest entries are dropped until both [MAX_ENTRIES] and [MAX_TOTAL_BYTES] hold. Returns false when the write failed.
     */
    private fun replaceIfAllowed(entry: PaPendingEntry, bytes: ByteArray): Boolean {
        val existing = readEntry(entryFileFor(entry.requestId))

        // Reported as stored, so queue still schedules a drain; the SUBMIT is sent first and its
        // outcome settles the request.
        if (existing?.kind == PaPendingEntry.Kind.SUBMIT && entry.kind == PaPendingEntry.Kind.SKIP) return true // keep the scored turn

        var stored = true

        try {
            dir.mkdirs()

            val target = entryFileFor(entry.requestId)

            // The temp file is in the same directory as the target, so the move stays on one
            // filesystem.
            val tmp = File(dir, "${target.name}$TEMP_SUFFIX")

            tmp.writeBytes(bytes)

            moveAtomically(tmp, target)
        } catch (e: Throwable) {
            Timber.e(e, "PaSubmitQueue: write failed for %s", entry.requestId)

            stored = false
        }

        if (stored) enforceLimits()

        return stored
    }

    /**
     * Send one entry and remove it from the spool unless the send is to be retried.
     *
     * An expired entry is handled by the drain before this runs, so it never reaches here.
     */
    private suspend fun send(entry: PaPendingEntry): Delivery {
        val outcome = when (entry.kind) {
            PaPendingEntry.Kind.SUBMIT -> sendSubmit(entry)
            PaPendingEntry.Kind.SKIP -> sendSkip(entry)
        }
        // A refused submit is removed here, before skipRefused runs, so the SKIP that putRefused
        // may write is not kept out by the rule in replaceIfAllowed that a SKIP never replaces a
        // queued SUBMIT.
        if (outcome != Delivery.RETRY) runOnIoDispatcher { removeSent(entry) }
        return outcome
    }

    private suspend fun sendSkip(entry: PaPendingEntry): Delivery {
        // A stored reason code that no longer matches any ReasonCode is sent as ERROR.
        val reason = ReasonCode.entries.firstOrNull { it.code == entry.reason } ?: ReasonCode.ERROR

        return when (service.skip(entry.requestId, reason)) {
            SkipResult.Delivered -> Delivery.DELIVERED

            SkipResult.Retry -> Delivery.RETRY

            SkipResult.Gone, SkipResult.Forbidden, SkipResult.InvalidCode, is SkipResult.Failed -> Delivery.DROPPED
        }
    }

    private suspend fun sendSubmit(entry: PaPendingEntry): Delivery {
        return when (val result = service.submit(entry.requestId, entry.resultJson ?: "")) {
            SubmitResult.Retry ->
                Delivery.RETRY

            is SubmitResult.Streamed -> {
                service.recordTurnFromStream(result.turn)
                Delivery.DELIVERED
            }

            SubmitResult.Gone ->
                Delivery.DROPPED

            SubmitResult.AlreadyFinal, SubmitResult.Closed -> {
                Timber.i("PaSubmitQueue: submit %s is final on the server (%s)", entry.requestId, result)
                Delivery.DROPPED
            }

            is SubmitResult.Refused -> {
                Timber.w("PaSubmitQueue: submit %s refused (%s), closing it with a skip", entry.requestId, result.code)
                Delivery.REFUSED
            }
        }
    }

    /**
     * Close a refused submit with an error skip. Returns false when the skip hit a network failure; the skip is then queued and the drain
     * stops.
     */
    private suspend fun skipRefused(entry: PaPendingEntry): Boolean {
        val reason = ReasonCode.ERROR

        val result = service.skip(entry.requestId, reason)

        if (result == SkipResult.Retry) {
            val converted = PaPendingEntry(
                requestId = entry.requestId,
                kind = PaPendingEntry.Kind.SKIP,
                reason = reason.code,
                surface = entry.surface,
                createdAt = now(),
                requestExpiresAt = entry.requestExpiresAt,
            )

            // Persist the SKIP for a later drain. Locking is handled inside put.
            runOnIoDispatcher { putRefused(converted) }

            return false
        }

        Timber.i("PaSubmitQueue: refused submit %s closed with a skip (%s)", entry.requestId, result)

        return true
    }

    /** Count one more send attempt for [entry], if it is still queued. Locking is handled inside [put]. */
    private fun increaseRetry(entry: PaPendingEntry) {
        // Only an entry still on disk is rewritten, so an entry that submitOrQueue or skipOrQueue
        // has settled and removed meanwhile is not brought back. createdAt is kept, so the entry
        // keeps its place in the order.
        if (get(entry.requestId) == null) return
        put(entry.copy(attempts = entry.attempts + 1))
    }

    /** Drop an entry past its request expiry without sending it. */
    private suspend fun dropExpired(entry: PaPendingEntry): Delivery {
        Timber.i("PaSubmitQueue: %s expired, dropped unsent", entry.requestId)

        runOnIoDispatcher { removeExpired(entry) }

        return Delivery.DROPPED
    }

    /** Drop one sent entry from disk. */
    private fun removeSent(entry: PaPendingEntry) {
        remove(entry.requestId)
    }

    /** Drop one expired entry from disk. */
    private fun removeExpired(entry: PaPendingEntry) {
        remove(entry.requestId)
    }

    /** Store the skip produced by [skipRefused]. Locking is handled inside [put]. */
    private fun putRefused(entry: PaPendingEntry): Boolean = put(entry)

    /** Delete entries, oldest first, until within [MAX_ENTRIES] and [MAX_TOTAL_BYTES]. */
    private fun enforceLimits() {
        val files = entryFiles()
        var count = files.size
        var totalSize = files.sumOf { it.length() }

        if (count <= MAX_ENTRIES && totalSize <= MAX_TOTAL_BYTES) return // both still fit

        // An unreadable file sorts as Long.MIN_VALUE, so it is deleted before any valid entry.
        val oldestFirst = files.sortedBy { file ->
            readEntry(file)?.createdAt ?: Long.MIN_VALUE
        }

        for (file in oldestFirst) {
            if (count <= MAX_ENTRIES && totalSize <= MAX_TOTAL_BYTES) break

            val size = file.length()

            // A file that cannot be deleted leaves count and totalSize unchanged, and the loop
            // goes on to the next older file.
            if (file.delete()) {
                Timber.w("PaSubmitQueue: over limit, dropped oldest entry %s", file.name)

                count--

                totalSize -= size
            }
        }
    }

    /**
     * Publish [source] at [destination], preferring an atomic move so an interrupted write never leaves a torn entry at the real id (an id that
     * [readEntry] would then match). Falls back to a plain replace where the filesystem cannot move atomically.
     */
    private fun moveAtomically(source: File, destination: File) {
        try {
            Files.move(source.toPath(), destination.toPath(), StandardCopyOption.ATOMIC_MOVE)
        } catch (_: AtomicMoveNotSupportedException) {
            // This replace is not atomic; a crash during it can leave a partial entry, and
            // readEntry rejects it.
            Files.move(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }

    /**
     * Drain the queue oldest first; the caller holds [sendLock]. A network failure stops the drain so the queue keeps its order during an
     * outage, and the result reports it.
     */
    private suspend fun drainLocked(): PaDrainResult {
        var dropped = 0
        val entries = runOnIoDispatcher { readAll { dropped++ } }
        var delivered = 0
        var stopped = false
        for (entry in entries) {
            // An entry is dropped once now() reaches its expiry, even if it was never sent.
            val delivery = if (now() >= entry.requestExpiresAt) dropExpired(entry) else send(entry)
            when (delivery) {
                Delivery.DELIVERED -> delivered++

                Delivery.DROPPED -> dropped++

                Delivery.REFUSED -> {
                    // A refused submit counts as dropped even when its closing skip has to be
                    // queued; that skip stays pending until a later drain.
                    dropped++
                    if (!skipRefused(entry)) stopped = true
                }

                // Entries after the one that failed are not tried in this run, so a later entry
                // never overtakes an earlier one.
                Delivery.RETRY -> {
                    runOnIoDispatcher { increaseRetry(entry) }
                    stopped = true
                }
            }
            if (stopped) break
        }
        // Counts files on disk, so entries skipped after a stop are included.
        val remaining = runOnIoDispatcher { pendingCount() }
        return PaDrainResult(delivered, dropped, remaining, stopped)
    }

    companion object {
        /**
         * Letters, digits, underscore and hyphen only, so an id cannot hold a path separator or a
         * dot. At most 128 chars, so the filename is at most 133 chars with the entry suffix.
         */
        private val SAFE_ID = Regex("^[A-Za-z0-9_-]{1,$MAX_ID_LENGTH}$")

        /** Bounds the filename well under the 255-char filesystem limit. */
        private const val MAX_ID_LENGTH = 128

        private const val ENTRY_SUFFIX = ".json"

        private const val TEMP_SUFFIX = ".tmp"

        /** Cap the number of queued entries. */
        const val MAX_ENTRIES = 200

        /**
         * 5,242,880 bytes across all entry files.
         */
        const val MAX_TOTAL_BYTES = 5L * 1024 * 1024

        /** Lifetime of a request. */
        val REQUEST_LIFETIME_MS = 24L * 60 * 60 * 1000

        /** A temp file older than this was left by a crash and can never be renamed into place. */
        private const val TEMP_MAX_AGE_MS = 10L * 60 * 1000

        fun dirIn(cacheDir: File): File = File(cacheDir, "pa_pending")

        /** True only for an id of the safe alphabet, the guard applied to EVERY filesystem path built from a request id. */
        internal fun isSafeId(requestId: String): Boolean = SAFE_ID.matches(requestId)

        /** An entry file is named after a safe request id with the entry suffix. */
        private fun isEntryName(name: String): Boolean {
            if (!name.endsWith(ENTRY_SUFFIX)) return false
            return isSafeId(name.removeSuffix(ENTRY_SUFFIX))
        }
    }
}
