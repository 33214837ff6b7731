package com.mirivan.entitlement

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mirivan.Nami
import com.mirivan.api.model.ActiveEntitlement
import com.mirivan.api.model.Entitlement
import com.mirivan.api.model.SkuLookup
import com.mirivan.billing.NamiPurchase
import com.mirivan.billing.NamiPurchaseManager
import com.mirivan.internal.NamiLogger
import com.mirivan.paywall.NamiSKU
import com.mirivan.store.StoreState
import com.mirivan.util.FeatureGate
import com.squareup.moshi.Types
import java.util.Calendar
import java.util.Date
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Main class for accessing all entitlement related data
 * <p>
 * Access all the data regarding Entitlements via the [NamiEntitlementManager]
 */
object NamiEntitlementManager {
    /**
     * Shared prefs key stored string of local entitlements
     */
    private const val LOCAL_ENTITLEMENTS_KEY = "NamiLocalEntitlements"
    /**
     * Sharedpreferences filename
     */
    private const val PREFS_NAME = "local_entitlements_prefs"

    private var onActiveEntitlementsHandler: ((List<NamiEntitlement>) -> Unit)? = null

    /**
     * Validation timer handler
     */
    private val validationTimer = Handler(Looper.getMainLooper())
    /**
     * Validation timer runnable
     */
    private val validationRunnable = Runnable {
        // Posted on the main looper, so validate runs on the main thread.
        NamiLogger.info("Entitlement validation triggered")
        validate()
    }

    /**
     * List of server-provided active entitlements
     */
    private val serverEntitlements = ArrayList<NamiEntitlement>()

    /**
     * List of local entitlement grants used for temporary grants and
     * provisional access to an entitlement prior to a server-validation
     */
    internal var localEntitlements = mutableListOf<NamiEntitlement>()

    /**
     * List of active server-provided entitlements and unexpired local entitlement grants
     */
    internal val activeEntitlements: List<NamiEntitlement>
        get() {
            val allActiveEntitlements = mutableListOf<NamiEntitlement>()

            allActiveEntitlements.addAll(serverEntitlements)
            // Only local grants with a non-null expiry that is not in the past count as active. A
            // grant with no expiry never appears here.
            allActiveEntitlements.addAll(
                localEntitlements
                    .filter { it.expires?.let { expires -> expires >= Date() } == true }
            )

            // Build a list of unique entitlements on a server-priority basis
            HashSet<String>().let { hashSet ->
                return allActiveEntitlements.filter { hashSet.add(it.referenceId) }
            }
        }

    /**
     * Runs on first access to the object, so Nami.refs must be ready by then.
     */
    init {
        loadLocalEntitlements()
    }

    /**
     * Returns entitlements for the user that are currently active.
     */
    @JvmStatic
    fun active(): List<NamiEntitlement> {
        if (FeatureGate.isBlocked(path = null)) {
            return createNamiEntitlements(entitlements = null)
        }

        return activeEntitlements
    }

    /**
     * Returns all the entitlements which are available.
     */
    @JvmStatic
    fun available(): List<NamiEntitlement> {
        val skus = Nami.refs.skuRepository().cachedSkus()
        // distinct removes entitlements shared by several SKUs.
        val entitlements = skus?.flatMap { it.entitlements }?.distinct()?.toList()
        return createNamiEntitlements(entitlements)
    }

    /**
     * Refreshes entitlements from the server and passes the active entitlements to the callback.
     */
    @JvmStatic
    fun refresh(refreshCallBack: (List<NamiEntitlement>) -> Unit) {
        if (!Nami.isInitialized()) {
            Log.e("NAMI", "SDK has not been initialized. Make sure to call Nami#Configure() first!")
            return
        }
        // When blocked, the callback is never invoked.
        if (FeatureGate.isBlocked(path = "NamiEntitlementManager.refresh")) {
            return
        }
        GlobalScope.launch {
            Nami.refs.entitlementRepository().refresh(Nami.refs.apiKey)
            // The callback runs on the coroutine's thread, not the main thread. It sees
            // activeEntitlements after the fetch completes.
            refreshCallBack(activeEntitlements)
        }
    }

