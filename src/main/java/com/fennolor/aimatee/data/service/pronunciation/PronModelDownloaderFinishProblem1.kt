/*
 * Checks a finished partial file's size and SHA-256 digest, then renames it onto the target,
 * returning the first failure as a problem or null on success.
 */
package com.fennolor.aimatee.data.service.pronunciation

import java.io.File
import unnamed.FileHasher

@PublishedApi
internal fun PronModelDownloader.finishProblem(
  expectedBytes: Long?,
  part: File,
  target: File,
  expectedSha256: String?,
): PronModelDownloader.FinishProblem? {
  // A null expected size skips the length check, so only the digest is compared.
  expectedBytes?.let { expected ->
    if (part.length() != expected) {
      return PronModelDownloader.FinishProblem(
        "${target.name}: ${part.length()} bytes, expected $expected",
      )
    }
  }
  if (FileHasher.sha256(part) != expectedSha256) {
    return PronModelDownloader.FinishProblem("${target.name}: sha256 mismatch", "sha_mismatch")
  }
  target.delete()
  if (!part.renameTo(target)) {
    return PronModelDownloader.FinishProblem("${target.name}: cannot rename into place")
  }
  return null
}
