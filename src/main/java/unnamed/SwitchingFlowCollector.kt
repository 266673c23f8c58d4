/*
 * Runs one of sixteen numbered flow-collection behaviours plus a fallback, with emit choosing the
 * branch from the switchIndex fixed at construction. Each branch casts delegate and arg to the
 * types it needs, so whoever constructs the collector must pair an index with matching objects, or
 * emit throws ClassCastException. Most branches transform, filter or record a value and then
 * forward it to a delegate collector. Others change shared state on the delegate, such as an audio
 * chunk buffer, a token cache, an overlay or a pending reward batch, sometimes under that object's
 * lock.
 */
package unnamed

import com.fennolor.aimatee.AimateeApplication
import com.fennolor.aimatee.R
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is chosen by [switchIndex]; [delegate] and [arg]
 * hold the values the selected case works on.
 */
class SwitchingFlowCollector : FlowCollector2 {
    /**
     * Set once in a constructor and read on every emit to pick the branch.
     */
    @JvmField
    val switchIndex: Int
    @JvmField
    val delegate: Any?
    @JvmField
    val arg: Any?

    constructor(delegate: Any?, switchIndex: Int, arg: Any?) {
        this.switchIndex = switchIndex
        this.delegate = delegate
        this.arg = arg
    }

    /**
     * Stores the same three fields as the other constructor; only the parameter order differs, and
     * this one requires a Serializable arg and a FlowCollector2 delegate.
     */
    constructor(arg: Serializable, delegate: FlowCollector2, switchIndex: Int) {
        this.switchIndex = switchIndex
        this.arg = arg
        this.delegate = delegate
    }

    /**
     * Emits START at most once per InitState, and only for a positive count; zero or a negative
     * count does nothing and leaves started false.
     */
    suspend fun emitStartOnce(i: Int) {
        if (i > 0) {
            val p1 = this.arg as InitState
            if (!p1.started) {
                p1.started = true
                (this.delegate as FlowCollector2).emit(CollectorEvent.START)
            }
        }
    }

    /**
     * Buffering chunk uploader: while isBuffering is set, non-final items are queued, and the
     * final item either flushes the queue in FIFO order or discards it. For example, with
     * buffering on, items A and B are queued, and final item C then uploads A, B and C in that
     * order.
     */
    suspend fun processQueue(n: QueueItem) {
        val ctrl = this.delegate as CollectorSettings
        val p = this.arg as String
        // A resume request ends buffering early and drains the backlog first, so the current item
        // is uploaded after the older ones; resumeRequested itself is left set.
        if (ctrl.isBuffering && ctrl.resumeRequested) {
            ctrl.isBuffering = false
            while (ctrl.pendingChunks.isNotEmpty()) {
                val rd = ctrl.pendingChunks.removeFirst()
                ctrl.uploadAudioChunk(p, rd)
            }
        }
        if (!ctrl.isBuffering) {
            ctrl.uploadAudioChunk(p, n)
            return
        }
        if (!n.isFinal) {
            ctrl.pendingChunks.addLast(n)
            return
        }
        ctrl.isBuffering = false
        // When discarding, the final item is dropped along with the queued ones, and nothing is
        // uploaded.
        if (ctrl.discardPending) {
            ctrl.discardPending = false
            ctrl.pendingChunks.clear()
            return
        }
        // Flush everything queued so far, then send the final item.
        while (ctrl.pendingChunks.isNotEmpty()) {
            val rd = ctrl.pendingChunks.removeFirst()
            ctrl.uploadAudioChunk(p, rd)
        }
        ctrl.uploadAudioChunk(p, n)
    }

    /**
     * The refresh runs in its own coroutine on the controller's scope, so the two application
     * calls run straight after launch without waiting for it to finish.
     */
    suspend fun refreshAndWait(n: Boolean) {
        val p = this.arg as AimateeApplication
        val o1 = this.delegate as VoiceCallController
        o1.scope.launch { o1.refresh() }
        AimateeApplication.handleStateChange(p)
        AimateeApplication.completeStateChange(p)
    }

