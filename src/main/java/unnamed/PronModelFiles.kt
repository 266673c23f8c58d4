package unnamed

import java.io.File
import java.security.MessageDigest

/** One file of the on-device model, as the engine config lists it. */
typealias FileSpec = ModelFile

/** The downloader helpers' name for a model file. */
typealias ModelFileSpec = ModelFile

/** The calibration set of the on-device engine, as the engine config names it. */
typealias CalibrationSpec = Calibration

/** The byte length the model file must have. */
val ModelFile.expectedBytes: Long get() = bytes

/** The byte length the model file must have. */
val ModelFile.sizeBytes: Long get() = bytes

/** The lowercase hex SHA-256 the model file must have. */
val ModelFile.checksum: String get() = sha256

/** The lowercase hex SHA-256 the calibration file must have. */
val Calibration.checksum: String get() = sha256

/** SHA-256 of a file's bytes, as lowercase hex (the form the engine config carries). */
object FileHasher {
    fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}

/** The checksum the engine config gives a downloaded file: its SHA-256. */
object FileDigests {
    fun checksumOf(file: File): String = FileHasher.sha256(file)
}
