/*
 * Dispatches an index to a CallFlow step; indices outside 0 to 6 run first().
 */
package unnamed

suspend fun ServerConfigViewModel.CallFlow.runCallFlowStep(
  index: Int,
) {
  when (index) {
    0 -> first()
    1 -> second()
    2 -> third()
    3 -> second()
    4 -> fourth()
    5 -> third()
    6 -> fourth()
    else -> first()
  }
}