    /**
     * Maps the reference id of each given entitlement to the paywall skus that grant it.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun getAppConfigEntitlementIdToPlayStoreSkuMap(
        entitlements: List<Entitlement>?,
    ): Map<String, List<NamiSKU>> {
        // Null or empty input yields an empty map without reading StoreState.
        if (entitlements.isNullOrEmpty()) {
            return mapOf()
        }

        // Access all skus of the paywall sku groups
        val paywallSkuGroups = StoreState.paywallSkuGroups

        // Gather SKUs
        val allPaywallSkus = paywallSkuGroups
            .flatMap { it.value.flatMap { action -> action.skus } }

        // Map namiEntitlement to SKU
        val entitlementIdToPlayStoreSku = mutableMapOf<String, MutableList<NamiSKU>>()

        val localAndRemoteSKUs =
            StoreState.skus ?: Nami.refs.skuRepository().cachedSkus() ?: emptyList()

        for (playStoreSKU in localAndRemoteSKUs) {
            val skuRefId = playStoreSKU.skuId
            // Only SKUs that appear in some paywall SKU group are mapped. Others are skipped.
            val playSku = allPaywallSkus.firstOrNull { it.skuId == skuRefId } ?: continue

            playStoreSKU.entitlements.forEach { skuEntitlement ->
                entitlements
                    .firstOrNull { it.referenceId == skuEntitlement.referenceId }
                    ?.referenceId
                    ?.let { entitlementId ->
                        val psSKUs = entitlementIdToPlayStoreSku[entitlementId] ?: mutableListOf()
                        // The same SKU can be added more than once for an entitlement.
                        // updateRelatedSKUsForNamiEntitlement drops repeats by skuId.
                        psSKUs.add(playSku)

                        entitlementIdToPlayStoreSku[entitlementId] = psSKUs
                    }
            }
        }

        return entitlementIdToPlayStoreSku
    }

    /**
     * Schedules the next validation for the entitlements granted by the purchases that are not expired.
     */
    private fun handleActivePurchasesAvailableCase(
        activePurchases: List<NamiPurchase>,
    ) {
        val localAndRemoteSKUs = StoreState.skus ?: return

        val activeEntitledProductRefIds = mutableListOf<String>()
        activePurchases.forEach { purchase ->
            val skuRefIdsForActivePurchase =
                SkuLookup.findRefIds(purchase.skuId, localAndRemoteSKUs)
            // Ref ids are collected only from unexpired purchases. A purchase with no expiry
            // counts as unexpired.
            if (!isExpired(purchase)) {
                activeEntitledProductRefIds.addAll(skuRefIdsForActivePurchase)
            }
        }
        // With no unexpired purchases, any earlier queued validation stays as it is.
        if (!activeEntitledProductRefIds.isNullOrEmpty()) {
            scheduleNextValidation(activeEntitledProductRefIds)
        }
    }

    private fun scheduleNextValidation(
        namiEntitlementRefIds: List<String>,
    ) {
        val allPurchases = mutableListOf<NamiPurchase>()
        namiEntitlementRefIds.forEach { refId ->
            val purchases = StoreState.refIdToPurchases[refId]?.toList() ?: listOf()
            allPurchases.addAll(purchases)
        }
        // Get purchase with shortest expiry time remaining
        val firstExpiringPurchase = allPurchases
            .sortedBy { it.expires }
            .firstOrNull()

        // sortedBy puts null expiries first. If any gathered purchase has no expiry, this returns
        // and no timer is scheduled.
        val expires = firstExpiringPurchase?.expires ?: return
        val timeRemaining = expires.time - Date().time
        // Don't trigger a validation for a time that's already passed...
        if (timeRemaining > 0) {
            val remainingSeconds = timeRemaining / 1000
            val minutes = remainingSeconds / 60
            // Zero-pads the seconds. For example, 125000 ms gives 125 s and the string "2:05".
            val timeString = "$minutes:${remainingSeconds % 60}".let {
                if (remainingSeconds % 60 < 10) "$minutes:0${remainingSeconds % 60}" else "$minutes:${remainingSeconds % 60}"
            }

            NamiLogger.info("Scheduling entitlement validation timer for $timeString from now")
            // Any pending run is removed before posting, so at most one validation is queued. Each
            // validation can reschedule the next one.
            validationTimer.removeCallbacks(validationRunnable)
            // Runs on the main looper after the delay in milliseconds. For example, an expiry
            // 90000 ms away fires in 90 s.
            validationTimer.postDelayed(validationRunnable, timeRemaining)
        }
    }

    private fun toNamiEntitlement(entitlement: Entitlement): NamiEntitlement {
        val name = entitlement.name
        val desc = entitlement.description
        val namiId = entitlement.namiId
        val refId = entitlement.referenceId

        // All three lookups are keyed by the entitlement reference id, and each yields an empty
        // list when absent.
        val playStoreSkusForEntitlement =
            StoreState.entitlementRefIdToNamiSkus[refId]?.toList() ?: emptyList()
        val purchasesForEnti = StoreState
            .refIdToPurchases
            .get(refId)
            ?.toList() ?: listOf()
        val relatedSkusForEntitlement = StoreState.skuIdToNamiSkus[refId]?.toList() ?: emptyList()

        return NamiEntitlement(
            name = name,
            desc = desc,
            namiId = namiId,
            referenceId = refId,
            relatedSKUs = playStoreSkusForEntitlement,
            purchasedSKUs = relatedSkusForEntitlement,
            activePurchases = purchasesForEnti,
        )
    }

