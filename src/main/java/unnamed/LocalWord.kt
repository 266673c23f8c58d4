package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * One word of an on-device score (LocalPronunciation.words, built by OnDeviceScorerKt.toLocal).
 * [durationMs] is only kept when the word has an offset.
 */
class LocalWord(
    @JvmField val word: String,
    @JvmField val scored: Boolean,
    @JvmField val accuracy: Int?,
    @JvmField val errorType: MistakeType,
    @JvmField val phonemes: ImmutableList<PhonemeResult>,
    @JvmField val offsetMs: Int?,
    @JvmField val durationMs: Int?,
    @JvmField val breakBeforeMs: Int?,
)
