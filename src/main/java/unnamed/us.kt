/*
 * A single FlowCollector serves several flow operators, and mode picks how emit handles each
 * value. The fields source, target and sink hold different objects in each mode and are cast when
 * used. The secondary constructors fix the mode and the order in which the fields are filled. Mode
 * 1 routes events after polling navigation and session state. Any mode outside 0 to 7 relays
 * frames.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

/**
 * Flow collector shared by several operators; [mode] selects what [emit] does with each value.
 */
class EventCollector(
  val source: Any?,
  val target: Any?,
  val sink: Any?,
  val mode: Int,
) : FlowCollector<Any?> {

  /**
   * This constructor sets mode 8, which falls to the else branch and calls relayFrame. The relay
   * goes in source, the failure counter in target and the call id in sink.
   */
  constructor(
    client: VoiceCallStreamClient,
    relay: ProducerScope<OutboundFrame>,
    droppedFrames: Ref.LongRef,
    callId: String,
  ) : this(relay, droppedFrames, callId, 8)

  /**
   * The order is crossed on purpose here: flag goes in source, slopChecker in target and pointers
   * in sink, matching the casts in mode 6.
   */
  constructor(
    pointers: MutableState<List<*>>,
    flag: MutableState<Boolean>,
    slopChecker: SlopChecker,
  ) : this(flag, slopChecker, pointers, 6)

  /**
   * Thread context elements are computed once here, and downstream is wrapped as a suspend lambda
   * in sink for mode 7.
   */
  constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
    context,
    threadContextElements(context),
    emitTo(downstream),
    7,
  )

  suspend fun routeProactiveEvent(event: FeatureEvent) {
    val navigator = this.target as FeatureNavigator
    val sessionState = this.sink as State<Boolean?>
    // Wait until navigation is ready before routing.
    while ((this.source as NavigationHost).controller.currentEntry() == null) {
      delay(16L)
    }
    // Wait until it is known whether there is a session.
    while (true) {
      // A null session value means the answer is not known yet, so the loop keeps polling. Only
      // true routes the event.
      if (sessionState.value != null) {
        if (sessionState.value != true) {
          Logger.warn(
            "Dropping proactive deep link — no session (thread=%s agent=%s)",
            event.thread, event.agentId,
          )
          return
        }
        Logger.debug(
          "Routing proactive event agentId=%s persona=%s thread=%s",
          event.agentId, event.persona, event.thread,
        )
        // If either the persona or the agentId equals "AIMATEE", the event opens the chat instead
        // of a coworker DM.
        if (event.persona != "AIMATEE" && event.agentId != "AIMATEE") {
          navigator.navigateToCoworkerDm(event.agentId, event.thread, event.persona)
        } else {
          navigator.navigateToAimateeChat(thread = event.thread)
        }
        return
      }
      delay(16L)
    }
  }

  suspend fun relayFrame(frame: OutboundFrame) {
    val relay = this.source as ProducerScope<OutboundFrame>
    val sendFailureCount = this.target as Ref.LongRef
    val call = this.sink as String
    // Pings and non-final audio may be dropped when the relay is full; everything else must be sent.
    val isDroppable = frame is PingFrame || (frame is AudioFrame && !frame.isFinal)
    if (isDroppable) {
      val result = relay.trySend(frame)
      if (result.isFailure) {
        // The counter rises only when trySend fails. It logs at totals 1, 50, 100 and so on, not
        // on each drop.
        val n = ++sendFailureCount.element
        if (n == 1L || n % 50L == 0L) {
          Logger.warn("VoiceCallStreamClient relay dropped frame (total=$n) call=$call")
        }
      }
    } else {
      try {
        relay.send(frame)
      } catch (_: tl0) {
      }
    }
  }

  override suspend fun emit(value: Any?) {
    when (this.mode) {
      0 -> {
        val session = this.source as TtsSession
        val config = this.target as PassState
        val condition = this.sink as MutableState<(Any?, Any?) -> Any?>
        session.value = if (value as Boolean) {
          condition.value(config.holder.currentValue(), config.state.value) as Boolean
        } else {
          false
        }
      }
      1 -> routeProactiveEvent(value as FeatureEvent)
      2 -> {
        val last = this.target as Ref.ObjectRef<Any?>
        val guard = this.source as GateConfig
        val previous = last.element
        // NoValue marks that nothing has been emitted yet, so the first value always passes. A
        // later value passes only when the predicate, given the last emitted value and the new
        // one, returns false.
        if (previous === NoValue || !(guard.predicate(previous, value) as Boolean)) {
          last.element = value
          (this.sink as FlowCollector<Any?>).emit(value)
        }
      }
      3 -> {
        val gate = this.source as Ref.BooleanRef
        val target = this.target as FlowCollector<Any?>
        // Once the predicate first returns false, the gate stays true, and every later value
        // passes without calling the predicate.
        if (gate.element) {
          target.emit(value)
        } else if (!((this.sink as suspend (Any?) -> Any?)(value) as Boolean)) {
          gate.element = true
          target.emit(value)
        }
      }
      4 -> {
        val accumulator = this.source as Ref.ObjectRef<Any?>
        // Emits every running result. For example, with addition and a start of 0, the values 1
        // and 2 emit 1 and then 3.
        val operation = this.target as suspend (Any?, Any?) -> Any?
        accumulator.element = operation(accumulator.element, value)
        (this.sink as FlowCollector<Any?>).emit(accumulator.element)
      }
      5 -> {
        val downstream = this.source as FlowCollector<Any?>
        // The incoming value is ignored. Each emission runs a new load and sends its result
        // downstream.
        val result = DataLoader.load(this.target as LoadSource, true, this.sink as LoadConfig)
        downstream.emit(result)
      }
      6 -> {
        val f = value as EventFrame
        val sink = this.sink as MutableState<List<*>>
        val source = this.source as MutableState<Boolean>
        val slopChecker = this.target as SlopChecker
        // Acts only when more than one pointer is tracked.
        if (sink.value.size > 1) {
          source.value = true
          slopChecker.invoke(f.payload)
        }
      }
      7 -> {
        // Runs the downstream emit in the stored context without dispatching, using the thread
        // context elements computed in the constructor.
        withContextUndispatched(
          this.source as CoroutineContext,
          value,
          this.target as Any,
          this.sink as suspend (Any?) -> Unit,
        )
      }
      else -> relayFrame(value as OutboundFrame)
    }
  }

  companion object {
    private fun emitTo(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
  }
}
