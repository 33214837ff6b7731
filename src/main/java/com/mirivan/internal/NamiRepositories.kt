package com.mirivan.internal

import com.mirivan.api.ApiSuccess
import com.mirivan.api.adapt
import com.mirivan.api.model.CampaignRule
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.SKU
import com.mirivan.api.request.DeviceRequestBody
import com.mirivan.customer.CustomerJourneyState
import com.mirivan.customer.NamiCustomerManager
import com.mirivan.entitlement.NamiEntitlementManager
import com.mirivan.store.StoreState
import com.mirivan.util.InitialConfig
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import retrofit2.Response

/**
 * Runs one call to the Nami service; the body on success, else null.
 */
internal suspend fun <T> NamiRefs.fetch(call: suspend () -> Response<T>): T? {
    val result = transactionUseCase { flow { emit(call()) }.adapt() }.single()
    return (result as? ApiSuccess)?.body
}

/**
 * The configuration bundled with the app (NamiConfiguration.initialConfig), used until the
 * service answers.
 */
private fun NamiRefs.initialConfig(): InitialConfig? = configuration.value.initialConfig?.let {
    try {
        moshi().adapter(InitialConfig::class.java).fromJson(it)
    } catch (e: Exception) {
        NamiLogger.error("Initial config could not be read: $e")
        null
    }
}

/**
 * This device's identity on the Nami service, its anonymous mode, customer attributes and
 * journey state.
 */
internal class CustomerRepository(private val refs: NamiRefs, private val prefs: NamiPrefs) {
    @Volatile
    private var journeyState: CustomerJourneyState? = null

    fun deviceId(): String? = prefs.getString(NamiPrefs.KEY_DEVICE_ID)

    fun isAnonymousMode(): Boolean = prefs.getString(NamiPrefs.KEY_ANONYMOUS) == "true"

    /** Anonymous mode starts: the device drops its identity and user. */
    fun resetForAnonymousMode() {
        prefs.putString(NamiPrefs.KEY_ANONYMOUS, "true")
        prefs.putString(NamiPrefs.KEY_DEVICE_ID, null)
        prefs.putString(NamiPrefs.KEY_SESSION_TOKEN, null)
        prefs.putString(NamiPrefs.KEY_USER_ID, null)
        journeyState = null
    }

    fun exitAnonymousMode() {
        prefs.putString(NamiPrefs.KEY_ANONYMOUS, null)
    }

    /** The open session is forgotten, so the next fetch opens a new one. */
    fun resetSessionForResume() {
        PurchaseHelper.sessionId = null
        PurchaseHelper.sessionStart = null
    }

    fun clearCachedConfig() {
        StoreState.appConfig = null
        StoreState.accountCapabilities = null
        StoreState.skus = null
        StoreState.storedPaywalls = null
        refs.campaignRepository().dao.cached = null
        refs.paywallRepository().dao.cached = null
    }

    fun setAttribute(key: String, value: String) = prefs.putString(NamiPrefs.ATTRIBUTE_PREFIX + key, value)

    fun getAttribute(key: String): String? = prefs.getString(NamiPrefs.ATTRIBUTE_PREFIX + key)

    fun removeAttribute(key: String): Boolean =
        (getAttribute(key) != null).also { prefs.putString(NamiPrefs.ATTRIBUTE_PREFIX + key, null) }

    fun clearAllAttributes() {
        prefs.keys().filter { it.startsWith(NamiPrefs.ATTRIBUTE_PREFIX) }.forEach { prefs.putString(it, null) }
    }

    fun journeyState(): CustomerJourneyState? = journeyState

    /** Registers this device with the service unless it has an id already. */
    suspend fun registerDevice() {
        if (deviceId() != null) return
        val body = DeviceRequestBody(appEnv = refs.appEnvironment(), language = refs.configuration.value.namiLanguageCode?.code)
        refs.fetch { refs.api.registerDevice(refs.apiKey, body) }?.let {
            prefs.putString(NamiPrefs.KEY_DEVICE_ID, it.id)
            it.token?.let { token -> prefs.putString(NamiPrefs.KEY_SESSION_TOKEN, token) }
        }
    }

