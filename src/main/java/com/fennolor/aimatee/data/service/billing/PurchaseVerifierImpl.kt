/*
 * Verifies store purchase tokens for plans and top-ups in background coroutines, retries network
 * failures and publishes each result as a PurchaseOutcome on a shared flow. submit and submitTopUp
 * launch verifyLoop or topUpLoop on scope and return at once. Both loops share the inFlight set,
 * so only one verification per token runs at a time, whether plan or top-up. They also share the
 * lastVerdict map, which settle uses to stay silent when a token's verdict repeats. On a grant,
 * quota is refreshed before the outcome is emitted, and a plan grant first calls the caller's
 * acknowledge.
 */
package com.fennolor.aimatee.data.service.billing

import timber.log.Timber

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.BillingNetworkException
import unnamed.Entitled
import unnamed.FailedPurchase
import unnamed.GrantedPurchase
import unnamed.GrantedTopUp
import unnamed.Held
import unnamed.HeldPurchase
import unnamed.Inactive
import unnamed.InactivePurchase
import unnamed.Pending
import unnamed.PendingPurchase
import unnamed.PendingTopUp
import unnamed.PlanPurchaseService
import unnamed.PurchaseOutcome
import unnamed.PurchaseRejectedException
import unnamed.PurchaseVerifier
import unnamed.QuotaRepository
import unnamed.RejectedPurchase
import unnamed.TopUpGranted
import unnamed.TopUpPending
import unnamed.Verification

/**
 * Default [PurchaseVerifier]. Runs all verification on [scope]. Outcomes are emitted per
 * token only when its verdict changes; submits for a token already in flight, or already
 * granted or rejected in this process, are skipped.
 */
