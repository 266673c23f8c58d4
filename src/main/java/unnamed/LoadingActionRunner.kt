/*
 * Sets loading, calls onStart, awaits settling, then calls onSuccess or onFailure; finally clears
 * loading even if awaiting throws.
 */
package unnamed

private suspend fun DensityDelegate.runLoadingAction(
  onStart: Action,
  onSuccess: Action,
  onFailure: Action,
  loadingState: ExpandState,
) {
  loadingState.value = true
  onStart()

  try {
    val success = awaitSettled()
    loadingState.value = false
    if (success) onSuccess() else onFailure()
  } finally {
    loadingState.value = false
  }
}
