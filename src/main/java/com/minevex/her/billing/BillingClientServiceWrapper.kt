/*
 * Adapts callback-based billing and premium calls to the coroutine-based SubscriptionService
 * interface. Each suspend method wraps one call in suspendCancellableCoroutine and resumes from
 * its success or error callback. Calls go either straight to the billing service or through a
 * SubscriptionDomainService built on that same billing service. The methods handle failure
 * differently: some throw, and others resume with a fallback value.
 */
package com.minevex.her.billing

import android.content.Context

import com.minevex.coreui.service.SubscriptionService
import com.minevex.her.models.observables.PurchaseObservable
import com.minevex.her.models.subscription.BillableProduct
import com.minevex.her.models.subscription.BillingService
import com.minevex.her.models.subscription.BillingService.RequestPurchaseResult
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.PremiumProduct
import com.minevex.her.premium.SubscriptionDomainService
import com.minevex.her.profiles.GsonCancelPremiumBody
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

@Deprecated("Please, use BillingClientRepository in billing module for new features built using new architecture component")
class BillingClientServiceWrapper : SubscriptionService {

    /**
     * The same billing instance is passed into subscriptionDomainService, so direct calls and
     * domain-service calls share one billing backend.
     */
    private val billingService: BillingService = BillingClientService

    /**
     * Built when the wrapper is constructed, so HerApplication.instance and its retroCalls must
     * already be set up by then.
     */
    private val subscriptionDomainService =
        SubscriptionDomainService(
            HerApplication.instance.retroCalls.premiumService,
            billingService,
            SharedPreferencesStoredVariables()
        )

    /**
     * A successful result resumes the caller with the list, and an error is rethrown from the
     * suspend call. No isActive check is made here.
     */
    override suspend fun getPremiumLocalisedPrices(voucherCode: String): List<PremiumPriceLocalised> =
        suspendCancellableCoroutine(
            block = { continuation ->
                subscriptionDomainService.premiumLocalisedPrices(voucherCode, "")
                    .subscribe(
                        { continuation.resume(it) },
                        { continuation.resumeWithException(it) }
                    )
            }
        )

    override suspend fun getProductDetails(skuList: List<String>): List<BillableProduct> =
        suspendCancellableCoroutine(
            block = { continuation ->
                billingService.getProductsDetails(skuList, "").subscribe(
                    {
                        // A result that arrives after the coroutine is no longer active cancels it
                        // instead of resuming. Errors are rethrown to the caller.
                        if (continuation.isActive) continuation.resume(it)
                        else continuation.cancel()
                    },
                    {
                        continuation.resumeWithException(it)
                    }
                )
            }
        )

    /**
     * The product is wrapped in a PremiumPriceLocalised whose other fields are empty strings and
     * 0L, and null is passed as the third argument.
     */
    override suspend fun requestPurchaseProduct(product: PremiumProduct, context: Context): RequestPurchaseResult =
        suspendCancellableCoroutine(
            block = { continuation ->
                billingService.requestPurchase(PremiumPriceLocalised(product, "", "", "", "", "", 0L, ""), context, null)
                    .subscribe(
                        {
                            if (continuation.isActive) continuation.resume(it)
                            else continuation.cancel()
                        },
                        {
                            // Any error becomes REQUEST_ERROR_UNKNOWN instead of an exception, so
                            // callers must check the returned result.
                            continuation.resume(RequestPurchaseResult.REQUEST_ERROR_UNKNOWN)
                        }
                    )
            }
        )

    override suspend fun cancelPremium(id: Int, reason: String) {
        // Success and error both resume with Unit, so the caller cannot tell whether the
        // cancellation succeeded.
        suspendCancellableCoroutine<Unit>(
            block = { continuation ->
                subscriptionDomainService.cancelPremium(
                    GsonCancelPremiumBody(id, reason)
                ).subscribe(
                    { continuation.resume(Unit) },
                    { continuation.resume(Unit) }
                )
            }
        )
    }

    override suspend fun getCancelPremium(reasonId: String): List<PremiumProduct> =
        suspendCancellableCoroutine(
            block = { continuation ->
                subscriptionDomainService.getCancelPremium(reasonId)
                    .subscribe(
                        {
                            // Each response is mapped through its first price, and responses whose
                            // prices are null or empty are dropped. For example, three responses
                            // where one has no prices give two products.
                            if (continuation.isActive) continuation.resume(
                                it.mapNotNull { response ->
                                    response.prices?.firstOrNull()?.toPremiumProduct()
                                }
                            )
                            else continuation.cancel()
                        },
                        {
                            // An error yields an empty list, which looks the same as having no
                            // offers.
                            continuation.resume(
                                listOf()
                            )
                        }
                    )
            }
        )

    /**
     * Returns the billing service's observable directly, without wrapping it.
     */
    override fun getPurchaseResponseObservable(): PurchaseObservable =
        billingService.getPurchaseResponseObservable()
}
