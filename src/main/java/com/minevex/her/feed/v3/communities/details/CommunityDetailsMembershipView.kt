/*
 * Join and leave control for a community, acting as the View half of
 * CommunityDetailsMembershipPresenter. The host passes the community through initWith and asks for
 * progress through requestProgress. Both go through relays, which the presenter reads via
 * initsWith and requestsProgress once it attaches with the window. Clicks on the member and
 * non-member buttons become leave and join streams carrying the latest community. The presenter
 * decides which button and which progress state are shown.
 */
package com.minevex.her.feed.v3.communities.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.feed.communities.CommunityDetailsMembershipPresenter
import com.minevex.her.models.communities.Community
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode

import rx.Observable

class CommunityDetailsMembershipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CommunityDetailsMembershipPresenter.View {

    /**
     * BehaviorRelay keeps the last community, so a presenter that attaches after initWith still
     * receives it, and the click streams can read it later.
     */
    private val initsWithRelay: BehaviorRelay<Community> = BehaviorRelay.create()

    /**
     * PublishRelay keeps nothing, so a requestProgress call made while no presenter is subscribed
     * is lost.
     */
    private val requestProgress: PublishRelay<Unit> = PublishRelay.create()

    private val communityDetailsMember: Button
        get() = findViewById(R.id.communityDetailsMember)

    private val communityDetailsNonMember: Button
        get() = findViewById(R.id.communityDetailsNonMember)

    private val communityMembershipActionProgressBar: ProgressBar
        get() = findViewById(R.id.communityMembershipActionProgressBar)

    fun initWith(community: Community) {
        initsWithRelay.call(community)
    }

    fun requestProgress() {
        requestProgress.call(Unit)
    }

    /**
     * Clicks that arrive before any initWith are dropped by the hasValue filter rather than mapped
     * to a missing value.
     */
    fun leaveCommunity(): Observable<Community> =
        communityDetailsMember.clicks().filter {
            initsWithRelay.hasValue()
        }.map {
            initsWithRelay.value
        }

    fun joinCommunity(): Observable<Community> =
        communityDetailsNonMember.clicks().filter {
            initsWithRelay.hasValue()
        }.map {
            initsWithRelay.value
        }

    /**
     * Lazy, so it is built on first attach and never in the layout editor, where notInEditMode
     * skips the attach.
     */
    private val presenter: CommunityDetailsMembershipPresenter by lazy {
        CommunityDetailsMembershipPresenter(threadSpec = HerApplication.instance.threadSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<Community> = initsWithRelay

    override fun requestsProgress(): Observable<Unit> = requestProgress

    /**
     * Each display call hides the other button first, so only one of member and non-member is
     * visible after it.
     */
    override fun displayUserIsMember() {
        hideUserIsNonMember()
        communityDetailsMember.visibility = VISIBLE
    }

    override fun hideUserIsMember() {
        communityDetailsMember.visibility = GONE
    }

    override fun displayUserIsNotMember() {
        hideUserIsMember()
        communityDetailsNonMember.visibility = VISIBLE
    }

    override fun hideUserIsNonMember() {
        communityDetailsNonMember.visibility = GONE
    }

    override fun displayLeaveProgress() {
        communityMembershipActionProgressBar.visibility = View.VISIBLE
    }

    override fun hideLeaveProgress() {
        communityMembershipActionProgressBar.visibility = View.GONE
    }
}
