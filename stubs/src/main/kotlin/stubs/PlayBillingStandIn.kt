// Stand-in for Google Play's billing service, which can't be had here: a plain Play Billing client the app's
// SubscriptionBillingManager runs on when a run or test binds [PlayBillingStandIn.factory] as its BillingClientFactory.
// It connects at once and answers product queries from its own catalogue (the `aimatee_pro` subscription by base plan,
// the two top-ups). It answers unpaid: a launched purchase flow makes no purchase. Only a test's own call to
// [PlayBillingStandIn.completePurchase] makes one, with the token `standin-purchase:<productId>` the stand-in server verifies.
package stubs

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingChoiceInfoResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingProgramAvailabilityListener
import com.android.billingclient.api.BillingProgramInformationDialogListener
import com.android.billingclient.api.BillingProgramInformationDialogParams
import com.android.billingclient.api.BillingProgramReportingDetailsListener
import com.android.billingclient.api.BillingProgramReportingDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingChoiceInfoParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.LaunchExternalLinkParams
import com.android.billingclient.api.LaunchExternalLinkResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BillingClientFactory
import java.util.concurrent.CopyOnWriteArrayList

class PlayBillingStandIn(private val listener: PurchasesUpdatedListener) : BillingClient() {

    /** A purchase the account owns: its JSON as Play reports it. */
    private class Owned(val productId: String, val type: String, var json: JSONObject)

    private val owned = CopyOnWriteArrayList<Owned>()
    @Volatile private var connected = false

    /** The product ids of the purchase flows the app launched, in order. */
    val launched = CopyOnWriteArrayList<String>()

    /** The obfuscated account ids the launches carried. */
    val accountIds = CopyOnWriteArrayList<String>()

    /**
     * The test's own call: the account buys [productId] (as if the user paid in Play's screen), and
     * the purchase reaches the app's listener unacknowledged.
     */
    fun completePurchase(productId: String): Purchase {
        val type = if (TOPUPS.containsKey(productId)) ProductType.INAPP else ProductType.SUBS
        val json = JSONObject()
            .put("orderId", "GPA.standin-${owned.size + 1}")
            .put("packageName", "com.fennolor.aimatee")
            .put("productIds", JSONArray(listOf(productId)))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", "standin-purchase:$productId")
            .put("quantity", 1)
            .put("acknowledged", false)
            .put("autoRenewing", type == ProductType.SUBS)
        owned += Owned(productId, type, json)
        val purchase = Purchase(json.toString(), "")
        listener.onPurchasesUpdated(ok(), mutableListOf(purchase))
        return purchase
    }

    /** Whether the app acknowledged the purchase of [productId]. */
    fun isAcknowledged(productId: String): Boolean =
        owned.any { it.productId == productId && it.json.optBoolean("acknowledged") }

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(ok())
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady(): Boolean = connected

