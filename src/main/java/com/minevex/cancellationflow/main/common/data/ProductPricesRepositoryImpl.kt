/*
 * Adapts the subscription service to the cancellation flow's product-price repository contract,
 * running each blocking service call on the IO dispatcher. getProductPrice chains two lookups. It
 * fetches the premium products offered for a cancellation reason, then asks billing for details of
 * their store ids. It pairs the first result of each into a localised price, or returns null when
 * either lookup is empty. Purchase updates are passed straight through as the service's
 * observable.
 */
package com.minevex.cancellationflow.main.common.data

import com.minevex.corecontracts.premium.ProductPricesRepository
import com.minevex.corecontracts.premium.PurchaseResult
import com.minevex.coreui.service.SubscriptionService
import com.minevex.her.models.observables.PurchaseObservable
import com.minevex.her.models.orDefault
import com.minevex.her.models.subscription.BillableProduct
import com.minevex.her.models.subscription.BillingService
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.PremiumProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductPricesRepositoryImpl(
    private val subscriptionService: SubscriptionService
) : ProductPricesRepository {

    override suspend fun cancelPremium(id: String, reason: String) {
        withContext(Dispatchers.IO) {
            // A non-numeric id makes toIntOrNull return null, which orDefault replaces before the
            // service call.
            subscriptionService.cancelPremium(id.toIntOrNull().orDefault(), reason)
        }
    }

    override suspend fun getProductList(reasonId: String): List<PremiumProduct> =
        withContext(Dispatchers.IO) {
            subscriptionService.getCancelPremium(reasonId)
        }

    override suspend fun getProductPrice(reasonId: String) =
        withContext(Dispatchers.IO) {
            val productList = getProductList(reasonId)

            val billableProduct =
                subscriptionService.getProductDetails(productList.map { it.playStoreId }).firstOrNull()

            // Only the first billing entry and the first premium product are paired, and they are
            // not matched by store id, so the order of both lists decides the result.
            if (productList.isNotEmpty() && billableProduct != null) {
                getPremiumPriceLocalised(billableProduct, productList.first())
            } else {
                null
            }
        }

    override fun getPurchaseResponseObservable(): PurchaseObservable =
        subscriptionService.getPurchaseResponseObservable()

    /**
     * The when lists the three billing results and maps each to the PurchaseResult of the same
     * name.
     */
    private fun mapResult(products: BillingService.RequestPurchaseResult): PurchaseResult =
        when (products) {
            BillingService.RequestPurchaseResult.REQUEST_ERROR_UNKNOWN -> PurchaseResult.REQUEST_ERROR_UNKNOWN
            BillingService.RequestPurchaseResult.REQUEST_SENT -> PurchaseResult.REQUEST_SENT
            BillingService.RequestPurchaseResult.PRODUCT_ALREADY_OWNED -> PurchaseResult.PRODUCT_ALREADY_OWNED
        }

    /**
     * Keeps the premium product and copies the billing fields beside it.
     */
    private fun getPremiumPriceLocalised(
        billableProduct: BillableProduct,
        premiumProduct: PremiumProduct
    ): PremiumPriceLocalised =
        PremiumPriceLocalised(
            premiumProduct,
            billableProduct.title,
            billableProduct.price,
            billableProduct.type,
            billableProduct.description,
            billableProduct.currency,
            billableProduct.priceMicros,
            billableProduct.crmOfferCode
        )
}
