/*
 * Connects to the Play billing service, reports subscription and top-up prices, launches purchase
 * flows, and hands completed purchases to a submitter. The client's state listener sets isReady
 * and isConnecting. Once connected it refreshes owned purchases, which, like purchase-update
 * callbacks, pass through handlePurchase to the submitter. Purchase methods need isReady and a
 * hashed account id, re-query product details, then call launchBillingFlow, which emits a UI event
 * or shows a toast. Failed setups and disconnects retry through scheduleReconnect with growing
 * delays until the delay table runs out.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.fennolor.aimatee.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.security.MessageDigest
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * Play subscription and top-up backend on top of the Google Play Billing Library.
 *
 *  - [start] connects the billing client once per session.
 *  - Purchases and top-ups are launched with a hashed account id; purchased tokens
 *    are handed to [purchaseSubmitter].
 *  - Failed or unavailable launches are reported through [uiEvent].
 */
class SubscriptionBillingManager(
    private val appContext: Context,
    private val purchaseSubmitter: PlayPurchaseSubmitter,
    private val userIdProvider: suspend () -> String?,
    clientFactory: BillingClientFactory,
) : BillingBackend {

    /**
     * SupervisorJob keeps one failing child from cancelling the others. IO runs the reconnect
     * delays and the price queries started by start().
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Toasts are posted through this main-looper handler because callers may run on IO threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * tryEmit never suspends. Up to four events can wait in the buffer for a slow collector. With
     * no collector and no replay, an event is simply lost.
     */
    private val uiEvents = MutableSharedFlow<BillingUiEvent>(extraBufferCapacity = 4)
    override val uiEvent: SharedFlow<BillingUiEvent> =
        uiEvents.asSharedFlow()

    /**
     * Lazy, so the preferences file is opened on the first loadLastPlan call.
     */
    private val prefs: SharedPreferences by lazy {
        appContext.getSharedPreferences("play_billing", Context.MODE_PRIVATE)
    }

    /**
     * Both callbacks clear isConnecting, so a later start() is not blocked by a finished attempt.
     */
    private val billingListener: BillingClientStateListener =
        object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isConnecting = false
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isReady = true
                    // Resetting here gives a later disconnect the full retry sequence again.
                    reconnectAttempts = 0
                    // Routes every owned subscription and one-time purchase through
                    // handlePurchase.
                    refreshPurchases()
                } else {
                    scheduleReconnect()
                }
            }

            override fun onBillingServiceDisconnected() {
                isReady = false
                isConnecting = false
                scheduleReconnect()
            }
        }

    /**
     * This lambda is the purchases-updated listener. Only OK results are handled, so cancelled or
     * failed updates are ignored, and a null list is skipped.
     */
    private val billingClient: BillingClient =
        clientFactory.create(appContext.applicationContext) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases?.forEach { handlePurchase(it, "purchase") }
                }
            }

    // Plan of the in-flight subscription purchase. Set just before launching a
    // subscription, cleared for top-ups and after a non-OK launch.
    @Volatile private var pendingPlan: PlanPeriod? = null

    /** True when the in-flight purchase is a top-up. */
    @Volatile private var isTopUpPurchase: Boolean = false

    /**
     * Gates every query and launch. It is set only by a successful setup and cleared on
     * disconnect.
     */
    @Volatile private var isReady: Boolean = false
    /**
     * Stops start() from calling startConnection again while an attempt is still pending.
     */
    @Volatile private var isConnecting: Boolean = false
    /**
     * Index into RETRY_DELAYS_MS, advanced once per scheduled retry.
     */
    @Volatile private var reconnectAttempts = 0

    /**
     * These two flags keep start() from launching each price query more than once per instance.
     */
    @Volatile private var isSubsRefreshing = false
    @Volatile private var isInappRefreshing = false

    private companion object {
        /**
         * Three entries, so at most three automatic reconnects before waiting for another start().
         */
        @JvmField
        val RETRY_DELAYS_MS = longArrayOf(1_000L, 2_000L, 4_000L)

        /**
         * Applies to each product or purchase query. On expiry the query yields an empty list.
         */
        const val QUERY_TIMEOUT_MS = 15_000L
        const val PLAY_PRODUCT_ID = "aimatee_pro"
    }

    // ---- Public surface ------------------------------------------------------------

    override suspend fun querySubscriptionPrices(): Map<PlanPeriod, PlanPrice> {
        // Before the client is connected, callers get an empty map at once instead of waiting.
        if (!isReady) return emptyMap()

        val subProducts = queryProducts(
            productType = "subs",
            productIds = listOf(PLAY_PRODUCT_ID),
        )
        val product = subProducts.firstOrNull() ?: return emptyMap()

        // Only periods with a matching offer and a priced phase get an entry, so missing periods
        // are absent from the map.
        return buildMap {
            for (period in PlanPeriod.entries) {
                val offer = selectOffer(product, period) ?: continue
                // Take the first pricing phase that actually costs something.
                val phase = offer.pricingPhases.pricingPhaseList
                    .firstOrNull { it.priceAmountMicros > 0L } ?: continue
                // Example: a free-trial phase at 0 micros followed by a 4990000-micros phase
                // stores the 4990000 phase.
                put(
                    period,
                    PlanPrice(phase.priceAmountMicros, phase.formattedPrice, phase.priceCurrencyCode),
                )
            }
        }
    }

    override suspend fun queryTopUpPrices(): Map<String, TopUpPrice> {
        if (!isReady) return emptyMap()

        // Only active top-ups are queried, so retired products never get a price.
        val productIds = TopUpProduct.entries
            .filter { it.status.isActive }
            .map { it.productId }
        val products = queryProducts("inapp", productIds)

        return buildMap {
            for (details in products) {
                // Products without a one-time offer are skipped. The map is keyed by Play product
                // id.
                val offer = details.oneTimePurchaseOfferDetails ?: continue
                put(details.productId, TopUpPrice(offer.formattedPrice, offer.priceAmountMicros))
            }
        }
    }

    /**
     * Checks run in order: product validity, readiness, account id, then fresh details. Each
     * failure emits an event and returns, and all but the first also show a toast.
     */
    override suspend fun purchaseTopUp(activity: Activity, productId: String) {
        val topUp = TopUpProduct.fromProductId(productId)
        if (topUp == null || !topUp.status.isActive) {
            // A retired or unknown id must never reach launchBillingFlow.
            Timber.w("Refusing to launch unknown or retired top-up product %s", productId)
            uiEvents.tryEmit(BillingUiEvent.LaunchFailed)
            return
        }
        if (!isReady) {
            uiEvents.tryEmit(BillingUiEvent.Unavailable)
            showToast(R.string.topup_unavailable_toast)
            return
        }

        val accountId = obfuscatedAccountId()
        if (accountId == null) {
            uiEvents.tryEmit(BillingUiEvent.LaunchFailed)
            showToast(R.string.topup_failed_toast)
            return
        }

        // Re-query the product details before every launch.
        val products = queryProducts("inapp", listOf(productId))
        // An empty result covers both a missing product and a failed or timed-out query.
        val details = products.firstOrNull()
        if (details == null) {
            uiEvents.tryEmit(BillingUiEvent.Unavailable)
            showToast(R.string.topup_unavailable_toast)
            return
        }

        val paramsBuilder = BillingFlowParams.newBuilder()
        val pp = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
        val params =
            paramsBuilder.setProductDetailsParamsList(listOf(pp.build()))
                .setObfuscatedAccountId(accountId)
                .build()

        // Set right before launching, so launchBillingFlow's failure path takes the top-up branch.
        pendingPlan = null
        isTopUpPurchase = true
        launchBillingFlow(activity, params)
    }

    /**
     * Follows the same gating as top-ups but reports failures only through uiEvent, without
     * toasts.
     */
    override suspend fun purchaseSubscription(activity: Activity, plan: PlanPeriod) {
        if (!isReady) {
            uiEvents.tryEmit(BillingUiEvent.Unavailable)
            return
        }
        val accountId = obfuscatedAccountId()
        if (accountId == null) {
            uiEvents.tryEmit(BillingUiEvent.LaunchFailed)
            return
        }

        val products = queryProducts("subs", listOf(PLAY_PRODUCT_ID))
        val product = products.firstOrNull()
        // Subscriptions need an offer token, so a plan without a matching offer is reported as
        // unavailable.
        val offer = product?.let { selectOffer(it, plan) }
        val token = offer?.offerToken
        if (product == null || token == null) {
            uiEvents.tryEmit(BillingUiEvent.Unavailable)
            return
        }

        // Decide how this purchase relates to an already owned subscription: buy new,
        // do nothing for the same plan, or replace the owned one.
        val activeSub =
            querySubscriptions()
                .firstOrNull { PLAY_PRODUCT_ID in it.products }
        // The current plan comes from stored preferences, not from the owned purchase. It is null
        // when unset or unrecognised.
        val activePlan = loadLastPlan()
        // Example: owned subscription, stored MONTHLY, requested plan with higher rank leads to
        // Replace with IMMEDIATE. A lower rank leads to DEFERRED. With no stored plan, any
        // non-MONTHLY request counts as an upgrade.
        val decision = when {
            activeSub == null -> ReplaceDecision.NewPurchase
            plan == activePlan -> ReplaceDecision.SamePlan
            else -> {
                val upgrade =
                    if (activePlan != null) plan.rank > activePlan.rank
                    else plan != PlanPeriod.MONTHLY
                val proration =
                    if (upgrade)
                        ProrationMode.IMMEDIATE
                    else
                        ProrationMode.DEFERRED
                ReplaceDecision.Replace(activeSub.purchaseToken, proration)
            }
        }

        // No flow is launched for the same plan. The refresh re-submits owned purchases so the
        // backend sees them again.
        if (decision == ReplaceDecision.SamePlan) {
            refreshPurchases()
            uiEvents.tryEmit(BillingUiEvent.AlreadySubscribed)
            return
        }

        val paramsBuilder = BillingFlowParams.newBuilder()
        val pp = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .setOfferToken(token)

        paramsBuilder.setProductDetailsParamsList(listOf(pp.build()))
            .setObfuscatedAccountId(accountId)

        if (decision is ReplaceDecision.Replace) {
            // WITH_TIME_PRORATION switches plans now and credits the remaining time. DEFERRED
            // applies the change at the next renewal.
            val replacementMode = when (decision.mode) {
                ProrationMode.IMMEDIATE ->
                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION
                ProrationMode.DEFERRED ->
                    BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED
            }
            paramsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(decision.oldPurchaseToken)
                    .setSubscriptionReplacementMode(replacementMode)
                    .build()
            )
        }
        val params = paramsBuilder.build()

        // Set only after every check has passed, immediately before the launch.
        pendingPlan = plan
        isTopUpPurchase = false
        launchBillingFlow(activity, params)
    }

    /**
     * Returns early while connected or connecting, so repeated calls and reconnect retries do not
     * start parallel connections.
     */
    override fun start() {
        if (isReady || isConnecting) return
        isConnecting = true
        billingClient.startConnection(billingListener)
        // The price queries run on IO alongside the connection. They return empty maps if isReady
        // is still false when they check it.
        if (!isSubsRefreshing) { isSubsRefreshing = true; scope.launch { querySubscriptionPrices() } }
        if (!isInappRefreshing) { isInappRefreshing = true; scope.launch { queryTopUpPrices() } }
    }

    // Lowercase hex SHA-256 of the session user id, used as the obfuscated account id.
    // Returns null when there is no session user, so no purchase is launched.
    private suspend fun obfuscatedAccountId(): String? {
        // An exception from the provider and a blank id are treated the same as no session user.
        val accountUuid = runCatching { userIdProvider() }.getOrNull()?.takeIf { it.isNotBlank() }
        if (accountUuid == null) {
            Timber.w("Play Billing: no session user id, refusing to launch a purchase")
            return null
        }
        // The id is prefixed with a fixed namespace string before hashing. Each digest byte
        // becomes two hex characters, so -1 becomes ff and the result is always 64 characters.
        return MessageDigest.getInstance("SHA-256")
            .digest("aimatee:acct:v1:$accountUuid".toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    // ---- Internal helpers ----------------------------------------------------------

    private suspend fun queryProducts(
        productType: String,
        productIds: List<String>,
    ): List<ProductDetails> {
        // One Product entry per id, all sharing the same productType.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                }
            )
            .build()

        // Error responses and timeouts both become an empty list, so callers cannot tell "not
        // found" from a failed query.
        return withTimeoutOrNull(QUERY_TIMEOUT_MS) {
            suspendCancellableCoroutine<List<ProductDetails>> { cont ->
                billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The callback's second argument is a result object, and its product list
                        // is what gets resumed.
                        cont.resume(productDetailsList.productDetailsList)
                    } else {
                        Timber.w(
                            "Play Billing queryProductDetailsAsync(%s) failed code=%d msg=%s",
                            productType, billingResult.responseCode, billingResult.debugMessage,
                        )
                        cont.resume(emptyList())
                    }
                }
            }
        } ?: emptyList()
    }

    /**
     * Within the plan's base plan, the offer without an offerId is preferred over promotional
     * ones. For candidates [promo, base], base is returned. With only promos, the first promo is
     * returned.
     */
    private fun selectOffer(details: ProductDetails, plan: PlanPeriod): ProductDetails.SubscriptionOfferDetails? {
        val offers = details.subscriptionOfferDetails ?: return null
        val candidates = offers.filter { it.basePlanId == plan.basePlanId }
        return candidates.firstOrNull { it.offerId == null } ?: candidates.firstOrNull()
    }

    /**
     * runCatching turns preference read errors into null, just like a missing or unknown stored
     * id.
     */
    private fun loadLastPlan(): PlanPeriod? =
        runCatching {
            val stored = prefs.getString("last_subscription_period", null)
            PlanPeriod.entries.firstOrNull { it.basePlanId == stored }
        }.getOrNull()

    private fun handlePurchase(purchase: Purchase, source: String) {
        // Pending and other non-purchased states are ignored. They are handled only when a later
        // refresh or update reports them as PURCHASED.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // Only the first product id is considered. An empty product list falls back to the
        // subscription id.
        val productId =
            purchase.products
                .firstOrNull() ?: PLAY_PRODUCT_ID

        // Known top-ups go through their own submit path.
        if (TopUpProduct.fromProductId(productId) != null) {
            // Top-ups are not acknowledged here. Their token is only passed on to the submitter.
            purchaseSubmitter.submitTopUp(purchase.purchaseToken, productId)
            return
        }

        // The lambda is given to the submitter, so acknowledgment happens only if and when the
        // submitter runs it.
        purchaseSubmitter.submit(purchase.purchaseToken, productId, source) {
            // Already acknowledged purchases, for example ones replayed by refreshPurchases, are
            // not acknowledged twice.
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                ) { billingResult ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        Timber.w(
                            "Play Billing acknowledgePurchase failed code=%d msg=%s",
                            billingResult.responseCode, billingResult.debugMessage,
                        )
                    }
                }
            }
        }
    }

    /**
     * A non-OK launch clears pendingPlan. A top-up launch shows a toast and emits no event, while
     * a subscription launch emits LaunchFailed.
     */
    private fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.w(
                "Play Billing launch failed code=%d msg=%s",
                result.responseCode, result.debugMessage,
            )
            pendingPlan = null
            if (isTopUpPurchase) {
                isTopUpPurchase = false
                showToast(R.string.topup_purchase_failed_toast)
                return
            }
            uiEvents.tryEmit(BillingUiEvent.LaunchFailed)
            return
        }
        // Launched means the billing screen was shown. The purchase outcome arrives later through
        // the purchases-updated listener.
        uiEvents.tryEmit(BillingUiEvent.Launched)
    }

    /**
     * Reduces each owned subscription to its token and product ids. Errors and timeouts yield an
     * empty list.
     */
    private suspend fun querySubscriptions(): List<OwnedPurchase> {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()
        return withTimeoutOrNull(QUERY_TIMEOUT_MS) {
            suspendCancellableCoroutine<List<OwnedPurchase>> { cont ->
                billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        cont.resume(purchases.map { OwnedPurchase(it.purchaseToken, it.products) })
                    } else {
                        Timber.w(
                            "Play Billing queryPurchasesAsync(subs) failed code=%d msg=%s",
                            billingResult.responseCode, billingResult.debugMessage,
                        )
                        cont.resume(emptyList())
                    }
                }
            }
        } ?: emptyList()
    }

    /**
     * Runs after a successful connection and on same-plan requests. Each purchase is handled with
     * its product type as the source.
     */
    private fun refreshPurchases() {
        if (!isReady) return
        // Subscriptions and one-time products are queried separately.
        listOf("subs", "inapp").forEach { productType ->
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build()
            ) { billingResult, purchases ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Timber.w(
                        "Play Billing refresh(%s) failed code=%d msg=%s",
                        productType, billingResult.responseCode, billingResult.debugMessage,
                    )
                    return@queryPurchasesAsync
                }
                purchases.forEach { handlePurchase(it, productType) }
            }
        }
    }

    /**
     * Post-increment means attempts 0, 1 and 2 wait 1 s, 2 s and 4 s. A fourth call sees 3 and
     * stops until a successful setup resets the counter.
     */
    private fun scheduleReconnect() {
        val attempt = reconnectAttempts++
        if (attempt >= RETRY_DELAYS_MS.size) {
            Timber.w("Play Billing reconnects exhausted; waiting for next start()")
            return
        }
        scope.launch {
            delay(RETRY_DELAYS_MS[attempt])
            // If the client became ready or is connecting meanwhile, start() returns without doing
            // anything.
            start()
        }
    }

    /**
     * Posting makes this callable from any thread, including the IO coroutines and billing
     * callbacks.
     */
    private fun showToast(messageResId: Int) {
        mainHandler.post { Toast.makeText(appContext, messageResId, Toast.LENGTH_LONG).show() }
    }
}
