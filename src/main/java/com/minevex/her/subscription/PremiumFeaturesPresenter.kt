/*
 * Shows a carousel of premium features for the subscription screen, filtered by tier, and drives
 * its auto-advance animation. When the view asks to fetch products, tiered features load on an IO
 * thread, are cached in rawFeatures, then mapped and displayed. Later show requests reuse that
 * cache without fetching again. Each display restarts the animation, shows the list with an
 * optional starting feature, and jumps to the requested feature when it is present. After the
 * first manual swipe, each visible feature stops the animation and is logged to analytics.
 */
package com.minevex.her.subscription

import com.minevex.her.abtests.ABTestsService
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventPremiumSwipeToFeature
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.PremiumFeature
import com.minevex.her.models.subscription.PremiumTieredFeature
import com.minevex.her.models.subscription.TierType
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import rx.Observable
import rx.schedulers.Schedulers

class PremiumFeaturesPresenter(
    private val subscriptionsDomainService: SubscriptionDomainService,
    private val analyticsService: AnalyticsService,
    private val initialFeatureIdToDisplay: Int? = null,
    private val animationStartAfter: Long = 6000,
    private val animationItemDelay: Long = 5000,
    private val abTestService: ABTestsService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<PremiumFeaturesPresenter.View>(threadSpec) {

    /**
     * The fetch path fills this cache and showProducts reads it. A show that comes before a
     * completed fetch maps an empty list and displays nothing.
     */
    private val rawFeatures = mutableListOf<PremiumTieredFeature>()

    interface View : Presenter.View {
        fun fetchProducts(): Observable<Pair<String, KnownPremiumFeatures>>
        fun showProducts(): Observable<Pair<TierType, KnownPremiumFeatures>>
        fun onFeatureVisible(): Observable<PremiumFeature>
        fun onManualSwipe(): Observable<Unit>
        fun displayPremiumFeatures(
            enabledPremiumFeatures: List<PremiumFeature>,
            initialFeatureToDisplay: PremiumFeature?
        )

        fun startFeaturesAnimation(startAfter: Long, itemDelay: Long)
        fun stopFeaturesAnimation()
        fun moveToFeature(feature: PremiumFeature, retryCount: Int = 0)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // s is the tier name used for filtering. Errors from the domain service hit the empty
        // error handler, so the earlier cache and screen stay as they were.
        subscribeUntilDetached(view.fetchProducts()) { (s, features) ->
            bg {
                subscriptionsDomainService.getPremiumTieredFeatures()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Cleared before adding, so a repeated fetch replaces the cached features
                        // instead of appending duplicates.
                        rawFeatures.clear()
                        rawFeatures.addAll(it)
                        displayProducts(
                            view = view,
                            featureId = features.id,
                            premiumFeaturesFiltered = mapToPremiumFeatures(it, s)
                        )
                    }, {})
            }
        }

        subscribeUntilDetached(view.showProducts()) { (type, features) ->
            displayProducts(
                view = view,
                featureId = features.id,
                premiumFeaturesFiltered = mapToPremiumFeatures(rawFeatures, type.tierName ?: ""),
            )
        }

        // skipUntil drops visible-feature events until the first manual swipe emits, so moves made
        // by the animation before then are not reported. After that, every visible feature stops
        // the animation and sends one event.
        subscribeUntilDetached(
            view.onFeatureVisible()
                .skipUntil(view.onManualSwipe())
                .doOnNext { stopAnimations(view) }) { feature ->
            analyticsService.sendEvent(EventPremiumSwipeToFeature(featureId = feature.id))
        }
    }

    private fun stopAnimations(view: PremiumFeaturesPresenter.View) {
        ui {
            view.stopFeaturesAnimation()
        }
    }

    private fun displayPremiumFeatures(
        view: View,
        enabledPremiumFeatures: List<PremiumFeature>,
        initialFeatureToDisplay: PremiumFeature?
    ) {
        ui {
            view.displayPremiumFeatures(enabledPremiumFeatures, initialFeatureToDisplay)
        }
    }

    private fun moveToFeature(view: View, requestedFeature: PremiumFeature) {
        ui {
            view.moveToFeature(requestedFeature)
        }
    }

    private fun displayProducts(
        view: View,
        featureId: Int,
        premiumFeaturesFiltered: List<PremiumFeature>
    ) = ui {
        // Stopping before starting resets any running animation. It then restarts after
        // animationStartAfter (6000 ms by default) and advances every animationItemDelay (5000 ms
        // by default).
        view.stopFeaturesAnimation()
        view.startFeaturesAnimation(animationStartAfter, animationItemDelay)
        // If initialFeatureIdToDisplay is null or was filtered out for this tier, null is passed
        // as the starting feature.
        val initialFeature = premiumFeaturesFiltered
            .firstOrNull { it.id == initialFeatureIdToDisplay?.toInt() }

        displayPremiumFeatures(view, premiumFeaturesFiltered, initialFeature)

        // featureId comes from the view's event. If the tier filter removed that feature, no move
        // happens.
        val requestedFeature = premiumFeaturesFiltered.firstOrNull { it.id == featureId }
        requestedFeature?.let { moveToFeature(view, it) }

    }

    private fun mapToPremiumFeatures(
        tieredFeatures: List<PremiumTieredFeature>,
        tier: String
    ): List<PremiumFeature> {
        // Only GOLD narrows the list. For example, with one GOLD and one non-GOLD feature, tier
        // GOLD yields one item and any other tier yields both.
        return when (TierType.fromString(tier)) {
            TierType.GOLD -> {
                tieredFeatures.filter { it.tierType == TierType.GOLD }
            }
            else -> {
                tieredFeatures
            }
        }.map { feature ->
            PremiumFeature(
                id = feature.featureId,
                copyTitle = feature.copyTitle,
                copySubtitle = feature.copySubtitle,
                image = feature.image,
                title = feature.copyTitle,
                description = feature.copySubtitle
            )
        }
    }

    override fun onViewDetached(view: View) {
        super.onViewDetached(view)
        // Called directly rather than through ui, so the animation is stopped as the view
        // detaches.
        view.stopFeaturesAnimation()
    }
}
