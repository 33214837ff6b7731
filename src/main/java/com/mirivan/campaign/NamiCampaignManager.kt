/*
 * Picks a campaign rule from the cached and pending rule stores, by label, by URL or as the
 * default, and launches its paywall. `launch` asks `prepareCampaignLaunch` for a rule and finds
 * that rule's paywall through `allPaywalls`. When strict product groups are on, it checks that the
 * caller's product groups overlap the paywall's. It then raises the paywall and registers a
 * purchase handler that turns purchase states into paywall events. The query methods read the same
 * two stores, map rules to `NamiCampaign` and merge the results without duplicates. Most entry
 * points log and return early or empty while the SDK is not initialized.
 */
package com.mirivan.campaign

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.mirivan.Nami
import com.mirivan.api.model.CampaignRule
import com.mirivan.api.model.CampaignRuleMapper
import com.mirivan.api.model.CampaignRuleType
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.PaywallKind
import com.mirivan.billing.NamiPurchaseManager
import com.mirivan.billing.NamiPurchaseState
import com.mirivan.internal.PaywallEventRelay
import com.mirivan.paywall.NamiPaywallManager
import com.mirivan.paywall.PreparePaywallError
import com.mirivan.paywall.PreparePaywallResult
import com.mirivan.paywall.model.NamiPaywallAction
import com.mirivan.paywall.model.NamiPaywallEvent
import com.mirivan.paywall.model.PaywallLaunchContext
import com.mirivan.store.StoreState
import com.mirivan.util.Data
import com.mirivan.util.extensions.ExceptionLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

/**
 * The NamiCampaignManager class is responsible for all things NamiCampaign.
 */
object NamiCampaignManager {

    /**
     * Only one handler is held: `registerAvailableCampaignsHandler` overwrites it, and
     * `invokeNamiAvailableCampaignsResponseHandler` calls whatever is current.
     */
    private var onNamiAvailableCampaignsResponseHandler: ((campaigns: List<NamiCampaign>) -> (Unit))? =
        null

