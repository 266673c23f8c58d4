package unnamed

import java.io.File

/** Orders call directories newest first, so [CallTurnAudioStore] keeps the most recent calls. */
class ClipAgeComparator(private val id: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