    private fun updateActivePurchaseFromExternalEntitlements() {
        // loop over registered external entitlement sources, none of which has a handler
        for (externalEntitlementSource in StoreState.externalEntitlementSources.toImmutableList()) {
            throw NullPointerException()
        }
    }

    private fun updateRelatedSKUsForNamiEntitlement(
        entitlementRefId: String,
        entitlementRefIdToNamiSkus: Map<String, List<NamiSKU>>,
    ) {
        // The existing set from StoreState is extended in place when present.
        val relatedSKUs: MutableSet<NamiSKU> =
            StoreState.entitlementRefIdToNamiSkus[entitlementRefId] ?: mutableSetOf()
        val skusToAdd = entitlementRefIdToNamiSkus[entitlementRefId] ?: emptyList()
        skusToAdd.forEach { sku ->
            if (!relatedSKUs.any { it.skuId == sku.skuId }) {
                relatedSKUs.add(sku)
            }
        }
        StoreState.entitlementRefIdToNamiSkus[entitlementRefId] = relatedSKUs
    }

    internal fun activateEntitlementByPurchase(
        purchase: NamiPurchase,
        isProxyPurchase: Boolean = false,
    ): List<String> {
        // apply returns NamiPurchaseManager itself, so the SKU lookup runs only after the purchase
        // is recorded and validate has run.
        val namiSKU = NamiPurchaseManager
            .apply {
                addToPurchaseHistory(purchase)

                // Attempt to validate any purchases passed in
                this@NamiEntitlementManager.validate()

                onEntitlementActivatedByPurchase(isProxyPurchase)
            }
            .getNamiSKUBySkuRefId(purchase.skuId)
        // If the SKU carries no entitlements, the cached SKU list is searched instead. With no
        // match, createNamiEntitlements(null) yields the currently active entitlements, and those
        // get regranted.
        val entitlements = namiSKU
            .entitlements
            .ifEmpty {
                // Search the cached skus for a match when the NamiSKU has no entitlements
                val entitlements = Nami.refs.skuRepository().cachedSkus()
                val skuEntitlements = entitlements
                    ?.firstOrNull { it.skuId == namiSKU.skuId }
                    ?.entitlements
                createNamiEntitlements(skuEntitlements)
            }

        entitlements.forEach { entitlement ->
            // If a keep-entitlement duration is configured in the sdk, it will be used instead
            val expiryDate = Nami.refs.keepEntitlementSeconds?.let {
                // keepEntitlementSeconds is converted to milliseconds from now. For example, 3600
                // gives one hour ahead.
                Date(System.currentTimeMillis() + it * 1000)
            }
                ?: if (Nami.refs.appEnvironment() == "production") keepEntitlementFromPurchaseMinimumTimeProduction
                else keepEntitlementFromPurchaseMinimumTimeSandbox

            grantTemporaryLocalEntitlement(namiEntitlement = entitlement, expires = expiryDate)
        }
        // Persisted once after all grants, not per entitlement.
        saveLocalEntitlements()

        return applyEntitlementActivation(purchase)
    }

    private fun applyEntitlementActivation(
        purchase: NamiPurchase,
    ): List<String> {
        val affectedEntitlementIds = mutableListOf<String>()
        val purchaseSkuId = purchase.skuId
        // Update the entitlement ref ID <-> NamiSKU cache in case it wasn't already updated
        val entitlements =
            SkuLookup.findRefIds(purchaseSkuId, StoreState.skus)
        entitlements.forEach { entitlementRefId ->
            // Add Newly Active SKU ID Mapping
            val existingRelatedSkuIds = StoreState.skuIdToNamiSkus[entitlementRefId] ?: mutableSetOf()
            // The current set is copied before adding, and the copy is stored back. A SKU already
            // mapped by skuId is not added twice.
            if (existingRelatedSkuIds.none { it.skuId == purchaseSkuId }) {
                val namiSku = NamiPurchaseManager.getNamiSKUBySkuRefId(skuRefId = purchaseSkuId)
                StoreState.skuIdToNamiSkus[entitlementRefId] =
                    existingRelatedSkuIds.toMutableSet().apply {
                        add(namiSku)
                    }
            }

            val existingPurchases = StoreState.refIdToPurchases[entitlementRefId] ?: mutableSetOf()
            // Purchases are deduplicated per entitlement by transactionIdentifier.
            if (existingPurchases.none {
                    it.transactionIdentifier == purchase.transactionIdentifier
                }
            ) {
                StoreState.refIdToPurchases[entitlementRefId] =
                    existingPurchases.toMutableSet().apply { add(purchase) }
            }
            // Each ref id is reported even when nothing new was stored for it.
            affectedEntitlementIds += entitlementRefId  // Add affected entitlement for invoking callback later
        }

        return affectedEntitlementIds
    }