    override suspend fun emit(value: Any?) {
        when (this.switchIndex) {
            0 -> {
                // A key missing from the map forwards null, because Map.get returns null for
                // absent keys.
                val o3 = value as Map<*, *>
                (this.delegate as FlowCollector2).emit(o3[this.arg as String])
            }
            1 -> refreshAndWait(value as Boolean)
            2 -> {
                val bm = value as QuotaState
                val p = this.arg as CoworkerDmViewModel
                // Remaining seconds are clamped at zero and then floored to whole minutes. For
                // example, cap 7500 minus used 300 gives 7200 s, which is 120 min, so the hours
                // form gets (2, 0); a cap of 600 with 900 used gives 0 min.
                val i1 = bm.voiceSecondsCapDaily - bm.voiceSecondsUsedToday
                val i2 = if (i1 >= 0) i1 else 0
                val i3 = i2 / 60
                val string = if (i3 >= 60) {
                    p.application.getString(R.string.dms_composer_voice_quota_hm, i3 / 60, i3 % 60)
                } else {
                    p.application.getString(R.string.dms_composer_voice_quota_m, i3)
                }
                (this.delegate as FlowCollector2).emit(string)
            }
            3 -> {
                // The failure is recorded on the holder and then rethrown, so downstream errors
                // still end the collection.
                try {
                    (this.delegate as FlowCollector2).emit(value)
                } catch (e: Throwable) {
                    (this.arg as DataHolder).error = e
                    throw e
                }
            }
            4 -> {
                var emitted = false
                // The first value that fails the predicate stops collection by throwing
                // StopFlowException, which carries this collector so it can be told apart from
                // other aborts.
                if ((this.arg as Predicate).invoke(value)) {
                    (this.delegate as FlowCollector2).emit(value)
                    emitted = true
                }
                if (!emitted) {
                    throw StopFlowException(this)
                }
            }
            // The suspend action runs before forwarding; if it throws, the value is never
            // forwarded.
            5 -> {
                (this.arg as suspend (Any?) -> Unit).invoke(value)
                (this.delegate as FlowCollector2).emit(value)
            }
            6 -> {
                val valState = value as Boolean
                // False values are never forwarded, and true is forwarded only while the holder's
                // state is Failed.
                if (valState) {
                    val loadState = this.arg as LoadStateHolder
                    if (loadState.state.value == LoadState5.Failed) {
                        (this.delegate as FlowCollector2).emit(valState)
                    }
                }
            }
            7 -> {
                val w = value as WorkEvent
                val p = this.arg as StatsAccumulator
                val o1 = this.delegate as ListHolder
                // Count, item and extra events are added to the list; left, right, top and bottom
                // events remove their source event, and any other event changes nothing before the
                // flags are recomputed.
                val isItemCount = w is CountEvent || w is ItemEvent || w is ExtraEvent
                if (!isItemCount) {
                    if (w is LeftEvent) {
                        o1.remove(w.source)
                    } else if (w is RightEvent) {
                        o1.remove(w.source)
                    } else if (w is TopEvent) {
                        o1.remove(w.source)
                    } else if (w is BottomEvent) {
                        o1.remove(w.source)
                    }
                } else {
                    o1.add(w)
                }
                val a = o1.content
                val b = o1.size
                var i1 = 0
                // The flags rebuild from the whole list: ItemEvent sets bit 1, CountEvent bit 2
                // and ExtraEvent bit 4. For example, one CountEvent plus one ExtraEvent gives 2 or
                // 4, which is 6.
                for (i in 0 until b) {
                    val w1 = a[i] as WorkEvent
                    if (w1 is CountEvent) {
                        i1 = i1 or 2
                    } else if (w1 is ItemEvent) {
                        i1 = i1 or 1
                    } else if (w1 is ExtraEvent) {
                        i1 = i1 or 4
                    }
                }
                p.flags.set(i1)
            }
            8 -> {
                val sd = value as ConfigAccessor
                val p = this.arg as TokenStore
                val s = sd.get(TokenStore.TOKEN_KEY) as String?
                var isValidResult = false
                // A null or blank token yields false without reading or updating the cache.
                if (s == null || StringUtil.isBlank(s)) {
                    isValidResult = false
                } else {
                    // Cache the result for the last token seen.
                    synchronized(p) {
                        if (s == p.lastToken) {
                            isValidResult = p.lastValid
                        } else {
                            // A token counts as valid when Base642.decodeOrNull returns non-null,
                            // and that result is remembered for the next identical token.
                            if (Base642.decodeOrNull(s) != null) {
                                isValidResult = true
                            }
                            p.lastToken = s
                            p.lastValid = isValidResult
                        }
                    }
                }
                val boxed = isValidResult
                (this.delegate as FlowCollector2).emit(boxed)
            }
            9 -> {
                val w = value as WorkEvent
                val o1 = this.delegate as PreferenceStore
                if (w is TouchEvent) {
                    // Touch events go straight to the store only while it is active; otherwise
                    // they wait in pendingTouches.
                    if (o1.isActive) {
                        o1.handleTouch(w)
                    } else {
                        o1.pendingTouches.add(w)
                    }
                } else {
                    val p = this.arg as CoroutineScope
                    var o2 = o1.overlay
                    var f = 0.0f
                    // The overlay is created lazily on the first non-touch event, seeded with the
                    // store's flag and callback and an animator starting at 0.
                    if (o2 == null) {
                        val z1 = o1.overlayFlag
                        val v = o1.overlayCallback
                        o2 = OverlayState()
                        o2.flag = z1
                        o2.callback = v
                        o2.alpha = ValueAnimators.create(0.0f)
                        o2.events = ArrayList<Any?>()
                        NodeUtil.invalidate(o1)
                        o1.overlay = o2
                    }
                    val e = o2.events as ArrayList<Any?>
                    // Count, item and start events are added; left, right and stop events remove
                    // their source. Cancel also removes, and any other event type returns early,
                    // leaving the overlay untouched.
                    if (w is CountEvent) {
                        e.add(w)
                    } else if (w is LeftEvent) {
                        e.remove(w.source)
                    } else if (w is ItemEvent) {
                        e.add(w)
                    } else if (w is RightEvent) {
                        e.remove(w.source)
                    } else if (w is StartEvent) {
                        e.add(w)
                    } else if (w is StopEvent) {
                        e.remove(w.source)
                    } else {
                        if (w !is CancelEvent) {
                            return
                        }
                        e.remove(w.source)
                    }
                    val w1 = CollectionUtil.topOrNull(e) as WorkEvent?
                    if (o2.current as WorkEvent? != w1) {
                        if (w1 != null) {
                            (o2.callback as UpdateCallback).invoke()
                            // Target alpha is 0.08 for CountEvent, 0.1 for ItemEvent and 0.16 for
                            // StartEvent. Item and start use a 45-unit TimedSpec, and count keeps
                            // the default spec.
                            val z1 = w1 is CountEvent
                            if (z1) {
                                f = 0.08f
                            } else if (w1 is ItemEvent) {
                                f = 0.1f
                            } else if (w1 is StartEvent) {
                                f = 0.16f
                            }
                            var a = SpecDefaults.default
                            if (!z1) {
                                if (w1 is ItemEvent) {
                                    val c = Easings.standard
                                    a = TimedSpec(45, 0, c)
                                } else if (w1 is StartEvent) {
                                    val c = Easings.standard
                                    a = TimedSpec(45, 0, c)
                                }
                            }
                            val target = f
                            val spec = a
                            val state = o2
                            p.launch { state.show(target, spec) }
                        } else {
                            // Hiding uses a 150-unit TimedSpec only when the event being replaced
                            // is a StartEvent, and the default spec otherwise.
                            val d = o2.current as WorkEvent?
                            var a = SpecDefaults.default
                            if (d !is CountEvent && d !is ItemEvent && d is StartEvent) {
                                val c = Easings.standard
                                a = TimedSpec(150, 0, c)
                            }
                            val spec = a
                            val state = o2
                            p.launch { state.hide(spec) }
                        }
                        o2.current = w1
                    }
                }
            }
            10 -> {
                val a = (value as OffsetValue).packed
                val o1 = this.delegate as ColorSource
                val current = (o1.currentValue() as OffsetValue).packed
                // Each 32-bit half is masked to drop its sign bit and then compared with a fixed
                // pattern. A match on either the current or the target value makes the change snap
                // instead of animate.
                val a1 = current and 0x7FFFFFFF7FFFFFFFL
                var useSnap = a1 == 0x7FC000007FC00000L
                val a2 = a and 0x7FFFFFFF7FFFFFFFL
                if (a2 == 0x7FC000007FC00000L) {
                    useSnap = true
                }
                // Equal low halves, read as floats, also force a snap, so only a change confined
                // to the high half is animated on the arg scope.
                val intBits1 = java.lang.Float.intBitsToFloat((current and 4294967295L).toInt())
                val intBits2 = java.lang.Float.intBitsToFloat((a and 4294967295L).toInt())
                if (intBits1 == intBits2) {
                    useSnap = true
                }
                if (useSnap) {
                    o1.snapTo(OffsetValue(a))
                } else {
                    val cs = this.arg as CoroutineScope
                    cs.launch { o1.animateTo(a) }
                }
            }
            11 -> {
                val gh = value as RewardRequest
                val o1 = this.delegate as SharedBuffer
                var wasEmpty = false
                synchronized(o1) {
                    // Requests with a count of zero or below are ignored. Otherwise the request is
                    // merged into the pending batch, or a new batch is built from it, all under
                    // the buffer's lock.
                    if (gh.count > 0) {
                        val existing = o1.pendingBatch as StarRewardBatch?
                        if (existing == null) {
                            wasEmpty = true
                        }
                        val lh = if (existing != null) {
                            existing.add(gh)
                        } else {
                            val b = gh.count
                            val d = gh.sourceId
                            val list = ListFactory.toList(gh.items)
                            StarRewardBatch(b, d, list)
                        }
                        o1.pendingBatch = lh
                    }
                }
                // Only signal when a new batch was started.
                if (wasEmpty) {
                    val wiring = this.arg as FlowCollectorScope
                    wiring.trySend(Unit)
                }
            }
            12 -> {
                // The value may be any Number and is truncated to Int before the start check.
                emitStartOnce((value as Number).toInt())
            }
            13 -> {
                val ru = value as KeyValue<*, *>
                val n2 = ru.first
                val o3 = ru.second
                // The value must be a pair of an id and a Boolean flag. The whole pair is
                // forwarded only when the flag is true and the id is not in seenMissionIds.
                if (o3 as Boolean) {
                    val vm = this.arg as StorylineViewModel
                    if (!vm.seenMissionIds.contains(n2)) {
                        (this.delegate as FlowCollector2).emit(value)
                    }
                }
            }
            // Ignores the incoming value and emits the fixed list held in arg on every emission.
            14 -> {
                (this.delegate as FlowCollector2).emit(this.arg as List<*>)
            }
            15 -> {
                processQueue(value as QueueItem)
            }
            else -> {
                // Every index not matched above dispatches the event under the Key held in arg.
                val mt = value as Event
                (this.delegate as Dispatcher).dispatch(this.arg as Key, mt)
            }
        }
    }
}
