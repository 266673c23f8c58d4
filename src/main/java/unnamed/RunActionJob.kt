package unnamed

/**
 * exclusive goes to the runner, and notify goes to the action when it runs.
 */
internal class RunActionJob(
    private val action: (Boolean) -> Unit,
    private val runner: ActionRunner,
    private val exclusive: Boolean,
    private val notify: Boolean,
) {

    /** Hands [action] to [runner] and returns whatever the runner returns. */
    suspend fun run(): Any? = runner.run(exclusive) { action(notify) }
}
