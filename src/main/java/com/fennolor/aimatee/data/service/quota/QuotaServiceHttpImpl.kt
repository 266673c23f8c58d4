package com.fennolor.aimatee.data.service.quota

import timber.log.Timber

import com.fennolor.aimatee.data.dto.PronunciationQuotaDto
import com.fennolor.aimatee.data.dto.QuotaStateDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.QuotaType
import kotlinx.coroutines.flow.asStateFlow
import unnamed.QuotaRepository
import unnamed.QuotaState

/**
 * HTTP-backed quota service.
 *
 * Endpoints:
 *  - `GET /quota` — main quota snapshot.
 *  - `GET /pronunciation/quota` — merged into the main snapshot. Failures are
 *    logged and ignored.
 *
 * No push channel — server-side state changes are reflected on the next
 * [refresh] call.
 */
class QuotaServiceHttpImpl(
    private val httpClient: ApiClient,
) : QuotaRepository {

    private val cached = MutableStateFlow<QuotaState?>(null)

    /**
     * Emits null until the first refresh stores a state.
     */
    override fun observeQuota(): Flow<QuotaState?> = cached.asStateFlow()

    override suspend fun refresh(): Result<QuotaState> {
        val result: Result<QuotaState> = try {
            val main = httpClient.client.get(httpClient.buildHttpUrl("/quota")) {
                httpClient.addAuthorizationHeader(this)
            }.body<QuotaStateDto>()
            val pron = try {
                Result.success(
                    httpClient.client.get(httpClient.buildHttpUrl("/pronunciation/quota")) {
                        httpClient.addAuthorizationHeader(this)
                    }.body<PronunciationQuotaDto>(),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            pron.onFailure {
                Timber.e(it, "QuotaService /pronunciation/quota failed")
            }
            // A failed pronunciation fetch passes null here, so the main snapshot is still cached
            // and returned.
            val state = main.toDomain(pron.getOrNull())
            cached.value = state
            Result.success(state)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // After recovery the result is a success whenever a state is cached or a fallback can be
        // built, so callers see failure only if recovery itself throws.
        return result
            .onFailure { Timber.e(it, "QuotaService refresh failed") }
            .recoverCatching {
                // Keep showing whatever we have cached; if nothing, cache and return
                // an empty quota with fresh reset times.
                cached.value ?: run {
                    val now = System.currentTimeMillis()
                    // A month is fixed at 30 days, 2,592,000,000 ms, and both month fields share
                    // this one reset time.
                    val monthResetsAt = now + MONTH_MS
                    QuotaState(0, 0, now + DAY_MS, now + WEEK_MS, monthResetsAt, monthResetsAt)
                        .also { cached.value = it }
                }
            }
    }

    /**
     * Refetches the quota snapshot from GET /quota instead of decrementing it
     * locally. [amount] and [amountSec] are intentionally unused.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun consume(amount: QuotaType, amountSec: Int) {
        // The Result is dropped here, but refresh has already logged any failure.
        refresh()
    }

    private companion object {
        const val DEFAULT_VOICE_SECONDS_CAP_DAILY = 20 * 60
        const val DEFAULT_PA_SECONDS_CAP_MONTHLY = 5 * 60
        const val DEFAULT_MEETINGS_CAP_WEEKLY = 2
        const val DAY_MS = 24L * 60 * 60 * 1000
        const val WEEK_MS = 7 * DAY_MS
        const val MONTH_MS = 30 * DAY_MS
    }
}
