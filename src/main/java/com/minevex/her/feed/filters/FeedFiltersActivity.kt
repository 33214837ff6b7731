/*
 * Shows the feed filter screen. The buttons push FeedFilter taps into one relay and the range bar
 * pushes distance values into another. The presenter subscribes to both through filterTaps and
 * distanceChanged once onViewAttached runs at the end of onCreate. The presenter sends stored
 * filter state back through the set callbacks, which restyle the buttons and move the distance
 * bar. Leaving by the up arrow or back calls onScreenExit first, so the presenter can compare
 * filters. Reset goes through a confirmation dialog, and the distance limit and unit follow the
 * locale's metric setting.
 */
package com.minevex.her.feed.filters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import com.appyvet.materialrangebar.RangeBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.databinding.ActivityFeedFiltersBinding
import com.minevex.her.extensions.getColor
import com.minevex.her.models.EventBus
import com.minevex.her.models.feed.FeedFilter
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.HerApplication
import rx.Observable

class FeedFiltersActivity : BaseActivity(), FeedFiltersPresenter.View {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedFiltersActivity::class.java))
        }
    }

    private lateinit var binding: ActivityFeedFiltersBinding
    /**
     * The presenter subscribes to these relays and owns the subscription lifetime. A PublishRelay
     * delivers nothing to a subscriber that arrives later, so taps made before onViewAttached are
     * lost.
     */
    private val booleanFilterChanges: PublishRelay<FeedFilter> = PublishRelay.create()
    private val distanceFilterChanged: PublishRelay<Int> = PublishRelay.create()
    private val analytics by lazy { AnalyticsScreenVisibleHelper(ScreenTracked.FEED_FILTERS) }
    /**
     * This is built on first access, which is the onViewAttached call in onCreate.
     */
    private val presenter by lazy {
        FeedFiltersPresenter(
            userLocalRepository = HerApplication.instance.userLocalRepository,
            feedFilterStorage = FeedFilterPreferenceStorage,
            eventBus = EventBus,
            threadSpec = HerApplication.instance.threadSpec
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        configureToolbar(binding.feedFiltersToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.filters)

        binding.feedFiltersLikedMeButton.setOnClickListener { booleanFilterChanges.call(FeedFilter.PROFILES_LIKED_ME) }
        binding.feedFiltersMatchesButton.setOnClickListener { booleanFilterChanges.call(FeedFilter.MY_MATCHES) }
        binding.feedFiltersNearbyButton.setOnClickListener { booleanFilterChanges.call(FeedFilter.NEAR_ME) }
        binding.feedFiltersResetButton.setOnClickListener { showResetDialog() }
        binding.feedFiltersProfilesYouLikedButton.setOnClickListener { booleanFilterChanges.call(FeedFilter.PROFILES_YOU_LIKED) }

        // The bar ends at the locale's maximum, so the same bar covers kilometres or miles
        // depending on isMetric.
        binding.feedFiltersDistanceBar.tickEnd = maxDistance.toFloat()
        binding.feedFiltersDistanceBar.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onTouchEnded(rangeBar: RangeBar?) {
                // Nothing to do
            }

            override fun onTouchStarted(rangeBar: RangeBar?) {
                // Nothing to do
            }

            override fun onRangeChangeListener(
                rangeBar: RangeBar,
                leftPinIndex: Int,
                rightPinIndex: Int,
                leftPinValue: String?,
                rightPinValue: String?
            ) {
                // Only the right pin matters, because the range always starts at 0, as the
                // indicator text shows. The value goes to the presenter, which stores it and calls
                // setDistance back.
                rightPinValue?.let {
                    distanceFilterChanged.call(rightPinValue.toInt())
                }
            }
        })
        // This runs after the listeners and tickEnd are set up, so the presenter's first
        // setDistance places the pin inside the configured range.
        presenter.onViewAttached(this)
        analytics.screenOpen(HerApplication.instance.androidAnalytics)
    }

    override fun onDestroy() {
        analytics.screenExit(HerApplication.instance.androidAnalytics)
        // The presenter is detached before super.onDestroy, which ends the subscriptions made with
        // subscribeUntilDetached.
        presenter.onViewDetached(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow takes the same exit path as back: onScreenExit runs before finish.
        // Returning true consumes the event.
        return if (item.itemId == android.R.id.home) {
            presenter.onScreenExit(this)
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        presenter.onScreenExit(this)
        super.onBackPressed()
    }

    override fun distanceChanged(): Observable<Int> {
        return distanceFilterChanged
    }

    override fun filterTaps(): Observable<FeedFilter> {
        return booleanFilterChanges
    }

    /**
     * Clamps the value to the locale maximum. For example, a stored 150 with a maximum of 100
     * shows "0-100" plus the unit.
     */
    override fun setDistance(distance: Int) {
        var roundedDistance = distance

        if (roundedDistance > maxDistance) {
            roundedDistance = maxDistance
        }

        val distanceUnit = getString(if (isMetric) R.string.distance_unit_km else R.string.distance_unit_mi)
        binding.feedFiltersDistanceIndicator.text = "0-$roundedDistance $distanceUnit"
        val rightPinValue = binding.feedFiltersDistanceBar.rightPinValue
        // The pin moves only when it differs from the clamped value. A change the user just
        // dragged therefore round-trips through the presenter without being pushed back onto the
        // bar.
        if (rightPinValue.toIntOrNull() != roundedDistance) {
            binding.feedFiltersDistanceBar.setSeekPinByValue(roundedDistance.toFloat())
        }
    }

    /**
     * When near-me is off, the distance bar stops taking input and its selector, label and
     * indicator turn gray.
     */
    override fun setNearMeSection(enabled: Boolean) {
        binding.feedFiltersDistanceBar.isEnabled = enabled
        enableButton(enabled, binding.feedFiltersNearbyButton)

        binding.feedFiltersDistanceBar.selectorColor =
            window.decorView.getColor(if (enabled) R.color.colorPrimary else R.color.colorTextGray)

        binding.feedFiltersDistanceIndicator.setTextColor(resolvedButtonColor(enabled))
        binding.feedFiltersDistanceLabel.setTextColor(resolvedButtonColor(enabled))
    }

    override fun setProfilesLikedMe(enabled: Boolean) {
        enableButton(enabled, binding.feedFiltersLikedMeButton)
    }

    override fun setMyMatches(enabled: Boolean) {
        enableButton(enabled, binding.feedFiltersMatchesButton)
    }

    override fun setProfilesYouLiked(enabled: Boolean) {
        enableButton(enabled, binding.feedFiltersProfilesYouLikedButton)
    }

    /**
     * The filter's origin goes to the purchase screen together with the FILTERS feature.
     */
    override fun openPremiumScreen(
        clickedFilter: FeedFilter,
    ) {
        startActivity(
            PremiumPurchaseActivity.getIntent(
                this,
                clickedFilter.origin,
                KnownPremiumFeatures.FILTERS
            )
        )
    }

    /**
     * Enabled buttons get the primary-light background and H3 text. Disabled buttons get the gray
     * background and Body text.
     */
    private fun enableButton(enabled: Boolean, button: Button) {
        button.setBackgroundResource(if (enabled) R.drawable.rounded_button_primary_light else R.drawable.rounded_button_bg_gray)
        button.setTextAppearance(if (enabled) R.style.H3 else R.style.Body)
    }

    private fun buttonColor(enabled: Boolean) = if (enabled) {
        R.color.colorText
    } else {
        R.color.colorTextGray
    }

    /**
     * Turns the color resource from buttonColor into a color through the decorView extension.
     */
    private fun resolvedButtonColor(enabled: Boolean) = window.decorView.getColor(buttonColor(enabled))

    /**
     * Cancel only closes the dialog. Reset clears storage through the presenter, which then pushes
     * the defaults back to the view.
     */
    private fun showResetDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.reset_filters)
            .setPositiveButton(R.string.reset) { _, _ -> presenter.onFiltersReset(this) }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    /**
     * Read on every access, so maxDistance and the unit label always agree with the current locale
     * setting.
     */
    private val isMetric get() = HerApplication.instance.localeRepository.isMetric()

    private val maxDistance get() = resources.getInteger(if (isMetric) R.integer.max_filter_distance_metric else R.integer.max_filter_distance_imperial)

}