    override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val ids = productIdsOf(params)
        val found = ids.mapNotNull { catalogue(it) }.map(::productDetails)
        listener.onProductDetailsResponse(ok(), QueryProductDetailsResult.create(found, emptyList()))
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val type = productTypeOf(params)
        listener.onQueryPurchasesResponse(ok(), owned.filter { it.type == type }.map { Purchase(it.json.toString(), "") })
    }

    /** Play's purchase screen "opens" and the user leaves it without paying: no purchase is made. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        val details = runCatching { detailsListOf(params) }.getOrDefault(emptyList())
        launched += details.map { it.productId }
        accountIdOf(params)?.let { accountIds += it }
        return ok()
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val match = owned.firstOrNull { it.json.optString("purchaseToken") == params.purchaseToken }
        if (match == null) {
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))
            return
        }
        match.json = JSONObject(match.json.toString()).put("acknowledged", true)
        listener.onAcknowledgePurchaseResponse(ok())
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val match = owned.firstOrNull { it.json.optString("purchaseToken") == params.purchaseToken }
        if (match != null) owned.remove(match)
        listener.onConsumeResponse(result(if (match != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    // Play's other programs (alternative billing, external offers, in-app messages) are not offered here: the
    // dialogs answer FEATURE_NOT_SUPPORTED and the queries never answer (the app asks for none of them).
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = Unit

    override fun createBillingProgramReportingDetailsAsync(params: BillingProgramReportingDetailsParams, listener: BillingProgramReportingDetailsListener) = Unit

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = Unit

    override fun getBillingChoiceInfoAsync(params: GetBillingChoiceInfoParams, listener: BillingChoiceInfoResponseListener) = Unit

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = Unit

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = Unit

    override fun isBillingProgramAvailableAsync(program: Int, listener: BillingProgramAvailabilityListener) = Unit

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = Unit

    override fun launchExternalLink(activity: Activity, params: LaunchExternalLinkParams, listener: LaunchExternalLinkResponseListener) = Unit

    override fun showBillingProgramInformationDialog(
        activity: Activity,
        params: BillingProgramInformationDialogParams,
        listener: BillingProgramInformationDialogListener,
    ) = Unit

    companion object {
        /** The last client the app built (each app start builds one). */
        @Volatile
        @JvmStatic
        var current: PlayBillingStandIn? = null
            private set

        /** Bind this as the app's BillingClientFactory to run the billing code on the stand-in. */
        @JvmField
        val factory = BillingClientFactory { _: Context, listener -> PlayBillingStandIn(listener).also { current = it } }

        private const val SUBSCRIPTION = "aimatee_pro"

        /** The subscription's base plans: id, billing period, price in VND. */
        private val BASE_PLANS = listOf(
            Triple("pro-monthly", "P1M", 249_000L),
            Triple("pro-quarterly", "P3M", 649_000L),
            Triple("pro-yearly", "P1Y", 1_990_000L),
        )

        /** The one-time top-ups: product id to price in VND. */
        private val TOPUPS = mapOf("topup_voice_30" to 49_000L, "topup_meeting_2" to 49_000L)

        private fun ok() = result(BillingResponseCode.OK)

        private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

        private fun vnd(price: Long) = "₫" + "%,d".format(price)

        private fun pricing(price: Long) = JSONObject()
            .put("priceAmountMicros", price * 1_000_000L)
            .put("priceCurrencyCode", "VND")
            .put("formattedPrice", vnd(price))

        /** Play's JSON for a product of the catalogue, or null when the catalogue has no [productId]. */
        private fun catalogue(productId: String): JSONObject? {
            val product = JSONObject().put("productId", productId).put("title", productId).put("name", productId).put("description", "")
            if (productId == SUBSCRIPTION) {
                val offers = JSONArray()
                for ((basePlan, period, price) in BASE_PLANS) {
                    offers.put(
                        JSONObject()
                            .put("basePlanId", basePlan)
                            .put("offerIdToken", "standin-offer:$basePlan")
                            .put("pricingPhases", JSONArray().put(pricing(price).put("billingPeriod", period).put("recurrenceMode", 1))),
                    )
                }
                return product.put("type", ProductType.SUBS).put("subscriptionOfferDetails", offers)
            }
            val price = TOPUPS[productId] ?: return null
            return product.put("type", ProductType.INAPP)
                .put("oneTimePurchaseOfferDetails", pricing(price).put("offerIdToken", "standin-offer:$productId"))
        }

        /** ProductDetails are built from Play's JSON by a constructor the library keeps to itself. */
        private fun productDetails(json: JSONObject): ProductDetails =
            ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }
                .newInstance(json.toString())

        // The query and flow parameters keep what the app asked for in fields of their own; they
        // are read back by type.
        private fun productIdsOf(params: QueryProductDetailsParams): List<String> =
            fieldsOf(params).filterIsInstance<List<*>>().flatten()
                .filterIsInstance<QueryProductDetailsParams.Product>()
                .mapNotNull { product -> fieldsOf(product).filterIsInstance<String>().firstOrNull { catalogue(it) != null } }

        private fun productTypeOf(params: QueryPurchasesParams): String =
            fieldsOf(params).filterIsInstance<String>().firstOrNull { it == ProductType.SUBS || it == ProductType.INAPP } ?: ProductType.SUBS

        private fun detailsListOf(params: BillingFlowParams): List<ProductDetails> =
            fieldsOf(params).filterIsInstance<List<*>>().flatten()
                .filterIsInstance<BillingFlowParams.ProductDetailsParams>()
                .flatMap { fieldsOf(it).filterIsInstance<ProductDetails>() }

        private fun accountIdOf(params: BillingFlowParams): String? =
            fieldsOf(params).filterIsInstance<String>().firstOrNull { it.length == 64 && it.all { c -> c in "0123456789abcdef" } }

        private fun fieldsOf(target: Any): List<Any> =
            generateSequence<Class<*>>(target.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .mapNotNull { field -> runCatching { field.isAccessible = true; field.get(target) }.getOrNull() }
                .toList()
    }
}
