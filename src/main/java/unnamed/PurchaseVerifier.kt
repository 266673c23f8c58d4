package unnamed

import kotlinx.coroutines.flow.SharedFlow

/**
 * Verifies Play purchase and top-up tokens with the server and reports each token's outcome.
 * [submit] and [submitTopUp] return at once; results arrive through [outcomes].
 */
interface PurchaseVerifier {
    val outcomes: SharedFlow<PurchaseOutcome>

    /** [acknowledge] is called only once the server grants the purchase. */
    fun submit(purchaseToken: String, productId: String, basePlanId: String?, acknowledge: suspend () -> Unit)

    fun submitTopUp(purchaseToken: String, productId: String)
}

/** What became of a submitted purchase or top-up token. */
interface PurchaseOutcome

data class GrantedPurchase(val purchaseToken: String, val entitlement: String) : PurchaseOutcome

data class HeldPurchase(val purchaseToken: String) : PurchaseOutcome

data class InactivePurchase(val purchaseToken: String) : PurchaseOutcome

data class RejectedPurchase(val purchaseToken: String, val reason: PurchaseErrorCode, val isTopUp: Boolean) : PurchaseOutcome

data class FailedPurchase(val purchaseToken: String, val isTopUp: Boolean) : PurchaseOutcome

data class GrantedTopUp(val purchaseToken: String, val kind: LevelKind?, val unitsGranted: Int) : PurchaseOutcome

data class PendingTopUp(val purchaseToken: String) : PurchaseOutcome