    /**
     * Helper method that launches the most appropriate campaign from your configured Nami Dashboard.
     * When a label is not passed in, we will fallback to your Default Campaign
     *
     * @param activity reference to the current Activity - We need to pass this when creating an
     * Intent
     */
    @JvmStatic
    fun launch(
        activity: Activity,
        label: String = "",
        eventCallback: ((NamiPaywallEvent) -> Unit)? = null,
        context: PaywallLaunchContext? = null,
        uri: Uri? = null,
        callback: (LaunchCampaignResult) -> Unit = {}
    ) {

        // A failure here means the SDK is not initialized, both rule stores are empty, or no rule
        // matches the label, URI or default. The error is passed to the callback unchanged.
        val campaignLaunchResult: Data<CampaignRule> =
            prepareCampaignLaunch(label, uri)
        if (campaignLaunchResult is Data.Failure) {
            callback(
                LaunchCampaignResult.Failure(campaignLaunchResult.error)
            )
            return
        }
        if (campaignLaunchResult is Data.Success) {
            val campaign = campaignLaunchResult.result

            // A missing context or missing groups gives an empty list, which always passes the
            // product group check below.
            val productGroups = context?.productGroups ?: mutableListOf()
            // The relay handler is replaced before the paywall lookup, so it is replaced even when
            // a later step fails.
            PaywallEventRelay.eventHandler = eventCallback

            // Get the paywall associated with the campaign or fail
            val paywall = allPaywalls().firstOrNull { it.id == campaign.paywallId }

            // The paywall must be in the merged cached and pending paywalls; the failure reuses
            // the error of a paywall prepare failure.
            if (paywall == null) {
                val failureType = PreparePaywallResult.Failure(PreparePaywallError.PAYWALL_DATA_NOT_FOUND)
                callback(
                    LaunchCampaignResult.Failure(failureType.error)
                )
                return
            }
            // Check if campaign product groups match paywall product groups if the strict check SDK init config param is enforced
            val paywallProductGroups = paywall.productGroups()?.map { it.ref }?.toSet()
            val enforceProductGroups = Nami.refs.enforceProductGroups
            // The check passes when the caller gave no groups, the paywall reports none, or the
            // two share at least one ref. For example, context ["a","b"] against paywall {"b","c"}
            // shares "b" and passes. Context ["x"] fails, but that only matters when
            // enforceProductGroups is set.
            val validPaywallLaunchContext = productGroups.isEmpty() || paywallProductGroups == null ||
                productGroups.toSet().intersect(paywallProductGroups).isNotEmpty()
            if (enforceProductGroups && !validPaywallLaunchContext) {
                val failureType: LaunchCampaignResult.Failure = LaunchCampaignResult.Failure(LaunchCampaignError.PRODUCT_GROUPS_NOT_FOUND)
                callback(
                    LaunchCampaignResult.Failure(
                        failureType.error
                    )
                )
                return
            } else {

                // Success is reported as soon as the paywall is raised, before any purchase
                // outcome is known.
                NamiPaywallManager.raisePaywall(activity, campaign, paywall, context)
                callback(
                    LaunchCampaignResult.Success
                )

                // The handler captures this launch's campaign, paywall and eventCallback. Later
                // purchase changes are reported against this campaign until another handler is
                // registered.
                NamiPurchaseManager.registerPurchasesChangedOnCampaignLaunchHandler { purchases, purchaseState, errorMessage ->

                    val purchaseSku = NamiPurchaseManager.latestPurchaseAttemptSku

                    val campaignName = campaign.campaignName

                    val campaignType = campaign.type
                    // The label is filled only for LABEL rules and the URL only for URL rules; the
                    // other field stays null.
                    val campaignLabel =
                        if (campaign.type == CampaignRuleType.LABEL) campaign.value else null
                    val campaignUrlValue =
                        if (campaign.type == CampaignRuleType.URL) campaign.value else null

                    // Any state besides these four maps to NAMI_PURCHASE_UNKNOWN.
                    val namiPaywallAction: NamiPaywallAction = when (purchaseState) {
                        NamiPurchaseState.PURCHASED -> NamiPaywallAction.NAMI_PURCHASE_SUCCESS
                        NamiPurchaseState.CANCELLED -> NamiPaywallAction.NAMI_PURCHASE_CANCELLED
                        NamiPurchaseState.PENDING -> NamiPaywallAction.NAMI_PURCHASE_PENDING
                        NamiPurchaseState.FAILED -> NamiPaywallAction.NAMI_PURCHASE_FAILED
                        else -> NamiPaywallAction.NAMI_PURCHASE_UNKNOWN
                    }

                    val paywallEvent = NamiPaywallEvent(
                        action = namiPaywallAction,
                        campaignName = campaignName,
                        segmentId = campaign.segment,
                        campaignType = campaignType.toString(),
                        campaignLabel = campaignLabel,
                        campaignUrl = campaignUrlValue,
                        paywallId = paywall.id,
                        paywallName = paywall.name,
                        componentChange = null,
                        campaignId = campaign.campaignId,
                        externalSegmentId = campaign.externalSegment,
                        deeplinkUrl = null,
                        sku = purchaseSku,
                        purchaseError = errorMessage,
                        purchases = purchases,

                        )
                    // The event goes to the callback given to this launch, not through
                    // PaywallEventRelay.
                    eventCallback?.invoke(paywallEvent)
                }
            }
        }
    }

