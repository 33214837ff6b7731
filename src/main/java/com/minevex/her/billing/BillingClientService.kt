/*
 * Wraps the Play Billing client in one shared object that exposes subscription price lookup,
 * purchase launch and owned-purchase queries as RxJava 1 observables. A single BillingClient is
 * built when the object is first used, with this object as its purchase listener, and its
 * connection starts right away and is retried 5 seconds after each disconnect. Price and
 * purchase-request results are pushed through shared PublishSubjects whose billing query only runs
 * when someone subscribes; some error paths swap in a fresh subject afterwards. Purchase outcomes
 * go to the PurchaseObservable listener and, for the SKU being bought, to the subscriptions domain
 * service. The crmOfferCode and currentlyPurchasingSku fields carry state from one call to the
 * next.
 */
package com.minevex.her.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.extensions.toResponsePurchaseData
import com.minevex.her.models.observables.PurchaseObservable
import com.minevex.her.models.observables.PurchaseResponse
import com.minevex.her.models.subscription.BillableProduct
import com.minevex.her.models.subscription.BillingService
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.ProductPurchaseData
import com.minevex.her.util.HerApplication
import java.util.Timer
import kotlin.concurrent.schedule
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject
import timber.log.Timber

@Deprecated("Please, use BillingClientRepository in billing module for new features built using new architecture component")
object BillingClientService : BillingService, PurchasesUpdatedListener, ProductDetailsResponseListener {

    /**
     * Receives true when the client is already ready or setup finishes, whatever the result code,
     * and false on disconnect; being a PublishRelay, it replays nothing to late subscribers.
     */
    private val billingConnectionRelay = PublishRelay.create<Boolean>()
    /**
     * This is a var because a subject that got onError can emit nothing more, so error paths
     * replace it for later callers.
     */
    private var productsDetailSubject = PublishSubject.create<List<BillableProduct>>()
    private var purchaseRequestedSubject = PublishSubject.create<BillingService.RequestPurchaseResult>()
    private val purchaseObservable = PurchaseObservable()
    private var currentlyPurchasingSku: String? = null
    /**
     * Holds the offer code of the last successful price query, so that onProductDetailsResponse
     * maps prices with the same offer choice.
     */
    private var crmOfferCode: String = ""

    private var billingClient: BillingClient = BillingClient.newBuilder(HerApplication.instance)
        .setListener(this).enablePendingPurchases().build()

    init {
        startConnection()
    }

    /**
     * Each subscription calls startConnection again, and take(1) ends the stream after the first
     * readiness value.
     */
    override fun open(context: Any) =
        billingConnectionRelay.take(1).doOnSubscribe { startConnection() }

    override fun getProductsDetails(skuList: List<String>, crmOfferCode: String): Observable<List<BillableProduct>> {
        // Cleared before querying so that a failed or pending query never leaves an older offer
        // code in place.
        this.crmOfferCode = ""

        return productsDetailSubject.doOnSubscribe {
            val params = QueryProductDetailsParams.newBuilder().setProductList(
                skuList.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
                }
            ).build()

            // Results come back through this lambda, not through onProductDetailsResponse, and are
            // pushed to whichever subject the field holds at that moment.
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    this.crmOfferCode = ""
                    productsDetailSubject.onError(Throwable(billingResult.debugMessage))
                    return@queryProductDetailsAsync
                }

                this.crmOfferCode = crmOfferCode

