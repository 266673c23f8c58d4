/*
 * Runs many unrelated suspend bodies through one resumable object, with caseIndex choosing the
 * body in invokeSuspend and label marking the suspension point to resume from. Each call to invoke
 * first calls create, which builds a fresh instance that copies the captured fields and, for most
 * cases, places invoke's first argument into secondArg (thirdArg for case 22). invoke then starts
 * the body with a successful Unit result. Before any call that may return COROUTINE_SUSPENDED, a
 * body saves the values it needs later into the argument fields and sets label; on resumption it
 * reads them back in the branch for that label. A label with no branch reports an illegal state,
 * and cases 21 to 26 hand off to private methods that follow the same pattern.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import androidx.work.impl.WorkDatabase_Impl
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.navigation.MagicLinkConsumeRoute
import com.fennolor.aimatee.core.navigation.PracticeReadyBus
import com.fennolor.aimatee.data.dto.AgentRuntimeDto
import com.fennolor.aimatee.domain.usecase.chat.SendMessageUseCase
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shared suspend lambda: [caseIndex] selects the body, the four argument fields hold its
 * captured values and the values it keeps across suspension points.
 */
class ContinuationLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField var thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resumption point of the running body: 0 means first entry, and each suspending call sets its
     * own value first so the next invokeSuspend takes the matching branch; for example
     * runExclusive uses 1 after joining a displaced job and 2 after running its block.
     */
    @JvmField
    var label: Int = 0

    /**
     * Case 22 (loadPlans): the view model goes into fourthArg, and create later puts the
     * CoroutineScope passed to invoke into thirdArg, which is where loadPlans reads it.
     */
    constructor(viewModel: SettingsViewModel, completion: Continuation<Any?>?) :
        this(22, null, null, null, viewModel, completion)

    /**
     * Case 4 stores its values out of parameter order (state in firstArg, target in secondArg);
     * create for case 4 passes them back through this constructor, so the layout survives each new
     * instance.
     */
    constructor(
        target: Any?,
        state: AnchoredDragState,
        animationSpec: MutableValue,
        onSettled: MutableValue,
        completion: Continuation<Any?>?,
    ) : this(4, state, target, animationSpec, onSettled, completion)

    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, index: Int) :
        this(index, null, null, first, second, completion)

    /**
     * Maps first to firstArg, second to thirdArg and third to fourthArg, leaving secondArg null so
     * that create can put invoke's argument there.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, index: Int) :
        this(index, first, null, second, third, completion)

    /**
     * Fills all four fields in order. Cases whose create branch copies every field use it and
     * ignore invoke's argument.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        index: Int,
    ) : this(index, first, second, third, fourth, completion)

    /**
     * Case 7: the token goes into secondArg, and firstArg stays null so that it can carry the
     * token across each pause of the polling loop.
     */
    constructor(
        magicToken: String?,
        navigator: AppNavigator,
        pendingRoute: MutableValue,
        completion: Continuation<Any?>?,
    ) : this(7, null, magicToken, navigator, pendingRoute, completion)

    /**
     * Case 12: the policy goes to firstArg, the initial value to secondArg, upstream to thirdArg
     * and sink to fourthArg; create for case 12 reads them back in that order.
     */
    constructor(
        policy: StartPolicy,
        upstream: ValueStream,
        sink: SharedStream,
        initialValue: Any?,
        completion: Continuation<Any?>?,
    ) : this(12, policy, initialValue, upstream, sink, completion)

    /**
     * Case 21: runs the block in fourthArg with a value that firstArg derives from the scope. Each
     * run is registered as an entry in the shared AtomicReference. A newer run swaps in its own
     * entry, cancels the job of the entry it displaced and waits for that job to finish before
     * starting its block. When the block ends, normally or by exception, the slot is cleared only
     * if it still holds this run's entry.
     */
    private fun runExclusive(result: Result<Any?>): Any? {
        // The AtomicReference is shared by every run built from the same captured fields, so it
        // holds at most the most recently published entry.
        val holder = thirdArg as AtomicReference<Any?>
        val entry: JobWithValue
        val resumedBlock: Boolean
        when (label) {
            // Resumed after the block suspended: result carries the block's value or exception,
            // and the entry was saved in secondArg.
            2 -> {
                entry = secondArg as JobWithValue
                resumedBlock = true
            }
            // Resumed after the displaced job finished: the entry saved in secondArg is restored,
            // and the block has not run yet.
            1 -> {
                entry = secondArg as JobWithValue
                result.getOrThrow()
                resumedBlock = false
            }
            0 -> {
                result.getOrThrow()
                val scope = secondArg as CoroutineScope
                // The entry pairs this coroutine's Job, which requireJob takes from the scope's
                // context, with the value that firstArg computes from the scope. That value is the
                // input the block receives.
                entry = JobWithValue(
                    ContextJobs.requireJob(scope.coroutineContext),
                    (firstArg as Function1<Any?, Any?>).invoke(scope),
                )
                // The new entry is published before any waiting, so a later run would cancel this
                // run's job rather than the older one it is about to join.
                val previous = holder.getAndSet(entry) as JobWithValue?
                if (previous != null) {
                    val job = previous.job
                    secondArg = entry
                    label = 1
                    // The old job is cancelled first and then awaited, so its work has finished
                    // before this run's block starts.
                    job.cancel(null)
                    val joined = job.awaitCompletion(this)
                    // This expression reduces to checking whether joined is COROUTINE_SUSPENDED.
                    if ((if (joined != COROUTINE_SUSPENDED) Unit else joined) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                resumedBlock = false
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val outcome: Any? = try {
            // On a resume at label 2, getOrThrow rethrows any exception from the block inside this
            // try, so the catch still clears the slot before propagating.
            if (resumedBlock) {
                result.getOrThrow()
            } else {
                val block = fourthArg as Function2<Any?, Any?, Any?>
                val input = entry.value
                // The entry is saved before the block is invoked because, if the block suspends,
                // this frame's local is lost and the label 2 branch reads the entry from
                // secondArg.
                secondArg = entry
                label = 2
                val invoked = block.invoke(input, this)
                if (invoked == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                invoked
            }
        } catch (e: Throwable) {
            // Clear the slot unless another call has already replaced this entry.
            while (!holder.compareAndSet(entry, null) && holder.get() === entry) {}
            throw e
        }
        // Same clearing as in the catch: if a newer run has already swapped in its own entry,
        // compareAndSet fails and get() no longer returns this entry, so the loop exits without
        // touching the newer entry.
        while (!holder.compareAndSet(entry, null) && holder.get() === entry) {}
        return outcome
    }

    /**
     * Case 22: starts SettingsRefreshTask as an async job in the scope from thirdArg, fetches
     * plans from billing while that job runs, then awaits the job's map of prices. If the current
     * subscription is a SubscriptionSheet, both results are written into that sheet in uiState.
     */
    private fun loadPlans(result: Result<Any?>): Any? {
        val viewModel = fourthArg as SettingsViewModel
        val scope = thirdArg as CoroutineScope?
        val plans: Any?
        val prices: Any?
        if (label == 2) {
            // Label 2: plans were saved in secondArg before awaiting the prices, and result
            // carries the price map.
            plans = secondArg
            prices = result.getOrThrow()
        } else {
            val pending: DeferredValue
            if (label == 1) {
                // Label 1: the pending async job comes back from firstArg. The resumed value is a
                // Result box whose value is unwrapped here, so plans may be a Result.Failure.
                pending = firstArg as DeferredImpl
                val resumed = result.getOrThrow()
                plans = (resumed as Result<Any?>).value
            } else if (label == 0) {
                result.getOrThrow()
                // The async job starts before fetchPlans is called, so the price work runs while
                // plans are being fetched.
                pending = Builders.startAsync(scope, null, SettingsRefreshTask(viewModel, null, 1), 3)
                val billing = viewModel.billing
                // The scope is no longer needed once the job has started, so its slot is cleared
                // before suspending.
                thirdArg = null
                firstArg = pending
                label = 1
                plans = billing.fetchPlans_IoAF18A(this)
                if (plans == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // A failed plan fetch is logged, but the method carries on: prices are still awaited,
            // and the failure is recorded on the sheet rather than thrown.
            val error = (plans as? Result.Failure)?.exception
            if (error != null) {
                AppLog.tree.logFailure(error, "SettingsViewModel: fetchPlans failed")
            }
            thirdArg = null
            firstArg = null
            // Plans move into secondArg for the await, and firstArg is cleared because the job is
            // not needed after awaiting.
            secondArg = plans
            label = 2
            prices = pending.awaitValue(this)
            if (prices == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val priceMap = prices as Map<Any?, Any?>?
        val state = viewModel.uiState
        // Recomputes from the latest state until compareAndSet succeeds, so an update that races
        // with this one is built on rather than overwritten. When no sheet is shown, next equals
        // current and the state is left as it is.
        do {
            val current = state.getValue()
            var next = current as SettingsUiState
            val sheet = next.subscription as? SubscriptionSheet
            if (sheet != null) {
                // With a failure, the sheet gets no catalog and the failure flag is set; otherwise
                // plans must be a PlanCatalog or null, or the cast throws.
                val failed = plans is Result.Failure
                next = SettingsUiState.copyWith(
                    next, null, null, null, null, false, null, null, null, null, null,
                    SubscriptionSheet.copyWith(sheet, null, (if (failed) null else plans) as PlanCatalog?, failed, priceMap, 127),
                    null, false, null, null, null, 129023,
                )
            }
        } while (!state.compareAndSet(current, next))
        return Unit
    }

    /**
     * Case 23: asks the purchase launcher to start buying the sheet's plan from the activity in
     * thirdArg. Any exception, thrown at once or delivered on resume, is turned into a failed
     * Result. A failure is logged and a purchase-failed message is put into uiState. Whatever the
     * outcome, a shown subscription sheet is then replaced with SubscriptionClosed.
     */
    private fun launchPurchase(result: Result<Any?>): Any? {
        val viewModel = firstArg as SettingsViewModel
        val state = viewModel.uiState
        val outcome: Result<Unit>
        if (label == 0) {
            result.getOrThrow()
            val activity = thirdArg as Activity
            val sheet = fourthArg as SubscriptionSheet
            outcome = try {
                val launcher = viewModel.purchaseLauncher
                val plan = sheet.plan
                // invoke's argument in secondArg is dropped before suspending; only firstArg, the
                // view model, is read after resuming.
                secondArg = null
                label = 1
                val launched = launcher.launchPurchase(activity, plan, this)
                if (launched == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // Reached only when launchPurchase returned without suspending; a suspended launch
                // comes back through the label 1 branch.
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resumption, an exception carried by result becomes a failure Result here instead
            // of escaping the method.
            outcome = try {
                result.getOrThrow()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            AppLog.tree.logFailure(error, "SettingsViewModel: launchPurchase threw")
            // Retries the message update against the latest state until compareAndSet accepts it.
            do {
                val current = state.getValue()
            } while (!state.compareAndSet(
                    current,
                    SettingsUiState.copyWith(
                        current as SettingsUiState, null, null, null, null, false, null, null, null, null, null, null,
                        null, false, null, null,
                        viewModel.application.getString(R.string.subscription_purchase_failed), 65535,
                    ),
                )
            )
        }
        // Runs after both success and failure. If the subscription is no longer a sheet, next
        // stays equal to current and the state is unchanged.
        do {
            val current = state.getValue()
            var next = current as SettingsUiState
            if (next.subscription is SubscriptionSheet) {
                next = SettingsUiState.copyWith(
                    next, null, null, null, null, false, null, null, null, null, null, SubscriptionClosed.INSTANCE,
                    null, false, null, null, null, 129023,
                )
            }
        } while (!state.compareAndSet(current, next))
        return Unit
    }

    /**
     * Case 24: writes the chosen theme from thirdArg into the preferences store that
     * ThemeDataStores provides for the theme store's context. If the write fails, the error is
     * logged and uiState is put back to the previous theme held in fourthArg. On success this
     * method does not touch uiState.
     */
    private fun persistTheme(result: Result<Any?>): Any? {
        val viewModel = firstArg as SettingsViewModel
        val outcome: Result<Unit>
        if (label == 0) {
            result.getOrThrow()
            val theme = thirdArg as ThemeMode
            outcome = try {
                val store = viewModel.themeStore
                secondArg = null
                label = 1
                // The store must be a ThemeStoreImpl. Any other implementation throws
                // ClassCastException inside the try, which ends up logged and reverts the theme
                // like any other write failure.
                val storeContext: Context = (store as ThemeStoreImpl).context
                val edited = UiHelpers.editPreferences(
                    ThemeDataStores.delegate.getValue(storeContext, ThemeDataStores.properties[0]) as PreferencesStore,
                    ThemeWriteBlock(theme, null, 1),
                    this,
                )
                // This expression reduces to checking whether edited is COROUTINE_SUSPENDED.
                if ((if (edited != COROUTINE_SUSPENDED) Unit else edited) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        } else {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            outcome = try {
                result.getOrThrow()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
        // The theme that was in effect before, used only to restore uiState when persisting fails.
        val previous = fourthArg as ThemeMode
        val error = outcome.exceptionOrNull()
        if (error != null) {
            AppLog.tree.logFailure(error, "SettingsViewModel: persist theme failed")
            val state = viewModel.uiState
            do {
                val current = state.getValue()
            } while (!state.compareAndSet(
                    current,
                    SettingsUiState.copyWith(
                        current as SettingsUiState, null, null, null, previous, false, null, null, null, null, null,
                        null, null, false, null, null, null, 131055,
                    ),
                )
            )
        }
        return Unit
    }

    /**
     * Case 25: registers interest in the tables in thirdArg by raising their counts in the
     * registry's table counter. If any count rose from zero, it fetches the database's query
     * context and runs SyncTriggersBlock in it. It then collects the notifier with an
     * InvalidationCollector that forwards to the emitter. Whenever the body ends, the counts are
     * lowered again and the failure that ended it is rethrown.
     */
    private fun observeTables(result: Result<Any?>): Any? {
        val tableIds = thirdArg as IntArray
        val registry = firstArg as TableObserverRegistry
        val failure: Throwable
        // Label 3: collectWith is expected to end only by exception. A normal return is turned
        // into UnexpectedReturnException so that the release below still runs and something is
        // thrown.
        if (label == 3) {
            failure = try {
                result.getOrThrow()
                throw UnexpectedReturnException()
            } catch (e: Throwable) {
                e
            }
        } else {
            val emitter: FlowEmitter
            // Becomes true only when at least one table count went from zero to one, or on a
            // resume after the query context was obtained.
            var syncNeeded = false
            var queryContext: Any? = null
            when (label) {
                2 -> {
                    emitter = secondArg as FlowEmitter
                    result.getOrThrow()
                }
                1 -> {
                    emitter = secondArg as FlowEmitter
                    queryContext = result.getOrThrow()
                    syncNeeded = true
                }
                0 -> {
                    result.getOrThrow()
                    emitter = secondArg as FlowEmitter
                    val counter = registry.tableCounter
                    val lock = counter.lock as ReentrantLock
                    lock.lock()
                    var changed = 0
                    try {
                        for (tableId in tableIds) {
                            val counts = counter.counts as LongArray
                            // Post-increment compares the old count. For example, with counts [0,
                            // 2] and tableIds [0, 1], table 0 goes 0 to 1 and sets needsSync,
                            // while table 1 goes 2 to 3 and does not.
                            if (counts[tableId]++ == 0L) {
                                counter.needsSync = true
                                changed = 1
                            }
                        }
                    } finally {
                        lock.unlock()
                    }
                    // When every table was already observed, no trigger sync is needed and
                    // collection starts at once.
                    if (changed != 0) {
                        val database: WorkDatabase_Impl = registry.database
                        secondArg = emitter
                        label = 1
                        // The emitter is saved in secondArg because the label 1 branch reads it
                        // there after the query context arrives.
                        queryContext = DatabaseContexts.queryContext(database, this)
                        if (queryContext == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        syncNeeded = true
                    }
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            if (syncNeeded) {
                val block = SyncTriggersBlock(registry, null, 27)
                secondArg = emitter
                label = 2
                // SyncTriggersBlock runs in the database's query context, and the emitter is kept
                // for the label 2 resume.
                if (Builders.runInContext(queryContext as ExecutionContext, block, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            failure = try {
                val latest = ValueBox()
                val notifier = registry.notifier
                // The collector receives the emitter, the table names in fourthArg and the table
                // ids, and a fresh ValueBox for its own latest value.
                val collector = InvalidationCollector(latest, emitter, fourthArg as Array<String>, tableIds)
                secondArg = null
                label = 3
                notifier.collectWith(collector, this)
                return COROUTINE_SUSPENDED
            } catch (e: Throwable) {
                e
            }
        }
        // Release the observation counts taken for these tables.
        val counter = registry.tableCounter
        val lock = counter.lock as ReentrantLock
        lock.lock()
        try {
            for (tableId in tableIds) {
                val counts = counter.counts as LongArray
                // Mirrors the increment: a count that drops from 1 to 0 marks the counter for
                // another sync, for example a table observed only by this flow.
                if (counts[tableId]-- == 1L) {
                    counter.needsSync = true
                }
            }
        } finally {
            lock.unlock()
        }
        // The failure that ended observation, including a cancellation, is rethrown only after the
        // counts are released.
        throw failure
    }

    /**
     * Case 26: hands one stream event to the frame channel. Lossy events, and flagged events
     * without mustDeliver, use tryEmit and are dropped when the buffer is full, with the drop
     * counted on the client. Every other event uses the suspending emit, which waits for room
     * instead of dropping.
     */
    private fun forwardEvent(result: Result<Any?>): Any? {
        val event = secondArg as StreamEvent?
        if (label != 0) {
            if (label == 1) {
                result.getOrThrow()
                return Unit
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.getOrThrow()
        val client = firstArg as VoiceCallStreamClient
        val channel = thirdArg as FrameChannel
        val callId = fourthArg as String?
        secondArg = null
        label = 1
        val emitted: Any?
        if (event is LossyStreamEvent || event is FlaggedStreamEvent && !event.mustDeliver) {
            if (!channel.tryEmit(event)) {
                val dropped = client.droppedFrames.incrementAndGet()
                // Logs the first drop and then every fiftieth, that is at totals 1, 50, 100 and so
                // on, to keep a full buffer from flooding the log.
                if (dropped == 1L || dropped % 50L == 0L) {
                    AppLog.tree.logNotice(
                        "VoiceCallStreamClient multiplex dropped frame (total=" + dropped + ") call=" + callId +
                            " \u2014 buffer full",
                    )
                }
            }
            emitted = Unit
        } else {
            emitted = channel.emit(event, this)
        }
        if (emitted == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Builds the instance that actually runs for one invoke call, copying the captured fields
     * through a constructor that reproduces this case's field layout. Cases that take an argument
     * get value in secondArg; case 22 gets it in thirdArg. Cases built from all four fields, and
     * cases 16 and 19, ignore value.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (caseIndex) {
            0 -> {
                // Case 0: the ready callback and the client move back into thirdArg and fourthArg,
                // and the websocket session goes into secondArg.
                val lambda = ContinuationLambda(thirdArg, fourthArg, continuation, 0)
                lambda.secondArg = value
                return lambda
            }
            1 -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 1)
            2 -> {
                val lambda = ContinuationLambda(thirdArg, fourthArg, continuation, 2)
                lambda.secondArg = value
                return lambda
            }
            3 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 3)
                lambda.secondArg = value
                return lambda
            }
            // Case 4 goes through its dedicated constructor, which swaps the fields back into
            // place.
            4 -> return ContinuationLambda(
                secondArg,
                firstArg as AnchoredDragState,
                thirdArg as MutableValue,
                fourthArg as MutableValue,
                continuation,
            )
            5 -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 5)
            6 -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 6)
            7 -> return ContinuationLambda(
                secondArg as String?,
                thirdArg as AppNavigator,
                fourthArg as MutableValue,
                continuation,
            )
            8 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 8)
                lambda.secondArg = value
                return lambda
            }
            9 -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 9)
            10 -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 10)
            11 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 11)
                lambda.secondArg = value
                return lambda
            }
            // Case 12 passes the fields back in constructor parameter order so that the policy,
            // upstream, sink and initial value keep their slots.
            12 -> return ContinuationLambda(
                firstArg as StartPolicy,
                thirdArg as ValueStream,
                fourthArg as SharedStream,
                secondArg,
                continuation,
            )
            13 -> {
                val lambda = ContinuationLambda(thirdArg, fourthArg, continuation, 13)
                lambda.secondArg = value
                return lambda
            }
            14 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 14)
                lambda.secondArg = value
                return lambda
            }
            15 -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 15)
            // Case 16 carries only the holder and the block; firstArg and secondArg start empty
            // for the lock and holder saved later.
            16 -> return ContinuationLambda(thirdArg, fourthArg, continuation, 16)
            17 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 17)
                lambda.secondArg = value
                return lambda
            }
            18 -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 18)
            19 -> return ContinuationLambda(thirdArg, fourthArg, continuation, 19)
            20 -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 20)
            21 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 21)
                lambda.secondArg = value
                return lambda
            }
            22 -> {
                // Case 22 takes value as its scope in thirdArg, because loadPlans reads the scope
                // from there.
                val lambda = ContinuationLambda(fourthArg as SettingsViewModel, continuation)
                lambda.thirdArg = value
                return lambda
            }
            23 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 23)
                lambda.secondArg = value
                return lambda
            }
            24 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 24)
                lambda.secondArg = value
                return lambda
            }
            25 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 25)
                lambda.secondArg = value
                return lambda
            }
            26 -> {
                val lambda = ContinuationLambda(firstArg, thirdArg, fourthArg, continuation, 26)
                lambda.secondArg = value
                return lambda
            }
            else -> return ContinuationLambda(firstArg, secondArg, thirdArg, fourthArg, continuation, 27)
        }
    }

    /**
     * Creates a fresh instance and starts its body. For cases 3, 13 and 25, whatever the first
     * step returns is discarded and COROUTINE_SUSPENDED is returned to the caller; the other cases
     * return the first step's result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as ContinuationLambda
        when (caseIndex) {
            3, 13, 25 -> {
                lambda.invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            else -> return lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Selects the body by caseIndex. Within each body, label chooses between the first entry and a
     * resume, and the values saved before suspending are read back from the argument fields.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Each suspending call below is compared against this marker; a match returns it without
        // touching the state saved for the resume.
        val marker = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                // Case 0: after the ready callback from thirdArg runs, frames are read from the
                // websocket session until the server closes it. Text frames describing presence
                // update the client's presence map; all other frames are ignored.
                val client = fourthArg as AgentPresenceStreamClient
                val iterator: ChannelFrameIterator
                var hasNext: Any?
                if (label == 2) {
                    iterator = firstArg as ChannelFrameIterator
                    hasNext = result.getOrThrow()
                } else {
                    val session = secondArg as DefaultClientWebSocketSession
                    if (label == 0) {
                        result.getOrThrow()
                        val onOpen = thirdArg as SocketReadyCallback
                        secondArg = session
                        label = 1
                        // The ready callback runs before any frame is read, with the session kept
                        // in secondArg for the label 1 resume.
                        if (onOpen.invoke(this) == marker) {
                            return marker
                        }
                    } else if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The iterator replaces the session in the fields because only the iterator is
                    // needed for the rest of the loop.
                    val frames = session.incoming.iterator()
                    secondArg = null
                    firstArg = frames
                    label = 2
                    iterator = frames as ChannelFrameIterator
                    hasNext = iterator.hasNextFrame(this)
                    if (hasNext == marker) {
                        return marker
                    }
                }
                while (true) {
                    // A false answer from hasNextFrame means the incoming channel has closed,
                    // which ends the body normally.
                    if (!(hasNext as Boolean)) {
                        AppLog.tree.logEvent("AgentPresenceStreamClient socket closed by server")
                        return Unit
                    }
                    val frame = iterator.nextFrame() as Frame
                    // Binary and control frames are skipped, and the loop moves on to the next
                    // frame.
                    if (frame is Frame.Text) {
                        val text = frame.readText()
                        var presence: AgentPresence? = null
                        try {
                            val element: JsonElement = JsonFormat.shared.parseToElement(text)
                            val json = element as? JsonObject
                            if (json != null) {
                                val kindElement = json["kind"]
                                if (kindElement != null) {
                                    val kindPrimitive: JsonPrimitive = JsonAccess.primitive(kindElement)
                                    // A JSON null counts as missing, so a frame with "kind": null
                                    // is skipped without being logged.
                                    val kind = if (kindPrimitive is JsonNull) null else kindPrimitive.content
                                    // The comparison ignores case, so "presence" and "Presence"
                                    // both qualify.
                                    if (kind != null && kind.uppercase(Locale.ROOT) == "PRESENCE") {
                                        val message = json["message"] as? JsonObject
                                        if (message != null) {
                                            val slugElement = message["agent_slug"]
                                            if (slugElement != null) {
                                                val slugPrimitive = JsonAccess.primitive(slugElement)
                                                val slug = if (slugPrimitive is JsonNull) null else slugPrimitive.content
                                                if (slug != null) {
                                                    // Slugs are uppercased so that "tutor" and "TUTOR"
                                                    // update the same map key.
                                                    val upperSlug = slug.uppercase(Locale.ROOT)
                                                    val presenceElement = message["presence"]
                                                    var presenceName: String?
                                                    if (presenceElement != null) {
                                                        val presencePrimitive = JsonAccess.primitive(presenceElement)
                                                        presenceName = if (presencePrimitive is JsonNull) {
                                                            null
                                                        } else {
                                                            presencePrimitive.content
                                                        }
                                                        // Both a missing "presence" field and a JSON null
                                                        // fall back to ONLINE before AgentRuntimeDto parses
                                                        // the name.
                                                        if (presenceName == null) {
                                                            presenceName = "ONLINE"
                                                        }
                                                    } else {
                                                        presenceName = "ONLINE"
                                                    }
                                                    val pausedElement = message["paused"]
                                                    val pausedFlag = if (pausedElement != null) {
                                                        // "paused" is parsed from its text content; a
                                                        // missing field or text that toBooleanOrNull rejects
                                                        // leaves paused false.
                                                        TextParsing.toBooleanOrNull(JsonAccess.primitive(pausedElement).content)
                                                    } else {
                                                        null
                                                    }
                                                    val paused = pausedFlag ?: false
                                                    val runtime = AgentRuntimeDto.Companion.parse(presenceName)
                                                    presence = AgentPresence(upperSlug, paused, runtime)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Any exception while parsing, such as malformed JSON or a
                            // non-primitive field, drops only this frame; the loop keeps reading.
                            AppLog.tree.logFailure(e, "AgentPresenceStreamClient drop unparseable frame")
                            presence = null
                        }
                        if (presence != null) {
                            val presences = client.presences
                            do {
                                val current = presences.getValue()
                                val currentMap = current as Map<Any?, Any?>
                                val slug = presence.slug
                                // Builds a new map rather than editing the current one: an empty
                                // map becomes a singleton, otherwise a LinkedHashMap copy keeps
                                // the existing order and replaces this slug's entry. compareAndSet
                                // retries when another writer changed the map in between.
                                val updated: Map<Any?, Any?> = if (currentMap.isEmpty()) {
                                    Collections.singletonMap(slug, presence)
                                } else {
                                    val copy = LinkedHashMap<Any?, Any?>(currentMap)
                                    copy[slug] = presence
                                    copy
                                }
                            } while (!presences.compareAndSet(current, updated))
                        }
                    }
                    // The iterator is saved again before the next hasNextFrame, because that call
                    // may suspend and resume at label 2.
                    secondArg = null
                    firstArg = iterator
                    label = 2
                    hasNext = iterator.hasNextFrame(this)
                    if (hasNext == marker) {
                        return marker
                    }
                }
            }
            1 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // Scrolls only when the observed flag is true and there is either a pending
                    // item or an anchor other than AnchorNone.
                    if ((fourthArg as ObservableValue).getValue() as Boolean &&
                        (!(firstArg as PendingItems).isEmpty() || (secondArg as AnchorState) != AnchorNone.INSTANCE)
                    ) {
                        val listState = thirdArg as ListScrollState
                        label = 1
                        // Scrolls the list in thirdArg back to the first item.
                        if (ListScrollState.scrollToItem(listState, 0, this) == marker) {
                            outcome = marker
                        }
                    }
                }
                return outcome
            }
            2 -> {
                // Case 2: loads the product map from the billing source and stores it in the
                // MutableValue from fourthArg, keeping that target in firstArg across the
                // suspension.
                val resuming = label != 0
                if (resuming && label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val target: MutableValue
                if (resuming) {
                    target = firstArg as MutableValue
                } else {
                    result.getOrThrow()
                    target = fourthArg as MutableValue
                }
                val loaded: Result<Map<*, *>?> = try {
                    val raw: Any?
                    if (resuming) {
                        raw = result.getOrThrow()
                    } else {
                        val source = thirdArg as BillingSource
                        secondArg = null
                        firstArg = target
                        label = 1
                        raw = (source as BillingClientManager).fetchProductMap(this)
                        if (raw == marker) {
                            return marker
                        }
                    }
                    // A non-null value that is not a Map fails this cast, and the failure is
                    // treated like a failed fetch.
                    Result.success(raw as Map<*, *>?)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // A failed fetch stores EmptyMaps.EMPTY instead of leaving the old value; a
                // successful fetch stores the map, which may be null.
                target.setValue(if (loaded.isFailure) EmptyMaps.EMPTY else loaded.getOrNull())
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Case 3: runs the gesture loop built from the scope, handler, settings and
                    // layout held in the four fields.
                    val block = GestureLoopBlock(
                        secondArg as GestureScope,
                        firstArg as Function1<Any?, Any?>,
                        thirdArg as GestureSettings,
                        fourthArg as ItemLayout,
                        null,
                        2,
                    )
                    label = 1
                    if (ScopeOps.runScoped(block, this) == marker) {
                        return marker
                    }
                }
                // runScoped returning at all is reported through Failures.nothingReturned, whether
                // the return was immediate or came on a resume.
                Failures.nothingReturned()
                return null
            }
            4 -> {
                // Case 4: moves the anchored drag state to the target in secondArg, then passes
                // the settled value to the latest onSettled callback.
                val state = firstArg as AnchoredDragState
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If the state is already at the target, the body returns and onSettled is not
                    // called.
                    if (FlowOps.sameValue(secondArg, state.currentValue.getValue())) {
                        return Unit
                    }
                    // The animation spec is read once, when the move starts.
                    val spec = (thirdArg as MutableValue).getValue() as AnimationSpecValue
                    label = 1
                    if (AnchoredDragState.moveTo(firstArg as AnchoredDragState, secondArg, spec, null, this, 12) == marker) {
                        return marker
                    }
                }
                // onSettled is read after the move completes, so a callback replaced during the
                // animation is the one that runs; a null callback is skipped.
                val onSettled = (fourthArg as MutableValue).getValue() as Function1<Any?, Any?>?
                onSettled?.invoke(state.settledValue())
                return Unit
            }
            5 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // Case 5: collects navigation events with a collector that holds the
                    // navigator, the host and the observed value; the body ends only when that
                    // collection ends.
                    val events = (firstArg as NavigationEvents).events
                    val collector = NavigationEventCollector(
                        secondArg as AppNavigator,
                        thirdArg as NavigationHost,
                        fourthArg as ObservableValue,
                        1,
                    )
                    label = 1
                    if (events.collect(collector, this) == marker) {
                        outcome = marker
                    }
                }
                return outcome
            }
            6 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // Case 6: collects the deep links from PracticeReadyBus, with the same
                    // navigator, host and observed value that case 5 uses.
                    val deepLinks = (firstArg as PracticeReadyBus).deepLinks
                    val collector = DeepLinkCollector(
                        secondArg as AppNavigator,
                        thirdArg as NavigationHost,
                        fourthArg as ObservableValue,
                    )
                    label = 1
                    if (deepLinks.collect(collector, this) == marker) {
                        outcome = marker
                    }
                }
                return outcome
            }
            7 -> {
                // Case 7: a null token does nothing. When no route is pending, the token is stored
                // as a pending MagicLinkConsumeRoute for later handling. Otherwise the body polls
                // every 16 until the navigator has a back stack entry and then navigates to the
                // route.
                val navigator = thirdArg as AppNavigator
                val pendingRoute = fourthArg as MutableValue
                var outcome: Any? = Unit
                val token: String
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    token = firstArg as String
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A null magic token ends the body before pendingRoute is read.
                    token = secondArg as String? ?: return Unit
                    // The pending slot is used only when it is empty; a route that is already
                    // pending sends this token down the direct navigation path instead.
                    if (pendingRoute.getValue() == null) {
                        pendingRoute.setValue(MagicLinkConsumeRoute(token))
                        return Unit
                    }
                }
                // Wait until the navigator has a back stack entry before navigating.
                while (true) {
                    if (navigator.backStack.currentEntry() != null) {
                        val route = MagicLinkConsumeRoute(token)
                        navigator.navigate(NavOptionsBlock(12), route)
                        break
                    }
                    // The token is saved before the pause because the label 1 branch restores it
                    // from firstArg.
                    firstArg = token
                    label = 1
                    if (Delays.pause(16L, this) == marker) {
                        outcome = marker
                        break
                    }
                }
                return outcome
            }
            8 -> {
                // Case 8: picks the review language from the choice's ordinal and saves it through
                // the language preferences. A failure to save is logged and not rethrown.
                val resuming = label != 0
                if (resuming && label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Ordinal 0 keeps "en". Ordinal 1 uses preferredCode when it is set and otherwise
                // also keeps "en". Any other ordinal goes to noWhenBranch.
                var language = "en"
                if (!resuming) {
                    result.getOrThrow()
                    val ordinal = (firstArg as ReviewLanguageChoice).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Failures.noWhenBranch()
                            return null
                        }
                        val preferred = (thirdArg as LanguageSettings).preferredCode
                        if (preferred != null) {
                            language = preferred
                        }
                    }
                }
                val outcome: Result<Unit> = try {
                    if (resuming) {
                        result.getOrThrow()
                    } else {
                        val model = fourthArg as CallSummaryModel
                        val preferences = model.languagePreferences
                        secondArg = null
                        label = 1
                        // The preferences must be a LanguagePreferencesImpl; otherwise the cast
                        // throws inside the try and is logged like a failed save.
                        if ((preferences as LanguagePreferencesImpl).setReviewLanguage(language, this) == marker) {
                            return marker
                        }
                    }
                    Result.success(Unit)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    AppLog.tree.logFailure(error, "CallSummary setReviewLanguage failed")
                }
                return Unit
            }
            9 -> {
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    captured = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Case 9: turns the Rect from thirdArg into IntBounds, captures that region of
                    // the scroll session, and hands the captured bounds, converted back to a Rect,
                    // to the Consumer in fourthArg.
                    val handler = firstArg as ScrollCaptureHandler
                    val session = secondArg as ScrollCaptureSession
                    val rect = thirdArg as Rect
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captured = ScrollCaptureHandler.captureRegion(handler, session, bounds, this)
                    if (captured == marker) {
                        return marker
                    }
                }
                (fourthArg as Consumer<Any?>).accept(BoundsConversions.toRect(captured as IntBounds))
                return Unit
            }
            10 -> {
                val sent: Any?
                if (label != 0) {
                    if (label == 1) {
                        sent = result.getOrThrow()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        sent = null
                    }
                } else {
                    result.getOrThrow()
                    // Case 10: sends a chat message built from the three strings in secondArg to
                    // fourthArg, and returns the use case's result unchanged.
                    val sendMessage: SendMessageUseCase = (firstArg as ChatViewModel).sendMessage
                    val params = SendMessageParams(4, secondArg as String?, thirdArg as String?, fourthArg as String?, false)
                    label = 1
                    // No marker check is needed because the value, suspended or not, is returned
                    // as it is.
                    sent = sendMessage.invoke(params, this)
                }
                return sent
            }
            11 -> {
                // Case 11: handles one start command produced by case 12. The command is in
                // secondArg, upstream in firstArg, the sink in thirdArg and the initial value in
                // fourthArg.
                val sink = thirdArg as SharedStream
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                    val ordinal = (secondArg as StartCommand).ordinal
                    // Ordinal 0 collects upstream into the sink, ordinal 1 does nothing, and
                    // ordinal 2 resets the sink to its initial state.
                    if (ordinal == 0) {
                        val upstream = firstArg as ValueStream
                        label = 1
                        return if (upstream.collect(sink, this) == marker) marker else Unit
                    }
                    if (ordinal == 1) {
                        return Unit
                    }
                    if (ordinal == 2) {
                        // Without an initial value the replay is simply cleared; otherwise the
                        // initial value is offered to the sink.
                        if (fourthArg === NoInitialValue.INSTANCE) {
                            sink.clearReplay()
                            return Unit
                        }
                        sink.offer(fourthArg)
                        return Unit
                    }
                    // An ordinal outside 0 to 2 reaches noWhenBranch and ends with null, the same
                    // as an unexpected label.
                    Failures.noWhenBranch()
                }
                return null
            }
            12 -> {
                // Case 12: starts copying upstream into the sink according to the policy.
                // IMMEDIATE collects at once. ON_FIRST_SUBSCRIBER first waits for a subscriber
                // count accepted by PositiveCountPredicate. Any other policy turns subscriber
                // counts into commands that case 11 carries out.
                val upstream = thirdArg as ValueStream
                val sink = fourthArg as SharedStream
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    // Labels 3 and 4 are the final collection points, so resuming from either just
                    // ends the body.
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // Label 2 means the wait for subscribers has completed, so execution falls
                    // through to collection.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val policy = firstArg as StartPolicy
                    if (policy === StartPolicies.IMMEDIATE) {
                        label = 1
                        return if (upstream.collect(sink, this) == marker) marker else Unit
                    }
                    if (policy !== StartPolicies.ON_FIRST_SUBSCRIBER) {
                        // The policy maps the sink's subscriber counts into commands, and dedupe
                        // removes consecutive repeats so that, for example, two identical start
                        // commands in a row run only once.
                        val commands = FlowOps.dedupe(policy.commands((sink as SharedStreamBase).subscriberCount()))
                        val initial = secondArg
                        // Builds a case 11 handler: upstream goes to firstArg, the sink to
                        // thirdArg and the initial value to fourthArg, and each command arrives
                        // through create into secondArg.
                        val handler = ContinuationLambda(upstream, sink, initial, null, 11)
                        label = 4
                        return if (FlowOps.collectNewest(commands, handler, this) == marker) marker else Unit
                    }
                    val subscribers = (sink as SharedStreamBase).subscriberCount()
                    val positive = PositiveCountPredicate(2, null)
                    label = 2
                    if (FlowOps.firstMatching(subscribers, positive, this) == marker) {
                        return marker
                    }
                }
                // Reached after the subscriber wait for ON_FIRST_SUBSCRIBER, either directly or on
                // the label 2 resume.
                label = 3
                return if (upstream.collect(sink, this) != marker) Unit else marker
            }
            13 -> {
                // Case 13: runs FrameCallback once per frame of the context's frame clock. The
                // FloatBox is shared with the callback; when the callback leaves it at 0, the loop
                // waits for the flow observed from ScopeActiveProbe to satisfy ResumeCondition
                // before asking for another frame.
                val counter: FloatBox
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        counter = firstArg as FloatBox
                        scope = secondArg as CoroutineScope
                        result.getOrThrow()
                    } else {
                        counter = firstArg as FloatBox
                        scope = secondArg as CoroutineScope
                        result.getOrThrow()
                        // A resume after a frame applies the same check as the loop body, so a
                        // callback that set the box to 0 causes a wait before the next frame.
                        if (counter.element == 0.0f) {
                            val active = SnapshotFlows.observe(ScopeActiveProbe(scope, 0))
                            val condition = ResumeCondition(2, null)
                            secondArg = scope
                            firstArg = counter
                            label = 2
                            if (FlowOps.firstMatching(active, condition, this) == marker) {
                                return marker
                            }
                        }
                    }
                } else {
                    result.getOrThrow()
                    scope = secondArg as CoroutineScope
                    // The box starts at 1.0 so that the first frame is requested without waiting.
                    counter = FloatBox()
                    counter.element = 1.0f
                }
                while (true) {
                    val frameBlock = FrameCallback(thirdArg as MutableValue, fourthArg as AnimationDriver, counter, scope, 4)
                    secondArg = scope
                    firstArg = counter
                    label = 1
                    // A context that contains guardKey stops the loop through Failures.stateError
                    // instead of requesting a frame.
                    if (context.get(ContextKeys.guardKey) != null) {
                        Failures.stateError()
                        break
                    }
                    if (RuntimeHelpers.frameClock(context).runFrame(frameBlock, this) == marker) {
                        return marker
                    }
                    if (counter.element == 0.0f) {
                        val active = SnapshotFlows.observe(ScopeActiveProbe(scope, 0))
                        val condition = ResumeCondition(2, null)
                        secondArg = scope
                        firstArg = counter
                        label = 2
                        if (FlowOps.firstMatching(active, condition, this) == marker) {
                            return marker
                        }
                    }
                }
                return null
            }
            14 -> {
                // Case 14: if another item is current, seeks to this item under the progress
                // state's mutex when a player exists. If this item is already current, animates
                // its progress from the present value down to 0.
                val item = thirdArg as MediaItemRef
                val progressState = firstArg as PlayerProgressState
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    } else {
                        result.getOrThrow()
                    }
                } else {
                    result.getOrThrow()
                    val scope = secondArg as CoroutineScope
                    val current = progressState.currentItem
                    val progress = progressState.progress
                    if (!FlowOps.sameValue(current.getValue(), item)) {
                        label = 1
                        val player = progressState.player
                        var seekResult: Any? = Unit
                        if (player != null) {
                            val locked = LockedRunner.run(
                                progressState.mutex,
                                SeekBlock(player, progressState, item, null),
                                this,
                            )
                            if (locked == marker) {
                                seekResult = locked
                            }
                        }
                        // seekResult becomes the marker only when the locked seek suspended; with
                        // no player, or a seek that finished at once, the body returns Unit.
                        if (seekResult != marker) {
                            return Unit
                        }
                    } else {
                        val durationMillis =
                            ((fourthArg as MediaPlayerState).durationNanos.getValue() as Number).toLong() / 1000000L
                        val start = progress.floatValue()
                        // The tween length scales with the remaining progress: with progress 0.5
                        // and a 200 ms duration, the animation lasts 100.
                        val spec = TweenSpecs.tween((progress.floatValue() * durationMillis).toInt(), 6, null)
                        val callback = ProgressUpdateCallback(scope, progressState, item, 23)
                        label = 2
                        if (UiHelpers.animateFloat(start, 0.0f, spec, callback, this, 4) != marker) {
                            return Unit
                        }
                    }
                    outcome = marker
                }
                return outcome
            }
            15 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        result.getOrThrow()
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // Case 15: starts sign-in with the context, the configured web client id and
                    // the credential launcher, with two LoginResultHandler instances on the login
                    // view model as the two callbacks.
                    val signInContext = firstArg as Context
                    val googleWebClientId = (secondArg as AppConfig).googleWebClientId
                    val launcher = thirdArg as CredentialLauncher
                    val model = fourthArg as LoginViewModel
                    val primaryHandler = LoginResultHandler(model, 0)
                    val secondaryHandler = LoginResultHandler(model, 1)
                    label = 1
                    if (GoogleSignInFlow.start(
                            signInContext,
                            googleWebClientId,
                            launcher,
                            primaryHandler,
                            secondaryHandler,
                            this,
                        ) == marker
                    ) {
                        outcome = marker
                    }
                }
                return outcome
            }
            16 -> {
                // Case 16: label 3 means the classifier call has finished, and its result or
                // exception is the body's outcome.
                if (label == 3) {
                    return result.getOrThrow()
                }
                val lock: MutexLock
                val classifier: TextClassifier?
                if (label == 2) {
                    lock = firstArg as MutexLock
                    // If creating the classifier failed, the lock is released before rethrowing so
                    // the holder's mutex is not left held.
                    classifier = try {
                        result.getOrThrow() as TextClassifier?
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                } else {
                    val holder: TextClassifierHolder
                    if (label == 1) {
                        holder = secondArg as TextClassifierHolder
                        lock = firstArg as MutexLock
                        result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        holder = thirdArg as TextClassifierHolder
                        // Takes the holder's mutex so that only one caller checks for, and
                        // creates, the shared classifier at a time.
                        val mutex = holder.mutex
                        lock = mutex
                        firstArg = lock
                        secondArg = holder
                        label = 1
                        if (mutex.lock(this) == marker) {
                            return marker
                        }
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    classifier = try {
                        val existing = holder.classifier
                        // An existing classifier is reused unless it is destroyed; otherwise a new
                        // one is created with a limit of 300 passed to Timeouts.runWithin.
                        if (existing != null && !existing.isDestroyed) {
                            existing
                        } else {
                            val create = ClassifierCreateBlock(holder, null, 4)
                            firstArg = lock
                            secondArg = null
                            label = 2
                            val created = Timeouts.runWithin(300L, create, this)
                            if (created == marker) {
                                return marker
                            }
                            created as TextClassifier?
                        }
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                }
                // The lock is released before the call, so classification itself does not hold the
                // mutex. The classifier may be null and is passed on to the call block as it is.
                lock.unlock(null)
                val call = ClassifierCallBlock(classifier, fourthArg as Function2<Any?, Any?, Any?>, null, 22)
                firstArg = null
                secondArg = null
                label = 3
                // The call's result is returned directly; a suspended call resumes at label 3.
                return Timeouts.runWithin(200L, call, this)
            }
            17 -> {
                // Case 17: synthesizes speech for the line after the current one, if that line
                // exists and has text. The result is not used, and any exception from the use case
                // ends the body quietly with Unit.
                val synthesized: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        synthesized = result.getOrThrow()
                    } catch (e: Throwable) {
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                    val viewModel = firstArg as ShadowingViewModel
                    val line = ListAccess.itemOrNull(
                        ((thirdArg as MutableValue).getValue() as ShadowingUiState).currentIndex + 1,
                        (viewModel.state.getValue() as ShadowingUiState).lines,
                    ) as ShadowingLine?
                    var request: SynthesisRequest? = null
                    if (line != null) {
                        var text: String? = line.primaryText?.text
                        // Blank primary text counts as missing; for example, a primary text of "
                        // " with fallback "Hello" synthesizes "Hello".
                        if (text != null && Texts.isBlank(text)) {
                            text = null
                        }
                        if (text == null) {
                            text = line.fallbackText?.text
                            if (text != null && Texts.isBlank(text)) {
                                text = null
                            }
                        }
                        if (text != null) {
                            request = SynthesisRequest.create(viewModel.voiceFor(line.speaker), text)
                        }
                    }
                    if (request == null) {
                        return Unit
                    }
                    val synthesizeLine = fourthArg as SynthesizeLineUseCase
                    try {
                        secondArg = null
                        label = 1
                        val outcome = synthesizeLine.invoke(request, this)
                        if (outcome == marker) {
                            return marker
                        }
                        synthesized = outcome
                    } catch (e: Throwable) {
                        return Unit
                    }
                }
                try {
                    synthesized as Result<*>
                } catch (e: Throwable) {
                }
                return Unit
            }
            18 -> {
                val date = secondArg as String?
                val viewModel = thirdArg as ShadowingViewModel
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val resumed = result.getOrThrow()
                    outcome = (resumed as Result<Any?>).value
                } else {
                    result.getOrThrow()
                    val repository = firstArg as DeckRepository
                    val count = (viewModel.lineCountProvider.invoke() as Number).toInt()
                    label = 1
                    outcome = repository.startReplay(date, count, fourthArg as String?, false, this)
                    if (outcome == marker) {
                        return marker
                    }
                }
                // The outcome is a Result value, so a failure arrives here as Result.Failure
                // rather than as a thrown exception.
                if (outcome !is Result.Failure) {
                    viewModel.applyDeck(outcome as DeckSnapshot, false)
                    viewModel.selectLine(0)
                }
                val error = (outcome as? Result.Failure)?.exception
                if (error != null) {
                    AppLog.tree.logFailure(error, "Deck replay start failed (date=%s)", date)
                    val message = viewModel.application.getString(R.string.meta_warmup_action_failed)
                    viewModel.showError(message)
                }
                // Cleared after both success and failure, but an exception thrown by getOrThrow on
                // resume skips this line.
                viewModel.replayInFlight = false
                return Unit
            }
            19 -> {
                // Case 19: locks the mutex from thirdArg, runs the action from fourthArg inside a
                // GuardedBlock, and unlocks on every path through the block, including failure.
                val lock: MutexLock
                if (label == 2) {
                    lock = firstArg as MutexLock
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        // The action failed after a resume, so the lock is released before the
                        // exception propagates.
                        lock.unlock(null)
                        throw e
                    }
                } else {
                    val action: SuspendAction
                    if (label == 1) {
                        action = secondArg as SuspendAction
                        lock = firstArg as MutexLock
                        result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        val mutex = thirdArg as SuspendMutex
                        action = fourthArg as SuspendAction
                        firstArg = mutex
                        secondArg = action
                        label = 1
                        if (mutex.lock(this) == marker) {
                            return marker
                        }
                        // Reached when lock() returned without suspending, so the lock is already
                        // held.
                        lock = mutex
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        val block = GuardedBlock(action, null, 2)
                        firstArg = lock
                        secondArg = null
                        label = 2
                        if (ScopeOps.runScoped(block, this) == marker) {
                            return marker
                        }
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                }
                lock.unlock(null)
                return Unit
            }
            20 -> {
                // Case 20: asks the classifier holder for a suggested selection range. If the
                // range differs from the current selection and the selectable still shows the same
                // text, the selection is rebuilt on that range and reported through
                // onSelectionChange.
                val selectionRange = thirdArg as ValueBox
                val textRef = secondArg as ValueBox
                val selectableId = fourthArg as LongBox
                val controller = firstArg as SelectionController
                val registry = controller.registry
                val range: TextRangeValue?
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    range = result.getOrThrow() as TextRangeValue?
                } else {
                    result.getOrThrow()
                    val holder = controller.classifierHolder
                    // Without a classifier holder there is no suggestion, and the selection is
                    // left unchanged.
                    if (holder == null) {
                        range = null
                    } else {
                        val text = textRef.element as CharSequence
                        val current = (selectionRange.element as TextRangeValue).packed
                        label = 1
                        // Empty text or a collapsed selection skips classification, so range is
                        // null and nothing changes.
                        val classified: Any? = if (text.length == 0 || TextRangeValue.isCollapsed(current)) {
                            null
                        } else {
                            val block = ClassifyBlock(text, current, holder, null)
                            // Runs a case 16 instance on the holder's dispatcher, with the holder
                            // in thirdArg and ClassifyBlock in fourthArg, which is where case 16
                            // reads them.
                            Builders.runInContext(holder.dispatcher, ContinuationLambda(holder, block, null, 16), this)
                        }
                        if (classified == marker) {
                            return marker
                        }
                        range = classified as TextRangeValue?
                    }
                }
                if (range != null) {
                    val packed = range.packed
                    // A suggestion that matches the current selection needs no update.
                    if (!TextRangeValue.matches(packed, selectionRange.element)) {
                        val entry = registry.selectables.lookup(selectableId.element) as SelectableEntry?
                        if (entry != null && entry.selectableText() === textRef.element) {
                            val layout = entry.layoutProvider.invoke() as TextLayoutSnapshot?
                            if (layout != null) {
                                // The packed range holds the start offset in the high and the end in the low 32 bits.
                                val start = (packed shr 32).toInt()
                                val startDirection = RuntimeHelpers.directionAt(layout, start)
                                val startAnchor = SelectionAnchor(startDirection, start, selectableId.element)
                                val end = (packed and 0xffffffffL).toInt()
                                val endDirection = RuntimeHelpers.directionAt(layout, end)
                                val id = selectableId.element
                                val endAnchor = SelectionAnchor(endDirection, end, id)
                                val selection = TextSelection(startAnchor, endAnchor, false)
                                val subselections = LongMap()
                                // The new selection replaces all subselections with a single entry
                                // for this selectable's id.
                                subselections.set(id, selection)
                                registry.subselections.setValue(subselections)
                                controller.onSelectionChange.invoke(selection)
                                // Clears the pending anchor after the new selection has been
                                // reported.
                                controller.pendingAnchor = null
                            }
                        }
                    }
                }
                return Unit
            }
            // Cases 21 to 26 run in the private methods above and use the same label scheme.
            21 -> return runExclusive(result)
            22 -> return loadPlans(result)
            23 -> return launchPurchase(result)
            24 -> return persistTheme(result)
            25 -> return observeTables(result)
            26 -> return forwardEvent(result)
            else -> {
                // Case 27: waits for the worker's foreground info future, which must produce a
                // non-null value. It then schedules SetForegroundTask on the updater's serial
                // queue as a named task and awaits that task's future.
                val workerClassName = (secondArg as WorkSpecRecord).workerClassName
                val worker = firstArg as BackgroundWorker
                val details: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            // Label 2 means the set-foreground future has completed, and its
                            // result is the body's result.
                            return result.getOrThrow()
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    details = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pending = worker.foregroundInfoAsync
                    label = 1
                    details = WorkerFutures.awaitFuture(pending, worker, this)
                    if (details == marker) {
                        return marker
                    }
                }
                val info = details as ForegroundDetails?
                if (info == null) {
                    // A worker marked important that returns no foreground info is reported as an
                    // illegal state naming its worker class.
                    Failures.illegalState(
                        TextJoin.join3("Worker was marked important (", workerClassName, ") but did not provide ForegroundInfo"),
                    )
                    return null
                }
                val tag = ForegroundLogTags.TAG
                WorkLogger.get().debug(tag, "Updating notification for " + workerClassName)
                val updater = thirdArg as ForegroundUpdater
                val appContext = fourthArg as Context
                val id: UUID = worker.id
                // The task goes to the serial queue, so foreground updates run one at a time in
                // the order they were queued.
                val queue = updater.taskExecutor.serialQueue
                val task = SetForegroundTask(updater, id, info, appContext, 9)
                val future = FutureBridges.wrap(NamedTask(queue, "setForegroundAsync", task, 4))
                label = 2
                // The awaited future's result is returned directly; a suspension resumes at label
                // 2.
                return FutureAwait.await(future, this)
            }
        }
    }
}
