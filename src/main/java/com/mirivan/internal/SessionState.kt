package com.mirivan.internal

import android.app.Activity
import android.content.Context
import com.mirivan.api.request.SessionRequest
import com.mirivan.billing.NamiPurchaseManager
import com.mirivan.campaign.NamiCampaignManager
import com.mirivan.customer.NamiCustomerManager
import com.mirivan.event.ProductLoadEvent
import com.mirivan.store.StoreState
import com.mirivan.util.DateUtil
import java.lang.ref.WeakReference

/**
 * The running app session: whether the app is in the background, billing setup, the activity on
 * screen, and the fetching of the device's data from the service.
 */
internal class SessionState(private val refs: NamiRefs, val prefs: NamiPrefs) {
    val context: Context = refs.context
    val appId: String = refs.apiKey
    val rfvManager = refs.rfvManager

    /** True until the app first comes to the foreground, and whenever it is in the background. */
    @Volatile
    var isStopped = true
    @Volatile
    var billingInitialized = false
    var activityRef: WeakReference<Activity>? = null

    /** Registers the device, opens a session and reads the journey state. */
    suspend fun fetch() {
        val customers = refs.customerRepository()
        if (customers.isAnonymousMode()) return
        customers.registerDevice()
        val deviceId = customers.deviceId() ?: return
        prefs.saveAppConfig(appId)
        if (PurchaseHelper.sessionId == null) {
            val start = DateUtil.now()
            refs.fetch { refs.api.startSession(appId, deviceId, SessionRequest(startTime = start, appEnv = refs.appEnvironment())) }?.let {
                PurchaseHelper.sessionId = it.id
                PurchaseHelper.sessionStart = start
            }
        }
        customers.refreshJourneyState()
    }

    /** Reads the platform config, paywalls, campaigns, products and entitlements. */
    suspend fun fetchConfig() {
        refs.fetch { refs.api.appConfig(appId) }?.let {
            StoreState.appConfig = it
            StoreState.appId = it.id
            StoreState.accountCapabilities = it.capabilities
        }
        val paywalls = refs.paywallRepository().fetchPaywalls(refs.customerRepository().deviceId())
        refs.campaignRepository().fetchCampaignRules(refs.customerRepository().deviceId(), paywalls)
        val skus = refs.skuRepository().fetchSkus() ?: refs.skuRepository().cachedSkus()
        NamiPurchaseManager.fetchAndCacheProductDetailsIfRequired(
            paywalls ?: refs.paywallRepository().dao.getPendingPaywalls().orEmpty(),
            skus.orEmpty()
        )
        StoreState.invalidSkus = skus.orEmpty().map { it.skuId }.filter { it !in StoreState.productDetailsMap && it !in StoreState.productMap }.toSet()
        refs.productLoadEvent.value = ProductLoadEvent(availableSkus = StoreState.productDetailsMap.isNotEmpty() || StoreState.productMap.isNotEmpty())
        if (!NamiCustomerManager.inAnonymousMode()) refs.entitlementRepository().refresh(appId)
        NamiCampaignManager.invokeNamiAvailableCampaignsResponseHandler(NamiCampaignManager.allCampaigns())
    }

    suspend fun start() {
        fetch()
        fetchConfig()
    }

    /** Forgets the session and everything fetched for it. */
    suspend fun shutdown() {
        refs.customerRepository().resetSessionForResume()
        refs.customerRepository().clearCachedConfig()
        StoreState.skuMap.clear()
        StoreState.productDetailsMap.clear()
        StoreState.productMap.clear()
        billingInitialized = false
    }
}