                // Products with no matching offer or no paid pricing phase are dropped, so the
                // list can be shorter than skuList or empty.
                val billableProducts = productDetails.mapNotNull { toBillableProduct(it, crmOfferCode) }
                productsDetailSubject.onNext(billableProducts)
            }
        }
    }

    /**
     * Prefers the offer whose id equals crmOfferToken and falls back to the base plan, the offer
     * with a null id. For offers ["promo", null] with token "x", the base plan's token is
     * returned. A null token also picks the base plan, and null comes back when there are no
     * offers or no base plan.
     */
    private fun selectOfferToken(productDetails: ProductDetails, crmOfferToken: String?): String? {
        val offerDetails = productDetails.subscriptionOfferDetails

        return (offerDetails?.firstOrNull { it.offerId == crmOfferToken }
            ?: offerDetails?.firstOrNull { it.offerId == null })?.offerToken
    }

    override fun requestPurchase(product: PremiumPriceLocalised, context: Any?, crmOfferToken: String?) =
        purchaseRequestedSubject.doOnSubscribe {
            // The product is queried again here because launching the flow needs a fresh
            // ProductDetails, not the localised price object.
            billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(product.premiumProduct.playStoreId).setProductType(
                                BillingClient.ProductType.SUBS
                            ).build()
                    )
                ).build()
            ) { result, details ->
                logResult(result)
                val productDetails = details.firstOrNull()
                if (result.responseCode == BillingClient.BillingResponseCode.OK && productDetails != null) {
                    // A missing offer token is turned into a synthetic ERROR result, so the
                    // subscriber gets an error rather than waiting forever.
                    selectOfferToken(productDetails, crmOfferToken)?.let { offerToken ->
                        startPurchaseFlow(productDetails, offerToken, context)
                    } ?: onPurchaseRequestError(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).setDebugMessage("No valid offer token found").build())
                } else {
                    onPurchaseRequestError(result)
                }
            }
        }

    override fun getPurchaseResponseObservable(): PurchaseObservable {
        return purchaseObservable
    }

    private fun startPurchaseFlow(productDetails: ProductDetails, offerToken: String, context: Any?) {
        // With an empty token only a log line is written and the subscriber gets no value or
        // error.
        if (offerToken.isNotEmpty()) {
            // Remembered so that onPurchasesUpdated forwards only the purchase for this product.
            currentlyPurchasingSku = productDetails.productId

            val productDetails = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build()
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetails))
                .build()
            // The context must be an Activity; anything else throws ClassCastException here.
            billingClient.launchBillingFlow(
                context as Activity,
                billingFlowParams
            ).apply {
                logResult(this)
                when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // REQUEST_SENT only means the Play purchase screen was launched; the real
                        // outcome arrives later in onPurchasesUpdated.
                        purchaseRequestedSubject.onNext(BillingService.RequestPurchaseResult.REQUEST_SENT)
                    }

                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        purchaseRequestedSubject.onNext(BillingService.RequestPurchaseResult.PRODUCT_ALREADY_OWNED)
                    }

                    else -> {
                        onPurchaseRequestError(this)
                    }
                }
            }
        } else {
            Timber.e("Attempted to launch billing flow without offerToken")
        }
    }

    private fun onPurchaseRequestError(billingResult: BillingResult) {
        val throwable =
            BillingService.RequestUnknownException(billingResult.debugMessage)
        logError(throwable)
        purchaseRequestedSubject.onError(throwable)
        // The failed subject is replaced so that the next requestPurchase subscribes to one that
        // can still emit.
        purchaseRequestedSubject = PublishSubject.create()
    }

    /**
     * Each subscription runs one query and emits a single list without completing. Any non-OK
     * response yields an empty list, so a failure looks the same as owning no subscriptions.
     */
    override fun ownedProducts(context: Any?): Observable<List<ProductPurchaseData>> {
        val queryPurchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()

        return Observable.create<List<ProductPurchaseData>>(
            { emitter ->
                billingClient.queryPurchasesAsync(queryPurchaseParams) { res, purchases ->
                    emitter.onNext(
                        when (res.responseCode) {
                            BillingClient.BillingResponseCode.OK -> {
                                purchases.map { ProductPurchaseData(it.toResponsePurchaseData(), it.signature) }
                            }

                            else -> listOf()
                        }
                    )
                }

            }, Emitter.BackpressureMode.BUFFER
        )
    }

    /**
     * Maps the response code to OK, user-cancelled or error for the UI listener; when no listener
     * is set, nothing happens.
     */
    private fun navigateIfPurchaseSucceed(billingResult: Int) {

        when (billingResult) {
            BillingClient.BillingResponseCode.OK -> {
                purchaseObservable.listerner?.invoke(PurchaseResponse.Success)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                purchaseObservable.listerner?.invoke(PurchaseResponse.UserCanceled)
            }

            else -> {
                purchaseObservable.listerner?.invoke(PurchaseResponse.Error)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // The UI is notified for every update, before and apart from the SKU check below.
        navigateIfPurchaseSucceed(billingResult.responseCode)
        logResult(billingResult)
        // Only the first purchase and its first SKU are compared with the SKU being bought;
        // anything else is not sent to the domain service.
        purchases?.first()?.takeIf {
            it.skus.first() == currentlyPurchasingSku
        }?.let {
            val subscriptionsDomain = HerApplication.instance.subscriptionsDomainService

            subscriptionsDomain.handlePurchaseResult(
                ProductPurchaseData(
                    it.toResponsePurchaseData(),
                    it.signature
                )
            )

            // Cleared so that a later update for the same SKU is not handled twice.
            currentlyPurchasingSku = null
        }
    }

    /**
     * Uses the stored crmOfferCode for mapping. ERROR is reported as a Play Store or login
     * problem, while other failures carry the generic price error text and code, plus default text
     * when the service is unavailable or disconnected.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        logResult(billingResult)
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> productsDetailSubject.onNext(productDetailsList.mapNotNull { toBillableProduct(it, crmOfferCode) })
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                /*no-op*/
            }
            BillingClient.BillingResponseCode.ERROR -> {
                val throwable =
                    BillingService.RequestAuthException(
                        "Error while retrieving the prices. Please make sure you have Play Store installed and that you are logged in. " + billingResult.debugMessage
                    )
                logError(throwable)
                productsDetailSubject.onError(throwable)
                productsDetailSubject = PublishSubject.create()
            }
            else -> {
                val throwable =
                    BillingService.RequestUnknownException(
                        HerApplication.instance.getString(
                            R.string.premium_load_prices_error
                        ) + " Code " + billingResult.responseCode + " \n " + billingResult.debugMessage + if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                            HerApplication.instance.getString(
                                R.string.error_default_text
                            )
                        } else {
                            ""
                        }
                    )
                // The code is passed so that disconnection errors are logged as a short message
                // instead of a full throwable.
                logError(throwable, billingResult.responseCode)
                productsDetailSubject.onError(throwable)
                productsDetailSubject = PublishSubject.create()
            }
        }

    }

    override fun close() {
    }

    internal fun startConnection() {
        if (billingClient.isReady) {
            billingConnectionRelay.call(true)
        } else {
            billingClient.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        logResult(result)
                        billingConnectionRelay.call(true)
                    }

                    override fun onBillingServiceDisconnected() {
                        // A new Timer per disconnect, cancelled inside its own task so its thread
                        // ends once the 5000 ms retry has run.
                        val timer = Timer()
                        timer.schedule(5000) {
                            timer.cancel()
                            startConnection()
                        }
                        billingConnectionRelay.call(false)
                    }
                })
        }
    }

    internal fun logResult(result: BillingResult?) {
        result?.run {
            Timber.i("Billing Service response: $responseCode $debugMessage")
        }
    }

    /**
     * The default code 0 equals OK, so calls without a code always log the full throwable.
     */
    private fun logError(error: Throwable, code: Int = 0) {
        if (code == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED || code == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            Timber.e("Billing connection error. ${error.message}")
        } else {
            Timber.e(error)
        }
    }

    /**
     * Takes the price from the last paid phase of the CRM offer, or else of the base plan. For
     * phases [free trial at 0, 4_990_000 micros], the 4.99 phase is used. Returns null when
     * neither offer exists or every phase is free.
     */
    private fun toBillableProduct(productDetails: ProductDetails, crmOfferCode: String): BillableProduct? {
        val offerDetails = productDetails.subscriptionOfferDetails
        val crmOfferPricingPhases = offerDetails?.firstOrNull { it.offerId == crmOfferCode }?.pricingPhases?.pricingPhaseList

        // Prefer the CRM offer's phases, falling back to the base plan (offer without id)
        val pricingOfferPhases = crmOfferPricingPhases
            ?: offerDetails?.firstOrNull { it.offerId == null }?.pricingPhases?.pricingPhaseList
            ?: return null

        // Last phase with a paid price
        val myLatestPhase = pricingOfferPhases.lastOrNull {
            // Zero-price phases such as free trials are skipped, so an intro trial never becomes
            // the shown price.
            it.priceAmountMicros > 0L
        } ?: return null

        // crmOfferCode is kept only when the CRM offer matched, so a base-plan fallback is marked
        // with an empty code.
        return BillableProduct(
            productId = productDetails.productId,
            type = productDetails.productType,
            price = myLatestPhase.formattedPrice,
            priceMicros = myLatestPhase.priceAmountMicros,
            currency = myLatestPhase.priceCurrencyCode,
            title = productDetails.title,
            description = productDetails.description,
            crmOfferCode = if (crmOfferPricingPhases != null) crmOfferCode else ""
        )
    }
}
