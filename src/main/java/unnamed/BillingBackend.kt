package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.SharedFlow

/**
 * The Play side of plan purchases as the settings screen drives it: prices, launching a
 * subscription or a top-up, and what became of a launch ([SubscriptionBillingManager]).
 */
interface BillingBackend {
    val uiEvent: SharedFlow<BillingUiEvent>

    /** The price of each plan period Play offers; empty while billing is not connected. */
    suspend fun querySubscriptionPrices(): Map<PlanPeriod, PlanPrice>

    /** The price of each active top-up by product id; empty while billing is not connected. */
    suspend fun queryTopUpPrices(): Map<String, TopUpPrice>

    suspend fun purchaseTopUp(activity: Activity, productId: String)

    suspend fun purchaseSubscription(activity: Activity, plan: PlanPeriod)

    /** Connects the billing client (once per session). */
    fun start()
}

/** What became of a purchase launch. */
sealed interface BillingUiEvent {
    /** Play's purchase screen opened. */
    data object Launched : BillingUiEvent

    data object LaunchFailed : BillingUiEvent

    /** Billing or the product is not available on this device. */
    data object Unavailable : BillingUiEvent

    /** The chosen plan is the one already owned; the owned purchase is submitted again. */
    data object AlreadySubscribed : BillingUiEvent
}

/**
 * The subscription's billing periods, in rank order (a higher rank is an upgrade). [basePlanId]
 * is the Play base plan of the `aimatee_pro` subscription and the plan catalog's `play_base_plan_id`.
 */
enum class PlanPeriod(val basePlanId: String, val rank: Int, val months: Int) {
    MONTHLY("pro-monthly", 0, 1),
    QUARTERLY("pro-quarterly", 1, 3),
    YEARLY("pro-yearly", 2, 12),
}

/** A plan's price: [amountMicros] (millionths of the currency unit), the store's [formatted] text, [currencyCode]. */
data class PlanPrice(val amountMicros: Long, val formatted: String, val currencyCode: String)

/** A top-up's price as the store formats it, and in micros. */
data class TopUpPrice(val formattedPrice: String, val priceAmountMicros: Long)

/** Whether a top-up product is still sold. */
enum class TopUpStatus(val isActive: Boolean) {
    ACTIVE(true),
    RETIRED(false),
}

/** The one-time top-up products (the plan catalog's `topup_products`). */
enum class TopUpProduct(val productId: String, val status: TopUpStatus) {
    VOICE_30("topup_voice_30", TopUpStatus.ACTIVE),
    MEETING_2("topup_meeting_2", TopUpStatus.ACTIVE);

    companion object {
        @JvmStatic
        fun fromProductId(productId: String?): TopUpProduct? = entries.firstOrNull { it.productId == productId }
    }
}

/** A subscription purchase the Play account owns. */
data class OwnedPurchase(val purchaseToken: String, val products: List<String>)

/** How a new subscription purchase relates to the one owned. */
sealed interface ReplaceDecision {
    data object NewPurchase : ReplaceDecision

    data object SamePlan : ReplaceDecision

    data class Replace(val oldPurchaseToken: String, val mode: ProrationMode) : ReplaceDecision
}

/** An upgrade takes effect at once (prorated); a downgrade at the next renewal. */
enum class ProrationMode { IMMEDIATE, DEFERRED }

/** The billing manager hands purchased tokens to the server's verifier. */
typealias PlayPurchaseSubmitter = PurchaseVerifier

/**
 * Builds the Play Billing client for [SubscriptionBillingManager], with [listener] receiving the
 * purchases Play reports. The graph binds [Play], the real client; Google Play can't be had in
 * this project's host, so runs and tests may bind a stand-in instead (see `stubs/`).
 */
fun interface BillingClientFactory {
    fun create(context: Context, listener: PurchasesUpdatedListener): BillingClient

    companion object {
        @JvmField
        val Play = BillingClientFactory { context, listener ->
            BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
    }
}