    internal fun invokeActiveEntitlementsHandler(entitlements: List<ActiveEntitlement>) {
        if (FeatureGate.isBlocked(path = null)) {
            return
        }

        setActiveEntitlements(entitlements.map {
            // Built from the server response with a blank namiId, and name defaults to empty when
            // missing.
            toNamiEntitlement(
                Entitlement(
                    namiId = "",
                    name = it.name ?: "",
                    description = it.description,
                    referenceId = it.referenceId,
                ),
            )
        })
    }

    /**
     * Load up entitlements that have been permanently stored in SharedPrefs and filter out any that are expired
     */
    @OptIn(ExperimentalStdlibApi::class)
    internal fun loadLocalEntitlements() {
        // If nothing was stored, the in-memory list is kept as is, but it is still written back
        // below.
        Nami.refs.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(LOCAL_ENTITLEMENTS_KEY, null)?.let {
                val savedLocalEntitlements =
                    Nami.refs.moshi().adapter<List<NamiEntitlement>>(
                        Types.newParameterizedType(
                            List::class.java, NamiEntitlement::class.java,
                        ),
                    ).fromJson(it)

                localEntitlements = savedLocalEntitlements as MutableList<NamiEntitlement>
                // Entries that are expired or have no expiry are dropped on load. This mirrors the
                // activeEntitlements filter.
                localEntitlements = localEntitlements.filter {
                    it.expires?.let { expires -> expires >= Date() } == true
                }.toMutableList()
            }
        // In case filtering removed old entitlements let's store the new list
        saveLocalEntitlements()
    }

    @OptIn(ExperimentalStdlibApi::class)
    internal fun saveLocalEntitlements() {
        // Store active local entitlements in permanent storage
        val stringEntitlements =
            Nami.refs.moshi().adapter<List<NamiEntitlement>>(
                Types.newParameterizedType(
                    List::class.java, NamiEntitlement::class.java,
                ),
            ).toJson(localEntitlements)
        // Store the string in prefs
        Nami.refs.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().run {
            putString(LOCAL_ENTITLEMENTS_KEY, stringEntitlements)
            // apply writes asynchronously. The in-memory list is already current.
            apply()
        }
    }

    /**
     * Removes any temporary local entitlement grants.
     * You'd use this for example when a subscription expired, and you want to update your UI / gating status
     */
    @JvmStatic
    fun clearProvisionalEntitlementGrants() {
        // Runs on a background coroutine. Grants with a null expiry are kept.
        GlobalScope.launch {
            // Provisional entitlement grants are the ones with an expiry date
            localEntitlements.removeAll { it.expires != null }
            saveLocalEntitlements()

            sendActiveEntitlementsToHandler()
        }
    }

    /**
     * Checks if an entitlement with the specified reference id exists and is active
     */
    @JvmStatic
    fun isEntitlementActive(referenceId: String): Boolean {
        if (FeatureGate.isBlocked(path = "NamiEntitlementManager.isEntitlementActive")) {
            return false
        }

        return active().any { it.referenceId == referenceId }
    }

    @JvmStatic
    fun registerActiveEntitlementsHandler(handler: ((List<NamiEntitlement>) -> Unit)?) {
        // While the feature is blocked, any earlier handler is cleared rather than kept.
        onActiveEntitlementsHandler = if (
            FeatureGate
                .isBlocked(path = "NamiEntitlementManager.registerActiveEntitlementsHandler")
        ) {
            null
        } else {
            handler
        }
    }

    private fun sendActiveEntitlementsToHandler() {
        onActiveEntitlementsHandler?.invoke(activeEntitlements)
    }