    /**
     * Returns Data.Success with the matching rule, or Data.Failure with a LaunchCampaignError
     * describing which lookup failed.
     */
    private fun prepareCampaignLaunch(
        label: String,
        uri: Uri?
    ): Data<CampaignRule> {
        if (!Nami.isInitialized()) {
            return Data.Failure(LaunchCampaignError.SDK_NOT_INITIALIZED)
        }

        // A store that throws is logged and treated as absent, so one failing store does not block
        // rules from the other.
        val cachedRules = try {
            Nami.refs.campaignRepository().dao.getCachedRules()
        } catch (e: Throwable) {
            ExceptionLogger.log(e)
            null
        }
        val pendingRules = try {
            Nami.refs.campaignRepository().dao.getPendingRules()
        } catch (e: Throwable) {
            ExceptionLogger.log(e)
            null
        }

        if ((cachedRules.isNullOrEmpty()) && (pendingRules.isNullOrEmpty())) {
            return Data.Failure(LaunchCampaignError.CAMPAIGN_DATA_NOT_FOUND)
        }

        // Cached rules come before pending ones, so `firstOrNull` prefers a cached rule when both
        // stores match.
        val allCampaigns = cachedRules.orEmpty() + pendingRules.orEmpty()
        // A non-empty label takes priority, so a URI given together with a label is ignored. The
        // URI is tried only when the label is empty, and the default only when both are absent.
        val idMatchCampaign: CampaignRule? = when {
            label.isNotEmpty() -> allCampaigns.firstOrNull { it.type == CampaignRuleType.LABEL && it.value == label }
            uri != null -> allCampaigns.firstOrNull { it.type == CampaignRuleType.URL && it.value == uri.toString() }
            else -> allCampaigns.firstOrNull { it.type == CampaignRuleType.DEFAULT }
        }

        if (idMatchCampaign == null) {
            // The error mirrors the branch that was searched. The label or URI string is set on
            // the returned error so the caller can see what was not found.
            val error = when {
                label.isEmpty() && uri == null -> LaunchCampaignError.DEFAULT_CAMPAIGN_NOT_FOUND
                label.isNotEmpty() -> {
                    LaunchCampaignError.LABELED_CAMPAIGN_NOT_FOUND.apply {
                        this.campaignLabel = label
                    }
                }
                uri != null -> {
                    LaunchCampaignError.URL_CAMPAIGN_NOT_FOUND.apply {
                        this.campaignUriString = uri.toString()
                    }
                }
                else -> LaunchCampaignError.CAMPAIGN_DATA_NOT_FOUND
            }
            return Data.Failure(error)
        }

        return Data.Success(idMatchCampaign)

    }

    /**
     * GetProductGroups() returns the product group ids associated with a Nami Campaign
     * for a given label or URI
     *
     * @param label optional label used to reference the campaign containing a unique set of
     *     product groups.
     * @param uri optional URI used to reference the campaign containing a unique set of
     *     product groups.
     *
     * @return list of product group Ids
     */
    @JvmStatic
    fun getProductGroups(label: String? = null, uri: Uri? = null): List<String> {
        // A null label skips label lookup, but an empty string still searches LABEL campaigns for
        // the value "". With neither argument the result is an empty list.
        val campaign = when {
            label != null -> allCampaigns().firstOrNull { it.type == NamiCampaignType.LABEL && it.value == label }
            uri != null -> allCampaigns().firstOrNull { it.type == NamiCampaignType.URL && it.value == uri.toString() }
            else -> null
        }

        // The campaign's paywall id is resolved through `getPaywallById`, which checks the store
        // state before the repository.
        val paywall = if (campaign?.paywall != null) {
            getPaywallById(campaign.paywall)
        } else {
            null
        }

        // Returns the refs of the paywall's product groups, or an empty list when the campaign,
        // paywall or groups are missing.
        return paywall?.productGroups()?.map { it.ref } ?: emptyList()
    }

