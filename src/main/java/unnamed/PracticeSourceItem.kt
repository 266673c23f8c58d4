package unnamed

/** A practice card as the warm-up sheet shows it; [shadowing] is set for shadowing cards. */
data class PracticeSourceItem(
    val id: String,
    val shadowing: PracticeItemShadowing?,
) {
    companion object
}

/** A shadowing card's model audio and playback position. */
data class PracticeItemShadowing(
    val hasModelAudio: Boolean,
    val modelAudio: ShadowingAudio?,
    val playbackPositionMs: Long,
)
