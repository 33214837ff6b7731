package com.mirivan.paywall

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.android.billingclient.api.Purchase
import com.mirivan.Nami
import com.mirivan.api.ApiFlowAdapter
import com.mirivan.api.ApiSuccess
import com.mirivan.api.FlowErrorHandler
import com.mirivan.api.ImpressionFlow
import com.mirivan.api.ImpressionSender
import com.mirivan.api.SingleFlowAdapter
import com.mirivan.api.model.CampaignRule
import com.mirivan.api.model.CampaignRuleType
import com.mirivan.api.model.EventType
import com.mirivan.api.model.FeatureChecker
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.PaywallKind
import com.mirivan.api.request.ImpressionRequest
import com.mirivan.api.request.PurchaseValidationRequest
import com.mirivan.api.request.amazon.AmazonPurchaseValidationRequest
import com.mirivan.billing.NamiPurchase
import com.mirivan.billing.NamiPurchaseManager
import com.mirivan.customer.NamiCustomerManager
import com.mirivan.internal.NamiLogger
import com.mirivan.internal.PaywallEventRelay
import com.mirivan.internal.PurchaseHelper
import com.mirivan.paywall.component.ComponentActivityHost
import com.mirivan.paywall.component.ComponentPaywallActivity
import com.mirivan.paywall.model.NamiComponentPaywall
import com.mirivan.paywall.model.NamiPurchaseSuccess
import com.mirivan.paywall.model.PaywallLaunchContext
import com.mirivan.store.FontLoader
import com.mirivan.store.StoreState
import com.mirivan.util.FeatureGate
import com.mirivan.util.extensions.PurchaseMapper
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import retrofit2.Response

/** Responsible for presenting and interacting with Nami paywalls */
object NamiPaywallManager {
    /**
     * didUserCloseBlockingNamiPaywall requires both this request code and the result code below to
     * match.
     */
    internal const val REQUEST_CODE_NAMI_PAYWALL = 6264
    internal const val RESULT_CODE_NAMI_PAYWALL = -6264
    var showLoadingIndicator = false

    /**
     * Call after the purchase flow is completed and a successful transaction has occurred.
     */
    @JvmStatic
    fun buySkuComplete(paywallActivity: Activity, purchase: Purchase, sku: NamiSKU) {
        // Cleared before the feature gate, so the indicator resets even when the call is otherwise
        // ignored.
        clearLoadingIndicator()
        if (!FeatureGate.isEnabled(null)) {
            NamiLogger.debug("This function is not available because this account's plan includes built-in purchase management. Contact support@sdk-vendor.example for details.")
            return
        }

        // dismiss also resets paywallShown to false.
        if (PaywallEventRelay.paywallShown) {
            dismiss(paywallActivity)
        }

        val namiPurchase = PurchaseMapper.toNamiPurchase(purchase, NamiPurchaseSource.CAMPAIGN, sku.skuId)
        NamiPurchaseManager.logGooglePlayTransaction(namiPurchase)

        namiPurchase.skuUUID?.let { uuid ->
            val request = PurchaseValidationRequest(
                appEnv = Nami.refs.appEnvironment(),
                payload = purchase.purchaseToken,
                sku = uuid
            )
            // This return exits buySkuComplete itself, not just the let block. The transaction has
            // already been logged above, so anonymous mode skips only server validation.
            if (NamiCustomerManager.inAnonymousMode()) {
                NamiLogger.debug("Skipping purchase validation - anonymous mode")
                return
            }

            // Validation runs detached from the paywall activity, which has usually finished by
            // now. Failures are only logged and never reach the caller.
            GlobalScope.launch {
                Nami.refs.run {
                    executePurchaseValidationApi {
                        api.validate(
                            apiKey, sessionRepository().session.token, request
                        )
                    }
                }
            }
        }
    }

    /**
     * Dismisses the paywall currently being presented.
     */
    @JvmStatic
    fun dismiss(paywallActivity: Activity) {
        if (PaywallEventRelay.paywallShown) {
            paywallActivity.finish()
        } else {
            NamiLogger.debug("NamiPaywallManager.dismiss was called, but we don't think the paywall is on screen")
        }
        // Reset even when the paywall was not thought to be shown, so the flag is false after any
        // dismiss.
        PaywallEventRelay.paywallShown = false
    }

