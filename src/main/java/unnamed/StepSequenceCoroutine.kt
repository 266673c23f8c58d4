/*
 * Walks the steps in order and passes each step's index to stopAt or updateAt on the machine.
 * Start steps are skipped.
 */
package unnamed

private suspend fun transferSteps(
    steps: Array<Step>,
    stack: StepMachine,
    collector: StepCollector,
) {
    steps.forEachIndexed { index, step ->
        when (step) {
            Step.Start -> {}
            Step.Stop -> stack.stopAt(collector, index)
            Step.Update -> stack.updateAt(collector, index)
        }
    }
}