class PurchaseVerifierImpl(
    private val billingService: PlanPurchaseService,
    private val quotaService: QuotaRepository,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : PurchaseVerifier {

    /** Verdict cached per purchase token so re-emission only happens on change. */
    enum class Verdict { GRANTED, REJECTED, PENDING, HELD, INACTIVE, FAILED }

    /**
     * With no replay, subscribers see only outcomes emitted after they start collecting; the extra
     * buffer of 8 lets emit return without suspending while slow subscribers catch up.
     */
    private val _outcomes = MutableSharedFlow<PurchaseOutcome>(extraBufferCapacity = 8)
    override val outcomes: SharedFlow<PurchaseOutcome> = _outcomes.asSharedFlow()

    /**
     * Membership marks a token whose loop is running; add returning false is the signal to skip a
     * duplicate submit.
     */
    private val inFlight: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    /**
     * Entries are not removed here, so a token that reached GRANTED or REJECTED stays skipped for
     * the life of this instance.
     */
    private val lastVerdict: ConcurrentHashMap<String, Verdict> = ConcurrentHashMap()

    override fun submit(
        purchaseToken: String,
        productId: String,
        basePlanId: String?,
        acknowledge: suspend () -> Unit,
    ) {
        // Returns before verification starts; the caller learns the result only through outcomes.
        scope.launch { verifyLoop(purchaseToken, productId, basePlanId, acknowledge) }
    }

    override fun submitTopUp(purchaseToken: String, productId: String) {
        scope.launch { topUpLoop(purchaseToken, productId) }
    }

    private suspend fun verifyLoop(
        purchaseToken: String,
        productId: String,
        basePlanId: String?,
        acknowledge: suspend () -> Unit,
    ) {
        // A top-up loop holding the same token also makes this return early, because both loops
        // use the one set.
        if (!inFlight.add(purchaseToken)) {
            Timber.d("Purchase verify already in flight, skipping token=%s", purchaseToken)
            return
        }
        try {
            // Already granted or rejected in this process: nothing left to verify.
            val verdict = lastVerdict[purchaseToken]
            if (verdict == Verdict.GRANTED || verdict == Verdict.REJECTED) {
                Timber.d(
                    "Purchase token already %s this process, skipping token=%s",
                    verdict,
                    purchaseToken,
                )
                return
            }
            // onSuccess and onFailure are inline, so each return in their lambdas leaves
            // verifyLoop entirely rather than just the current attempt.
            repeat(MAX_ATTEMPTS) { attempt ->
                billingService.verifyPurchase(purchaseToken, productId, basePlanId)
                    .onSuccess { check ->
                        resolve(purchaseToken, check, acknowledge)
                        return
                    }
                    .onFailure { error ->
                        if (error is PurchaseRejectedException) {
                            Timber.d("Purchase rejected %s, token=%s", error.purchase, purchaseToken)
                            // Caching REJECTED makes every later submit of this token return early
                            // without calling the billing service.
                            settle(
                                purchaseToken,
                                Verdict.REJECTED,
                                RejectedPurchase(purchaseToken, error.purchase, isTopUp = false),
                            )
                            return
                        }
                        // Only BillingNetworkException is retried. For example, network errors on
                        // attempts 0 and 1 wait 1s and then 4s, while a third network error on
                        // attempt 2 fails because 2 < 2 is false. Any other exception fails on the
                        // first attempt.
                        if (error is BillingNetworkException && attempt < MAX_ATTEMPTS - 1) {
                            Timber.w(
                                error,
                                "Purchase verify transient failure, retry %d/%d token=%s",
                                attempt + 1,
                                MAX_ATTEMPTS,
                                purchaseToken,
                            )
                            // The index is at most MAX_ATTEMPTS - 2 here, which matches the size
                            // of RETRY_DELAYS_MS.
                            delay(RETRY_DELAYS_MS[attempt])
                        } else {
                            Timber.w(error, "Purchase verify failed permanently, token=%s", purchaseToken)
                            // FAILED is not in the skip set, so a later submit of this token
                            // verifies it again.
                            settle(
                                purchaseToken,
                                Verdict.FAILED,
                                FailedPurchase(purchaseToken, isTopUp = false),
                            )
                            return
                        }
                    }
            }
        } finally {
            // Runs on early return, on completion and on cancellation, so the token can always be
            // submitted again afterwards.
            inFlight.remove(purchaseToken)
        }
    }

    private suspend fun topUpLoop(purchaseToken: String, productId: String) {
        if (!inFlight.add(purchaseToken)) {
            Timber.d("Top-up verify already in flight, skipping token=%s", purchaseToken)
            return
        }
        try {
            // Unlike GRANTED and REJECTED, the PENDING, HELD, INACTIVE and FAILED verdicts still
            // allow a fresh verification.
            if (lastVerdict[purchaseToken].let { it == Verdict.GRANTED || it == Verdict.REJECTED }) return
            repeat(MAX_ATTEMPTS) { attempt ->
                billingService.verifyTopUp(purchaseToken, productId)
                    .onSuccess { outcome ->
                        when (outcome) {
                            is TopUpGranted -> {
                                // A failed refresh is only logged; the grant is still cached and
                                // emitted.
                                runCatching { quotaService.refresh() }
                                    .onFailure { Timber.w(it, "quota refresh after top-up failed") }
                                settle(purchaseToken, Verdict.GRANTED, GrantedTopUp(purchaseToken, outcome.kind, outcome.unitsGranted))
                            }
                            TopUpPending -> settle(purchaseToken, Verdict.PENDING, PendingTopUp(purchaseToken))
                        }
                        // Either branch ends the loop, so a pending top-up is not polled here and
                        // waits for a later submitTopUp.
                        return
                    }
                    .onFailure { error ->
                        if (error is PurchaseRejectedException) {
                            Timber.d("Top-up rejected %s, token=%s", error.purchase, purchaseToken)
                            settle(
                                purchaseToken,
                                Verdict.REJECTED,
                                RejectedPurchase(purchaseToken, error.purchase, isTopUp = true),
                            )
                            return
                        }
                        if (error is BillingNetworkException && attempt < MAX_ATTEMPTS - 1) {
                            // Uses the same backoff as plan verification, but without a log line
                            // per retry.
                            delay(RETRY_DELAYS_MS[attempt])
                        } else {
                            Timber.w(
                                error,
                                "Top-up verify failed, token=%s (next resync retries)",
                                purchaseToken,
                            )
                            // Caching FAILED rather than REJECTED leaves the token open to the
                            // later retry that the log message refers to.
                            settle(purchaseToken, Verdict.FAILED, FailedPurchase(purchaseToken, isTopUp = true))
                            return
                        }
                    }
            }
        } finally {
            inFlight.remove(purchaseToken)
        }
    }

    // region resolve helpers

    private suspend fun resolve(
        purchaseToken: String,
        check: Verification,
        acknowledge: suspend () -> Unit,
    ) = when (check) {
        is Entitled -> {
            // Acknowledge (failures ignored), refresh quota, then report GRANTED.
            runCatching { acknowledge() }
            // Runs after acknowledge, so the refresh happens before GrantedPurchase reaches
            // subscribers.
            runCatching { quotaService.refresh() }
                .onFailure { Timber.w(it, "quota refresh after grant failed") }
            settle(purchaseToken, Verdict.GRANTED, GrantedPurchase(purchaseToken, check.entitlement))
        }
        Pending -> settle(purchaseToken, Verdict.PENDING, PendingPurchase(purchaseToken))
        // Held and Pending are matched as single values, while Entitled and Inactive are type
        // checks; only Entitled's data is passed into its outcome.
        Held -> settle(purchaseToken, Verdict.HELD, HeldPurchase(purchaseToken))
        is Inactive -> settle(purchaseToken, Verdict.INACTIVE, InactivePurchase(purchaseToken))
    }

    /** Cache the verdict and emit only when it changed (idempotent re-delivery is silent). */
    private suspend fun settle(purchaseToken: String, verdict: Verdict, outcome: PurchaseOutcome) {
        // put returns the previous verdict. For example, PENDING followed by PENDING emits only
        // once, while PENDING followed by GRANTED emits twice. The map is updated before emit, so
        // the new verdict is visible even while emit suspends.
        if (lastVerdict.put(purchaseToken, verdict) != verdict) _outcomes.emit(outcome)
    }

    // endregion

    private companion object {
        /**
         * RETRY_DELAYS_MS needs MAX_ATTEMPTS - 1 entries, because the loops index it by attempt
         * only when attempt < MAX_ATTEMPTS - 1; raising this value without lengthening the array
         * would overflow it.
         */
        const val MAX_ATTEMPTS = 3
        // Backoff between attempts: 1s after the first, 4s after the second.
        val RETRY_DELAYS_MS = longArrayOf(1_000, 4_000)
    }
}
