package unnamed

/** What [VoiceRecorder.stop] hands back: 16 kHz mono 16-bit PCM and its length in seconds. */
class PcmRecording(
    val data: ByteArray,
    val durationSeconds: Double,
)
