package unnamed

/**
 * DM voice memo upload (POST multipart `/chat/threads/{id}/voice-memo`). The Java form of this
 * interface (VoiceMemoApi.java) names the parameters of another version and stays out of the build.
 */
interface VoiceMemoApi {
    /**
     * The caller passes the memo's duration in seconds as [sampleRateHz] and its client ref id as
     * [fileName]: they fill the form's duration_sec and client_ref_id; [transcribe] asks for pa_client=1.
     */
    suspend fun sendVoiceMemo(
        threadId: String,
        pcm: ByteArray,
        sampleRateHz: Int,
        fileName: String,
        transcribe: Boolean,
    ): Result<VoiceMemoUpload>
}
