/*
 * Shows one community in the onboarding list and lets the user join it, with
 * OnBoardingCommunityItemPresenter driving the state. The adapter pushes a community through bind,
 * which resets the joined indicators and feeds a replaying relay that the presenter reads through
 * initsWith. The presenter reacts to the interested button and toggles that button, the progress
 * bar, the joined frame and the error toast through the View methods.
 */
package com.minevex.her.feed.v3.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.R
import com.minevex.her.feed.onboarding.OnBoardingCommunityItemPresenter
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.Community
import com.minevex.her.util.HerApplication
import com.minevex.her.util.circleImage
import com.minevex.her.util.dpsToPixels
import com.minevex.her.util.notInEditMode
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.extensions.withGlide
import rx.Observable

class OnBoardingCommunityItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnBoardingCommunityItemPresenter.View {

    /**
     * A BehaviorRelay keeps the latest community and replays it to a new subscriber. A community
     * bound before the view is attached therefore still reaches the presenter once it subscribes.
     */
    private val initWithRelay = BehaviorRelay.create<Community>()

    /**
     * Created on first use, which is the first attach.
     */
    private val presenter by lazy {
        OnBoardingCommunityItemPresenter(
            HerApplication.instance.createCommunitiesService(),
            EventBus,
            HerApplication.instance.threadSpec
        )
    }
    override fun initsWith(): Observable<Community> = initWithRelay

    override fun userInterested(): Observable<Unit> = findViewById<Button>(R.id.onBoardingImInterestedButton)
            .clicks()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        // The presenter is detached before super so it can release its work while the view is
        // still in the window.
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun displayCommunityData(community: Community) {
        findViewById<TextView>(R.id.onBoardingCommunityNameTextView).text = community.name

        // The banner is centre-cropped into its ImageView, and the icon goes through circleImage
        // with 2 dp converted to pixels.
        withGlide {
            load(community.bannerUrl)
                .apply(RequestOptions().centerCrop())
                .into(findViewById<ImageView>(R.id.onBoardingCommunityBannerImageView))

            findViewById<ImageView>(R.id.onBoardingCommunityIconImageView).circleImage(
                community.iconUrl,
                2.dpsToPixels()
            )
        }
    }

    override fun showInterestedButton() {
        findViewById<Button>(R.id.onBoardingImInterestedButton).visibility = View.VISIBLE
    }

    override fun hideInterestedButton() {
        findViewById<Button>(R.id.onBoardingImInterestedButton).visibility = View.GONE
    }

    override fun showJoiningProgress() {
        findViewById<ProgressBar>(R.id.joiningCommunityProgress).visibility = View.VISIBLE
    }

    override fun hideJoiningProgress() {
        findViewById<ProgressBar>(R.id.joiningCommunityProgress).visibility = View.GONE
    }

    override fun showYouAreInButton() {
        findViewById<FrameLayout>(R.id.youGotItButton).visibility = View.VISIBLE
    }

    override fun markJoined() {
        // Shown on join; bind hides it again when the view is reused for another community.
        findViewById<FrameLayout>(R.id.communityJoinedFrame).visibility = View.VISIBLE
    }

    override fun showJoinCommunityError() {
        toast(R.string.feed_onboarding_community_join_error)
    }

    fun bind(community: Community) {
        // Recycled views still show the previous community's joined state, so both indicators are
        // hidden before the new community is emitted.
        findViewById<FrameLayout>(R.id.youGotItButton).visibility = View.GONE
        findViewById<FrameLayout>(R.id.communityJoinedFrame).visibility = View.GONE
        initWithRelay.call(community)
    }
}
