package unnamed

/** One turn's PCM held in [CallTurnAudioStore]'s memory cache; [lastAccess] is null until it is read. */
class CachedClip(@JvmField val pcm: ByteArray) {
    @JvmField
    var lastAccess: Long? = null
}
