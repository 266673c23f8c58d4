package unnamed

/**
 * A deleted message's tombstone in [ChatCacheStore]: the message's [createdAt] and the deletion
 * time [timestamp] (both ms). [MessageMapper.pruneCache] expires it by [timestamp].
 */
class CacheEntry(@JvmField val createdAt: Long, @JvmField val timestamp: Long)