    /** Reads the journey state from the service and tells the registered handler of a change. */
    suspend fun refreshJourneyState() {
        val deviceId = deviceId() ?: return
        val state = refs.fetch { refs.api.deviceProfile(refs.apiKey, deviceId) }?.customerJourneyState ?: return
        if (state != journeyState) {
            journeyState = state
            NamiCustomerManager.onCustomerJourneyStateHandler?.invoke(state)
        }
    }
}

/**
 * The device's session on the service: its token and the logged-in user.
 */
internal class Session(private val prefs: NamiPrefs) {
    val token: String?
        get() = prefs.getString(NamiPrefs.KEY_SESSION_TOKEN)

    fun userId(): String? = prefs.getString(NamiPrefs.KEY_USER_ID)

    fun setUserId(userId: String?) = prefs.putString(NamiPrefs.KEY_USER_ID, userId)
}

internal class SessionRepository(prefs: NamiPrefs) {
    val session = Session(prefs)
}

/**
 * The entitlements the service grants this device.
 */
internal class EntitlementRepository(private val refs: NamiRefs) {
    suspend fun refresh(apiKey: String) {
        val deviceId = refs.customerRepository().deviceId() ?: return
        refs.fetch { refs.api.activeEntitlements(apiKey, deviceId) }?.let {
            NamiEntitlementManager.invokeActiveEntitlementsHandler(it)
        }
    }
}

/**
 * Campaign rules: those the service sent last (cached) and those bundled with the app (pending).
 */
internal class CampaignDao(private val refs: NamiRefs) {
    @Volatile
    var cached: List<CampaignRule>? = null

    fun getCachedRules(): List<CampaignRule>? = cached

    fun getPendingRules(): List<CampaignRule>? = refs.initialConfig()?.campaigns
}

internal class CampaignRepository(private val refs: NamiRefs) {
    val dao = CampaignDao(refs)

    /** Fetches the rules, keeping those whose paywall is among [paywalls] when these are known. */
    suspend fun fetchCampaignRules(deviceId: String?, paywalls: List<Paywall>?): List<CampaignRule>? {
        val rules = refs.fetch { refs.api.campaignRules(refs.apiKey) } ?: return null
        val paywallIds = paywalls?.map { it.id }?.toSet()
        return rules.filter { paywallIds == null || it.paywallId in paywallIds }.also { dao.cached = it }
    }
}

/**
 * Paywalls: those the service sent last (cached) and those bundled with the app (pending).
 */
internal class PaywallDao(private val refs: NamiRefs) {
    @Volatile
    var cached: List<Paywall>? = null

    fun getCachedPaywalls(): List<Paywall>? = cached

    fun getPendingPaywalls(): List<Paywall>? = refs.initialConfig()?.paywalls
}

internal class PaywallRepository(private val refs: NamiRefs) {
    val dao = PaywallDao(refs)

    suspend fun fetchPaywalls(deviceId: String?): List<Paywall>? =
        refs.fetch { refs.api.paywalls(refs.apiKey) }?.also {
            dao.cached = it
            StoreState.storedPaywalls = it
        }

    fun getPaywall(id: String): Paywall? =
        (dao.getCachedPaywalls().orEmpty() + dao.getPendingPaywalls().orEmpty()).firstOrNull { it.id == id }
}

/**
 * The app's product catalog.
 */
internal class SkuRepository(private val refs: NamiRefs) {
    fun cachedSkus(): List<SKU>? = StoreState.skus ?: refs.initialConfig()?.products

    suspend fun fetchSkus(): List<SKU>? = refs.fetch { refs.api.products(refs.apiKey) }?.also { StoreState.skus = it }
}
