/*
 * Launches a premium screen once a presenter has decided which kind to show: either the in-app
 * purchase activity or a paywall campaign. The Builder collects the origin, voucher, initial
 * feature and optional campaign. show() attaches this launcher as the presenter's view, and the
 * presenter calls back into one of the start methods. Paywall callbacks are pushed into three
 * relays, which the presenter observes through the Observable getters.
 */
package com.minevex.her.premium

import android.app.Activity
import android.content.Context
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.corecontracts.remoteconfig.EnableHardCodedNamiCampaignLabel
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.billing.PaywallManager
import com.minevex.her.billing.PaywallManagerProvider
import com.minevex.her.models.subscription.CarrouselBillableProduct
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.SubscriptionPurchaseResult
import com.minevex.her.subscription.PremiumScreenLauncherPresenter
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findActivity
import rx.Observable

class PremiumScreenLauncher private constructor(
    private val activity: Activity,
    private val origin: String,
    private val voucher: String? = null,
    private val initialFeature: KnownPremiumFeatures,
    private val deeplinkCampaign: String? = null,
) : PremiumScreenLauncherPresenter.View {

    /**
     * Built lazily from application-wide services, so the remote-config flag and selected locale
     * are read on the first show() and then kept for this launcher.
     */
    private val presenter: PremiumScreenLauncherPresenter by lazy {
        with(HerApplication.instance) {
            PremiumScreenLauncherPresenter(
                origin = origin,
                userStorage = this,
                subscriptionsDomainService = subscriptionsDomainService,
                analyticsService = androidAnalytics,
                deeplinkCampaign = deeplinkCampaign,
                isHardcodedCampaignFallbackEnabled = RemoteConfigHer.repository.getFlagValue(EnableHardCodedNamiCampaignLabel),
                locale = localeRepository.getSelectedLocale(),
                threadSpec = threadSpec
            )
        }
    }

    private val paywallManager: PaywallManager = PaywallManagerProvider().provide()

    /**
     * A PublishRelay delivers only to current subscribers, so paywall events fired before the
     * presenter subscribes are not replayed.
     */
    private val onPremiumPurchaseResult by lazy { PublishRelay.create<SubscriptionPurchaseResult>() }

    private val onProductSelection by lazy { PublishRelay.create<CarrouselBillableProduct>() }

    private val onLaunchCampaignResult by lazy { PublishRelay.create<Result<String>>() }

    fun show() {
        // Nothing opens here directly; a screen appears only when the presenter calls
        // startControlPremiumScreen or startTestPremiumScreen.
        presenter.onViewAttached(this)
    }

    override fun startControlPremiumScreen() {
        // The voucher is applied only when it is non-null; otherwise the elvis operator passes the
        // unchanged builder on.
        PremiumPurchaseActivity.Builder.withOrigin(origin)
            .let { builder ->
                voucher?.let {
                    builder.withVoucherCode(it)
                } ?: builder
            }
            .withInitialFeature(initialFeature)
            .start(activity)
        // Only this path detaches, because the purchase activity runs on its own. The paywall path
        // stays attached so its callbacks still reach the observing presenter.
        presenter.onViewDetached(this)
    }

    override fun startTestPremiumScreen(campaignLabel: String) {
        // Each of the three paywall callbacks is forwarded into its relay: product selection,
        // purchase result and campaign launch result.
        paywallManager.launchPaywall(
            activity, campaignLabel,
            { productSku -> onProductSelection.call(productSku) },
            { purchaseResult -> onPremiumPurchaseResult.call(purchaseResult) },
            { result -> onLaunchCampaignResult.call(result) }
        )
    }

    override fun onPurchaseResult(): Observable<SubscriptionPurchaseResult> = onPremiumPurchaseResult

    override fun onProductSelected(): Observable<CarrouselBillableProduct> = onProductSelection

    override fun onLaunchCampaign(): Observable<Result<String>> = onLaunchCampaignResult

    override fun isDeeplinkCampaignAvailable(deeplinkCampaign: String): Boolean {
        return paywallManager.isNamiCampaignAvailable(deeplinkCampaign)
    }

    class Builder {
        /**
         * If withOrigin is never called, build fails with UninitializedPropertyAccessException
         * before the blank check runs. An empty or whitespace origin fails with
         * IllegalStateException instead.
         */
        private lateinit var originTrackingCode: String
        private var initialVoucherCode: String? = null
        private var initialFeature = KnownPremiumFeatures.NONE
        private var campaign: String? = null

        fun withInitialFeature(feature: KnownPremiumFeatures) = apply { this.initialFeature = feature }

        fun withVoucherCode(code: String) = apply { this.initialVoucherCode = code }

        fun withOrigin(origin: String) = apply { this.originTrackingCode = origin }

        /**
         * Passing null keeps any campaign set earlier instead of clearing it.
         */
        fun withCampaign(campaign: String?) = apply {
            campaign?.let {
                this.campaign = it
            }
        }

        fun build(activity: Activity): PremiumScreenLauncher {
            if (originTrackingCode.isBlank()) {
                throw IllegalStateException("An origin must be set")
            }
            return PremiumScreenLauncher(activity, originTrackingCode, initialVoucherCode, initialFeature, campaign)
        }

        fun build(context: Context): PremiumScreenLauncher {
            // Context overload that resolves the host activity with findActivity and then builds
            // as above.
            return build(context.findActivity())
        }
    }
}
