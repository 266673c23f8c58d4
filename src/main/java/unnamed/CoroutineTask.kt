/*
 * A single suspend function object that bundles many unrelated coroutine bodies. The constructor
 * stores an integer kind, up to three untyped slots and a target index. invoke switches on kind,
 * casts the slots and the receiver to the types that branch expects, and runs that body. The
 * branches cover interaction emission, scroll and drag handling, a bring-into-view request queue,
 * a call-summary state update with word prefetch, a chat WebSocket event stream, a local data
 * store read and update path, starting a voice recording and completing a future, with the longer
 * bodies moved into private helpers. Each kind must be paired with the slot contents its branch
 * casts; a mismatch fails with ClassCastException only when invoke runs.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.data.dto.MessageDto
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.net.URLEncoder
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Shared suspend block; [kind] selects which task runs and how the three slots are read.
 */
class CoroutineTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val targetIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first and second null and targetIndex 0. It fits only branches that read nothing but
     * third, such as 13, 17 and 26.
     */
    constructor(third: Any?, kind: Int) : this(kind, null, null, third, 0)

    /**
     * Leaves first null and targetIndex 0. It fits branches that read only second and third, such
     * as 1, 11, 18 or the fallback branch.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, second, third, 0)

    /**
     * Fills all three slots with targetIndex 0. Branches that read first, such as 0, 9, 10, 16,
     * 19, 21, 25, 27 and 28, need this form.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third, 0)

    /**
     * Always builds kind 2, storing paused in first, current in second and offset in third.
     * targetIndex is read by no other branch.
     */
    constructor(targetIndex: Int, paused: FlagState, current: CounterState, offset: CounterState) :
        this(2, paused, current, offset, targetIndex)

    /**
     * The receiver is whatever the calling builder passes, such as a scope, a flow collector, an
     * input or a WebSocket session, depending on kind. Only 18, which returns the acknowledgement
     * result, and 27, which returns ContextRunner.runOn's value, can yield something other than
     * Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            // Emit runs before dispose, so if emit throws or is cancelled the releasable is not
            // disposed.
            0 -> {
                (first as InteractionEmitter).emit(second as PressEvent)
                (third as Releasable?)?.dispose()
                return Unit
            }
            1 -> {
                val scope = receiver as HubProducerScope
                val hub = third as SubscriptionHub
                // Upper-casing with Locale.ROOT makes the key independent of the device locale;
                // for example "abc" and "Abc" both become "ABC".
                val key = (second as String).uppercase(Locale.ROOT)
                // The key is added to activeKeys before either task is launched.
                hub.activeKeys.add(key)
                scope.launch(block = HubSyncTask(hub, null, 1))
                scope.launch(block = HubKeyTask(hub, key, null, 3))
                val keyed = KeyedFlow(hub.updates, 0, key)
                val updates = SharedOps.distinctFlow(WrappedFlow(keyed, 1))
                // collect keeps this producer suspended until the keyed update flow ends or the
                // scope is cancelled, handing each distinct value to ProducerForwarder.
                updates.collect(ProducerForwarder(0, scope))
                return Unit
            }
            2 -> {
                val current = second as CounterState
                val index = targetIndex
                // The offset grows only when not paused and moving forward, and it grows by the
                // distance jumped. Example: current 3, index 7, offset 2 gives 7 - 3 + 2 = 6. A
                // backward move (index ≤ current) or a paused state leaves the offset unchanged.
                if (!(first as FlagState).value && index > current.get()) {
                    val offset = third as CounterState
                    val previous = offset.get()
                    offset.set(index - current.get() + previous)
                }
                // Set on every call, paused or not, so current always holds the last index passed
                // in.
                current.set(index)
                return Unit
            }
            // The handler gets the host's target first and the received input second. Kind 4
            // mirrors this for the secondary types, and kinds 5 and 6 add the pair's second
            // element as a third argument.
            3 -> {
                val input = receiver as PrimaryInput
                val handler = second as suspend (Any?, Any?) -> Any?
                val target = (third as CallbackHost).target as PrimaryTarget
                handler.invoke(target, input)
                return Unit
            }
            4 -> {
                val input = receiver as SecondaryInput
                val handler = second as suspend (Any?, Any?) -> Any?
                val target = (third as CallbackHost).target as SecondaryTarget
                handler.invoke(target, input)
                return Unit
            }
            5 -> {
                val pair = receiver as InputPair
                // The pair's first element must be the typed input; its second element is passed
                // through unchanged as the extra argument.
                val input = pair.first as PrimaryInput
                val extra = pair.second
                val handler = second as suspend (Any?, Any?, Any?) -> Any?
                val target = (third as CallbackHost).target as PrimaryTarget
                handler.invoke(target, input, extra)
                return Unit
            }
            6 -> {
                val pair = receiver as InputPair
                val input = pair.first as SecondaryInput
                val extra = pair.second
                val handler = second as suspend (Any?, Any?, Any?) -> Any?
                val target = (third as CallbackHost).target as SecondaryTarget
                handler.invoke(target, input, extra)
                return Unit
            }
            7 -> {
                val source = second as ObservedSource
                val scope = receiver as ChannelScope
                // Changes of the observed source arrive as a callback-backed flow. Each one is
                // handed to a collector holding the channel scope, the source and the pending
                // value.
                val changes = FlowFactory.fromCallback(SourceCallback(2, source))
                val pending = third as MutableValue
                changes.collect(SourceCollector(scope, source, pending, 0))
                return Unit
            }
            8 -> {
                val userInputBlocked = second as MutableStateFlow<Boolean>
                val lock = third as GestureLock
                var acquired = false
                try {
                    // Input is blocked before the acquire call, so it stays blocked while this
                    // coroutine waits for the lock at PreventUserInput priority.
                    userInputBlocked.value = true
                    lock.acquire(MutationPriority.PreventUserInput)
                    acquired = true
                } finally {
                    // The release runs only when the lock was actually taken, so a cancelled or
                    // failed acquire has nothing to release and only unblocks input.
                    if (acquired) {
                        // After a successful acquire, the flag and a kind-0 LockReleaseTask go to
                        // SharedOps.runWith instead of the flag being cleared here.
                        SharedOps.runWith(userInputBlocked, LockReleaseTask(lock, null, 0))
                    } else {
                        userInputBlocked.value = false
                    }
                }
                return Unit
            }
            9 -> {
                val requester = first as ViewportRequester
                val responder = requester.responder
                val request = BoundsProvider(requester, second as LayoutNodeRef, third as BoundsSource)
                // Bounds are read once before suspending. If they are null or the responder
                // already shows them, the call returns at once and nothing is queued.
                val bounds = request.invoke() as Bounds?
                if (bounds != null && !responder.isVisible(bounds)) {
                    // The coroutine stays suspended until the continuation held in the queued
                    // entry is resumed or cancelled.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val entry = BringRequest(request, continuation)
                        val pending = responder.pendingRequests
                        val queue = pending.queue as RequestVector
                        // Bounds are read a second time inside the suspend block. If they became
                        // null in between, the coroutine resumes at once and is never queued.
                        val current = request.invoke() as Bounds?
                        if (current == null) {
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler is registered before the entry joins the
                            // queue and is bound to the pending holder and this entry.
                            continuation.invokeOnCancellation(BoundCallback(pending, 13, entry))
                            val indices = 0 until queue.size
                            // The scan starts at the newest entry and walks toward index 0. With
                            // an empty queue, first > last, so the loop is skipped and the entry
                            // goes in at index 0.
                            var index = indices.last
                            // Queue behind the newest request whose bounds already contain this one
                            run insert@{
                                if (indices.first <= index) {
                                    while (true) {
                                        val existing = (queue.content[index] as BringRequest).bounds.invoke() as Bounds?
                                        if (existing != null) {
                                            val overlap = current.intersect(existing)
                                            // An overlap equal to current means the existing
                                            // bounds contain the new ones. For example, current
                                            // (10,10,20,20) inside existing (0,0,50,50) gives an
                                            // overlap of current, so the entry lands right after
                                            // it and the scan stops.
                                            if (overlap == current) {
                                                queue.insert(index + 1, entry)
                                                return@insert
                                            }
                                            // If the overlap equals existing, the new bounds
                                            // contain the older request, so nothing is cancelled
                                            // and the scan moves on. Any other overlap means
                                            // partial or no overlap.
                                            if (overlap != existing) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call"
                                                )
                                                var other = queue.size - 1
                                                if (other <= index) {
                                                    while (true) {
                                                        (queue.content[index] as BringRequest).continuation.cancel(cause)
                                                        if (other == index) {
                                                            break
                                                        }
                                                        other++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == indices.first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached only when no queued entry contains the new bounds, so
                                // the entry goes to the front.
                                queue.insert(0, entry)
                            }
                            // The animation is started with 0L only when no scroll is already
                            // running.
                            if (!responder.isScrolling) {
                                responder.startAnimation(0L)
                            }
                        }
                    }
                }
                return Unit
            }
            10 -> {
                RequestDispatcher.dispatch(first as RequestDispatcher, second as String, third as Channel<*>)
                return Unit
            }
            11 -> {
                val summary = receiver as CallSummary
                val viewModel = third as CallSummaryViewModel
                // A summary with a non-blank call id that differs from the shown call is rejected,
                // with case ignored. A blank id is always accepted, and "AB12" is accepted while
                // "ab12" is shown.
                if (!summary.callId.isBlank() && !summary.callId.equals(viewModel.shownCallId, ignoreCase = true)) {
                    AppLog.logger.warn(
                        "CallSummary ignored summary for call=%s while showing %s",
                        summary.callId,
                        viewModel.shownCallId,
                    )
                    val state = viewModel.state
                    // Retry loop: compareAndSet succeeds only if no other writer replaced the
                    // state since it was read. On failure the value is re-read and the error
                    // decision is made again.
                    while (true) {
                        val current = state.value
                        var next = current
                        // The load error is set only when nothing is shown yet, so an already
                        // loaded summary stays on screen.
                        if (!next.hasContent()) {
                            val message = viewModel.context.getString(R.string.voice_error_load_summary)
                            next = next.copy(error = ErrorText(Objects.requireNonNull(message)))
                        }
                        if (state.compareAndSet(current, next)) {
                            break
                        }
                    }
                    return Unit
                }
                viewModel.currentSessionId = summary.sessionId
                viewModel.currentSummary = summary
                val shown = viewModel.state.value
                val transcriptSource = summary.transcriptJson
                // The transcript is parsed from JSON only while no summary has been loaded. After
                // that the shown transcript is reused, and it is also reused when transcriptJson
                // is null.
                val transcript = if (shown.loadedSummary == null && transcriptSource != null) {
                    SummaryParsing.parseTranscript(transcriptSource, viewModel.language)
                } else {
                    shown.transcript
                }
                // The state is built on the view model's work context; this coroutine resumes with
                // the result on its own context.
                val built = withContext(
                    viewModel.workContext,
                    ContextTask(summary, viewModel, transcript, null, 4),
                ) as CallSummaryState
                val merged = CallSummaryViewModel.applySummary(viewModel, built, summary.sessionId)
                val state = viewModel.state
                // Each retry reads the current value again, so the toggles, the selected tab and
                // premiumUser written into the merged state reflect the latest state rather than
                // the one seen before the build.
                while (true) {
                    val current = state.value
                    val premiumUser = viewModel.premiumUser
                    val audioEnabled = current.audioEnabled
                    val autoPlay = current.autoPlay
                    val showTranslation = current.showTranslation
                    val showNotes = current.showNotes
                    var highlights = merged.highlights
                    // An empty highlight list in the new summary keeps the highlights already
                    // shown.
                    if (highlights.isEmpty()) {
                        highlights = current.highlights
                    }
                    val updated = merged.copy(
                        highlights = highlights,
                        showTranslation = showTranslation,
                        showNotes = showNotes,
                        premiumUser = premiumUser,
                        audioEnabled = audioEnabled,
                        autoPlay = autoPlay,
                        selectedTab = current.selectedTab,
                    )
                    if (state.compareAndSet(current, updated)) {
                        // The state update counts even when prefetch is skipped. Prefetch happens
                        // once per view model and not at all when vocabulary, corrections and
                        // expressions are all empty.
                        if (viewModel.prefetchStarted ||
                            merged.vocabulary.isEmpty() && merged.corrections.isEmpty() && merged.expressions.isEmpty()
                        ) {
                            break
                        }
                        // The flag is set before the word list is built, so a later summary skips
                        // prefetch even if this one yields no encodable words.
                        viewModel.prefetchStarted = true
                        // Takes the first five vocabulary words, every non-null corrected text and
                        // every expression text. The set keeps each distinct string once, so a
                        // word appearing as both vocabulary and expression is kept once.
                        val words = buildSet {
                            for (item in merged.vocabulary.take(5)) {
                                add(item.word)
                            }
                            for (item in merged.corrections) {
                                val corrected = item.correctedText
                                if (corrected != null) {
                                    add(corrected)
                                }
                            }
                            for (item in merged.expressions) {
                                add(item.text)
                            }
                        }
                        val encodedWords = ArrayList<String>()
                        for (word in words) {
                            // Words that are blank after trimming are dropped. The rest are
                            // URL-encoded as UTF-8, passed through SharedOps.finishEncoding, and
                            // kept only when the result is non-null.
                            val trimmed = word.trim()
                            val encoded = if (trimmed.isEmpty()) {
                                null
                            } else {
                                SharedOps.finishEncoding(URLEncoder.encode(trimmed, Charsets.UTF_8.name()))
                            }
                            if (encoded != null) {
                                encodedWords.add(encoded)
                            }
                        }
                        if (encodedWords.isEmpty()) {
                            break
                        }
                        // Launched in viewModelScope on Dispatchers.IO, so this branch returns
                        // without waiting and the prefetch is cancelled with the view model.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = PrefetchTask(encodedWords, viewModel, null, 1),
                        )
                        break
                    }
                }
                return Unit
            }
            12 -> {
                val scope = receiver as CoroutineScope
                val collector = second as FlowCollector<Any?>
                // The channel is opened in the receiver scope. emitAll consumes it, so the channel
                // is cancelled when collection ends or fails.
                val channel = (third as ProducingFlow).openChannel(scope)
                collector.emitAll(channel)
                return Unit
            }
            13 -> {
                val events = (third as ChatStreamClient).events
                val session = receiver as DefaultClientWebSocketSession
                AppLog.logger.debug("ChatStreamClient connected")
                // StreamConnected is emitted before any frame is read.
                events.emit(StreamConnected)
                // The loop ends when the server closes the incoming channel. Frames that are not
                // text are skipped.
                for (frame in session.incoming) {
                    if (frame is Frame.Text) {
                        val text = frame.readText()
                        // Parse failures are caught per frame, logged and dropped, so one bad
                        // frame does not end the stream. Valid JSON that is not an object is
                        // dropped without logging.
                        val parsed = runCatching { ApiJson.json.parseToJsonElement(text) }
                        val error = parsed.exceptionOrNull()
                        val event: ChatStreamEvent? = if (error == null) {
                            val root = parsed.getOrThrow() as? JsonObject
                            if (root != null) parseStreamEvent(root) else null
                        } else {
                            AppLog.logger.warnWithCause(error, "ChatStreamClient drop unparseable frame")
                            null
                        }
                        if (event != null) {
                            events.emit(event)
                        }
                    }
                }
                AppLog.logger.debug("ChatStreamClient socket closed by server")
                return Unit
            }
            14 -> {
                val slot = second as ResultSlot
                // Stores the loader's result in the slot after load returns. If load throws, the
                // slot keeps its old value.
                slot.value = (third as ValueLoader).load()
                return Unit
            }
            15 -> {
                val pendingStart = third as MutableValue
                val scope = receiver as CoroutineScope
                // Let one frame pass before starting the recording
                FrameClocks.of(coroutineContext).withFrame(FrameAction(19))
                // After the frame, recording starts only if the scope is still active and this job
                // is still the pending start. A newer request that replaced pendingStart turns
                // this one into a no-op.
                if (scope.isActive && pendingStart.value == scope.coroutineContext[Job]) {
                    // Cleared as soon as this job claims the start, whether recording then begins,
                    // is deferred or is denied.
                    pendingStart.value = null
                    val viewModel = second as CoworkerDmViewModel
                    val dmId = viewModel.dmId
                    val recording = viewModel.recording
                    if (!recording.value) {
                        val stopJob = viewModel.stopJob
                        // A stop job that is still running defers the start. It is only logged and
                        // not retried here.
                        if (stopJob != null && stopJob.isActive) {
                            AppLog.logger.info(
                                "CoworkerDm[%s] startVoiceRecording deferred \u2014 previous stop in flight",
                                dmId,
                            )
                        } else if (!viewModel.microphone.canRecord()) {
                            AppLog.logger.warn(
                                "CoworkerDm[%s] startVoiceRecording denied (mic permission missing?)",
                                dmId,
                            )
                        } else {
                            // The start time comes from the view model's clock and is stored
                            // before recording becomes true. Only after that are the two recording
                            // tasks launched.
                            viewModel.recordingStartedAt = (viewModel.clock.invoke() as Number).toLong()
                            recording.value = true
                            viewModel.viewModelScope.launch(block = VoiceRecordingTask(3, null, viewModel))
                            viewModel.viewModelScope.launch(block = VoiceRecordingTask(4, null, viewModel))
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val viewModel = first as CoworkerDmViewModel
                val dmId = second as String
                val note = third as VoiceNote
                // VoiceNoteTask runs under DetachedContext, and this call waits for it to finish.
                withContext(DetachedContext, VoiceNoteTask(viewModel, dmId, note, null))
                return Unit
            }
            17 -> return collectStoreData(receiver)
            18 -> {
                val scope = receiver as CoroutineScope
                val store = second as LocalDataStore
                val ack = CompletableDeferred<Any?>()
                // A DataState snapshot is reduced to just its version before it goes into the
                // message.
                var lastState = store.cache.currentState()
                if (lastState is DataState) {
                    lastState = VersionState(lastState.version)
                }
                // The message carries the transform from the third slot, the acknowledgement
                // deferred, the last seen state and the caller's coroutine context.
                val message = UpdateMessage(
                    third as suspend (Any?) -> Any?,
                    ack,
                    lastState,
                    scope.coroutineContext,
                )
                val actor = store.actor
                // trySend never suspends. A closed channel rethrows its close cause, or
                // ClosedSendChannelException if it closed normally, and any other failure fails
                // the check.
                val sendResult = actor.messages.trySend(message)
                if (sendResult.isClosed) {
                    throw sendResult.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                check(sendResult.isSuccess)
                // Only the first pending message starts the consumer
                if (actor.pendingCount.counter.getAndIncrement() == 0) {
                    // getAndIncrement returns the old count. With 0 pending the count becomes 1
                    // and one drain task is launched; with 2 pending it becomes 3 and no new task
                    // starts.
                    actor.scope.launch(block = ActorDrainTask(actor, null, 5))
                }
                // Suspends until the drain side completes ack. The value it completes with, or its
                // exception, becomes this call's result.
                return ack.await()
            }
            19 -> return synthesizeAndPlay()
            20 -> return runWhileInProgress(receiver)
            21 -> return mutateWithLock()
            22 -> return invokeDragBlock(receiver)
            23 -> return dispatchDragStopped(receiver)
            24 -> return collectWhileAlive(receiver)
            25 -> return emitHoverAndDispose()
            26 -> return drainApplyNotifications()
            27 -> return runOnRequestContext()
            28 -> return animateOffsetToZero()
            else -> {
                // Runs the block in the receiver scope and reports the outcome to the completer. A
                // value goes through complete, cancellation marks the completer cancelled and
                // cancels the delegate future, and any other throwable goes through fail.
                val completer = third as FutureCompleter
                val scope = receiver as CoroutineScope
                try {
                    val result = (second as suspend (Any?) -> Any?).invoke(scope)
                    completer.complete(result)
                } catch (e: CancellationException) {
                    completer.cancelled = true
                    val future = completer.future
                    // The references are cleared only when the delegate's cancel(true) succeeds.
                    // If the future is null or cancel returns false, they are left as they are.
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    completer.fail(e)
                }
                return Unit
            }
        }
    }

    /**
     * Maps one JSON object to an event by its kind field, compared after upper-casing. A missing
     * required field, an unknown kind or an undecodable message body yields null, and the caller
     * then drops the frame.
     */
    private fun parseStreamEvent(root: JsonObject): ChatStreamEvent? {
        val kind = root["kind"]?.jsonPrimitive?.contentOrNull ?: return null
        return when (kind.uppercase(Locale.ROOT)) {
            "PRESENCE" -> {
                val userId = root["user_id"]?.jsonPrimitive?.contentOrNull
                // PRESENCE requires user_id and yields null without it.
                if (userId != null) PresenceEvent(userId) else null
            }
            "MESSAGE_UPDATED" -> {
                val threadId = root["thread_id"]?.jsonPrimitive?.contentOrNull ?: return null
                val message = root["message"] as? JsonObject ?: return null
                val decoded = runCatching {
                    ApiJson.json.decodeFromJsonElement(MessageDto.serializer(), message)
                }
                val error = decoded.exceptionOrNull()
                if (error == null) {
                    // The thread id comes from the frame, and the message is decoded as a
                    // MessageDto and converted with toMessage.
                    MessageUpdatedEvent(threadId, decoded.getOrThrow().toMessage())
                } else {
                    AppLog.logger.warnWithCause(
                        error,
                        "ChatStreamClient drop message_updated frame: body not a MessageDto",
                    )
                    null
                }
            }
            "PING" -> PingEvent
            "CHAT_ERROR" -> {
                val threadId = root["thread_id"]?.jsonPrimitive?.contentOrNull ?: return null
                val message = root["message"] as? JsonObject ?: return null
                val messageId = message["message_id"]?.jsonPrimitive?.contentOrNull ?: return null
                // A blank client_ref_id is treated as absent, so "  " becomes null, while
                // thread_id and message_id remain required.
                val clientRefId = message["client_ref_id"]?.jsonPrimitive?.contentOrNull
                    ?.takeUnless { it.isBlank() }
                ChatErrorEvent(threadId, messageId, clientRefId)
            }
            "MESSAGE" -> {
                val threadId = root["thread_id"]?.jsonPrimitive?.contentOrNull ?: return null
                val message = root["message"] as? JsonObject ?: return null
                // On this thread the message body holds an event rather than a MessageDto. Only
                // mission_completed and beat_advanced are recognised; any other event there yields
                // null.
                if (threadId == "missions") {
                    val event = message["event"]?.jsonPrimitive?.contentOrNull
                    if (event == "mission_completed") {
                        val missionId = message["mission_id"]?.jsonPrimitive?.contentOrNull ?: return null
                        // mission_id is required. type defaults to "" and stars_earned to 0 when
                        // the field is missing or not an integer.
                        val type = message["type"]?.jsonPrimitive?.contentOrNull ?: ""
                        val starsEarned = message["stars_earned"]?.jsonPrimitive?.intOrNull ?: 0
                        return MissionCompletedEvent(missionId, starsEarned, type)
                    }
                    if (event == "beat_advanced") {
                        val arcSlug = message["arc_slug"]?.jsonPrimitive?.contentOrNull
                        // arc_slug may stay null, and both sequences default to 0 when missing or
                        // not integers.
                        val chapterSequence = message["chapter_sequence"]?.jsonPrimitive?.intOrNull ?: 0
                        val beatSequence = message["beat_sequence"]?.jsonPrimitive?.intOrNull ?: 0
                        return BeatAdvancedEvent(arcSlug, chapterSequence, beatSequence)
                    }
                    return null
                }
                val decoded = runCatching {
                    ApiJson.json.decodeFromJsonElement(MessageDto.serializer(), message)
                }
                val error = decoded.exceptionOrNull()
                if (error == null) {
                    MessageReceivedEvent(threadId, decoded.getOrThrow().toMessage())
                } else {
                    AppLog.logger.warnWithCause(error, "ChatStreamClient drop frame: message body not a MessageDto")
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Reads the current state on the store scope's context first. A DataState value is emitted at
     * once, a read error is rethrown, and FinalState ends the flow without emitting anything. The
     * uninitialized and version-only states raise an error.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun collectStoreData(receiver: Any?): Any? {
        val store = third as LocalDataStore
        val collector = receiver as FlowCollector<Any?>
        val state = withContext(store.scope.coroutineContext, StoreTask(store, null, 2)) as StoreState
        when (state) {
            is DataState -> collector.emit(state.value)
            is UninitializedState -> error(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            is ReadErrorState -> throw state.error
            is FinalState -> return Unit
            is VersionState -> error(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Later states come from the cache's state flow and pass through TransformFlow, KeyedFlow
        // and a second TransformFlow seeded with the first state. That chain is wrapped in
        // BlockFlow and CompletingFlow with a StoreCompletion for this store, then emitted in
        // full.
        val updates = store.cache.states
        val initialized = TransformFlow(updates, StoreTask(store, null, 0))
        val stepped = KeyedFlow(initialized, 4, StoreStep(2, null, 1))
        val filtered = TransformFlow(stepped, StateStep(state, null, 9), 1)
        val blockFlow = BlockFlow(0, filtered)
        val completing = CompletingFlow(blockFlow, StoreCompletion(store, null))
        collector.emitAll(completing)
        return Unit
    }

    /**
     * Caches the audio URL under key even when synthesis fails or gives no SynthesisReady, in
     * which case null is cached. Playback happens only if key is still the pending key after
     * synthesis; otherwise only the cache changes.
     */
    private suspend fun synthesizeAndPlay(): Any? {
        val line = second as ShadowingLine
        val key = third as String
        val player = first as LinePlayer
        val result = player.synthesizeLine(line)
        val synthesis = result.getOrNull() as SynthesisResult?
        val ready = if (synthesis is SynthesisReady) synthesis else null
        val url = if (ready != null) ready.audio.url else null
        player.audioUrls.put(key, url)
        if (player.pendingKey != key) {
            return Unit
        }
        player.pendingKey = null
        player.playLine(key, url, line.text)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runWhileInProgress(receiver: Any?): Any? {
        val inProgress = (second as ScrollController).inProgress
        inProgress.value = true
        // The finally resets inProgress to false even when the block throws or is cancelled.
        try {
            (third as suspend (Any?) -> Any?).invoke(receiver)
        } finally {
            inProgress.value = false
        }
        return Unit
    }

    /**
     * The block is wrapped in a kind-20 task so it runs with the controller's inProgress flag set.
     * That task runs through LockedMutation with the given priority, the mutation lock and the
     * scroll receiver, inside a fresh coroutineScope.
     */
    private suspend fun mutateWithLock(): Any? {
        val controller = first as ScrollController
        val lock = controller.mutationLock
        val scrollReceiver = controller.scrollReceiver
        val priority = second as MutationPriority
        val action = CoroutineTask(controller, third, 20)
        coroutineScope(LockedMutation(priority, lock, action, scrollReceiver, null))
        return Unit
    }

    /**
     * Calls the drag block with a callback bound to the drag scope and the node.
     */
    private suspend fun invokeDragBlock(receiver: Any?): Any? {
        val dragScope = receiver as DragScope
        val block = second as DragBlock
        val node = third as DragNode
        block.invoke(BoundCallback(dragScope, 28, node))
        return Unit
    }

    private suspend fun dispatchDragStopped(receiver: Any?): Any? {
        val node = second as DragNode
        val scope = receiver as CoroutineScope
        val onDragStopped = node.onDragStopped
        val velocity = (third as DragStopped).velocity
        // The velocity is scaled by -1 when reverseDirection is set and by 1 otherwise. Then only
        // the component for the node's orientation is passed to onDragStopped.
        val directed = VelocityMath.scale(if (node.reverseDirection) -1.0f else 1.0f, velocity)
        val orientation = node.orientation
        val amount = if (orientation == DragAxis.Vertical) {
            VelocityMath.vertical(directed)
        } else {
            VelocityMath.horizontal(directed)
        }
        onDragStopped.invoke(scope, amount)
        return Unit
    }

    private suspend fun collectWhileAlive(receiver: Any?): Any? {
        val scope = receiver as ChannelScope
        val lifecycle = second as LifecycleHost
        // The forwarding task is built up front but is only started through LifecycleTask when the
        // host is not destroyed.
        val forward = FlowForwardTask(third as Flow<*>, scope, null, 0)
        // Nothing to repeat once the host is already destroyed
        if ((lifecycle as LifecycleHostImpl).currentState != HostState.DESTROYED) {
            coroutineScope(LifecycleTask(lifecycle, forward, null, 13))
        }
        return Unit
    }

    /**
     * Same order as kind 0 but for hover events: emit first, then dispose the optional releasable.
     */
    private suspend fun emitHoverAndDispose(): Any? {
        (first as InteractionEmitter).emit(second as HoverEvent)
        (third as Releasable?)?.dispose()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun drainApplyNotifications(): Any? {
        val channel = third as ReceiveChannel<Unit>
        channel.consumeEach {
            ApplyNotifier.pending.set(false)
            var hasChanges = false
            synchronized(SnapshotRegistry.lock) {
                val modified = SnapshotRegistry.global.modified
                if (modified != null && modified.hasElements()) {
                    hasChanges = true
                }
            }
            if (hasChanges) {
                SnapshotRegistry.advance()
            }
        }
        return Unit
    }

    /**
     * Builds a kind-8 ContextTask from the request spec and the nullable Long and returns whatever
     * ContextRunner.runOn yields on the owner's context.
     */
    private suspend fun runOnRequestContext(): Any? {
        val context = (first as RequestContextOwner).context
        val task = ContextTask(second as RequestSpec, third as Long?, null, 8)
        return ContextRunner.runOn(context, task)
    }

    /**
     * Animates the sheet offset to 0 with the given spec and reports frames to the listener.
     * settled becomes true only if the animation returns normally, while setAnimating(false) runs
     * in every case, including cancellation.
     */
    private suspend fun animateOffsetToZero(): Any? {
        val sheet = first as SheetController
        try {
            val spec = second as MotionSpec
            val listener = third as OffsetListener
            sheet.offset.animateTo(0.0f, spec, block = OffsetFrameCallback(listener, sheet, 1))
            sheet.settled.value = true
        } finally {
            sheet.setAnimating(false)
        }
        return Unit
    }
}
