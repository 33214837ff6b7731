/*
 * Declares the billing contract as Rx Observables: open a connection with a context, request a
 * purchase for a localised price, list owned products and fetch product details for a list of
 * SKUs, then close. Purchase responses are exposed separately through a PurchaseObservable.
 */
package com.minevex.her.models.subscription

import com.minevex.her.models.observables.PurchaseObservable
import rx.Observable

interface BillingService {
    fun open(context: Any): Observable<Boolean>
    fun close()
    fun getPurchaseResponseObservable(): PurchaseObservable
    fun requestPurchase(premiumPriceLocalised: PremiumPriceLocalised, context: Any?, crmOfferToken: String?): Observable<RequestPurchaseResult>
    fun ownedProducts(context: Any?): Observable<List<ProductPurchaseData>>

    fun getProductsDetails(skuList: List<String>, crmOfferCode: String): Observable<List<BillableProduct>>

    class RequestUnknownException(message: String) : RuntimeException(message)
    class RequestAuthException(message: String) : RuntimeException(message)

    /**
     * Outcome of sending a purchase request; PRODUCT_ALREADY_OWNED is a separate case from
     * REQUEST_ERROR_UNKNOWN.
     */
    enum class RequestPurchaseResult {
        REQUEST_ERROR_UNKNOWN,
        REQUEST_SENT,
        PRODUCT_ALREADY_OWNED
    }

}
