/*
 * Holds four unrelated coroutine bodies chosen by caseId. Case 0 waits a stagger delay and then
 * animates to 1f, case 1 runs a repeating scroll task, and case 2 animates to volume/100. Case 3
 * sends the persona voice prefs and reconciles SettingsViewModel state. volume is a plain int that
 * each case reads differently: as an animation parameter, a percentage, or a request number.
 * invoke makes a fresh copy bound to the completion through create and starts it, and label marks
 * the suspension a resume returns to.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.settings.UpdateVoicePrefsUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class VoicePrefsUpdater : SuspendLambda2, Invokable2 {
    /**
     * Holds 0 before the first run; case 0 moves to 1 after the delay and to 2 for the animation,
     * while the other cases use only 1.
     */
    var label = 0
    val caseId: Int
    val volume: Int
    /**
     * Holds a payload that depends on the case: StaggerConfig, the scroll receiver given to
     * create, TextStyle3, or SettingsUiState.
     */
    var data: Any? = null
    val owner: Any?

    constructor(reader: SavedStateReader, volume: Int, completion: Continuation<*>?) : super(2, completion) {
        // This is the case-1 constructor, which takes no data; create fills data in from its value
        // argument.
        this.caseId = 1
        this.owner = reader
        this.volume = volume
    }

    constructor(data: Any?, owner: Any?, volume: Int, completion: Continuation<*>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.data = data
        this.owner = owner
        this.volume = volume
    }

    /**
     * This is the case-2 constructor; the animation spec is kept in data.
     */
    constructor(animatable: AnimationSpecHolder, volume: Int, spec: TextStyle3, completion: Continuation<*>?) : super(2, completion) {
        this.caseId = 2
        this.owner = animatable
        this.volume = volume
        this.data = spec
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val caseId = this.caseId
        val volume = this.volume
        val owner = this.owner
        return when (caseId) {
            // Cases 0 and 3 cast data and owner again here, so a payload of the wrong type fails
            // at create time.
            0 -> VoicePrefsUpdater(this.data as StaggerConfig, owner as AnimationSpecHolder, this.volume, completion, 0)
            1 -> {
                val coroutine = VoicePrefsUpdater(owner as SavedStateReader, volume, completion)
                // The scope value passed to create becomes data, which is later read as the
                // ScrollReceiver.
                coroutine.data = value
                coroutine
            }
            2 -> VoicePrefsUpdater(owner as AnimationSpecHolder, volume, this.data as TextStyle3, completion)
            else -> VoicePrefsUpdater(this.data as SettingsUiState, owner as SettingsViewModel, this.volume, completion, 3)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as VoicePrefsUpdater).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val caseId = this.caseId
        var returned: Any? = Unit
        val volume = this.volume
        val coroutineSuspended = COROUTINE_SUSPENDED
        val owner = this.owner
        when (caseId) {
            0 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label == 2) {
                            ResultChecks.throwOnFailure(result)
                            return returned
                        }
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val delayMillis = (this.data as StaggerConfig).interval.millis
                    this.label = 1
                    // If delay suspends, the resume enters the label-1 branch and then runs on
                    // into the animation below.
                    if (Delays.delay(delayMillis, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val animatable = owner as AnimationSpecHolder
                val target = 1f
                // The spec is built from volume, so in this case volume acts as an animation
                // parameter rather than a percentage.
                val spec = StorageTypeConfig.resolveListingType(volume, 2, EasingDefaults.defaultSpacing)
                this.label = 2
                // A label-2 resume only rethrows a failure and returns Unit, because nothing
                // follows the animation.
                if (AnimationSpecHolder.animate(animatable, target, spec, null, this, 12) != coroutineSuspended) {
                    return returned
                }
                returned = coroutineSuspended
                return returned
            }
            1 -> {
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        returned = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scrollReceiver = this.data as ScrollReceiver
                    val reader = owner as SavedStateReader
                    val adapter = ScrollableStateAdapter(scrollReceiver, reader, 0)
                    val spec = (reader.config.value as ScrollConfig).spec
                    this.label = 1
                    // Passes the adapter, volume, 100 and the configured spec to
                    // RepeatingTasks.loop; a suspension is reported upward, and any other return
                    // yields Unit.
                    if (RepeatingTasks.loop(adapter, volume, 100, spec, this) == coroutineSuspended) {
                        returned = coroutineSuspended
                    }
                }
                return returned
            }
            2 -> {
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        returned = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = owner as AnimationSpecHolder
                    // Maps volume to a fraction, for example 75 becomes 0.75f and 150 becomes
                    // 1.5f, because no clamp is applied.
                    val target = volume.toFloat() / 100f
                    val spec = this.data as TextStyle3
                    this.label = 1
                    if (AnimationSpecHolder.animate(animatable, target, spec, null, this, 12) == coroutineSuspended) {
                        returned = coroutineSuspended
                    }
                }
                return returned
            }
            else -> {
                val settings = owner as SettingsViewModel
                val state = this.data as SettingsUiState
                val mode = state.mode
                val updated: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        Fail.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    updated = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val personaVoices = state.personaVoices
                    // Keys are the lowercased persona names; two personas whose names differ only
                    // in case share one entry, and the later one wins.
                    val map = LinkedHashMap<String, Any?>(MapFactory.capacity(personaVoices.size))
                    for (entry in personaVoices.entries) {
                        val key = (entry.key as Persona).name.lowercase()
                        map[key] = entry.value
                    }
                    val accents = ListOps.toAccentMap(map)
                    val request = AccentSet(accents, mode)
                    val updateVoicePrefs: UpdateVoicePrefsUseCase = settings.updateVoicePrefs
                    this.label = 1
                    updated = updateVoicePrefs.invoke(request, this)
                    if (updated === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                val outcome = (updated as Outcome).value
                if (outcome !is OutcomeFailure) {
                    // savedRequest only grows, so a success from an older request never overwrites
                    // the state saved by a newer one; for example, a saved 5 followed by a success
                    // of 4 stays at 5.
                    if (volume > settings.savedRequest) {
                        settings.savedRequest = volume
                        settings.savedState = state
                    }
                }
                val e = Outcome.exceptionOrNull(outcome)
                if (e != null) {
                    Logger2.instance.error(e, "SettingsViewModel: update voice prefs failed")
                    // Only the newest request rolls the screen back to the last saved state.
                    if (volume == settings.latestRequest) {
                        // saved is the state from the newest successful request, and it is copied
                        // into uiState; for example, if request 7 fails after request 5 succeeded,
                        // request 5's state is restored.
                        val saved = settings.savedState
                        val uiState = settings.uiState
                        var value: Any?
                        do {
                            value = uiState.value
                        } while (!uiState.compareAndSet(value, UiState.copy(value as UiState, null, null, saved, null, false, null, null, null, null, null, null,
                                null, false, null, null, null, 131063)))
                        val savedMode = saved.mode
                        // The mode holder is reset only when the saved mode is not the same object
                        // as the failed request's mode.
                        if (savedMode !== mode) {
                            val modeHolder = settings.modeHolder
                            val modeState = modeHolder.state
                            modeState.setValue(null, savedMode)
                        }
                    }
                }
                // The body returns Unit after it finishes, even when the update failed.
                return returned
            }
        }
    }
}
