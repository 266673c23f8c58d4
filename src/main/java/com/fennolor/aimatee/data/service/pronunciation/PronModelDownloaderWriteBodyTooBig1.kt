/*
 * Copies a byte channel into a partial file in 64 KiB chunks and adds each written chunk to the
 * downloader's fetchedBytes.
 */
package com.fennolor.aimatee.data.service.pronunciation

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import java.io.File
import java.io.FileOutputStream

/** Streams the body into [part]; returns true once the total would exceed [maxBytes]. */
@PublishedApi
internal suspend fun PronModelDownloader.writeTooBig(
  part: File,
  alreadyHave: Long,
  append: Boolean,
  channel: ByteReadChannel,
  maxBytes: Long,
): Boolean {
  part.parentFile?.mkdirs()
  var total = alreadyHave
  val buffer = ByteArray(64 * 1024)
  FileOutputStream(part, append).use { out ->
    while (true) {
      val read = channel.readAvailable(buffer, 0, buffer.size)
      if (read < 0) break
      total += read
      // The cap is checked before writing, so a chunk that crosses it is never written. Bytes
      // already on disk count too: 90 existing plus 20 read gives 110, which exceeds a cap of 100.
      if (total > maxBytes) return true
      out.write(buffer, 0, read)
      fetchedBytes += read
    }
  }
  return false
}
