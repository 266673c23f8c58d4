package com.fennolor.aimatee.data.service.pronunciation

import timber.log.Timber

import com.fennolor.aimatee.domain.usecase.pronunciation.PronTelemetry
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.ApiClient
import unnamed.CalibrationSpec
import unnamed.FileSpec
import unnamed.ModelSpec
import unnamed.PronunciationEngineConfig
import unnamed.checksum
import unnamed.expectedBytes
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource

/**
 * Downloads the pronunciation calibration set and model files under `filesDir`.
 *
 * [sync] is idempotent: a file that is already complete on disk is skipped, a partial `*.part`
 * file is resumed with an HTTP Range request, and every finished part goes through [finish]
 * before it is promoted to its final name. A failed sync is reported as [Outcome.Retry].
 */
internal class PronModelDownloader(
    private val http: ApiClient,
    private val filesDir: File,
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val telemetry: PronTelemetry? = null,
) {
    /**
     * These are instance fields, but syncLock is shared. Only one sync in the process touches any
     * instance's counters at a time.
     */
    private var fetches = 0
    internal var fetchedBytes = 0L

    /**
     * Download whichever configured assets are missing or incomplete on disk. Returns
     * [Outcome.Done] right away when the client engine is not in use.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun sync(config: PronunciationEngineConfig): Outcome {
        // No lock is taken and no telemetry is sent when the client engine is off.
        if (!config.useClientEngine) return Outcome.Done
        // A single lock serializes syncs across instances.
        syncLock.withLock {
            // Per-sync counters reported to telemetry.
            fetches = 0
            fetchedBytes = 0L
            // A monotonic mark keeps the reported duration unaffected by wall-clock changes.
            val start = TimeSource.Monotonic.markNow()
            var result = "ok"
            // A cancelled cycle reports nothing.
            var cancelled = false
            // Only RetryException is collected by attempt(). Any other exception escapes at once,
            // so a calibration failure of another kind skips the model entirely.
            try {
                // Calibration first, then the model. Both are attempted before an error is
                // surfaced; the first error is kept and thrown after both have run.
                var error: RetryException? = null
                config.calibration?.let { spec ->
                    error = attempt(error) { downloadCalibration(spec) }
                }
                config.model?.let { spec ->
                    error = attempt(error) { downloadModel(spec) }
                }
                error?.let { throw it }
                return Outcome.Done
            } catch (e: CancellationException) {
                cancelled = true
                throw e
            } catch (e: RetryException) {
                Timber.e(e, "pron download: will retry")
                // Carries the specific result, such as "no_space", into telemetry.
                result = e.result
                return Outcome.Retry(e.message ?: "")
            } catch (e: Exception) {
                Timber.e(e, "pron download failed")
                result = "failed"
                // Unexpected failures expose only the exception's class name as the reason.
                return Outcome.Retry(e::class.java.simpleName)
            } finally {
                // Only a cycle that fetched something or failed is reported; a no-op sync
                // (fetches == 0 and result "ok") is not.
                if (!cancelled && (fetches > 0 || result != "ok")) {
                    telemetry?.modelDownload(result, start.elapsedNow().inWholeMilliseconds, fetchedBytes)
                }
            }
        }
    }

    /**
     * Run [step], keeping the first [RetryException] so the remaining sections still get their
     * turn before the error is reported; later errors of the same kind are dropped.
     */
    private suspend fun attempt(first: RetryException?, step: suspend () -> Unit): RetryException? =
        try {
            step()
            first
        } catch (e: RetryException) {
            first ?: e
        }

    /**
     * Download the calibration set described by [spec] unless the installed copy is already
     * current, verify it through [finish] and mark it ready.
     */
    private suspend fun downloadCalibration(spec: CalibrationSpec) {
        val stagingDir = PronPaths.INSTANCE.calibrationFile(filesDir, spec.version)
        val part = PronPaths.INSTANCE.partFile(stagingDir)
        withContext(ioDispatcher) { ensureCalibrationParentDir(stagingDir) }
        if (withContext(ioDispatcher) { isCalibrationCurrent(stagingDir, spec) }) return
        // Calibration always refetches from byte 0, so it never resumes.
        withContext(ioDispatcher) { deleteCalibrationPart(part) }
        fetchInto(part, spec.url, MAX_CALIBRATION_BYTES)
        finish(part, stagingDir, null, spec.checksum)
        // Mark it ready last.
        withContext(ioDispatcher) { removeStaleCalibrationFiles(stagingDir) }
    }

    /**
     * Download every file of the model described by [spec] into `pron/<version>/`, then remove
     * the directories of other versions.
     */
    private suspend fun downloadModel(spec: ModelSpec) {
        val modelDir = PronPaths.INSTANCE.modelDir(filesDir, spec.version)
        withContext(ioDispatcher) { createModelDir(modelDir) }
        spec.files.forEach { downloadModelFile(modelDir, it) }
        // Best-effort cleanup of superseded version dirs.
        withContext(ioDispatcher) { removeOldVersions(spec.version) }
    }

    /**
     * Download one model file to [PronPaths.partFile] and promote it through [finish]. Resumable
     * across calls via HTTP Range; restarts the file from scratch when the stray part is longer
     * than the expected size.
     */
    private suspend fun downloadModelFile(modelDir: File, file: FileSpec) {
        val target = File(modelDir, file.name)
        val part = PronPaths.INSTANCE.partFile(target)
        if (withContext(ioDispatcher) { isModelFileComplete(target, file) }) return
        // Reject a short disk for the bytes still missing before anything is written.
        requireFreeSpace(modelDir, file.expectedBytes - part.length())
        if (withContext(ioDispatcher) { isModelPartOversized(part, file) }) {
            Timber.w("pron download: %s is longer than %d bytes, restarting", part.name, file.expectedBytes)
            part.delete()
        }
        // A part that is already full length skips the network and goes straight to verification
        // and promotion.
        if (withContext(ioDispatcher) { isModelPartUndersized(part, file) }) {
            fetchInto(part, file.url, file.expectedBytes)
        }
        finish(part, target, file.expectedBytes, file.checksum)
    }

    /**
     * Stream [url] into [dest], resuming from a partial [dest] when present. The written body is
     * capped at [maxBytes].
     */
    private suspend fun fetchInto(dest: File, url: String, maxBytes: Long) {
        val offset = withContext(ioDispatcher) { fetchedPartLength(dest) }
        fetches += 1 // counted up front; a request that throws is a fetch too
        try {
            http.client.prepareGet(http.buildHttpUrl(url)) {
                http.addAuthorizationHeader(this)
                if (offset > 0L) {
                    header("Range", "bytes=$offset-")
                }
            }.execute { response ->
                // Keep the existing part only when the server resumed exactly at its end.
                val append = offset > 0L && response.status == HttpStatusCode.PartialContent &&
                    contentRangeStart(response.headers[HttpHeaders.ContentRange]) == offset
                // If the server ignores Range and answers 200, or starts at another offset, append
                // is false. The part is then overwritten from byte 0 and the size cap counts from
                // 0.
                writeBody(response.bodyAsChannel(), dest, append, offset, maxBytes)
            }
        } catch (e: ResponseException) {
            val status = e.response.status
            // A 416 means the offset lies past the server's copy. Resetting the part makes the
            // next sync request from byte 0 instead of repeating the same Range.
            if (status == HttpStatusCode.RequestedRangeNotSatisfiable) {
                withContext(ioDispatcher) { deleteFetchedPart(dest) } // stale larger part
            }
            // A RetryException lets attempt() carry on with the next section.
            throw RetryException("${status.value} for $url", e)
        }
    }

    /**
     * Validate [src] against the manifest and promote it to [dst], or discard [src] so it
     * re-downloads and fail with a [RetryException] carrying the problem.
     */
    private suspend fun finish(src: File, dst: File, expectedSize: Long?, expectedSha256: String) {
        // A null result means verification passed.
        val problem = withContext(ioDispatcher) { finishProblem(expectedSize, src, dst, expectedSha256) }
            ?: return // verified and promoted; nothing to retry
        // Discard it so a retry re-downloads fresh.
        withContext(ioDispatcher) { src.deletePart() }
        // The FinishProblem result becomes the telemetry result.
        throw RetryException(problem.message, result = problem.result)
    }

    /**
     * Write [channel] into [dest], appending after [offset] when [append] is set. Fails and
     * deletes [dest] when it would grow beyond [maxBytes].
     */
    @Throws(RetryException::class)
    internal suspend fun writeBody(
        channel: ByteReadChannel,
        dest: File,
        append: Boolean,
        offset: Long,
        maxBytes: Long,
    ) {
        val tooBig = withContext(ioDispatcher) {
            // When appending, the count starts at the bytes already on disk, so maxBytes caps the
            // whole file. With 60 of 100 expected bytes present, only 40 more are accepted.
            var size = if (append) offset else 0L
            var exceeded = false
            channel.toInputStream().use { input ->
                FileOutputStream(dest, append).use { output ->
                    val buffer = ByteArray(BUFFER_BYTES)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        // Bytes read are counted even when they are then rejected or the file is
                        // deleted.
                        fetchedBytes += read
                        size += read
                        // The limit is checked before writing, so the chunk that crosses it never
                        // reaches disk.
                        if (size > maxBytes) {
                            exceeded = true
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                }
            }
            exceeded
        }
        if (!tooBig) return
        // This deletes the whole file, including any resumed prefix, so the next attempt starts
        // from zero.
        withContext(ioDispatcher) { dest.delete() }
        throw RetryException("${dest.name} is larger than $maxBytes bytes")
    }

    /** A download/integrity problem worth a retried sync. */
    class RetryException(
        message: String,
        cause: Throwable? = null,
        val result: String = "failed",
    ) : IOException(message, cause)

    /** A download that could not be promoted, with the telemetry [result] to report. */
    class FinishProblem(
        val message: String,
        val result: String = "failed",
    )

    /** Best-effort delete of `pron/` version dirs other than [keep] (directories only). */
    private fun removeOldVersions(keep: String) {
        /**
         * A null listing, from a missing root or an I/O error, removes nothing.
         */
        val entries = PronPaths.INSTANCE.pronRoot(filesDir).listFiles() ?: return
        // `calibration` holds the calibration set, not a model version.
        entries.filter { it.isDirectory && it.name != keep && it.name != "calibration" }.forEach { stale ->
            Timber.i("pron download: removing old model version %s", stale.name)
            // The deletion result is ignored; a leftover directory is retried on the next sync.
            stale.deleteRecursively()
        }
    }

    /**
     * Refuse a download of [bytes] more bytes when the volume of [dir] cannot hold them plus
     * [FREE_SPACE_MARGIN_BYTES].
     */
    private fun requireFreeSpace(dir: File, bytes: Long) {
        // A count of zero or less always passes.
        if (bytes > 0L && dir.usableSpace < FREE_SPACE_MARGIN_BYTES + bytes) {
            // Integer division floors the figure, so 5.9 MB shows as 5 MB.
            throw RetryException(
                "not enough free space for ${bytes / BYTES_PER_MB} MB",
                result = "no_space",
            )
        }
    }

    sealed interface Outcome {
        data object Done : Outcome

        /** A failed sync; [reason] describes the failure. */
        data class Retry(val reason: String) : Outcome
    }

    companion object {
        // Serializes syncs across downloader instances.
        val syncLock = Mutex()

        private val CONTENT_RANGE_START = Regex("""bytes\s+(\d+)-""")

        // Copy buffer size for response bodies.
        private const val BUFFER_BYTES = 64 * 1024

        // Upper bound on the calibration download.
        private const val MAX_CALIBRATION_BYTES = 1024L * 1024L

        // Headroom kept free on top of the bytes still to be written.
        private const val FREE_SPACE_MARGIN_BYTES = 16L * 1024L * 1024L

        private const val BYTES_PER_MB = 1024L * 1024L

        /** The start offset of a `Content-Range: bytes <start>-...` header, if it has one. */
        fun contentRangeStart(header: String?): Long? =
            header?.let { CONTENT_RANGE_START.find(it)?.groupValues?.get(1)?.toLongOrNull() }
    }
}
