package com.fennolor.aimatee.data.service.voice

/**
 * Folds one [TranscriptSegment] into the transcript and returns the updated list: an open
 * line of the same speaker is replaced, otherwise a new line is appended.
 */
internal fun mergeTranscript(tail: List<TranscriptLine>, event: TranscriptSegment): List<TranscriptLine> {
    // Every author other than USER is labelled "agent", so a peer name is never produced here.
    val speaker = if (event.author == MessageAuthor.USER) "user" else "agent"
    val text = event.text
    return when {
        // Empty text leaves the list untouched, even for a final segment, so an open line stays
        // open.
        text.isEmpty() -> tail
        else -> {
            // Only the latest non-final line of this speaker can be replaced; final lines are
            // never rewritten.
            val openIndex = tail.indexOfLast { !it.isFinal && it.speaker == speaker }
            if (openIndex >= 0) {
                val prev = tail[openIndex]
                tail.toMutableList().apply {
                    // The segment text replaces the line text rather than appending to it. The
                    // start time is kept and the end time moves to the segment timestamp.
                    this[openIndex] = TranscriptLine(
                        speaker = prev.speaker,
                        text = text,
                        startMs = prev.startMs,
                        endMs = event.timestampMs,
                        isFinal = event.isFinal,
                    )
                }
            } else {
                // A new line starts and ends at the segment timestamp.
                tail + TranscriptLine(
                    speaker = speaker,
                    text = text,
                    startMs = event.timestampMs,
                    endMs = event.timestampMs,
                    isFinal = event.isFinal,
                )
            }
        }
    }
}
