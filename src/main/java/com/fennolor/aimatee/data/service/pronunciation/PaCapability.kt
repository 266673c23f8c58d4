package com.fennolor.aimatee.data.service.pronunciation

import timber.log.Timber

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.PhonemeScorer
import unnamed.ScoringConfig2
import unnamed.SessionRepository

private const val CAPABILITY_CONFIG_TIMEOUT_MS = 2_000L

private val paWarmUpScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/**
 * Cap phía client: chỉ trả [PA_CLIENT_V1] khi config (chờ tối đa [CAPABILITY_CONFIG_TIMEOUT_MS]) bật engine client,
 * thiết bị được hỗ trợ và model đã sẵn sàng. Model chưa sẵn sàng thì yêu cầu tải và trả danh sách rỗng.
 * Engine được làm nóng trong [scope].
 */
suspend fun onDevicePaCapabilities(
    sessionRepository: SessionRepository,
    scorer: PhonemeScorer,
    scoringConfig: ScoringConfig2,
    scope: CoroutineScope = paWarmUpScope,
): List<String> = buildList {
    // A config fetch that times out counts as the engine being disabled, so a slow repository
    // yields no token instead of blocking the caller.
    val config = withTimeoutOrNull(CAPABILITY_CONFIG_TIMEOUT_MS) { sessionRepository.fetchConfig() }
    if (config == null || !config.useClientEngine()) return@buildList
    if (scorer.unsupportedReason() != null) return@buildList
    if (!scorer.isReady) {
        scoringConfig.requestDownload()
        return@buildList
    }
    // Warm-up is not awaited: the token is added before prepare() finishes, and a warm-up failure
    // is only logged.
    scope.launch {
        try {
            scorer.prepare()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope is not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "PaCapability: engine warm-up failed")
        }
    }
    add(PA_CLIENT_V1)
}

/** Capability token cho kết quả chấm điểm on-device (V1). */
const val PA_CLIENT_V1 = "pa_client_v1"
