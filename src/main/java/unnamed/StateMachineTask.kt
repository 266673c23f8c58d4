/*
 * Runs eleven unrelated coroutine bodies from one suspend-lambda class. The variant picks which
 * body invokeSuspend executes, and label records the point to continue from after a suspension. A
 * caller builds a template through one of the constructors. invoke then casts its two arguments
 * and calls create, which copies the captured values into a fresh instance carrying the given
 * completion and the incoming argument, and runs invokeSuspend on that instance with Unit. While a
 * body is suspended, the locals it still needs are parked in first through fourth, and each resume
 * reloads them before continuing; fifth and sixth stay fixed captures.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import com.fennolor.aimatee.R
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import io.ktor.websocket.send
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Several coroutine bodies share this class; [variant] selects the body, [label] its resume point.
class StateMachineTask : SuspendLambdaBase, TwoArgFunction {
    /**
     * Resume point of the running body. Zero means a fresh start, and each body accepts only its
     * own set of labels; any other value reaches the illegalState branch and returns null.
     */
    var label = 0
    /**
     * Fixed at construction and never changed. Values 0 to 9 select a body directly, and any other
     * value falls to the last branch, which create always rebuilds with 10.
     */
    val variant: Int
    /**
     * first through fourth hold some captured inputs at the start and are then reused as spill
     * slots. A body rewrites them just before each suspension so that the resume can read them
     * back, and clears one to null when the resumed path no longer needs it.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    /**
     * fifth and sixth are set once per instance and only read afterwards. They hold handlers,
     * state holders, lists or views, depending on the variant.
     */
    val fifth: Any?
    val sixth: Any?

    constructor(
        snackbarHost: SnackbarHost,
        message: String,
        actionLabel: String,
        viewModel: ScreenViewModel,
        pendingAction: MutableValue,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        // Snackbar variant 3. The message goes into fourth and the action label into third, and
        // create for variant 3 reads them back from those same slots in that order.
        variant = 3
        second = snackbarHost
        fourth = message
        third = actionLabel
        fifth = viewModel
        sixth = pendingAction
    }

    /**
     * Lifecycle variant 7. Only third, fifth and sixth are filled, which leaves first, second and
     * fourth free for the holders that body spills while it waits.
     */
    constructor(
        lifecycle: LifecycleBase,
        scope: CoroutineScopeRef,
        block: LifecycleBlock,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 7
        third = lifecycle
        sixth = scope
        fifth = block
    }

    /**
     * Two-capture form used by create for variants 4 and 6. The first argument lands in sixth, and
     * create then sets third from the incoming value.
     */
    constructor(sixthValue: Any?, fifthValue: Any?, completion: CoroutineContinuation, variant: Int) : super(2, completion) {
        this.variant = variant
        sixth = sixthValue
        fifth = fifthValue
    }

    /**
     * Four-capture form that create uses for variants 2, 5 and 9. The incoming value is added
     * afterwards, in first or second.
     */
    constructor(
        fourthValue: Any?,
        thirdValue: Any?,
        sixthValue: Any?,
        fifthValue: Any?,
        completion: CoroutineContinuation,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        fourth = fourthValue
        third = thirdValue
        sixth = sixthValue
        fifth = fifthValue
    }

    /**
     * Five-capture form that create uses for variants 0, 8 and the last variant. The incoming
     * value is added afterwards in first.
     */
    constructor(
        secondValue: Any?,
        fourthValue: Any?,
        thirdValue: Any?,
        sixthValue: Any?,
        fifthValue: Any?,
        completion: CoroutineContinuation,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        second = secondValue
        fourth = fourthValue
        third = thirdValue
        sixth = sixthValue
        fifth = fifthValue
    }

    /**
     * Top-up variant 1 fills all six slots, so create for this variant ignores its value argument
     * and only copies these fields.
     */
    constructor(
        launcher: TopUpLauncher,
        activity: Activity,
        option: TopUpOption,
        context: Context,
        onDone: NoArgFunction,
        launching: MutableValue,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 1
        first = launcher
        second = activity
        third = option
        fourth = context
        fifth = onDone
        sixth = launching
    }

    /**
     * Builds a fresh instance with label 0 and the given completion, so every start begins from an
     * unused state. The incoming value is stored where the body expects it: first for variants 0,
     * 2, 8 and 10, third for 4 and 6, and second for 5 and 9. Variants 1, 3 and 7 discard it. For
     * example, create(data, c) on a variant 4 template yields an instance whose third slot is
     * data, and state 0 of that body reads third as its starting value.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (variant) {
            0 -> {
                val task = StateMachineTask(
                    second as IntHolder, fourth as Context, third as FeedbackPerformer,
                    sixth as MutableValue, fifth as MutableValue, completion, 0
                )
                task.first = value
                task
            }
            1 -> StateMachineTask(
                first as TopUpLauncher, second as Activity, third as TopUpOption,
                fourth as Context, fifth as NoArgFunction, sixth as MutableValue, completion
            )
            2 -> {
                val task = StateMachineTask(
                    fourth as ChannelLike, third as EventTarget, sixth as MutableValue,
                    fifth as MutableValue, completion, 2
                )
                task.first = value
                task
            }
            3 -> StateMachineTask(
                second as SnackbarHost, fourth as String, third as String,
                fifth as ScreenViewModel, sixth as MutableValue, completion
            )
            4 -> {
                val task = StateMachineTask(sixth as List<*>, fifth as ArrayList<*>, completion, 4)
                // The initial data for the migration fold is stored in third, which state 0 of
                // variant 4 reads before it overwrites third with the cleanup list.
                task.third = value
                task
            }
            5 -> {
                val task = StateMachineTask(
                    fourth as SocketClient, third as String, sixth as String,
                    fifth as OneArgFunction, completion, 5
                )
                // The websocket session is kept in second, and the variant 5 body reads it from
                // there at every state.
                task.second = value
                task
            }
            6 -> {
                val task = StateMachineTask(sixth as MutationGuard, fifth as OneArgFunction, completion, 6)
                // Variant 6 reads third as the coroutine scope whose context supplies the Job for
                // the mutation entry.
                task.third = value
                task
            }
            7 -> StateMachineTask(third as LifecycleBase, sixth as CoroutineScopeRef, fifth as LifecycleBlock, completion)
            8 -> {
                val task = StateMachineTask(
                    second as PointerScope, fourth as CallbackFunction, third as OneArgFunction,
                    sixth as OneArgFunction, fifth as OneArgFunction, completion, 8
                )
                task.first = value
                task
            }
            9 -> {
                val task = StateMachineTask(
                    fourth as SyncSocketClient, third as String, sixth as List<*>,
                    fifth as TwoArgFunction, completion, 9
                )
                task.second = value
                task
            }
            else -> {
                val task = StateMachineTask(
                    second as ObjectHolder, fourth as WorkRunner, third as LifecycleOwnerRef,
                    sixth as ViewLifecycleObserver, fifth as View, completion, 10
                )
                task.first = value
                task
            }
        }
    }

    /**
     * Casts the first argument to the type the variant expects, then builds and starts a fresh
     * instance with Unit as the initial result. A wrong argument type fails the cast with
     * ClassCastException before anything runs, while a null passes the nullable casts. The return
     * value is either the body's result or the suspension marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.instance
        return when (variant) {
            0 -> (create(p1 as StarReward?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            1 -> (create(p1 as CoroutineScopeRef?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            2 -> (create(p1 as CoroutineScopeRef?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            3 -> (create(p1 as CoroutineScopeRef?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            // Variant 4 takes its starting data untyped, so no cast is applied to p1.
            4 -> (create(p1, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            5 -> (create(p1 as DefaultClientWebSocketSession?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            6 -> (create(p1 as CoroutineScopeRef?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            7 -> (create(p1 as CoroutineScopeRef?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            8 -> (create(p1 as CoroutineScopeRef?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            9 -> (create(p1 as DefaultClientWebSocketSession?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
            else -> (create(p1 as CoroutineScopeRef?, p2 as CoroutineContinuation) as StateMachineTask).invokeSuspend(unit)
        }
    }

    /**
     * Each branch first reloads what it needs from the slots. With label 0 it runs from the start;
     * with a later label it picks up right after the matching suspension point. Before using a
     * resumed value, throwIfFailed rethrows any failure carried in result, so an error from a
     * suspended callee surfaces at that line.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.instance
        // Calls that may suspend return this marker. It is compared by identity, and returning it
        // hands control back to the caller until resume.
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // The label is read once up front because the branches reassign label before each
        // suspension, while the branch logic must act on the label it was entered with.
        val state = label
        when (variant) {
            // Publishes a star-reward announcement, waits through the call at 238, then clears the
            // announcement. The counter supplies a running id: if counter.value is 4, the id
            // becomes 5 and messageState receives the pair (5, text).
            0 -> {
                val rewardState = fifth as MutableValue
                val counter = second as IntHolder
                val reward = first as StarReward?
                if (state != 0) {
                    // Only label 1 is a valid resume point for this body.
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwIfFailed(result)
                } else {
                    CoroutineUtils.throwIfFailed(result)
                    // This is a pre-increment, so the announcement id and the count paired with
                    // the text below both use the new counter value.
                    val id = ++counter.value
                    // A null reward throws at this step, even though invoke accepts a nullable
                    // argument.
                    val announcement = RewardAnnouncement(id, reward!!)
                    val messageState = sixth as MutableValue
                    val count = counter.value
                    val resources = (fourth as Context).resources
                    val stars = reward.stars
                    // The star count both selects the plural form and fills its placeholder; for
                    // example, 3 stars picks the plural entry for 3 and formats that number into
                    // it.
                    val quantityString = resources.getQuantityString(R.plurals.ui_star_reward_announcement, stars, stars)
                    val weekTotal = reward.weekTotal
                    // When weekTotal is present, the week-total string is appended after ". ".
                    // Otherwise the plural text is used on its own.
                    val text = if (weekTotal != null) {
                        Strings.concat(quantityString, ". ", resources.getString(R.string.ui_star_reward_week_total, weekTotal))
                    } else {
                        quantityString
                    }
                    messageState.value = ValuePair(count, text)
                    (third as FeedbackPerformer).perform(9)
                    rewardState.value = announcement
                    val rewardTask = RewardTask(announcement, null, 0)
                    // first is cleared before suspending, so the slot no longer references the
                    // reward while this body waits.
                    first = null
                    label = 1
                    // The value 4000L is passed together with the reward task. Whether this call
                    // returns directly or resumes later at label 1, execution continues at 242.
                    if (Timeouts.runWithTimeout(4000L, rewardTask, this) === suspended) {
                        return suspended
                    }
                }
                // Runs on both the direct path and the resumed path, so the announcement state
                // returns to null once the wait ends.
                rewardState.value = null
                return unit
            }
            // Launches a top-up flow for the selected option, then always resets the launching
            // flag and calls onDone, except when a throwable escapes the inner handlers.
            1 -> {
                val option = third as TopUpOption
                val launching = sixth as MutableValue
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineUtils.throwIfFailed(result)
                }
                // The outer try exists only so that a throwable escaping the inner catches, such
                // as cancellation, still resets launching to false before it is rethrown.
                try {
                    try {
                        if (state != 0) {
                            // On resume, the failure check sits inside the inner try, so an error
                            // delivered by launchTopUp after a suspension is logged and shown as a
                            // toast, just like one thrown synchronously.
                            CoroutineUtils.throwIfFailed(result)
                        } else {
                            val launcher = first as TopUpLauncher
                            val activity = second as Activity
                            val optionId = option.id
                            label = 1
                            // The launcher must be a TopUpLauncherImpl, or the cast throws.
                            if ((launcher as TopUpLauncherImpl).launchTopUp(activity, optionId, this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that it skips the log and toast. It then
                        // reaches the outer catch, which clears the flag.
                        throw e
                    } catch (e: Exception) {
                        // Any other exception is logged with the option id and a long toast is
                        // shown. Execution then continues to the reset and to onDone, so onDone
                        // runs after a failed launch too.
                        Logger.tree.log(e, "TopUpSheetHost: launching top-up %s failed", option.id)
                        Toast.makeText(fourth as Context, R.string.ui_topup_launch_failed, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Throwable) {
                    launching.value = false
                    throw e
                }
                // Reached after success and after a handled exception, so the flag is always false
                // before onDone is called.
                launching.value = false
                (fifth as NoArgFunction).invoke()
                return unit
            }
            // Reads a channel until it closes and launches an independent EventTask for each item
            // taken. The scope and the iterator are spilled to first and second across each
            // suspending hasNext.
            2 -> {
                val channel: ReceiveChannelLike = fourth as ChannelLike
                var iterator: ChannelIteratorLike
                val scope: CoroutineScopeRef
                var hasNext: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iterator = second as ChannelIteratorLike
                    scope = first as CoroutineScopeRef
                    CoroutineUtils.throwIfFailed(result)
                    // On resume, result is the Boolean from hasNext, and the loop below consumes
                    // it.
                    hasNext = result
                } else {
                    CoroutineUtils.throwIfFailed(result)
                    scope = first as CoroutineScopeRef
                    val channelIterator = channel.iterator()
                    // first and second must hold the scope and the iterator before hasNext can
                    // suspend, because the resume path at 293 reads them back.
                    first = scope
                    second = channelIterator
                    label = 1
                    val impl = channelIterator as ChannelIteratorImpl
                    hasNext = impl.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                    iterator = impl
                }
                // The loop ends when hasNext yields false, meaning the channel is closed, and the
                // body then returns Unit.
                while (hasNext as Boolean) {
                    val impl = iterator as ChannelIteratorImpl
                    val received = impl.next()
                    // Skip ahead to the newest pending element when one is already queued.
                    val latest = ChannelResults.getOrNull(channel.tryReceive_PtdJZtk())
                    val item = latest ?: received
                    val target = third as EventTarget
                    val firstState = sixth as MutableValue
                    val secondState = fifth as MutableValue
                    // Each launch is a separate child of the scope and is not awaited, so handling
                    // of successive items can overlap.
                    Coroutines.launch(scope, null, null, EventTask(item, target, firstState, secondState, null), 3)
                    first = scope
                    second = impl
                    label = 1
                    hasNext = impl.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                    iterator = impl
                }
                return unit
            }
            // Shows a snackbar for the currently pending action and reacts to the result by
            // emitting null to the undo request and, when the action was performed, launching the
            // view-model work for that action.
            3 -> {
                val pending: PendingAction?
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pending = first as PendingAction?
                    CoroutineUtils.throwIfFailed(result)
                    outcome = result
                } else {
                    CoroutineUtils.throwIfFailed(result)
                    // The pending value is read once at start. If it is null or disabled, the body
                    // returns without showing anything.
                    pending = (sixth as MutableValue).value as PendingAction?
                    if (pending == null || !pending.enabled) {
                        return unit
                    }
                    val host = second as SnackbarHost
                    val message = fourth as String
                    val actionLabel = third as String
                    // The same PendingAction object is kept in first across the snackbar wait, so
                    // the resume works with it even if the MutableValue has changed since.
                    first = pending
                    label = 1
                    outcome = SnackbarHost.show(host, message, actionLabel, SnackbarLength.Long, this, 4)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val snackbarResult = outcome as SnackbarOutcome
                val viewModel = fifth as ScreenViewModel
                val undoRequest = viewModel.undoRequest
                if (snackbarResult == SnackbarOutcome.ActionPerformed) {
                    // enabled is checked again after the snackbar closes. If it is now false, a
                    // performed action emits nothing and launches nothing.
                    if (pending!!.enabled) {
                        undoRequest.emit(null)
                        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, ViewModelLambda(viewModel, pending, null, 27), 3)
                    }
                } else {
                    // Any outcome other than ActionPerformed just emits null to the undo request.
                    undoRequest.emit(null)
                }
                return unit
            }
            // Folds data through a list of migrations in order. For each one, shouldRun(data) is
            // asked first (label 1), and when it returns true a cleanup is recorded and data is
            // replaced by the result of migrate (label 2). The final data is returned. For
            // example, with [m1, m2] where only m2 should run, the result is m2.migrate(view,
            // data) and one cleanup is added.
            4 -> {
                val cleanups: MutableList<Any?>
                val iterator: Iterator<*>
                var data: Any?
                var migration: PrefsMigration
                var shouldRun: Any?
                if (state == 1) {
                    data = first
                    migration = fourth as PrefsMigration
                    iterator = second as Iterator<*>
                    @Suppress("UNCHECKED_CAST")
                    cleanups = third as MutableList<Any?>
                    CoroutineUtils.throwIfFailed(result)
                    shouldRun = result
                } else {
                    // Resume after migrate: result is the new data. The list then moves on to the
                    // next migration.
                    if (state != 0) {
                        if (state != 2) {
                            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        iterator = second as Iterator<*>
                        @Suppress("UNCHECKED_CAST")
                        cleanups = third as MutableList<Any?>
                        CoroutineUtils.throwIfFailed(result)
                        data = result
                    } else {
                        CoroutineUtils.throwIfFailed(result)
                        // A fresh start reads the initial data from third, which create filled,
                        // and the shared cleanup list from fifth.
                        data = third
                        val migrations = sixth as List<*>
                        @Suppress("UNCHECKED_CAST")
                        cleanups = fifth as ArrayList<Any?>
                        iterator = migrations.iterator()
                    }
                    // With an empty list, or once every migration has been visited, the current
                    // data is returned unchanged.
                    if (!iterator.hasNext()) {
                        return data
                    }
                    migration = iterator.next() as PrefsMigration
                    third = cleanups
                    second = iterator
                    fourth = migration
                    first = data
                    label = 1
                    // The migration and the data being tested are spilled before this call,
                    // because state 1 needs both to decide whether to run migrate.
                    shouldRun = migration.shouldRun(data, this)
                    if (shouldRun === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    if (shouldRun as Boolean) {
                        // The cleanup is added to the list held in fifth before migrate runs, so
                        // it is recorded even if migrate then throws, and whoever holds that list
                        // sees it.
                        cleanups.add(MigrationCleanup(migration, null, 0))
                        third = cleanups
                        second = iterator
                        // fourth and first are cleared before migrate because the label 2 resume
                        // takes the new data from result and no longer needs the migration.
                        fourth = null
                        first = null
                        label = 2
                        val migrate = migration.migrate
                        // preferences.value must be a SharedPreferences. migrate receives a view
                        // over it limited to this migration's keys.
                        val preferences = migration.preferences.value as SharedPreferences
                        val keys = migration.keys
                        data = migrate.invoke(SharedPreferencesView(preferences, keys), data, this)
                        if (data === suspended) {
                            return suspended
                        }
                    }
                    if (!iterator.hasNext()) {
                        break
                    }
                    migration = iterator.next() as PrefsMigration
                    third = cleanups
                    second = iterator
                    fourth = migration
                    first = data
                    label = 1
                    shouldRun = migration.shouldRun(data, this)
                    if (shouldRun === suspended) {
                        return suspended
                    }
                }
                // Reached after the last migration; returns the data produced by the final migrate
                // that ran.
                return data
            }
            // Runs one websocket session. It calls onOpen, sends the text from sixth, then reads
            // incoming frames and passes each parsed text message to the handler in fifth. onClose
            // is called when the channel ends and when anything fails.
            5 -> {
                val topic = third as String
                val client = fourth as SocketClient
                val session = second as DefaultClientWebSocketSession
                // Labels: 1 after onOpen, 2 after the send, 3 after hasNext, 4 after onClose on
                // normal end, 5 after onClose on the failure path.
                when (state) {
                    0 -> {
                        CoroutineUtils.throwIfFailed(result)
                        second = session
                        label = 1
                        if (client.onOpen(topic, session, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwIfFailed(result)
                    // States 2 and 3 check their results inside the try below, so a failure from
                    // the send or from hasNext goes through the onClose failure path.
                    2, 3 -> {}
                    4 -> {
                        CoroutineUtils.throwIfFailed(result)
                        return unit
                    }
                    5 -> {
                        val error = first as Throwable
                        CoroutineUtils.throwIfFailed(result)
                        // On the failure path, once onClose has resumed, the original error saved
                        // in first is rethrown. If the resume itself carries a failure, that one
                        // is thrown instead.
                        throw error
                    }
                    else -> {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    var iterator: ChannelIteratorLike
                    var hasNext: Any?
                    if (state == 3) {
                        iterator = first as ChannelIteratorLike
                        CoroutineUtils.throwIfFailed(result)
                        hasNext = result
                    } else {
                        if (state == 2) {
                            CoroutineUtils.throwIfFailed(result)
                        } else {
                            val text = sixth as String
                            second = session
                            label = 2
                            // Sends through the session and resumes this machine once the frame is out.
                            val sendCall: suspend () -> Unit = { session.send(text) }
                            @Suppress("UNCHECKED_CAST")
                            if (sendCall.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                                return suspended
                            }
                        }
                        // The iterator is spilled to first before hasNext may suspend, because the
                        // label 3 resume reads it from there.
                        val incoming = session.incoming.iterator() as ChannelIteratorLike
                        second = session
                        first = incoming
                        label = 3
                        val impl = incoming as ChannelIteratorImpl
                        iterator = impl
                        hasNext = impl.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    while (hasNext as Boolean) {
                        val impl = iterator as ChannelIteratorImpl
                        val frame = impl.next() as Frame
                        // Only text frames are read; other frame types are skipped. Text that
                        // parseMessage turns into null is also dropped.
                        if (frame is Frame.Text) {
                            val text = frame.readText()
                            val message = SocketClient.parseMessage(text)
                            if (message != null) {
                                (fifth as OneArgFunction).invoke(message)
                            }
                        }
                        second = session
                        first = impl
                        label = 3
                        iterator = impl
                        hasNext = impl.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Any throwable, including cancellation, triggers onClose. If onClose
                    // completes without suspending, the error is rethrown here; if it suspends,
                    // label 5 rethrows it on resume.
                    second = session
                    first = e
                    label = 5
                    if (SocketClient.onClose(client, topic, session, this) !== suspended) {
                        throw e
                    }
                    return suspended
                }
                // Normal end of the incoming channel: onClose is called with label 4, and the body
                // then returns Unit.
                second = session
                first = null
                label = 4
                if (SocketClient.onClose(client, topic, session, this) === suspended) {
                    return suspended
                }
                return unit
            }
            // Runs a block under a guard that keeps one current mutation. It installs an entry for
            // the caller's Job, cancels the job of the entry it replaced, takes the mutex, runs
            // the block, then clears the entry if it is still current and unlocks. The block's
            // result is returned.
            6 -> {
                var guard = sixth as MutationGuard
                val entry: MutationEntry
                val locked: LockLike
                val outcome: Any?
                var failure: Throwable? = null
                // Resume after the block: a failure in result is captured rather than thrown, so
                // the entry clearing and the unlock below still run.
                if (state == 2) {
                    guard = first as MutationGuard
                    locked = second as LockLike
                    entry = third as MutationEntry
                    var resumed: Any? = null
                    try {
                        CoroutineUtils.throwIfFailed(result)
                        resumed = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                    outcome = resumed
                } else {
                    val block: OneArgFunction
                    if (state == 0) {
                        CoroutineUtils.throwIfFailed(result)
                        // The scope's context must contain a Job; the entry is tied to that Job so
                        // that a later mutation can cancel it.
                        val job = (third as CoroutineScopeRef).coroutineContext.get(JobKeys.job) as JobHandle
                        entry = MutationEntry(job)
                        val current = guard.current
                        var previous: MutationEntry? = null
                        // Swaps the new entry in with compareAndSet. The inner loop retries only
                        // while the slot still holds the same previous entry. If another entry
                        // appears in the meantime, the outer loop reads it again and retries
                        // against that one.
                        acquire@ while (true) {
                            previous = current.get() as MutationEntry?
                            if (previous != null) {
                                val priority = MutationPriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                if (current.compareAndSet(previous, entry)) {
                                    break@acquire
                                }
                            } while (current.get() === previous)
                        }
                        if (previous != null) {
                            // The displaced mutation's job is cancelled with MutationInterrupted,
                            // so only the newest caller goes on to run its block.
                            previous.job.cancel(MutationInterrupted("Mutation interrupted"))
                        }
                        val mutex = guard.mutex
                        block = fifth as OneArgFunction
                        third = entry
                        second = mutex
                        first = block
                        fourth = guard
                        label = 1
                        // The lock is requested only after the previous job has been cancelled, so
                        // this block waits until the previous holder releases the mutex.
                        if (mutex.lock(this) === suspended) {
                            return suspended
                        }
                        locked = mutex
                    } else {
                        if (state != 1) {
                            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        guard = fourth as MutationGuard
                        block = first as OneArgFunction
                        locked = second as LockLike
                        entry = third as MutationEntry
                        CoroutineUtils.throwIfFailed(result)
                    }
                    var invoked: Any? = null
                    try {
                        third = entry
                        second = locked
                        first = guard
                        fourth = null
                        label = 2
                        // The block runs with this object as its continuation. A suspension
                        // resumes at label 2, where its result or failure is collected.
                        invoked = block.invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // A thrown error is not treated as a suspension; it falls through to the
                    // failure cleanup below.
                    if (failure == null && invoked === suspended) {
                        return suspended
                    }
                    outcome = invoked
                }
                if (failure != null) {
                    try {
                        val current = guard.current
                        // The slot is cleared only if it still holds this entry. If a newer
                        // mutation has already replaced it, the loop ends and the newer entry is
                        // left in place.
                        while (!current.compareAndSet(entry, null) && current.get() === entry) {
                        }
                        // The failure is thrown inside the try so that the catch can unlock the
                        // mutex before rethrowing it.
                        throw failure
                    } catch (e: Throwable) {
                        locked.unlock(null)
                        throw e
                    }
                }
                try {
                    val current = guard.current
                    while (!current.compareAndSet(entry, null) && current.get() === entry) {
                    }
                } catch (e: Throwable) {
                    locked.unlock(null)
                    throw e
                }
                // On success the mutex is released after the entry is cleared, and the block's
                // result is returned.
                locked.unlock(null)
                return outcome
            }
            // Does nothing if the lifecycle is already DESTROYED. Otherwise it registers a
            // RepeatObserver built with ON_START and ON_STOP, then suspends until that observer's
            // waiter is resumed. Afterwards it cancels any job the observer left in jobRef and
            // removes the observer, whether the wait ended normally or with a failure.
            7 -> {
                val lifecycle = third as LifecycleBase
                val observerRef: ObjectHolder
                val jobRef: ObjectHolder
                var failure: Throwable? = null
                if (state == 0) {
                    CoroutineUtils.throwIfFailed(result)
                    // The lifecycle must be a LifecycleRegistryImpl, or the cast throws.
                    if ((lifecycle as LifecycleRegistryImpl).state == LifecycleState.DESTROYED) {
                        return unit
                    }
                    jobRef = ObjectHolder()
                    observerRef = ObjectHolder()
                    var waited: Any? = null
                    try {
                        val targetState = LifecycleState.STARTED
                        val scope = sixth as CoroutineScopeRef
                        val block = fifth as LifecycleBlock
                        first = jobRef
                        second = observerRef
                        fourth = scope
                        label = 1
                        // The waiter wraps the intercepted continuation, so whatever resumes it
                        // continues this body at label 1 on the dispatcher.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        val startEvent = LifecycleEvent.ON_START
                        val stopEvent = LifecycleEvent.ON_STOP
                        val lock = SimpleLock()
                        val observer = RepeatObserver(startEvent, jobRef, scope, stopEvent, waiter, lock, block)
                        observerRef.value = observer
                        lifecycle.addObserver(observer)
                        // getResult yields the suspension marker unless the waiter was already
                        // completed during setup. In that case the body continues straight into
                        // the cleanup.
                        waited = waiter.getResult()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && waited === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = second as ObjectHolder
                    jobRef = first as ObjectHolder
                    try {
                        CoroutineUtils.throwIfFailed(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup runs on every path that reaches this point, including a resume carrying
                // a failure, which is caught into failure at 697 and rethrown only after cleanup.
                val job = jobRef.value as JobHandle?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.value as LifecycleObserverBase?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            // Builds a GestureTask from the scope and the four handler slots, then runs it through
            // runGestures on the pointer scope. The only suspension point is label 1.
            8 -> {
                val pointerScope = second as PointerScope
                if (state != 0) {
                    if (state == 1) {
                        CoroutineUtils.throwIfFailed(result)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    CoroutineUtils.throwIfFailed(result)
                    val scope = first as CoroutineScopeRef
                    val wrapper = PointerScopeWrapper(pointerScope)
                    val callback = fourth as CallbackFunction
                    val firstHandler = third as OneArgFunction
                    val secondHandler = sixth as OneArgFunction
                    val thirdHandler = fifth as OneArgFunction
                    val gestureTask = GestureTask(scope, callback, firstHandler, secondHandler, thirdHandler, wrapper, null)
                    label = 1
                    // If runGestures suspends, the resume at label 1 only checks for failure and
                    // returns Unit.
                    if (GestureUtils.runGestures(pointerScope, gestureTask, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Runs one websocket session with a suspending handler. It sends the list from sixth
            // encoded as JSON, then awaits the handler in fifth for each parsed text event.
            // onClose is called on normal end (label 5) and on failure (label 6).
            9 -> {
                val topic = third as String
                val client = fourth as SyncSocketClient
                val session = second as DefaultClientWebSocketSession
                // Label 4 is the resume after the handler. It falls through to read the next
                // frame, so frames are handled one at a time and in order.
                when (state) {
                    0 -> {
                        CoroutineUtils.throwIfFailed(result)
                        second = session
                        label = 1
                        if (client.onOpen(topic, session, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwIfFailed(result)
                    2, 3, 4 -> {}
                    5 -> {
                        CoroutineUtils.throwIfFailed(result)
                        return unit
                    }
                    6 -> {
                        val error = first as Throwable
                        CoroutineUtils.throwIfFailed(result)
                        throw error
                    }
                    else -> {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    var iterator: ChannelIteratorLike
                    var hasNext: Any?
                    if (state == 3) {
                        iterator = first as ChannelIteratorLike
                        CoroutineUtils.throwIfFailed(result)
                        hasNext = result
                    } else {
                        if (state == 4) {
                            // After the handler resumes, the same iterator comes back from first,
                            // and the code continues to the next hasNext.
                            iterator = first as ChannelIteratorLike
                            CoroutineUtils.throwIfFailed(result)
                        } else {
                            if (state == 2) {
                                CoroutineUtils.throwIfFailed(result)
                            } else {
                                val items = sixth as List<*>
                                val text = JsonUtils.encode(items)
                                second = session
                                label = 2
                                // Sends through the session and resumes this machine once the frame is out.
                                val sendCall: suspend () -> Unit = { session.send(text) }
                                @Suppress("UNCHECKED_CAST")
                                if (sendCall.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                                    return suspended
                                }
                            }
                            // After the send, the body starts iterating the session's incoming
                            // channel.
                            iterator = session.incoming.iterator() as ChannelIteratorLike
                        }
                        second = session
                        first = iterator
                        label = 3
                        val impl = iterator as ChannelIteratorImpl
                        hasNext = impl.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    while (hasNext as Boolean) {
                        val impl = iterator as ChannelIteratorImpl
                        val frame = impl.next() as Frame
                        if (frame is Frame.Text) {
                            val text = frame.readText()
                            val event = SyncSocketClient.parseEvent(text)
                            if (event != null) {
                                val handler = fifth as TwoArgFunction
                                second = session
                                first = impl
                                label = 4
                                // A slow handler holds up reading. hasNext is not called again
                                // until the handler has finished.
                                if (handler.invoke(event, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        second = session
                        first = impl
                        label = 3
                        iterator = impl
                        hasNext = impl.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Any throwable calls onClose. If onClose returns without suspending, the
                    // error is rethrown at once; otherwise label 6 rethrows the error saved in
                    // first when the body resumes.
                    second = session
                    first = e
                    label = 6
                    if (SyncSocketClient.onClose(client, topic, session, this) !== suspended) {
                        throw e
                    }
                    return suspended
                }
                // Normal end of the incoming channel: onClose is called, and the body then returns
                // Unit.
                second = session
                first = null
                label = 5
                if (SyncSocketClient.onClose(client, topic, session, this) === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                // If the holder slot has a value, it seeds the holder's scale from the view's
                // application context and launches a task that keeps observing that source. It
                // then runs the runner's task inside withContext on the runner's work context.
                // Afterwards it cancels the observing job, if there is one, removes the observer
                // from the owner's lifecycle, and rethrows any failure.
                val observer = sixth as ViewLifecycleObserver
                val owner = third as LifecycleOwnerRef
                var job: JobHandle? = null
                var failure: Throwable? = null
                if (state == 0) {
                    CoroutineUtils.throwIfFailed(result)
                    val scope = first as CoroutineScopeRef
                    var outcome: Any? = null
                    try {
                        // With an empty holder, no observing job is started, and later only the
                        // observer is removed.
                        val holder = (second as ObjectHolder).value as FloatStateOwner?
                        if (holder != null) {
                            val scaleState = ScaleSources.observe((fifth as View).context.applicationContext)
                            val scale = (scaleState.value as Number).toFloat()
                            holder.scale.update(scale)
                            // The job is spilled to first before the suspension, so that the
                            // resume at label 1 can cancel it.
                            job = Coroutines.launch(scope, null, null, ObservingTask(scaleState, holder, null, 17), 3)
                        } else {
                            job = null
                        }
                        val runner = fourth as WorkRunner
                        first = job
                        label = 1
                        val runnerTask = RunnerTask(runner, null)
                        // The current coroutine context is snapshotted and handed to the
                        // ContextTask, which runs inside the work context.
                        val snapshot = CoroutineUtils.snapshotOf(context)
                        outcome = Coroutines.withContext(runner.workContext, ContextTask(runner, runnerTask, snapshot, null, 9), this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null) {
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                        if ((if (outcome !== suspended) unit else outcome) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (state != 1) {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume after withContext: the observing job comes back from first. A failure
                    // in result is caught, so the cleanup below still runs.
                    job = first as JobHandle?
                    try {
                        CoroutineUtils.throwIfFailed(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The observing job is cancelled on both the success and the failure path before
                // the observer is removed.
                if (job != null) {
                    job.cancel(null)
                }
                owner.lifecycle.removeObserver(observer)
                if (failure != null) {
                    throw failure
                }
                return unit
            }
        }
    }
}
