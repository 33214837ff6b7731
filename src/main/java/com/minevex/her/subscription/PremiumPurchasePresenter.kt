/*
 * Drives a premium paywall screen. On attach it pairs the user's current subscription tier with
 * the voucher and CRM offer codes from the view, and uses them to show either priced products or a
 * restore-subscription prompt. It then wires the view's event streams to the purchase, restore and
 * voucher-redemption flows. Purchase and restore both call listenForPurchaseResults when their
 * request is subscribed, so completion or failure arrives through the domain service's
 * purchaseResults stream. The origin tracking code and the last selected product are shared state,
 * set from view streams and read when tracking and completing a purchase.
 */
package com.minevex.her.subscription

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventPremiumRestored
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.subscription.BillingService.RequestPurchaseResult
import com.minevex.her.models.subscription.BillingService.RequestPurchaseResult.PRODUCT_ALREADY_OWNED
import com.minevex.her.models.subscription.BillingService.RequestPurchaseResult.REQUEST_SENT
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.PremiumStatus
import com.minevex.her.models.subscription.PremiumTieredFeature
import com.minevex.her.models.subscription.TierType
import com.minevex.her.models.subscription.TierType.GOLD
import com.minevex.her.models.subscription.TierType.NONE
import com.minevex.her.models.subscription.TierType.PLATINUM
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import retrofit2.HttpException
import rx.Observable
import rx.schedulers.Schedulers

