package unnamed

import kotlinx.coroutines.flow.Flow

/** The live meeting room the meeting use cases talk to: its event stream and the frames the user sends into it. */
interface MeetingRoomGateway {
    /** The room's events; collecting keeps the room's socket connected (reconnecting on drops) until the meeting ends. */
    fun observeRoom(meetingId: String): Flow<MeetingEvent>

    suspend fun raiseHand(meetingId: String, raised: Boolean): Result<Unit>

    /** One base64 PCM chunk of the user's speech; [isFinal] closes the user's turn. */
    suspend fun sendAudio(meetingId: String, sequence: Int, pcmBase64: String, isFinal: Boolean): Result<Unit>

    suspend fun setPaused(meetingId: String, paused: Boolean): Result<Unit>

    suspend fun cedeTurn(meetingId: String): Result<Unit>

    suspend fun poke(meetingId: String): Result<Unit>
}
