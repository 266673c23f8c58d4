package unnamed

import java.io.File
import java.io.FileFilter

/** Picks the per-call directories under call_turns when [CallTurnAudioStore] prunes them. */
class ClipFileFilter(private val id: Int) : FileFilter {
    override fun accept(file: File): Boolean = file.isDirectory
}