    /**
     * Refreshes the list of available campaigns.
     */
    @JvmStatic
    fun refresh(refreshCallBack: (List<NamiCampaign>) -> Unit) {
        // When uninitialized, the callback is never invoked.
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }
        // The work runs on GlobalScope, so refreshCallBack is called on a background dispatcher
        // thread, not the caller's thread.
        GlobalScope.launch {
            // Paywalls are fetched first because the rule fetch takes them as input.
            val paywalls = Nami.refs.paywallRepository().fetchPaywalls(Nami.refs.customerRepository().deviceId())
            val campaignRules = Nami.refs.campaignRepository().fetchCampaignRules(Nami.refs.customerRepository().deviceId(), paywalls)
            campaignRules.orEmpty().map { CampaignRuleMapper.map(it) }
            // The callback receives the campaigns read back from the stores after the fetches.
            refreshCallBack(allCampaigns())
        }
    }

    /**
     * Maps cached and pending rules to campaigns. A store that throws is logged and counted as
     * empty. Duplicates are removed by `NamiCampaign` equality, keeping the first, cached
     * occurrence.
     */
    fun allCampaigns(): List<NamiCampaign> {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return emptyList()
        }
    
        val cachedRules = try {
            Nami.refs.campaignRepository().dao.getCachedRules()
        } catch (e: Throwable) {
            ExceptionLogger.log(e)
            null
        }.orEmpty()
        val cachedCampaigns = cachedRules.map { CampaignRuleMapper.map(it) }
    
        val pendingRules = try {
            Nami.refs.campaignRepository().dao.getPendingRules()
        } catch (e: Throwable) {
            ExceptionLogger.log(e)
            null
        }.orEmpty()
        val pendingCampaigns = pendingRules.map { CampaignRuleMapper.map(it) }
    
        return (cachedCampaigns + pendingCampaigns).distinct()
    }
    
    /**
     * Paywalls held in StoreState win, except those of UNDEFINED kind. Otherwise the repository is
     * asked and may return null.
     */
    private fun getPaywallById(id: String): Paywall? {
    
        val paywall = StoreState.storedPaywalls?.firstOrNull { it.kind != PaywallKind.UNDEFINED && it.id == id }
        if (paywall != null) {
            return paywall
        }
    
        return Nami.refs.paywallRepository().getPaywall(id)
    }

    /**
     * Merges cached and pending paywalls the same way `allCampaigns` merges rules, with failing
     * stores logged and treated as empty.
     */
    internal fun allPaywalls(): List<Paywall> {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return emptyList()
        }
    
        val cachedPaywalls = try {
            Nami.refs.paywallRepository().dao.getCachedPaywalls()
        } catch (e: Throwable) {
            ExceptionLogger.log(e)
            null
        }.orEmpty()
        val pendingPaywalls = try {
            Nami.refs.paywallRepository().dao.getPendingPaywalls()
        } catch (e: Throwable) {
            ExceptionLogger.log(e)
            null
        }.orEmpty()
    
        return (cachedPaywalls + pendingPaywalls).distinct()
    }

    @JvmStatic
    fun isCampaignAvailable(): Boolean {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return false
        }
    
        val campaigns = allCampaigns()
        // True only when a DEFAULT campaign exists whose paywall id is among the known paywalls.
        // `allPaywalls` re-reads both stores for each campaign checked.
        val hasDefaultCampaign = campaigns.any { campaign ->
            campaign.type == NamiCampaignType.DEFAULT && allPaywalls().any { it.id == campaign.paywall }
        }
    
        return hasDefaultCampaign
    }

    @JvmStatic
    fun isCampaignAvailable(label: String): Boolean {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return false
        }
    
        val campaigns = allCampaigns()
        // A label campaign counts only if its paywall is also known, so a rule whose paywall is
        // missing reports false.
        val hasLabeledCampaign = campaigns.any { campaign ->
            campaign.type == NamiCampaignType.LABEL && campaign.value == label && allPaywalls().any { it.id == campaign.paywall }
        }
    
        return hasLabeledCampaign
    }

    @JvmStatic
    fun isCampaignAvailable(uri: Uri): Boolean {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return false
        }
    
        val campaigns = allCampaigns()
        // The URI is compared by its full string form, so it must equal the stored value exactly.
        val hasUrlCampaign = campaigns.any { campaign ->
            campaign.type == NamiCampaignType.URL && campaign.value == uri.toString() && allPaywalls().any { it.id == campaign.paywall }
        }
    
        return hasUrlCampaign
    }

    internal fun invokeNamiAvailableCampaignsResponseHandler(campaigns: List<NamiCampaign>) {
        // Does nothing when no handler has been registered.
        onNamiAvailableCampaignsResponseHandler?.invoke(campaigns)
    }

    fun registerAvailableCampaignsHandler(handler: (campaigns: List<NamiCampaign>) -> Unit) {
        // Replaces any earlier handler; the handler is only invoked through
        // `invokeNamiAvailableCampaignsResponseHandler`.
        onNamiAvailableCampaignsResponseHandler = handler
    }
}
