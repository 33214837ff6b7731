/*
 * Declares the contract for a paywall component. A nested Provider supplies the instance.
 * Implementations are set up with a context and locale, tied to a user, and report product
 * selection, purchase result and campaign outcome through callbacks.
 */
package com.minevex.her.billing

import android.app.Activity
import android.content.Context

import com.minevex.her.models.subscription.CarrouselBillableProduct
import com.minevex.her.models.subscription.SubscriptionPurchaseResult
import com.minevex.her.models.users.NewUser

import java.util.Locale

interface PaywallManager {

    interface Provider {
        fun provide(): PaywallManager
    }

    fun init(
        context: Context,
        locale: Locale
    )

    fun identify(user: NewUser)

    /**
     * Results come back only through the three callbacks. campaignResultCallback receives a
     * Result, so a failure arrives as a value, not a thrown exception.
     */
    fun launchPaywall(
        activity: Activity,
        campaignLabel: String,
        productSelectionCallback: (product: CarrouselBillableProduct) -> Unit,
        purchaseCallback: (result: SubscriptionPurchaseResult) -> Unit,
        campaignResultCallback: (result: Result<String>) -> Unit
    )

    fun isNamiCampaignAvailable(campaign: String): Boolean

    fun logout()
}
