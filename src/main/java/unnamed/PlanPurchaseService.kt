package unnamed

/**
 * The server side of plan purchases: the plan catalog and the verification of Play purchase and
 * top-up tokens. Each call returns a Result instead of throwing.
 */
interface PlanPurchaseService {
    suspend fun fetchPlans(): Result<BillingPlans>

    suspend fun verifyPurchase(purchaseToken: String, productId: String, basePlanId: String?): Result<Verification>

    suspend fun verifyTopUp(purchaseToken: String, productId: String): Result<TopUpResult>
}

/** The server's verdict on a subscription purchase token. */
sealed interface Verification

/** ACTIVE, TRIAL or PAST_DUE: the purchase entitles the user to [entitlement] (the tier). */
data class Entitled(val entitlement: String) : Verification

/** The entitlement is held elsewhere (e.g. on another account or in a grace hold). */
data object Held : Verification

/** Not decided yet (no status, or PENDING). */
data object Pending : Verification

/** Any other status, such as CANCELED or EXPIRED, uppercased. */
data class Inactive(val status: String) : Verification

/** The server's answer to a top-up token. */
sealed interface TopUpResult

/** The top-up was granted: [unitsGranted] units of [kind] (null when the server's kind is unknown). */
data class TopUpGranted(val kind: LevelKind?, val unitsGranted: Int) : TopUpResult

/** The top-up is still pending (202, or status PENDING). */
data object TopUpPending : TopUpResult

/** A verification that could not reach a verdict for a transient cause (I/O, most 5xx): worth retrying. */
class BillingNetworkException(cause: Throwable) : Exception(cause.message, cause)

/**
 * Typed rejections the server reports in a 404/409 body; [pattern] is looked for in the body.
 * The order is the one the settings screen maps to its messages (0: another account, 1: product).
 */
enum class PurchaseErrorCode(@JvmField val pattern: String) {
    TOKEN_INVALID("purchase_token_invalid"),
    PRODUCT_NOT_FOUND("product_not_found"),
}
