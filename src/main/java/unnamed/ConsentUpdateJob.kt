/*
 * Runs one of three consent or audio actions chosen by kind, casting target to the view model its
 * branch needs. Kind 0 passes the inverted consent flag to updateAnalyticsConsentUseCase and logs
 * a failure, kind 1 may emit a consent event and reset the source, and any other kind waits up to
 * 8 s for the audio mode reset.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ConsentUpdateJob(val kind: Int, val target: Any, val consent: Boolean) {
    suspend fun CoroutineScope.run() {
        when (kind) {
            0 -> {
                val settings = target as SettingsViewModel
                val result = settings.updateAnalyticsConsentUseCase(!consent)
                result.exceptionOrNull()?.let { error ->
                    Logger.error(error, "SettingsViewModel: update analytics consent (server) failed")
                }
            }
            1 -> {
                val vm = target as ConsentViewModel
                var event: ConsentEvent? = null

                // When the flags count as granted, event stays null and the listener is not
                // called.
                if (!ConsentChecks.isGranted(vm.state().consentFlags)) {
                    event = toEvent(vm.state())
                    if (consent) {
                        val level = ConsentChecks.level(vm.state().consentFlags)
                        val responses = ConsentViewModel.event(vm.state().userId, NumberUtils.pack(level, level))
                        vm.onEvent(responses)
                        vm.setSource(ConsentSource.None)
                    }
                }
                event?.let { vm.listener?.accept(ComposeUtils2.toClipData(it)) }
            }
            else -> {
                val vm = target as VoiceCallViewModel
                val timeoutMs = 8_000L
                vm.awaitAudioModeReset(consent, timeoutMs)
            }
        }
    }
}
