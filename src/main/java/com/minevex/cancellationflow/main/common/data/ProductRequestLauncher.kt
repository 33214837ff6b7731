/*
 * Starts a purchase of a premium product through the subscription service and hands it the
 * Activity to launch from; the function itself returns no result.
 */
package com.minevex.cancellationflow.main.common.data

import android.app.Activity
import com.minevex.coreui.service.SubscriptionService
import com.minevex.her.models.subscription.PremiumProduct
import javax.inject.Inject

class ProductRequestLauncher @Inject constructor(
    private val subscriptionService: SubscriptionService
) {
    suspend fun getPurchaseResultByProduct(activity: Activity, product: PremiumProduct) {
        subscriptionService.requestPurchaseProduct(product, activity)
    }
}
