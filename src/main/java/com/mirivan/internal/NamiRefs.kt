package com.mirivan.internal

import android.content.Context
import com.mirivan.NamiConfiguration
import com.mirivan.api.NamiApi
import com.mirivan.api.NamiConverterFactory
import com.mirivan.api.TransactionUseCase
import com.mirivan.api.buildNamiMoshi
import com.mirivan.customer.usecase.ClearAdvertisingIdUseCase
import com.mirivan.customer.usecase.ClearCustomerDataPlatformIdUseCase
import com.mirivan.customer.usecase.ClearVendorIdUseCase
import com.mirivan.customer.usecase.LoginUseCase
import com.mirivan.customer.usecase.LogoutUseCase
import com.mirivan.customer.usecase.SetAdvertisingIdUseCase
import com.mirivan.customer.usecase.SetCustomerDataPlatformIdUseCase
import com.mirivan.customer.usecase.SetVendorIdUseCase
import com.mirivan.event.ProductLoadEvent
import com.mirivan.ml.RfvManager
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit

/**
 * Everything one configuration of the SDK works with: the configuration, the Nami service, the
 * stores of the device's data, and the running session. A new one is made on every configure.
 */
internal class NamiRefs(with: NamiConfiguration) {
    val configuration = MutableStateFlow(with)
    val context: Context = with.context.applicationContext
    val apiKey: String = with.appPlatformId

    private val moshi: Moshi = buildNamiMoshi()
    fun moshi(): Moshi = moshi

    val api: NamiApi = Retrofit.Builder()
        .baseUrl(if (with.settingsList?.contains("useStagingAPI") == true) STAGING_URL else PRODUCTION_URL)
        .addConverterFactory(NamiConverterFactory(moshi))
        .build()
        .create(NamiApi::class.java)
    val transactionUseCase = TransactionUseCase()

    /** Whether the store could not be reached when billing was set up. */
    @Volatile
    var unavailable: Boolean = false
    val productLoadEvent = MutableStateFlow<ProductLoadEvent?>(null)

    /** Campaigns must share a product group with their paywall; set by the "enforceProductGroups" setting. */
    val enforceProductGroups: Boolean
        get() = configuration.value.settingsList?.contains("enforceProductGroups") == true

    /** How long a purchase grants its entitlements before the server confirms them. */
    val keepEntitlementSeconds: Long?
        get() = configuration.value.provisionalGrantTTL

    private val prefs = NamiPrefs(context)
    private val customerRepository = CustomerRepository(this, prefs)
    private val sessionRepository = SessionRepository(prefs)
    private val entitlementRepository = EntitlementRepository(this)
    private val campaignRepository = CampaignRepository(this)
    private val paywallRepository = PaywallRepository(this)
    private val skuRepository = SkuRepository(this)

    fun customerRepository() = customerRepository
    fun sessionRepository() = sessionRepository
    fun entitlementRepository() = entitlementRepository
    fun campaignRepository() = campaignRepository
    fun paywallRepository() = paywallRepository
    fun skuRepository() = skuRepository

    val rfvManager = RfvManager(this)
    val sessionState = SessionState(this, prefs)

    val loginUseCase = LoginUseCase(this)
    val logoutUseCase = LogoutUseCase(this)
    val setAdvertisingIdUseCase = SetAdvertisingIdUseCase(this)
    val clearAdvertisingIdUseCase = ClearAdvertisingIdUseCase(this)
    val setVendorIdUseCase = SetVendorIdUseCase(this)
    val clearVendorIdUseCase = ClearVendorIdUseCase(this)
    val setCustomerDataPlatformIdUseCase = SetCustomerDataPlatformIdUseCase(this)
    val clearCustomerDataPlatformIdUseCase = ClearCustomerDataPlatformIdUseCase(this)

    /** "development" in development mode, else "production". */
    fun appEnvironment(): String = if (configuration.value.developmentMode) "development" else "production"

    /** Whether purchases go through the store or bypass it. */
    fun purchaseEnvironment(): String = if (configuration.value.bypassStore) "bypass store" else "store"

    companion object {
        private const val PRODUCTION_URL = "https://api.sdk-vendor.example/"
        private const val STAGING_URL = "https://api-staging.sdk-vendor.example/"
    }
}
