/*
 * Hosts the feed onboarding screen as the View half of FeedOnboardingPresenter. User input reaches
 * the presenter as streams: community taps and continue taps go through relays that this activity
 * fires into, and retry taps come from the error view. The presenter drives the screen through
 * showLoading, showCommunities, showError and continueToGuidelines. onCreate attaches the
 * presenter once the layout is inflated, and onDestroy detaches it. The flow ends by replacing
 * this screen with FeedGuidelinesActivity.
 */
package com.minevex.her.feed.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.BaseActivity
import com.minevex.her.databinding.ActivityFeedOnboardingBinding
import com.minevex.her.feed.communities.Communities
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.OnboardingCommunityItem
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import rx.Observable

class FeedOnboardingActivity : BaseActivity(), FeedOnboardingPresenter.View {
    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context, FeedOnboardingActivity::class.java))
        }
    }

    private lateinit var binding: ActivityFeedOnboardingBinding
    /**
     * Every adapter built in showCommunities gets this same relay. Row taps therefore reach
     * whoever subscribed through onCommunityClicked, even after the adapter is replaced.
     */
    private val communityClicks = PublishRelay.create<OnboardingCommunityItem>()
    private val continueClicks = PublishRelay.create<Unit>()

    /**
     * Built on first access, which is the onViewAttached call in onCreate. Its collaborators come
     * from the HerApplication singleton.
     */
    private val presenter by lazy {
        with(HerApplication.instance) {
            FeedOnboardingPresenter(
                Communities(retroCalls.buildRetrofitCommunitiesService(), sessionManager),
                SharedPreferencesStoredVariables(),
                EventBus,
                threadSpec
            )
        }
    }

    override fun onCommunityClicked(): PublishRelay<OnboardingCommunityItem> {
        return communityClicks
    }

    override fun onContinueClicked(): PublishRelay<Unit> {
        return continueClicks
    }

    /**
     * This reads binding, so it may only be called after onCreate has inflated it. Any earlier
     * call fails on the uninitialised lateinit.
     */
    override fun onRetryClicked(): Observable<Unit> {
        return RxView.clicks(binding.communityOnboardingErrorView.errorDefaultView).map(VoidToUnit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        // Attaching after setContentView means any view callback the presenter makes at once
        // already finds binding set.
        presenter.onViewAttached(this)
        binding.communitiesOnboardingList.layoutManager = LinearLayoutManager(this)

        binding.communitiesOnboardingContinueButton.setOnClickListener{
            continueClicks.call(Unit)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDetached(this)
    }

    /**
     * Back does not finish the activity. It fires the same event as the continue button, so the
     * presenter handles both exits the same way.
     */
    override fun onBackPressed() {
        continueClicks.call(Unit)
    }

    /**
     * While loading, the continue button is hidden so it cannot be pressed early. Ending the load
     * brings it back.
     */
    override fun showLoading(show: Boolean) {
        if(show) {
            binding.communitiesOnboardingLoading.feedOnboardingShimmer.setVisible()
            binding.communitiesOnboardingContinueButton.setGone()
        } else {
            binding.communitiesOnboardingLoading.feedOnboardingShimmer.setGone()
            binding.communitiesOnboardingContinueButton.setVisible()
        }
    }

    /**
     * A fresh adapter is built on every call, so the rows only show the joined flags carried by
     * the incoming items. The adapter is attached first, then filled; its items setter triggers
     * the redraw.
     */
    override fun showCommunities(communities: List<OnboardingCommunityItem>) {
        val adapter = FeedOnboardingCommunitiesAdapter(communityClicks)
        binding.communitiesOnboardingList.adapter = adapter
        adapter.items = communities
        binding.communitiesOnboardingContinueButton.setVisible()
    }

    /**
     * Hiding the error leaves the retry control and the continue button as they are. Bringing
     * continue back is left to showLoading or showCommunities.
     */
    override fun showError(show: Boolean) {
        if(show) {
            binding.communityOnboardingErrorView.errorDefaultView.setVisible()
            binding.communityOnboardingErrorView.defaultErrorScreenRetryCta.setVisible()
            binding.communitiesOnboardingContinueButton.setGone()
        } else {
            binding.communityOnboardingErrorView.errorDefaultView.setGone()
        }
    }

    /**
     * Finishing here means backing out of the guidelines screen does not return to onboarding.
     */
    override fun continueToGuidelines() {
        FeedGuidelinesActivity.start(this)
        finish()
    }
}
