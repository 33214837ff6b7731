/*
 * Adapts the Nami billing SDK to the app's PaywallManager interface. init configures the SDK with
 * a platform ID and a language picked from the locale, and identify and logout keep Nami's
 * logged-in customer in step with the app user. launchPaywall registers a purchase-change handler,
 * then launches a campaign whose paywall events and launch result go to the caller's callbacks.
 * Nami SKUs become CarrouselBillableProduct values by rendering smart-text templates, and purchase
 * changes become SubscriptionPurchaseResult values.
 */
package com.minevex.her.billing

import android.app.Activity
import android.content.Context
import com.mirivan.Nami
import com.mirivan.NamiConfiguration
import com.mirivan.NamiLanguageCode
import com.mirivan.NamiLogLevel
import com.mirivan.billing.NamiPurchaseManager
import com.mirivan.billing.NamiPurchaseState
import com.mirivan.campaign.LaunchCampaignResult
import com.mirivan.campaign.NamiCampaignManager
import com.mirivan.customer.NamiCustomerManager
import com.mirivan.paywall.NamiPaywallManager
import com.mirivan.paywall.NamiSKU
import com.mirivan.paywall.model.NamiPaywallAction
import com.minevex.her.models.subscription.CarrouselBillableProduct
import com.minevex.her.models.subscription.SubscriptionPurchaseResult
import com.minevex.her.models.users.NewUser
import timber.log.Timber
import java.util.Locale

class PaywallManagerNami : PaywallManager {

    override fun init(context: Context, locale: Locale) {
        Timber.i("Configuring Nami: $NAMI_PLATFORM_ID")
        Nami.configure(
            NamiConfiguration.build(context, NAMI_PLATFORM_ID) {
                developmentMode = false
                logLevel = NamiLogLevel.ERROR
                namiLanguageCode = locale.toNamiLanguage()
            }
        )
    }

    override fun identify(user: NewUser) {
        // The handler only logs the outcome of the logout and login calls made below.
        NamiCustomerManager.registerAccountStateHandler { action, success, error ->
            if (success) {
                Timber.i("Nami ${action.name} success")
            } else {
                Timber.e("Nami ${action.name} error. ${error?.errorMessage}")
            }
        }
        // A session logged in under the user's SHA-256 ID is ended so that the numeric profile ID
        // can be used as the Nami identity instead.
        if (NamiCustomerManager.loggedInId() == user.idSha256) {
            NamiCustomerManager.logout()
        }
        // Login needs a positive profile ID and is skipped when Nami already holds that ID, so
        // repeated identify calls do not log in again; a profile ID of 0 leaves the login state as
        // it is.
        if(user.profile.id > 0 && NamiCustomerManager.loggedInId() != user.profile.id.toString())
            NamiCustomerManager.login(user.profile.id.toString())
    }

    override fun logout() {
        NamiCustomerManager.logout()
    }

    override fun launchPaywall(
        activity: Activity,
        campaignLabel: String,
        productSelectionCallback: (CarrouselBillableProduct) -> Unit,
        purchaseCallback: (SubscriptionPurchaseResult) -> Unit,
        campaignResultCallback: (Result<String>) -> Unit
    ) {
        NamiPurchaseManager.registerPurchasesChangedHandler { purchases, purchaseState, error ->
            val transaction = purchases.maxByOrNull { it.purchaseInitiatedTimestamp }
            val product = transaction?.namiSku?.toProduct()
            purchaseCallback(SubscriptionPurchaseResult(
                isSuccessful = purchaseState == NamiPurchaseState.PURCHASED,
                sku = transaction?.skuId ?: "",
                externalId = NamiCustomerManager.loggedInId(),
                transactionID = transaction?.transactionIdentifier,
                price = product?.totalPrice ?: "",
                currency = product?.currency ?: ""
            ))
        }
        // Launch the configured Campaign
        NamiCampaignManager.launch(
            activity,
            campaignLabel,
            { paywallEvent ->
                val action = paywallEvent.action
                val sku = paywallEvent.sku
                val paywallId = paywallEvent.paywallId
                Timber.i("Nami paywall action: ${action} SKU: ${sku?.skuId}. Paywall ID: $paywallId")
                              // Only a selected-SKU action that carries a SKU reaches
                              // productSelectionCallback; every other event is only logged.
                              if (action == NamiPaywallAction.NAMI_PURCHASE_SELECTED_SKU) {
                                  if (sku != null) {
                                      productSelectionCallback(sku.toProduct())
                                  }
                              }
                          }
        ) { result ->
                when (result) {
                    is LaunchCampaignResult.Success -> {
                        Timber.i("Launch campaign success: $campaignLabel")
                        campaignResultCallback(Result.success(campaignLabel))
                    }
                    is LaunchCampaignResult.Failure -> {
                        Timber.w(result.error.toString())
                        // The failure's error text is wrapped in a plain Exception, so the caller
                        // receives only its string form.
                        campaignResultCallback(Result.failure(Exception(result.error.toString())))

                    }
                }
            }
    }

    override fun isNamiCampaignAvailable(campaign: String) = NamiCampaignManager.isCampaignAvailable(campaign)

    /**
     * Matching uses contains on the lowercased language code and takes the first match in this
     * order, so Locale("fr") gives FR while Locale("it") falls through to EN.
     */
    private fun Locale.toNamiLanguage() = when {
        language.lowercase().contains("de") -> NamiLanguageCode.DE
        language.lowercase().contains("es") -> NamiLanguageCode.ES
        language.lowercase().contains("fr") -> NamiLanguageCode.FR
        language.lowercase().contains("ja") -> NamiLanguageCode.JA
        else -> NamiLanguageCode.EN
    }

    private fun NamiSKU.toProduct(): CarrouselBillableProduct {
        // Each template is rendered against this SKU, and a null rendering becomes an empty
        // string.
        val periodNumber = NamiPaywallManager.processSmartText(PERIOD_NUMBER, this)?: ""
        val periodLabel = NamiPaywallManager.processSmartText(PERIOD_LABEL, this)?: ""
        val totalPrice = NamiPaywallManager.processSmartText(TOTAL_PRICE, this)?: ""
        // Any SKU ID containing "platinum" maps to the platinum tier, and every other ID maps to
        // gold.
        return CarrouselBillableProduct(
            skuId = skuId,
            tierName = if (skuId.contains("platinum")) "platinum" else "gold",
            topText = rawSubDisplayText,
            periodUnit = periodNumber,
            periodLabel = periodLabel,
            totalPrice = totalPrice,
            currency = getPriceCurrencyCode()
        )
    }

    private fun NamiSKU.getPriceCurrencyCode(): String {
        // The currency comes from the first pricing phase of the first offer, and is empty when
        // any link in that chain is missing.
        return this.productDetails?.subscriptionOfferDetails
            ?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.priceCurrencyCode ?: ""
    }

    companion object {
        private const val NAMI_PLATFORM_ID = "YOUR_NAMI_PLATFORM_ID"
        /**
         * The dollar signs are escaped so Kotlin keeps these templates literal for
         * processSmartText instead of interpolating them.
         */
        private const val PERIOD_NUMBER = "\${sku.periodNumber}"
        private const val PERIOD_LABEL = "\${sku.period}"
        private const val TOTAL_PRICE = "\${sku.price}"
    }
}
