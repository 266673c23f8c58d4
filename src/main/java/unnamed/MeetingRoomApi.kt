package unnamed

/** Sends on-device pronunciation results (PA_SUBMIT) and skips (PA_SKIP) back over a live stream. */
interface MeetingRoomApi {
    /** [result] is already-encoded JSON. False when no session is open or the send failed. */
    suspend fun sendPaSubmit(streamId: String, requestId: String, result: String): Boolean

    suspend fun sendPaSkip(streamId: String, requestId: String, reason: String): Boolean
}
