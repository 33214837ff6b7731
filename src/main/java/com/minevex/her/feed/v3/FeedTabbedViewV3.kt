/*
 * Hosts the feed's tabbed pager and acts as the view for a presenter. On attach it adds the tab
 * listener, attaches the presenter and reports the screen as opened to analytics; on detach the
 * presenter and listener are removed again. The presenter drives it: loadScreenPages installs the
 * pages, and the other callbacks start activities or select tabs by index. Reselecting the first
 * tab is sent to the presenter through the stream from feedTabReselects.
 */
package com.minevex.her.feed.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.AndroidAnalytics
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.databinding.FragmentFeedV3Binding
import com.minevex.her.feed.FeedTabbedV3Presenter
import com.minevex.her.feed.filters.FeedFiltersActivity
import com.minevex.her.feed.onboarding.FeedGuidelinesActivity
import com.minevex.her.feed.onboarding.FeedOnboardingActivity
import com.minevex.her.models.EventBus
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.getString
import com.minevex.her.util.notInEditMode

import rx.Observable

class FeedTabbedViewV3 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FeedTabbedV3Presenter.View {

    /**
     * Passing true for attachToParent adds the inflated layout as a child of this view as soon as
     * the view is constructed.
     */
    private val binding = FragmentFeedV3Binding.inflate(LayoutInflater.from(context), this, true)
    private val feedTabReselectRelay = PublishRelay.create<Unit>()
    private val analyticsHelper by lazy { AnalyticsScreenVisibleHelper(ScreenTracked.FEED) }
    /**
     * Lazy, so it is built on first access, and that access only happens inside the notInEditMode
     * blocks.
     */
    private val presenter by lazy {
        FeedTabbedV3Presenter(
            SharedPreferencesStoredVariables(),
            EventBus,
            HerApplication.instance.threadSpec
        )
    }

    /**
     * Page order fixes the tab indices the navigation methods use: 0 is feed, 1 is communities,
     * and 2 is events. The events page is added only when enableHeronEventsScreen is false, so
     * there are then three pages; otherwise there are two.
     */
    private val adapter by lazy {
        val list = mutableListOf<Screen>()
        list.add(Screen(getString(R.string.feed), R.layout.feed_v3_main))
        list.add(Screen(getString(R.string.communities), R.layout.feed_v3_main_communities))

        if (!HerApplication.instance.abTestsService.getABTestsSync().enableHeronEventsScreen) {
            list.add(Screen(getString(R.string.events_tab_name), R.layout.feed_v3_main_events))
        }
        ScreensPagerAdapter(list)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // Only a reselect at position 0 emits; selects, unselects and reselects of other tabs do
        // nothing.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                if (it.position == 0) {
                    feedTabReselectRelay.call(Unit)
                }
            }
        }
    }

    override fun feedTabReselects(): Observable<Unit> = feedTabReselectRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            binding.feedV3Tabs.addOnTabSelectedListener(tabSelectedListener)
            presenter.onViewAttached(this)
            analyticsHelper.screenOpen(AndroidAnalytics(HerApplication.instance.retroCalls.analyticsService))
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        // Removing the listener on each detach keeps a later attach from registering it a second
        // time.
        binding.feedV3Tabs.removeOnTabSelectedListener(tabSelectedListener)
        super.onDetachedFromWindow()
    }

    override fun loadScreenPages() {
        // The first call builds the lazy page list, which reads the A/B tests synchronously.
        binding.feedV3ViewPager.adapter = adapter
    }

    override fun openCommunitiesOnboarding() {
        FeedOnboardingActivity.start(context)
    }

    override fun openCommunityGuidelines() {
        FeedGuidelinesActivity.start(context)
    }

    override fun moveToCommunitiesTab() {
        binding.feedV3Tabs.getTabAt(1)?.select()
    }

    override fun openFeedFilters() {
        FeedFiltersActivity.start(context)
    }

    fun selectEventsTab() {
        // Index 2 exists only when the events page was added; otherwise getTabAt returns null and
        // no tab is selected.
        binding.feedV3Tabs?.getTabAt(2)?.select()
    }
}