    /**
     * This functions returns true if a paywall/campaign is currently open in this app
     */
    @JvmStatic
    fun isPaywallOpen(): Boolean {
        // Reports false before initialization, whatever the flag holds.
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return false
        }

        return PaywallEventRelay.paywallShown
    }

    /**
     * Replaces replacement text within Paywall and Products/Skus with corresponding replacement values for a specific [NamiSKU]
     *
     * @param smartText the text containing `${...}` replacement sections
     * @param namiSku    The [NamiSKU] that will be used when substituting replacement values
     * @param skus all available skus that will be used when performing sku replacement
     * @return the input string with the replacement sections replaced, or null if [smartText] is null
     */
    @JvmStatic
    fun processSmartText(smartText: String?, namiSku: NamiSKU, skus: List<NamiSKU> = emptyList()): String? {
        val skuReference = namiSku.name
        // Matches sections like ${sku.price} or ${sku.price:monthly}. Group 3 is the field name,
        // letters only ("price"). Group 4 is the optional text after the colon ("monthly").
        val smartTextRegEx = Regex("\\$\\{(sku)*(SKU)*.([a-zA-Z]*)(?::([\\w\\.\\_\\-]+))?\\}")
        var processedValue = smartText

        processedValue =
            processedValue?.let { smartTextRegEx.replace(it, SmartTextSkuReplacer(skuReference, namiSku, skus)) }

        return processedValue
    }

    /**
     * Raises a paywall for the [CampaignRule] provided and posts an impression unless in anonymous mode.
     *
     * @param activity The source activity from which the paywall will be launched
     * @param campaign The [CampaignRule] that the paywall should be raised for
     * @param paywall The paywall to raise
     * @param launchContext The launch context handed to the paywall activity
     */
    @JvmStatic
    internal fun raisePaywall(activity: Activity, campaign: CampaignRule, paywall: Paywall?, launchContext: PaywallLaunchContext?) {
        // Both checks run before returning, so an uninitialized SDK and an already-open paywall
        // are each logged.
        var abort = false
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK is not initialized. Please call Nami#Configure() first!")
            abort = true
        }
        if (PaywallEventRelay.paywallShown) {
            NamiLogger.info("Paywall is already being shown! Cannot be raised right now")
            abort = true
        }

        val appConfig = StoreState.appConfig
        // A null app config ends the call without any log.
        if (abort || appConfig == null) {
            return
        }
        // Only a weak reference is held, so a host activity that has been collected launches
        // nothing.
        val weakActivity = WeakReference(activity)

        paywall?.also {
            val paywallSkus = PaywallEventRelay.skuGroups(it)
            when (val namiPaywall = PaywallEventRelay.createPaywall(it, paywallSkus)) {
                is NamiComponentPaywall -> {
                    // Set before the activity starts, so another raisePaywall call in the meantime
                    // is rejected by the check above.
                    PaywallEventRelay.paywallShown = true
                    if (it.kind == PaywallKind.COMPONENT) {
                        weakActivity.get()?.let { hostActivity ->
                            StoreState.componentPaywall = namiPaywall

                            // Fonts load in the background and are not awaited, so the paywall
                            // activity may start before they finish.
                            namiPaywall.fonts?.values?.toList()?.let { fonts ->
                                CoroutineScope(Dispatchers.IO).launch {
                                    FontLoader(fonts)
                                }
                            }

                            NamiLogger.debug("Raising Nami Component Paywall")
                            val segmentId = campaign.segment
                            val appRef = Nami.refs.sessionState.activityRef?.get()
                            // Uses the simple class name of the tracked current activity, or
                            // "unknown" when none is tracked.
                            val paywallControllerRef = appRef?.javaClass?.simpleName ?: "unknown"
                            if (FeatureChecker.hasFeature(StoreState.accountCapabilities, EventType.ML)) {
                                Nami.refs.rfvManager.logPaywallView(paywallControllerRef, namiPaywall.name)
                            }
                            if (!NamiCustomerManager.inAnonymousMode()) {
                                NamiLogger.info("Post paywall impression - segment $segmentId")
                                // With no current session, the impression is skipped silently.
                                PurchaseHelper.sessionId?.also { session ->
                                    val request = ImpressionRequest(session, segmentId, Nami.refs.appEnvironment())
                                    val impressionFlow = Nami.refs.run {
                                        SingleFlowAdapter(
                                            ApiFlowAdapter(flow(ImpressionFlow(request))).catch(FlowErrorHandler()),
                                            transactionUseCase
                                        )
                                    }
                                    CoroutineScope(Dispatchers.IO).launch {
                                        ImpressionSender(impressionFlow)
                                    }
                                }
                            } else {
                                NamiLogger.info("Skipping paywall impression - anonymous mode")
                            }

                            val intent = Intent(hostActivity, ComponentPaywallActivity::class.java)
                            intent.putExtra("intent_extra_key_campaignid", campaign.campaignId)
                            intent.putExtra("intent_extra_key_campaignname", campaign.campaignName)
                            intent.putExtra("intent_extra_key_campaigntype", campaign.type.toString())
                            intent.putExtra(
                                "intent_extra_key_campaignlabel",
                                campaign.value.takeIf { campaign.type == CampaignRuleType.LABEL }
                            )
                            intent.putExtra(
                                "intent_extra_key_campaignurl",
                                campaign.value.takeIf { campaign.type == CampaignRuleType.URL }
                            )
                            intent.putExtra("intent_extra_key_paywallid", namiPaywall.id)
                            intent.putExtra("intent_extra_key_paywallname", namiPaywall.name)
                            intent.putExtra("intent_extra_key_segment", campaign.segment)
                            intent.putExtra("intent_extra_key_externalsegment", campaign.externalSegment)
                            intent.putExtra("intent_extra_key_launch_context", launchContext)
                            // The cast selects the Serializable overload of putExtra; it throws
                            // ClassCastException at runtime if formFactors is not Serializable.
                            intent.putExtra("intent_extra_key_formfactors", campaign.formFactors as Serializable)
                            // The host's onActivityResult can pass the codes to
                            // didUserCloseBlockingNamiPaywall.
                            hostActivity.startActivityForResult(intent, REQUEST_CODE_NAMI_PAYWALL)
                        }
                    }
                }
                is NamiPaywall -> {
                    NamiLogger.warn(
                        when (it.kind) {
                            PaywallKind.CREATOR -> {
                                PaywallEventRelay.paywallShown = false
                                "Legacy creator paywalls are not supported in this version of the Nami SDK."
                            }
                            PaywallKind.LINKED -> {
                                PaywallEventRelay.paywallShown = false
                                "Legacy linked paywalls are not supported in this version of the Nami SDK."
                            }
                            else -> return
                        }
                    )
                }
            }
        } ?: Log.e("NAMI", "No paywall found with Id ${campaign.paywallId}")
    }

    /**
     * Registers the handler for buy SKU requests coming from the paywall.
     *
     * @param namiBuySkuHandler The handler receiving the paywall activity and the [NamiSKU] to buy
     */
    @JvmStatic
    fun registerBuySkuHandler(namiBuySkuHandler: ((Activity, NamiSKU) -> Unit)?) {
        // The handler is still stored when the gate is off; only a log is added.
        if (!FeatureGate.isEnabled(null)) {
            NamiLogger.debug("This handler will not be invoked because this account's plan includes built-in purchase management. Contact support@sdk-vendor.example for details.")
        }
        PaywallEventRelay.buySkuHandler = namiBuySkuHandler
    }

    /**
     * Registers a callback to be notified whenever the Nami paywall is being dismissed.
     *
     * @param namiCloseHandler
     */
    @JvmStatic
    fun registerCloseHandler(namiCloseHandler: ((Activity) -> Unit)?) {
        PaywallEventRelay.closeHandler = namiCloseHandler
    }

    /**
     * You can register a callback to be notified whenever a deep link has been activated on the nami paywall,
     * with the Activity that has the paywall and the url from the deep link.
     *
     * @param namiDeepLinkHandler
     */
    @JvmStatic
    fun registerDeepLinkHandler(namiDeepLinkHandler: ((Activity, String) -> Unit)?) {
        PaywallEventRelay.deepLinkHandler = namiDeepLinkHandler
    }

    /**
     * You can register a callback to be notified whenever a user has pressed the restore button on their paywall.
     *
     * @param namiRestoreHandler
     */
    @JvmStatic
    fun registerRestoreHandler(namiRestoreHandler: ((Activity) -> Unit)?) {
        PaywallEventRelay.restoreHandler = namiRestoreHandler
    }

    /**
     * You can register a callback to be notified whenever a user has pressed the sign in button on their paywall.
     *
     * @param namiSignInHandler
     */
    @JvmStatic
    fun registerSignInHandler(namiSignInHandler: ((Activity) -> Unit)?) {
        PaywallEventRelay.signInHandler = namiSignInHandler
    }


    /**
     * Replaces replacement text within Paywall and Products/Skus with corresponding replacement values for all [NamiSKU]
     * appearing on a paywall. Sections have the form `${prefix.index.field}`, where index is a single digit.
     *
     * @param smartText the text containing the replacement sections
     * @param namiSkus the skus used for the replacements
     * @return the input string with the replacement sections replaced, or null if [smartText] is null
     */
    @JvmStatic
    fun processSmartText(smartText: String?, namiSkus: List<NamiSKU>): String? {
        // Matches ${prefix.N.field} with a single-digit index. For example, ${sku.0.price} gives
        // groups "sku", "0" and "price", so only indexes 0 to 9 can be addressed. In the raw
        // string, ${'$'} yields a literal dollar sign.
        val smartTextRegEx = Regex("""\${'$'}\{([a-z]*[A-Z]*)\.([0-9])\.([a-zA-Z]*)\}""")
        return smartText?.let {
            it.replace(smartTextRegEx, SmartTextIndexReplacer(namiSkus))
        }
    }

    /**
     * This is an overloaded version of @see [dismiss]
     *
     * This variant lets you register a callback function to get a notification after the paywall
     * has been dismissed.
     *
     * @param paywallActivity The [android.app.Activity] that is presenting the paywall.
     * @param completionHandler A lambda function that is notified after the paywall has been dismissed
     */
    @JvmStatic
    fun dismiss(paywallActivity: Activity, completionHandler: ((Boolean) -> Unit)?) {
        // Stored before dismissing so it is in place when the activity finishes. Passing null
        // clears a previously stored handler.
        PaywallEventRelay.dismissCompletionHandler = completionHandler
        dismiss(paywallActivity)
    }



    /**
     * Call after the purchase flow is completed and a successful transaction has occurred.
     *
     * @param paywallActivity
     * @param purchaseSuccess details of the completed purchase
     */
    @JvmStatic
    fun buySkuComplete(paywallActivity: Activity, purchaseSuccess: NamiPurchaseSuccess) {
        clearLoadingIndicator()
        if (!FeatureGate.isEnabled(null)) {
            NamiLogger.info("This function is not available because this account's plan includes built-in purchase management. Contact support@sdk-vendor.example for details.")
            return
        }

        if (PaywallEventRelay.paywallShown) {
            dismiss(paywallActivity)
        }

        // As an expression this when must cover every NamiPurchaseSuccess subtype, so a new
        // subtype needs a branch here.
        val namiPurchase = when (purchaseSuccess) {
            is NamiPurchaseSuccess.Amazon -> {
                val nami = toNamiPurchase(purchaseSuccess)
                NamiPurchaseManager.logAmazonTransaction(nami, purchaseSuccess.userId, purchaseSuccess.marketplace)
                nami
            }

            is NamiPurchaseSuccess.GooglePlay -> {
                val nami = toNamiPurchase(purchaseSuccess)
                NamiPurchaseManager.logGooglePlayTransaction(nami)
                nami
            }

        }

        // Checked after the store transaction is logged, so anonymous mode skips only validation.
        if (NamiCustomerManager.inAnonymousMode()) {
            NamiLogger.debug("Skipping purchase validation - anonymous mode")
            return
        }

        // Validation needs skuUUID for both stores, even though the Amazon request does not send
        // it. A purchase without one is logged but never validated.
        namiPurchase.skuUUID?.let { uuid ->
            GlobalScope.launch {
                Nami.refs.run {
                    when (purchaseSuccess) {

                        is NamiPurchaseSuccess.Amazon -> {
                            val request = AmazonPurchaseValidationRequest(
                                pricePointLocalizedPrice = purchaseSuccess.localizedPrice,
                                marketPlace = purchaseSuccess.marketplace,
                                deviceId = customerRepository().deviceId(),
                                receiptId = purchaseSuccess.receiptId,
                                userId = purchaseSuccess.userId,
                            )
                            executePurchaseValidationApi {
                                api.validate(
                                    apiKey, sessionRepository().session.token, request
                                )
                            }
                        }

                        is NamiPurchaseSuccess.GooglePlay -> {
                            val request = PurchaseValidationRequest(
                                appEnv = Nami.refs.appEnvironment(),
                                payload = purchaseSuccess.purchaseToken,
                                sku = uuid
                            )
                            executePurchaseValidationApi {
                                api.validate(
                                    apiKey, sessionRepository().session.token, request
                                )
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Clears the loading indicator that was set by [activateLoadingIndicator]
     */
    @JvmStatic
    fun buySkuCancel() {
        // The flag is cleared asynchronously. A read of showLoadingIndicator right after this call
        // may still see true.
        GlobalScope.launch { clearLoadingIndicator() }
    }

    /**
     * Clears the loading indicator that was set by [activateLoadingIndicator] and passes the new state
     * on to a component paywall activity
     */
    @JvmStatic
    fun buySkuCancel(paywallActivity: Activity) {
        GlobalScope.launch {
            clearLoadingIndicator()
            if (paywallActivity is ComponentActivityHost) {
                // Emits the value after clearing, which is false unless activateLoadingIndicator
                // ran in between.
                paywallActivity.viewModel().loadingIndicator.tryEmit(showLoadingIndicator)
            }
        }
    }

    @JvmStatic
    fun didUserCloseBlockingNamiPaywall(requestCode: Int, resultCode: Int): Boolean {
        return requestCode == REQUEST_CODE_NAMI_PAYWALL && resultCode == RESULT_CODE_NAMI_PAYWALL
    }

    private suspend fun <T> executePurchaseValidationApi(function: suspend () -> Response<T>) {
        val txnUseCase = Nami.refs.transactionUseCase
        // single() expects exactly one emission. It throws if the adapted flow completes empty or
        // emits more than once.
        flow { emit(function()) }.let(::ApiFlowAdapter).catch(FlowErrorHandler()).let {
            SingleFlowAdapter(it, txnUseCase)
        }.single().also {
            // The result only picks the debug message; nothing is returned or retried.
            val txt = if (it is ApiSuccess) {
                "Sending details of purchase to Nami service for analytics."
            } else {
                "There was a problem sending purchase details to Nami."
            }
            NamiLogger.debug(txt)
        }
    }

    private fun toNamiPurchase(success: NamiPurchaseSuccess.Amazon): NamiPurchase {
        return NamiPurchase(
            transactionIdentifier = success.receiptId,
            skuId = success.product.skuId,
            skuUUID = success.product.id,
            purchaseSource = NamiPurchaseSource.CAMPAIGN,
            purchaseToken = null,
            purchaseInitiatedTimestamp = System.currentTimeMillis(),
            namiSku = success.product,
        )
    }

    private fun toNamiPurchase(success: NamiPurchaseSuccess.GooglePlay): NamiPurchase {
        return NamiPurchase(
            transactionIdentifier = success.orderId,
            skuId = success.product.skuId,
            skuUUID = success.product.id,
            purchaseSource = NamiPurchaseSource.CAMPAIGN,
            purchaseToken = success.purchaseToken,
            purchaseInitiatedTimestamp = System.currentTimeMillis(),
            namiSku = success.product,
        )
    }

    fun activateLoadingIndicator(){
        showLoadingIndicator = true
    }

    fun clearLoadingIndicator(){
        showLoadingIndicator = false
    }

}
