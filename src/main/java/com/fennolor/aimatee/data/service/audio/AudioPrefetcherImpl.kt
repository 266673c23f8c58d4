package com.fennolor.aimatee.data.service.audio

import android.content.Context
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import unnamed.ApiClient
import unnamed.AudioPrefetcher

/**
 * Disk-backed cache for remote audio clips.
 *
 * Files are named by the SHA-1 hash of the remote path.
 */
class AudioPrefetcherImpl(
    private val httpClient: ApiClient,
    context: Context,
) : AudioPrefetcher {

    private val dir: File = File(context.cacheDir, CACHE_DIR).apply { mkdirs() }
    /**
     * Holds one Mutex per remote path, created on first use; locksGuard makes getOrPut atomic
     * across coroutines.
     */
    private val locks = mutableMapOf<String, Mutex>()
    private val locksGuard = Mutex()

    init {
        migrateCacheIfNeeded()
    }

    override fun cached(path: String): String? {
        if (path.isBlank()) return null
        val f = fileFor(path)
        // A zero-length file counts as a miss.
        return if (f.exists() && f.length() > 0) f.toUri() else null
    }

    override suspend fun prefetch(path: String): String? {
        if (path.isBlank()) return null

        val existing = fileFor(path)
        // Fast path that takes no lock when the clip is already on disk.
        if (existing.exists() && existing.length() > 0) {
            return existing.toUri()
        }

        val lock = locksGuard.withLock { locks.getOrPut(path) { Mutex() } }
        return lock.withLock {
            // Re-check under lock — another coroutine may have written while we waited.
            if (existing.exists() && existing.length() > 0) {
                return@withLock existing.toUri()
            }

            val bytes = try {
                httpClient.client.get(httpClient.buildHttpUrl(path)) {
                    httpClient.addAuthorizationHeader(this)
                }.body<ByteArray>()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.w(e, "AudioPrefetcher download failed path=%s", path)
                null
            }

            // An empty body is treated as a failure, so nothing is written.
            if (bytes == null || bytes.isEmpty()) return@withLock null

            try {
                // Writing a .tmp sibling and renaming it means checks on the .bin name never see a
                // half-written file.
                val tmp = File(dir, "${existing.name}.tmp")
                tmp.writeBytes(bytes)
                tmp.renameTo(existing)
                prune()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.w(e, "AudioPrefetcher write failed path=%s", path)
            }

            // Decided by whether the final file exists, so a failed write or rename returns null.
            if (existing.exists()) existing.toUri() else null
        }
    }

    private fun fileFor(path: String): File {
        // The SHA-1 hex digest gives a fixed 40-character name for any path.
        return File(dir, "${sha1(path)}.bin")
    }

    private fun migrateCacheIfNeeded() {
        val versionFile = File(dir, VERSION_FILE)
        val cached = try {
            versionFile.takeIf { it.isFile }?.readText()?.trim()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // A missing or unreadable version file yields null, which forces a wipe.
        if (cached == CACHE_VERSION) return
        try {
            // Removes every file except the version marker, then records the version so the wipe
            // runs once per version change.
            dir.listFiles()?.forEach { file ->
                if (file.isFile && file != versionFile) {
                    file.delete()
                }
            }
            versionFile.writeText(CACHE_VERSION)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.w(e, "AudioPrefetcher cache migration failed")
        }
    }

    private fun prune() {
        // Only .bin clips count, so .tmp files and the version file are never pruned.
        val files = dir.listFiles { f -> f.isFile && f.name.endsWith(".bin") } ?: return
        if (files.size <= MAX_FILES) return
        // Keep the newest MAX_FILES files and delete the rest.
        files.sortedByDescending { it.lastModified() }
            .drop(MAX_FILES)
            .forEach {
                try {
                    it.delete()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                }
            }
    }

    private fun sha1(s: String): String {
        val md = MessageDigest.getInstance("SHA-1")
        // Each byte becomes two lowercase hex digits, negative bytes included (-1 gives "ff").
        return md.digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }

    private fun File.toUri(): String = "file://$absolutePath"

    companion object {
        const val CACHE_DIR = "audio_clips"
        const val MAX_FILES = 120
        private const val CACHE_VERSION = "2"
        const val VERSION_FILE = "audio_prefetch_cache_version"
    }
}
