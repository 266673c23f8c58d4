/*
 * Repeatedly reads a timeline and keeps selected and target on a usable entry, ending once every
 * entry passes isReleasedPointer, an entry is blocked or out of bounds, status is 2, or the final
 * timeline has a blocked item.
 */
package unnamed

internal suspend fun CoroutineScope2.runDeckSync(
  init: InitState,
  selected: DataHolder<TimelineEntry>,
  target: DataHolder<TimelineEntry?>,
) {
  // Setting done ends the loop only after the pass finishes, so the stopping pass still updates
  // selection.
  var done = false
  while (!done) {
    val timeline = withDispatcher(MainDispatcher.Main)
    val entries = timeline.items
    if (entries.all { ComposeUiHelpers.isReleasedPointer(it) }) done = true
    for (entry in entries) {
      if (
        entry.isBlocked() ||
          ComposeUiHelpers.isOutOfBounds(
            entry = entry,
            duration = playback.duration,
            position = position(),
          )
      ) {
        done = true
        break
      }
    }
    // Status 2 flags the init state and ends the loop.
    if (timeline.status == 2) {
      init.value = true
      done = true
    }
    val finalTimeline = withDispatcher(MainDispatcher.Final)
    if (finalTimeline.items.any { it.isBlocked() }) done = true
    if (PlaybackUtils.hasNoEnabledItem(timeline, selected.value.id)) {
      val firstEnabled = timeline.items.firstOrNull { it.isSelectable }
      if (firstEnabled == null) {
        done = true
        // With done set, continue ends the loop without touching either holder.
        continue
      }
      selected.value = firstEnabled
      target.value = firstEnabled
    } else {
      target.value = timeline.items.firstOrNull { NumberUtils.sameId(it.id, selected.value.id) }
    }
  }
}
