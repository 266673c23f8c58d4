/*
 * Talks to the billing backend over HTTP: it loads the plan catalog and sends purchase tokens for
 * subscription and top-up verification, then turns the JSON replies into outcome types. Each
 * request gets its URL and authorization header from the shared ApiClient. Each call returns a
 * Result and logs any failure. The two verify calls also pass failures through
 * toBillingVerifyFailure, which sorts them into network failures, typed purchase rejections or the
 * original error.
 */
package com.fennolor.aimatee.data.service.billing

import timber.log.Timber

import com.fennolor.aimatee.data.dto.BillingPlansDto
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.IOException
import java.util.concurrent.CancellationException
import unnamed.ApiClient
import unnamed.BillingNetworkException
import unnamed.EnumLookup
import unnamed.Entitled
import unnamed.Held
import unnamed.Pending
import unnamed.BillingPlans
import unnamed.PlanPurchaseService
import unnamed.PurchaseErrorCode
import unnamed.PurchaseRejectedException
import unnamed.Inactive
import unnamed.TopUpGranted
import unnamed.TopUpPending
import unnamed.TopUpResult
import unnamed.Verification
import unnamed.toPlanCatalog

class BillingServiceHttpImpl(
    private val httpClient: ApiClient,
) : PlanPurchaseService {
    /**
     * Every field is nullable with a default, so a reply that leaves out keys still decodes, and
     * toVerification decides what the missing values mean.
     */
    @Serializable
    data class VerifyResponse(
        val ok: Boolean? = null,
        val tier: String? = null,
        val status: String? = null,
        val entitlementHeld: String? = null,
    )

    /**
     * The units_granted key maps to unitsGranted; verifyTopUp reads a missing value as 0 granted
     * units.
     */
    @Serializable
    data class TopUpVerifyResponse(
        val ok: Boolean? = null,
        val status: String? = null,
        val kind: String? = null,
        @SerialName("units_granted") val unitsGranted: Int? = null,
    )

    /**
     * Both verify calls send this body; verifyTopUp never sets basePlanId, so it stays null.
     */
    @Serializable
    data class VerifyBody(
        @SerialName("purchase_token") val purchaseToken: String,
        @SerialName("product_id") val productId: String,
        @SerialName("base_plan_id") val basePlanId: String? = null,
    )

    override suspend fun fetchPlans(): Result<BillingPlans> {
        // Cancellation propagates instead of becoming a failed result.
        val result: Result<BillingPlans> =
            try {
                val response =
                    httpClient.client.get(httpClient.buildHttpUrl("/billing/plans")) {
                        httpClient.addAuthorizationHeader(this)
                    }
                // A decoding error while converting the body is caught below and becomes a failed
                // Result, like a transport error.
                Result.success(response.body<BillingPlansDto>().toPlanCatalog())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        return result.onFailure { Timber.e(it, "fetch billing plans failed") }
    }

    override suspend fun verifyPurchase(
        purchaseToken: String,
        productId: String,
        basePlanId: String?,
    ): Result<Verification> {
        // Cancellation propagates instead of becoming a failed result.
        val result: Result<Verification> =
            try {
                val response =
                    httpClient.client.post(httpClient.buildHttpUrl("/billing/verify")) {
                        httpClient.addAuthorizationHeader(this)
                        contentType(ContentType.Application.Json)
                        // A blank base plan id is sent as null, so both "" and "  " are serialized
                        // as a null base_plan_id.
                        setBody(VerifyBody(purchaseToken, productId, basePlanId?.ifBlank { null }))
                    }
                Result.success(response.body<VerifyResponse>().toVerification())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        // The error is logged before it is mapped, so the log shows the raw exception and not the
        // classified one.
        return result
            .onFailure { Timber.e(it, "verify purchase failed") }
            .fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure(it.toBillingVerifyFailure()) },
            )
    }

    override suspend fun verifyTopUp(
        purchaseToken: String,
        productId: String,
    ): Result<TopUpResult> {
        // Cancellation propagates instead of becoming a failed result.
        val result: Result<TopUpResult> =
            try {
                val response =
                    httpClient.client.post(httpClient.buildHttpUrl("/billing/topups/verify")) {
                        httpClient.addAuthorizationHeader(this)
                        contentType(ContentType.Application.Json)
                        setBody(VerifyBody(purchaseToken = purchaseToken, productId = productId))
                    }
                val body = response.body<TopUpVerifyResponse>()
                // Either signal is enough: a 202 reply, or a 200 reply whose status is "pending"
                // in any letter case, yields TopUpPending.
                val pending =
                    response.status.value == HTTP_ACCEPTED ||
                        body.status.equals(STATUS_PENDING, ignoreCase = true)
                if (pending) {
                    Result.success(TopUpPending)
                } else {
                    // The raw kind text goes straight to EnumLookup.findByName.
                    Result.success(
                        TopUpGranted(
                            kind = EnumLookup.findByName(body.kind),
                            unitsGranted = body.unitsGranted ?: 0,
                        ),
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        return result
            .onFailure { Timber.e(it, "verify top-up failed") }
            .fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure(it.toBillingVerifyFailure()) },
            )
    }

    /**
     * Maps a verify failure onto a network failure, a typed rejection, or the original error.
     */
    private suspend fun Throwable.toBillingVerifyFailure(): Throwable {
        // Checking this first returns an error that is already classified as it is, so a second
        // pass does not wrap it again.
        if (this is BillingNetworkException) return this
        if (this is IOException) return BillingNetworkException(this)
        // Errors that are not HTTP responses, such as decoding errors, come back unchanged.
        if (this !is ResponseException) return this
        val code = response.status.value
        if (code in PASSTHROUGH_4XX) {
            // A failed body read is swallowed so that classification still returns a Throwable.
            // The first PurchaseErrorCode entry, in declaration order, whose pattern appears in
            // the body wins; if none matches, the ResponseException is kept.
            val text = runCatching { response.bodyAsText() }.getOrElse { "" }
            return PurchaseErrorCode
                .entries
                .firstOrNull { text.contains(it.pattern) }
                ?.let(::PurchaseRejectedException) ?: this
        }
        // Any other status below 500, for example 401 or 422, keeps the original exception.
        if (code < 500) return this
        val text = runCatching { response.bodyAsText() }.getOrElse { "" }
        // This is a substring match, so a 503 whose body contains "billing_disabled" stays a
        // ResponseException. A 502 with an unrelated body becomes a BillingNetworkException.
        if (PERMANENT_5XX_CODES.any { text.contains(it) }) return this
        return BillingNetworkException(this)
    }

    /** Maps a verify response onto a verification outcome; a held entitlement wins over the status. */
    private fun VerifyResponse.toVerification(): Verification =
        when {
            // A held entitlement wins even if the status says ACTIVE.
            entitlementHeld != null -> Held
            // The status is compared after uppercasing, so "past_due" counts as entitled; a
            // missing tier gives Entitled("").
            status.orEmpty().uppercase() in ENTITLED_STATUSES ->
                Entitled(tier.orEmpty())
            // A null or blank status counts as pending. Any other unknown status becomes Inactive
            // with the uppercased text, e.g. "canceled" gives Inactive("CANCELED").
            status.isNullOrBlank() || status.uppercase() == STATUS_PENDING ->
                Pending
            else -> Inactive(status.orEmpty().uppercase())
        }

    private companion object {
        /** Backend signal that the verification is still pending. */
        const val HTTP_ACCEPTED = 202

        /**
         * The top-up check compares against this ignoring case, and the subscription check
         * compares it after uppercasing.
         */
        const val STATUS_PENDING = "PENDING"

        // Statuses that grant the entitlement.
        val ENTITLED_STATUSES = setOf("ACTIVE", "TRIAL", "PAST_DUE")

        // 5xx bodies that keep the original error instead of turning it into a network failure.
        val PERMANENT_5XX_CODES = listOf("billing_disabled", "admin_api_base_unset")

        // 4xx statuses whose body may carry a typed backend rejection. Other statuses
        // stay unclassified.
        val PASSTHROUGH_4XX = setOf(404, 409)
    }
}