class PremiumPurchasePresenter(
        private val subscriptionsDomainService: SubscriptionDomainService,
        private val analyticsService: AnalyticsService,
        private val abTestsService: ABTestsService,
        private val storedVariables: StoredVariables,
        private val userLocalRepository: UserLocalRepository,
        private val context: Any,
        threadSpec: ThreadSpec
) : Presenter<PremiumPurchasePresenter.View>(threadSpec) {

    /**
     * Latest origin emitted by the view. trackProductSelection falls back to an empty string while
     * it is null, and onPurchaseComplete reads it with a non-null assertion.
     */
    private var originTrackingCode: String? = null
    /**
     * Last product the view reported as selected. Continue clicks do nothing while it is null, and
     * onPurchaseComplete passes it to analytics and to onCompleted.
     */
    private var selectedProduct: PremiumPriceLocalised? = null


    companion object {
        /**
         * Each size is compared with the number of localised prices in displayLocalisedPrices.
         * Four prices open a free-trial dialog, six the default paywall and eight the
         * four-products paywall, and any other count goes to the error callback.
         */
        private const val FREE_TRIAL_SIZE = 4

        private const val DEFAULT_PAYWALL_SIZE = 6
        private const val PROJECT_HERON_PAYWALL_SIZE = 8
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // The overlay stays up until a price layout or the restore prompt hides it.
        view.showFrameLayoutOverlay(true)
        val subscriptionObservable = subscriptionsDomainService.hasSubscription(context)
        val voucherCodeObservable = view.initInVoucherCodeScreen()

        // zipWith pairs the tier with the voucher pair emission by emission. An error from either
        // source shows the price error with no message.
        subscriptionObservable.zipWith(voucherCodeObservable, { a, b -> Pair(a, b) })
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val tierType = it.first
                    val voucherCodesData = it.second
                    // The first element of the pair is the voucher code and the second is the CRM
                    // offer code.
                    val voucherCode = voucherCodesData.first
                    val crmOfferCode = voucherCodesData.second
                    configureScreenForSubscription(view, tierType, voucherCode, crmOfferCode)
                }, {
                    showRetrievePricesError(view)
                })

        // doOnNext tracks every emitted origin before subscribeUntilDetached stores it.
        val originTrackingObservable = view.originTrackingCode()
                .doOnNext { trackOpen(it) }

        subscribeUntilDetached(originTrackingObservable) { originTrackingCode = it }

        subscribeUntilDetached(view.productSelected()) { selectedProduct = it }

        subscribeUntilDetached(view.continueClicked()) {
            // A click made while no product is selected is ignored.
            selectedProduct?.let { selectedProduct ->
                trackProductSelection(selectedProduct)
                // doOnSubscribe starts listenForPurchaseResults as the request is subscribed, so
                // results the domain service publishes afterwards reach the listener.
                view.requestPurchase(selectedProduct)
                        .doOnEach { println("Request purchase: $it") }.doOnSubscribe { listenForPurchaseResults(view) }
                        .subscribe({ result ->
                            when (result) {
                                REQUEST_SENT -> Unit // ignore here as we're already listening for results in purchaseResults()
                                // An already-owned product gets its own message. Any other result
                                // or a failed request shows the generic opening error, and both
                                // paths also call onNotifyPurchaseError.
                                PRODUCT_ALREADY_OWNED -> displayProductAlreadyOwnedError(view)
                                else -> displayErrorOpeningPurchase(view)
                            }
                        }, {
                            displayErrorOpeningPurchase(view)
                        })
            }
        }

        // Emits the CRM offer code, which is used again only if restoring fails with 409.
        subscribeUntilDetached(view.restoreSubscription()) { crmOfferCode ->
            subscriptionsDomainService.owned(context)
                    .filter { it.isNotEmpty() }
                    .doOnNext {
                        subscriptionsDomainService.handlePurchaseResult(it.first()) // handlePurchaseResult expects a single product as parameter
                        ui { view.showRestoreSubscriptionProgress() }
                    }.flatMap {
                        // Progress is shown before switching to the purchase results, so success
                        // or failure replaces the progress state.
                        subscriptionsDomainService.purchaseResults()
                    }.subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        listenForPurchaseResults(view)
                    }.subscribe({ result ->
                        if (result == true) {
                            trackSubscriptionRestoredEvent()
                            showRestoreSubscriptionSuccess(view)
                        }
                    }, {
                        // HTTP 409 is treated as an expired subscription. The screen is rebuilt as
                        // if the user had no tier, using the restore stream's CRM offer code and
                        // no voucher, and the expired message is shown.
                        if (it is HttpException && it.code() == 409) {
                            configureScreenForSubscription(view, NONE, crmOfferCode = crmOfferCode)
                            ui { view.showRestoreSubscriptionExpiredError() }
                        } else {
                            ui { view.showRestoreSubscriptionFailed(it.message) }
                        }
                    })
        }

        subscribeUntilDetached(view.userTypingVoucherCode()) {
            ui { view.hideVoucherCodeIsInvalid() }
        }

        subscribeUntilDetached(view.requestsDisplayEnterVoucher()) {
            ui { view.displayEnterVoucher() }
        }

        subscribeUntilDetached(view.requestsHideEnterVoucher()) {
            // Clearing the code as well means the entry starts empty when it is opened again.
            ui {
                view.hideEnterVoucher()
                view.clearCurrentCode()
            }
        }

        subscribeUntilDetached(view.redeemsVoucherCode()) { voucherCode ->

            if (voucherCode.isEmpty()) { // validate voucher code
                ui { view.displayVoucherCodeIsInvalid() }
            } else {
                displayValidatingVoucherCode(view)
                // Prices are fetched again with the voucher code and an empty CRM offer code.
                // Success closes the entry, and any error, including an unrecognised price count,
                // marks the code invalid.
                displayLocalisedPrices(view, voucherCode, "",
                        successCallback = {
                            ui {
                                view.hideValidatingVoucherCode()
                                view.hideEnterVoucher()
                                view.clearCurrentCode()
                            }
                        },
                        errorCallback = { error ->
                            ui {
                                view.hideValidatingVoucherCode()
                                view.displayVoucherCodeIsInvalid()
                            }
                        }
                )
            }
        }
    }

    private fun onNotifyPurchaseError(view: View) {
        view.onNotifyPurchaseError()
    }

    private fun onPurchaseComplete(view: View) {
        // The stored user is rewritten with the tier and features the domain service now reports
        // before analytics and the view are told.
        val newSubscription = subscriptionsDomainService.activeFeatures

        val oldUser = userLocalRepository.retrieveUser()
        val features = newSubscription.premiumFeatures
        val tier = newSubscription.tier
        val newUser = oldUser.copy(premiumStatus = PremiumStatus(tier, features))
        userLocalRepository.saveNewUser(newUser)

        // Analytics is sent only when a product was selected. It uses the numeric price here,
        // while trackProductSelection sends the display price.
        selectedProduct?.let {
            analyticsService.trackNewPremiumPlanBought(
                    it.premiumProduct.playStoreId,
                    it.numericPrice.toString(),
                    it.currency,
                    newSubscription.tier,
                    originTrackingCode!!)
        }

        ui { view.onCompleted(true, selectedProduct) }
    }

    private fun trackOpen(origin: String) {
        analyticsService.trackPremiumOpened(origin)
    }

    /**
     * A true result completes the purchase. A false result or a stream error notifies the view of
     * a purchase error. The subscription is made on the io scheduler.
     */
    private fun listenForPurchaseResults(view: View) {
        val disposable = subscriptionsDomainService.purchaseResults()
                .subscribeOn(Schedulers.io())
        subscribeUntilDetached(disposable, {
            if (it) {
                onPurchaseComplete(view)
            } else {
                onNotifyPurchaseError(view)
            }
        }) {
            onNotifyPurchaseError(view)
        }
    }

    /**
     * NONE shows the paywall and PLATINUM shows the restore prompt. GOLD shows the restore prompt
     * only when the stored user has no premium features; otherwise it shows the paywall.
     */
    private fun configureScreenForSubscription(view: View, tierType: TierType, voucherCode: String = "", crmOfferCode: String) {
        when (tierType) {
            NONE -> showPaywall(view, voucherCode, crmOfferCode)
            GOLD -> {
                val currentUser = userLocalRepository.retrieveUser()
                // A user with no premium status counts as having no features.
                val activeGoldFeatures = currentUser.premiumStatus?.premiumFeatures ?: emptyList()
                if (activeGoldFeatures.isEmpty()) {
                    showRestoreSubscription(view)
                } else {
                    showPaywall(view, voucherCode, crmOfferCode)
                }
            }
            PLATINUM -> showRestoreSubscription(view)
        }
    }

    private fun showPaywall(view: View, voucherCode: String, crmOfferCode: String) {
        // On the initial screen a price error shows its message. This includes the
        // unrecognised-count message built in displayLocalisedPrices.
        displayLocalisedPrices(view, voucherCode, crmOfferCode, errorCallback = { throwable ->
            ui { view.showRetrievePricesError(throwable.message) }
        })
    }

    private fun showRestoreSubscription(view: View) {
        ui {
            view.displayRestoreSubscription()
            view.showFrameLayoutOverlay(false)
        }
    }

    private fun displayValidatingVoucherCode(view: View) {
        ui { view.displayValidatingVoucherCode() }
    }

    /**
     * Runs inside bg and zips the localised prices with the tiered features. On the paired
     * emission it hides the overlay and chooses a layout by the number of prices, then calls
     * successCallback after posting that UI work.
     */
    private fun displayLocalisedPrices(view: View, voucherCode: String = "", crmOfferCode: String, successCallback: () -> Unit = {}, errorCallback: (Throwable) -> Unit) {
        bg {
            val localisedPricesObservable = subscriptionsDomainService.premiumLocalisedPrices(voucherCode, crmOfferCode)

            val premiumTieredFeaturesObservable = subscriptionsDomainService.getPremiumTieredFeatures()

            val premiumLocalisedPricesAndPremiumTieredFeatures =
                    localisedPricesObservable.zipWith(premiumTieredFeaturesObservable) { h1, h2 -> Pair(h1, h2) }

            subscribeUntilDetached(premiumLocalisedPricesAndPremiumTieredFeatures, { it ->
                val premiumLocalisedPrices = it.first
                val premiumTieredFeatures = it.second

                ui {
                    view.showFrameLayoutOverlay(false)
                    if (premiumLocalisedPrices.size == FREE_TRIAL_SIZE) {
                        // With four prices, the fourth and last entry is the one offered in either
                        // trial dialog.
                        val mostExpensiveOption = premiumLocalisedPrices[3]
                        // The A/B flag is read synchronously inside the UI block. When true it
                        // picks the plain trial dialog, otherwise the timer variant.
                        if (abTestsService.getABTestsSync().showTrialPaywall) {
                            view.displayFreeTriaDialog(mostExpensiveOption)
                        } else {
                            view.displayFreeTrialWithTimerDialog(mostExpensiveOption)
                        }
                    } else if (premiumLocalisedPrices.size == DEFAULT_PAYWALL_SIZE) {
                        view.displayPremiumPrices(premiumLocalisedPrices, premiumTieredFeatures)
                    } else if (premiumLocalisedPrices.size == PROJECT_HERON_PAYWALL_SIZE) {
                        view.displayFourProductsPaywallDialog(premiumLocalisedPrices, premiumTieredFeatures)
                    } else { // error, size isnt recognized
                        // An unrecognised count is reported through errorCallback rather than
                        // thrown. For example, five prices match none of the three sizes.
                        errorCallback(Throwable("Insufficient size for paywall"))
                    }
                }
                successCallback()
            }) { errorCallback(it) }
        }
    }

    /**
     * The message defaults to null, which is what the attach-time zip error passes.
     */
    private fun showRetrievePricesError(view: View, errorMessage: String? = null) {
        ui { view.showRetrievePricesError(errorMessage) }
    }

    private fun showRestoreSubscriptionSuccess(view: View) {
        ui {
            view.showRestoreSubscriptionSuccess()
            // A completed restore closes the screen with no product attached.
            view.onCompleted(true)
        }
    }

    private fun trackSubscriptionRestoredEvent() {
        // The restore event is sent from background work, not the UI block.
        bg { analyticsService.sendEvent(EventPremiumRestored()) }
    }

    private fun displayErrorOpeningPurchase(view: View) {
        ui {
            view.showErrorOpeningPurchase()
            // The error is shown and the view is also notified of a purchase error.
            view.onNotifyPurchaseError()
        }
    }

    private fun displayProductAlreadyOwnedError(view: View) {
        ui {
            view.showProductAlreadyOwnedError()
            view.onNotifyPurchaseError()
        }
    }

    private fun trackProductSelection(premiumPriceLocalised: PremiumPriceLocalised) {
        val playStoreId = premiumPriceLocalised.premiumProduct.playStoreId
        val price = premiumPriceLocalised.price
        val currency = premiumPriceLocalised.currency
        // The tier label comes from a substring check on the product id. For example, an id
        // containing "platinum" is tracked as "platinum", and any other id as "gold".
        val tier = if (premiumPriceLocalised.premiumProduct.playStoreId.contains("platinum")) "platinum" else "gold"
        // An origin not yet emitted is tracked as an empty string.
        analyticsService.trackPremiumPlanSelected(playStoreId, price, currency, tier, this.originTrackingCode ?: "")
    }

    /**
     * Methods that return Observable are event streams the presenter subscribes to. The others are
     * render commands the presenter calls, mostly inside ui.
     */
    interface View : Presenter.View {
        /**
         * The product is null when completion comes from a restore.
         */
        fun onCompleted(success: Boolean, product: PremiumPriceLocalised? = null)
        fun showRetrievePricesError(errorMessage: String? = null)
        fun displayPremiumPrices(products: List<PremiumPriceLocalised>, images: List<PremiumTieredFeature>)
        fun displayFourProductsPaywallDialog(products: List<PremiumPriceLocalised>, images: List<PremiumTieredFeature>)
        fun displayFreeTriaDialog(product: PremiumPriceLocalised)
        fun displayFreeTrialWithTimerDialog(product: PremiumPriceLocalised)
        fun productSelected(): Observable<PremiumPriceLocalised>
        fun continueClicked(): Observable<Unit>
        fun originTrackingCode(): Observable<String>
        fun restoreSubscription(): Observable<String>
        fun showRestoreSubscriptionSuccess()
        fun showRestoreSubscriptionExpiredError()
        fun showRestoreSubscriptionFailed(errorMessage: String? = null)
        fun displayRestoreSubscription()
        fun userTypingVoucherCode(): Observable<Unit>
        fun voucherCodeIsValid()
        fun displayVoucherCodeIsInvalid()
        fun hideVoucherCodeIsInvalid()
        /**
         * The result only drives error messages. A successful purchase is reported through
         * purchaseResults.
         */
        fun requestPurchase(product: PremiumPriceLocalised): Observable<RequestPurchaseResult>
        fun showErrorOpeningPurchase()
        fun showProductAlreadyOwnedError()
        fun showRestoreSubscriptionProgress()
        fun onNotifyPurchaseError()
        /**
         * Emits a pair of voucher code and CRM offer code, which is zipped with the tier on
         * attach.
         */
        fun initInVoucherCodeScreen(): Observable<Pair<String, String>>
        fun requestsDisplayEnterVoucher(): Observable<Unit>
        fun displayEnterVoucher(voucherCode: String = "")
        fun requestsHideEnterVoucher(): Observable<Unit>
        fun hideEnterVoucher()
        fun clearCurrentCode()
        fun redeemsVoucherCode(): Observable<String>
        fun displayValidatingVoucherCode()
        fun hideValidatingVoucherCode()
        fun showFrameLayoutOverlay(isVisible: Boolean)
    }

}
