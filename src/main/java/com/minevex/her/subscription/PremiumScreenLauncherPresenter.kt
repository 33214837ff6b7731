/*
 * Picks which premium screen to open and records what happens on it. When a view attaches, a
 * campaign label is resolved: first a deeplink campaign, otherwise an identifier from the
 * subscription domain service joined to a locale suffix. The view must report that label as
 * available, or the control screen opens instead. Successful purchases are sent to analytics and
 * then announced to the backend, whose returned premium status is saved on the stored user. Failed
 * announcements are retried on a doubling delay, and one retry counter is shared by every purchase
 * this presenter forwards.
 */
package com.minevex.her.subscription

import com.minevex.her.login.UserStorage
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventPremiumOpened
import com.minevex.her.models.subscription.CarrouselBillableProduct
import com.minevex.her.models.subscription.SubscriptionPurchaseResult
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.schedulers.Schedulers

class PremiumScreenLauncherPresenter(
    private val origin: String,
    private val userStorage: UserStorage,
    private val subscriptionsDomainService: SubscriptionDomainService,
    private val analyticsService: AnalyticsService,
    private val deeplinkCampaign: String? = null,
    private val isHardcodedCampaignFallbackEnabled:Boolean = true,
    private val locale: Locale,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<PremiumScreenLauncherPresenter.View>(threadSpec) {

    /**
     * Caps how many retries follow failed announcements. Once the shared counter passes this
     * value, a failed announcement is only logged.
     */
    private val maxRetries = 10
    private var retryAttemptCount = 0
    /**
     * This value is doubled before every wait, so the first retry fires after 4 s, the second
     * after 8 s, and the tenth after 2048 s.
     */
    private var retryDelaySeconds: Long = 2L //  initial delay of 2 seconds for Exponential Backoff


    /**
     * Matches on the lowercased language code, and the first match wins. For example, a French
     * locale gives "fr", while "pt" matches none of the four and gives "en".
     */
    private fun getLocaleCodeString(): String {
        return when {
            locale.language.lowercase().contains("de") -> "de"
            locale.language.lowercase().contains("es") -> "es"
            locale.language.lowercase().contains("fr") -> "fr"
            locale.language.lowercase().contains("ja") -> "ja"
            else -> "en"
        }
    }

    /**
     * The view supplies the event streams the presenter listens to. It also decides whether a
     * campaign label can be shown.
     */
    public interface View : Presenter.View {

        /**
         * Whether to start the campaign flow or the control variant
         */
        fun onLaunchCampaign(): Observable<Result<String>>

        /**
         * A purchase result that has yet to be processed
         */
        fun onPurchaseResult(): Observable<SubscriptionPurchaseResult>

        fun onProductSelected(): Observable<CarrouselBillableProduct>

        fun startControlPremiumScreen()

        fun startTestPremiumScreen(campaignLabel: String)

        fun isDeeplinkCampaignAvailable(deeplinkCampaign: String): Boolean

    }

    /**
     * Launches the premium screen for the received campaign label (or the control screen),
     * tracks and forwards successful purchases and tracks product selections.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // The label may come from the domain service, so resolving it runs on the IO scheduler.
        // Starting a screen is wrapped in ui.
        val campaignLabel = getCampaignLabelObservable(view)
            .subscribeOn(Schedulers.io())
        subscribeUntilDetached(
            observable = campaignLabel,
            onNext = {
                ui {
                    // An empty label is what the resolution steps return when no campaign is
                    // available, so it selects the control screen.
                    if (it.isNotEmpty()) {
                        view.startTestPremiumScreen(it)
                    } else {
                        view.startControlPremiumScreen()
                    }
                    // The open event is sent only after a screen starts from a resolved label. The
                    // error branch starts the control screen without sending it.
                    this.trackOpen()
                }
            },
            onError = {
                it.printStackTrace()
                view.startControlPremiumScreen()
            }
        )

        // This is filtered so we only catch purchase successes and not failures
        // We also throttle first so a purchase emitted more than once within a second is handled once.
        val purchaseResults = view.onPurchaseResult().filter { it.isSuccessful }.throttleFirst(1, TimeUnit.SECONDS)

        // track and forward successful purchases
        val onPurchaseResult = purchaseResults.subscribe(
            { purchaseResult ->
                bg {
                    // Tracking runs before forwarding, and both run in bg. A failed announcement
                    // does not undo the analytics event.
                    trackPurchase(purchaseResult)
                    forwardPurchaseToApi(purchaseResult)
                }
            },
            { it.printStackTrace() }
        )

        // When the campaign fails to launch, stop handling purchases and fall back to the control screen
        subscribeUntilDetached(view.onLaunchCampaign()) {
            // Unsubscribing stops tracking and forwarding of any later purchase results from this
            // view.
            if (it.isFailure) {
                onPurchaseResult.unsubscribe()
                view.startControlPremiumScreen()
            }
        }

        // update to analytics on new product selected
        subscribeUntilDetached(view.onProductSelected()) { productSku: CarrouselBillableProduct ->
            trackProductSelection(productSku)
        }

    }

    /**
     * Fetch the correct campaign id.
     * The campaign id from the Deeplink acts as override.
     */
    private fun getCampaignLabelObservable(view: View): Observable<String> {
        // A non-empty deeplink campaign overrides the service only if the view can show it.
        // Otherwise resolution falls through to the service.
        if (!deeplinkCampaign.isNullOrEmpty()) {
            if (view.isDeeplinkCampaignAvailable(deeplinkCampaign)) {
                return rx.Observable.just(deeplinkCampaign)
            }
        }
        return getNamiCampaignIdentifierObservable(view)
    }

    /**
     * Example: identifier "spring" with a German locale gives "spring_de". An empty identifier
     * with the fallback on gives "de-codeless-testing".
     */
    private fun getNamiCampaignIdentifierObservable(view:View): Observable<String>{
        val observable = subscriptionsDomainService.getNamiIdentifier()
            .map { namiCampaignIdentifier ->

                val finalNamiIdentifier: String = if (!namiCampaignIdentifier.isNullOrEmpty()) {
                    "${namiCampaignIdentifier}_${getLocaleCodeString()}"
                } else if(isHardcodedCampaignFallbackEnabled) {
                    "${getLocaleCodeString()}-codeless-testing"
                } else {
                    ""
                }
                // A label the view cannot show becomes "", so the caller opens the control screen.
                if(view.isDeeplinkCampaignAvailable(finalNamiIdentifier)){
                    finalNamiIdentifier
                } else {
                    ""
                }
            }
        return observable
    }

    internal fun forwardPurchaseToApi(purchaseResult: SubscriptionPurchaseResult){
        subscriptionsDomainService
            .announceNamiPurchase(purchaseResult)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { premiumStatus ->
                val user = this.userStorage.retrieveUser()
                // Only the premium status changes; the rest of the stored user is kept as
                // retrieved.
                val newUser = user.copy(premiumStatus = premiumStatus)
                userStorage.saveNewUser(newUser)
            }, {
                    error ->
                error.printStackTrace()
                // Each failure counts toward the shared limit, whichever purchase failed.
                retryForwardingPurchase(purchaseResult)
            }
            )
    }

    private fun retryForwardingPurchase(purchaseResult: SubscriptionPurchaseResult) {
        retryDelaySeconds *= 2
        retryAttemptCount++
        if (retryAttemptCount<=maxRetries) {
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling inside the task lets this one-shot Timer's thread end after the
                    // task runs. The retry then calls forwardPurchaseToApi again.
                    timer.cancel()
                    forwardPurchaseToApi(purchaseResult)
                }
            }, retryDelaySeconds * 1000)      // delay in milliseconds
        }
    }

    internal fun trackOpen() {
        this.analyticsService.sendEvent(EventPremiumOpened(this.origin))
    }

    internal fun trackPurchase(result: SubscriptionPurchaseResult) {
        // The tier is inferred from the SKU text: any SKU containing "platinum" is reported as
        // platinum, and every other SKU as gold.
        this.analyticsService.trackNewPremiumPlanBought(
            result.sku,
            result.price,
            result.currency,
            if (result.sku.contains("platinum")) "platinum" else "gold",
            this.origin
        )
    }

    /**
     * Unlike purchase tracking, the tier here comes straight from the product's tierName.
     */
    private fun trackProductSelection(productSku: CarrouselBillableProduct) {
        this.analyticsService.trackPremiumPlanSelected(
            productSku.skuId,
            productSku.totalPrice,
            productSku.currency,
            productSku.tierName,
            this.origin)
    }

}