    /**
     * This is where the entitlements are actually set.
     */
    private fun setActiveEntitlements(activeEntitlements: List<NamiEntitlement>) {
        // Replace server entitlements after a server interaction
        serverEntitlements.apply {
            // A full replacement. Server entitlements missing from the new list stop being active.
            clear()
            addAll(activeEntitlements)
        }
        // Remove provisional entitlements that have now been replaced by server-originating entitlements with the same id
        var localEntitlementsCount = localEntitlements.size
        // The count is tracked so the log is written only when a server entitlement actually
        // replaced a local grant.
        serverEntitlements.forEach { serverEntitlement ->
            localEntitlements.removeAll { it.referenceId == serverEntitlement.referenceId }
            if (localEntitlements.size != localEntitlementsCount) {
                localEntitlementsCount = localEntitlements.size
                NamiLogger.info("Server granted verified entitlement for ${serverEntitlement.referenceId}, so replacing provisional entitlement grant.")
            }
        }

        sendActiveEntitlementsToHandler()
    }

    internal val keepEntitlementFromPurchaseMinimumTimeProduction: Date
        get() {
            // Adding 24 to HOUR_OF_DAY rolls the date forward, giving the same time tomorrow.
            val calendar = Calendar.getInstance()
            calendar.add(
                Calendar.HOUR_OF_DAY,
                24,
            ) // if no keep-entitlement duration is configured, expire local entitlement after 24 hours
            return calendar.time
        }

    internal val keepEntitlementFromPurchaseMinimumTimeSandbox: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, 3) // for sandbox - expire local entitlement after 3 minutes
            return calendar.time
        }

    @OptIn(ExperimentalStdlibApi::class)
    internal fun grantTemporaryLocalEntitlement(namiEntitlement: NamiEntitlement, expires: Date?) {
        // Create copy with additional expires timestamp and save it internally
        val tempEntitlement = NamiEntitlement(
            namiId = namiEntitlement.namiId,
            referenceId = namiEntitlement.referenceId,
            name = namiEntitlement.name,
            desc = namiEntitlement.desc,
            expires = expires,
        )
        // Duplicates are detected with NamiEntitlement equality. A grant for the same referenceId
        // with a different expiry is still added, and activeEntitlements later keeps only the
        // first one.
        if (!localEntitlements.contains(tempEntitlement)) {
            localEntitlements.add(tempEntitlement)
            NamiLogger.debug("Adding a provisional entitlement grant for ${tempEntitlement.referenceId} expiring ${tempEntitlement.expires}")
        }

        // The handler is notified even when the grant was already present.
        sendActiveEntitlementsToHandler()
    }

    @OptIn(ExperimentalStdlibApi::class)
    internal fun isExpired(nPurchase: NamiPurchase): Boolean =
        nPurchase.expires?.time?.let {
            Date().time > it
        } ?: false

    /**
     * Builds NamiEntitlements for the given entitlements, followed by the active entitlements
     */
    internal fun createNamiEntitlements(entitlements: List<Entitlement>?): List<NamiEntitlement> {
        // Null or empty input returns only the active list. Otherwise the built entitlements come
        // first, followed by the active ones, so a referenceId can appear twice.
        return if (entitlements.isNullOrEmpty()) {
            activeEntitlements
        } else {
            // Purchase mappings in StoreState are refreshed before toNamiEntitlement reads them
            // below.
            updateActivePurchaseFromExternalEntitlements()
            NamiPurchaseManager.allPurchases().forEach {
                applyEntitlementActivation(purchase = it)
            }

            val namiEntitlements = mutableListOf<NamiEntitlement>()
            val entitlementsWithSkus = getAppConfigEntitlementIdToPlayStoreSkuMap(entitlements)
            entitlements.forEach { entitlement ->
                updateRelatedSKUsForNamiEntitlement(
                    entitlement.referenceId,
                    entitlementsWithSkus,
                )
                toNamiEntitlement(entitlement).run {
                    namiEntitlements.add(this)
                }
            }

            // Pass along all the active entitlements, including provisional in-app purchase grants
            namiEntitlements.toList() + activeEntitlements
        }
    }

    /**
     * Converts the given paywall entitlements to NamiEntitlements
     */
    internal fun paywallNamiEntitlements(
        entitlements: List<Entitlement>?,
    ): List<NamiEntitlement> {
        return if (entitlements.isNullOrEmpty()) {
            listOf()
        } else {
            val namiEntitlements = mutableListOf<NamiEntitlement>()
            entitlements.forEach { entitlement ->
                toNamiEntitlement(entitlement).run {
                    namiEntitlements.add(this)
                }
            }

            namiEntitlements
        }
    }

    /**
     * Validate any known purchases and schedule the next validation
     */
    internal fun validate() {
        val allPurchases = NamiPurchaseManager.allPurchases()
        if (!allPurchases.isNullOrEmpty()) {
            handleActivePurchasesAvailableCase(allPurchases)
        }
    }
}
