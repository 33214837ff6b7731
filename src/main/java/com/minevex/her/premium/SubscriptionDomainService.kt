/*
 * Fetches premium offerings from the backend, caches them in memory and joins them with store
 * billing details to produce localised prices. Purchases are reported to the backend in the
 * background, and their outcome is pushed to listeners through a replaceable subject. The
 * subscription tier is read from the first owned product's id. The tiered feature list is kept in
 * stored variables and fetched again once the saved caching time is more than a week old.
 */
package com.minevex.her.premium

import com.minevex.corecontracts.remoteconfig.NamiCampaignLabel
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.models.purchase.GsonPurchaseResponse
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.subscription.BillableProduct
import com.minevex.her.models.subscription.BillingService
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.PremiumProduct
import com.minevex.her.models.subscription.PremiumStatus
import com.minevex.her.models.subscription.PremiumTieredFeature
import com.minevex.her.models.subscription.ProductPurchaseData
import com.minevex.her.models.subscription.SubscriptionPurchaseResult
import com.minevex.her.models.subscription.TierType
import com.minevex.her.profiles.GsonCancelPremiumBody
import com.minevex.her.util.HerApplication
import java.util.Calendar
import java.util.Date
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class SubscriptionDomainService(
    private val retrofitPremiumService: RetrofitPremiumService,
    private val billingService: BillingService,
    private val storedVariables: StoredVariables
) {

    /**
     * Replaced by the backend response after a successful purchase, and reset by
     * clearPremiumCaches.
     */
    var activeFeatures: GsonPurchaseResponse = GsonPurchaseResponse(emptyList(), "")

    /**
     * In-memory offerings cache. An empty list means the next productOfferings call goes to the
     * network.
     */
    private var premiumProducts: List<PremiumProduct> = emptyList()

    /**
     * A var because a subject that has received onError can emit nothing more, so
     * handlePurchaseResult swaps in a new one after each failure.
     */
    private var purchaseResultSubject: PublishSubject<Boolean> = PublishSubject.create()

    private var voucherCode = ""

    private fun productOfferings(
        voucherCode: String
    ): Observable<List<PremiumProduct>> {

        // A voucher may change prices, so a non-empty code skips the cache, and the voucher result
        // becomes the new cache.
        if (voucherCode.isNotEmpty()) {
            premiumProducts = emptyList()
        }

        return if (premiumProducts.isEmpty()) {
            // An empty code is sent as null rather than as an empty query value.
            retrofitPremiumService.premiumOfferings(voucherCode.ifEmpty { null }).map {
                storePremiumOfferings(it)
                premiumProducts
            }
        } else {
            Observable.just(premiumProducts)
        }
    }

    private fun storePremiumOfferings(offerings: GsonPremiumOfferings) {
        // Converts seconds to milliseconds, with a missing value counted as 0. For example, 90
        // becomes 90000.
        val expirationTimestamp = (offerings.offer_expiration_timestamp_seconds ?: 0) * 1000
        // Flattens every feature set's price list into one list, and each product gets the same
        // offer expiration.
        premiumProducts = offerings.premium_feature_sets
            .map { response ->
                response.prices.orEmpty().map {
                    it
                        .toPremiumProduct()
                        .copy(expirationTimeMillis = expirationTimestamp)
                }
            }
            .flatten()
    }

    fun premiumLocalisedPrices(voucherCode: String, crmOfferCode: String): Observable<List<PremiumPriceLocalised>> {
        // Looks up the store details for the offerings' store ids. concatMap handles one offerings
        // list at a time, and pairing the details with that list keeps both together for the
        // merge.
        return productOfferings(voucherCode)
            .concatMap { unlocalizedProductsList ->
                productsDetails(unlocalizedProductsList.map { it.playStoreId }, crmOfferCode)
                    .map { it to unlocalizedProductsList }
            }
            .map { combineBillingProductsWithUnlocalizedProductsList(it.first, it.second) }
    }

    private fun combineBillingProductsWithUnlocalizedProductsList(billingProducts: List<BillableProduct>, unlocalizedProductsList: List<PremiumProduct>): List<PremiumPriceLocalised> {
        return unlocalizedProductsList.map { unlocalizedProduct ->
            val billingProduct = billingProducts.firstOrNull { it.productId == unlocalizedProduct.playStoreId }!!
            PremiumPriceLocalised(unlocalizedProduct, billingProduct.title, billingProduct.price, billingProduct.type,
                billingProduct.description, billingProduct.currency, billingProduct.priceMicros, billingProduct.crmOfferCode)
        }
    }

    private fun productsDetails(skuList: List<String>, crmOfferCode: String): Observable<List<BillableProduct>>{
        return billingService.getProductsDetails(skuList, crmOfferCode)
    }

    fun handlePurchaseResult(purchaseData: ProductPurchaseData) {
        // The request runs on the io scheduler, and the outcome reaches callers only through
        // purchaseResultSubject.
        retrofitPremiumService
            .purchase(GsonPurchaseData.fromPurchaseData(purchaseData, voucherCode.ifEmpty { null }))
            .subscribeOn(Schedulers.io())
            .subscribe({
                // activeFeatures is updated before true is emitted, so listeners that react to the
                // emission see the new features.
                updateActiveFeatures(it)
                purchaseResultSubject.onNext(true)
            }, {
                it.printStackTrace()

                // On failure, listeners first get false and then the error, which ends their
                // subscription. A fresh subject is then created so later purchases can still emit,
                // but listeners must call purchaseResults again to receive them.
                purchaseResultSubject.onNext(false)
                purchaseResultSubject.onError(it)
                purchaseResultSubject = PublishSubject.create()
            })
    }

    fun purchaseResults(): Observable<Boolean> {
        // Returns the subject in place at call time. After a failed purchase, it is replaced by a
        // new one.
        return purchaseResultSubject
    }

    /**
     * Emits once whether the logged-in user's premium features include online now.
     */
    fun onlineNowActive(): Observable<Boolean> =
        Observable.fromCallable { HerApplication.instance.user?.has(KnownPremiumFeatures.WHO_IS_ONLINE) == true }

    fun owned(context: Any): Observable<List<ProductPurchaseData>> {
        return billingService.ownedProducts(context)
    }

    fun hasSubscription(context: Any): Observable<TierType> {
        return owned(context)
            .flatMap { history ->
                val currentItem = history.firstOrNull()
                // Only the first owned item is checked. With no purchases, the id is empty and the
                // result is NONE.
                val productId =  currentItem?.purchaseData?.productId.orEmpty()
                Observable.just(when {
                    // Gold is tested first, so an id holding both words gives GOLD. For example,
                    // "sub_platinum_month" gives PLATINUM.
                    productId.contains("gold") -> TierType.GOLD
                    productId.contains("platinum") -> TierType.PLATINUM
                    else -> TierType.NONE
                })
            }
    }

    fun disconnectBillingService() {
        billingService.close()
    }

    fun clearPremiumCaches() {
        // Resets all three cached values, so the next offerings call fetches again with no
        // voucher.
        premiumProducts = emptyList()
        activeFeatures = GsonPurchaseResponse(emptyList(), "")
        voucherCode = ""
    }

    private fun updateActiveFeatures(result: GsonPurchaseResponse) {
        this.activeFeatures = result
    }

    fun getCancelPremium(reasonId: String): Observable<List<GsonPremiumProductsResponse>> {
        return retrofitPremiumService.getCancelPremium(reasonId)
    }

    fun cancelPremium(body: GsonCancelPremiumBody): Observable<Unit> {
        return retrofitPremiumService.cancelPremium(body)
    }

    fun requestOneDayTrial(): Observable<GsonPurchaseResponse> {
        return retrofitPremiumService.requestOneDayTrial()
    }

    /**
     * The Nami campaign label set in remote config.
     */
    fun getNamiIdentifier(): Observable<String> {
        // fromCallable reads the flag when the stream is subscribed, not when this method is
        // called.
        return Observable.fromCallable { RemoteConfigHer.repository.getFlagValue(NamiCampaignLabel) }
    }

    /**
     * Sends a purchase made on the Nami paywall to the API, which answers with the premium status.
     */
    fun announceNamiPurchase(purchaseResult: SubscriptionPurchaseResult): Observable<PremiumStatus> {
        return retrofitPremiumService.announceNamiPurchase(purchaseResult).map { it.toPremiumStatus() }
    }

    fun getPremiumTieredFeatures(): Observable<List<PremiumTieredFeature>> {
        storedVariables.setLastCachingTimeForPremiumTieredFeature(false)
        val savedPremiumTieredFeatureList = storedVariables.premiumTieredFeatureList
        // A stale cache is fetched first and records a new caching time. A fresh, non-empty saved
        // list is returned as is. Otherwise the list is fetched without updating the caching time.
        return when {

            shouldFetchPremiumTiersFromRemote() -> getPremiumTieredFeaturesRemote(true)

            savedPremiumTieredFeatureList.isNotEmpty() -> Observable.just(savedPremiumTieredFeatureList)

            else -> getPremiumTieredFeaturesRemote(false)
        }
    }

    private fun getPremiumTieredFeaturesRemote(setNewCachingTime: Boolean): Observable<List<PremiumTieredFeature>> {
        return retrofitPremiumService.getMappedPremiumProducts()
            .subscribeOn(Schedulers.io())
            .map { mapResponseToTieredFeatures(it) }
            .doOnNext { tieredList ->
                storedVariables.setLastCachingTimeForPremiumTieredFeature(setNewCachingTime)
                // The fetched list is saved before it reaches the subscriber, so the next call can
                // return it from storage.
                storedVariables.premiumTieredFeatureList = tieredList
            }
    }

    // One entry per feature id, preferring the gold tier over platinum; unknown features are dropped.
    private fun mapResponseToTieredFeatures(result: List<GsonPremiumProductsResponse>): List<PremiumTieredFeature> {
        // A feature with no id is looked up as -1. groupBy keeps first-seen order, so the output
        // follows where each id first appears. A group with neither a gold nor a platinum entry is
        // dropped by mapNotNull.
        return result.asSequence().flatMap { response ->
            response.features.orEmpty().map { feature ->
                PremiumTieredFeature(
                    title = feature.title.orEmpty(),
                    knownPremiumFeatures = KnownPremiumFeatures.fromId(feature.id ?: -1),
                    tierType = TierType.fromString(response.tier),
                    copyTitle = feature.copy_2.orEmpty(),
                    copySubtitle = feature.copy_1.orEmpty(),
                    image = feature.image.orEmpty()
                )
            }
        }
        .groupBy { it.featureId }
        .mapNotNull { entry ->
            val list = entry.value
            // For example, if feature 3 appears in both the platinum and gold responses, the gold
            // entry is kept.
            list.firstOrNull { it.tierType == TierType.GOLD } ?: list.firstOrNull { it.tierType == TierType.PLATINUM }
        }.filter { it.knownPremiumFeatures !== KnownPremiumFeatures.NONE }
    }

    private fun shouldFetchPremiumTiersFromRemote(): Boolean {
        val lastCachingTimeForPremiumTieredFeature = Date(storedVariables.getLastCachingTimeForPremiumTieredFeature())
        val date = lastCachingTimeForPremiumTieredFeature.addDays(ONE_WEEK)
        // True only when now is strictly after the caching time plus seven days.
        return Date().compareTo(date) > 0
    }

    private fun Date.addDays(days: Int): Date {
        // Calendar carries the days over month ends. For example, day 28 of a 30-day month plus 7
        // gives day 5 of the next month.
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.DATE, days)
        return calendar.time
    }

    companion object {
        /**
         * A count of days, passed to addDays.
         */
        private const val ONE_WEEK = 7
    }
}
