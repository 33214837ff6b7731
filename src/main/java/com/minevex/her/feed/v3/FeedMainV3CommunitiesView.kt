/*
 * Shows the communities section of the feed as a scrolling view and acts as the presenter's view
 * for it. Picker events, join requests and suggest-button clicks are exposed as Observables for
 * the presenter. The presenter calls back into the view to show progress, retry, joined state and
 * navigation. Per-community updates find the row through the adapter's position lookup and the
 * RecyclerView's holder at that position, so they only touch rows that are currently bound.
 */
package com.minevex.her.feed.v3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.feed.FeedMainV3CommunitiesPresenter
import com.minevex.her.feed.v3.communities.AllCommunitiesAdapter
import com.minevex.her.feed.v3.communities.CommunityPickerView
import com.minevex.her.feed.v3.communities.NonSubscribedCommunityItemView
import com.minevex.her.feed.v3.communities.NonSubscribedCommunityViewHolder
import com.minevex.her.feed.v3.communities.details.CommunityDetailsActivity
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.Community
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode

import rx.Observable

class FeedMainV3CommunitiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), FeedMainV3CommunitiesPresenter.View {
    /**
     * Each child view is looked up again on every access, so these only work after the layout has
     * been inflated into this view; the non-null types make an earlier access fail.
     */
    private val communitiesRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.communitiesRecyclerView)
    private val communityPickerView: CommunityPickerView get() = findViewById<CommunityPickerView>(R.id.communityPickerView)
    private val suggestCommunityButton: LinearLayout get() = findViewById<LinearLayout>(R.id.suggestCommunityButton)

    /**
     * Built once, on first use, with the communities service, the event bus and the app's thread
     * spec; the same instance is reused across repeated attach and detach cycles.
     */
    private val presenter: FeedMainV3CommunitiesPresenter by lazy {
        FeedMainV3CommunitiesPresenter(
            HerApplication.instance.createCommunitiesService(),
            EventBus,
            HerApplication.instance.threadSpec
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        notInEditMode {
            // Nested scrolling is turned off on the inner list so that this NestedScrollView
            // scrolls the list together with the picker and button.
            ViewCompat.setNestedScrollingEnabled(communitiesRecyclerView, false)
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            // The presenter is told about detachment before the superclass detaches the view from
            // its window.
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun communitiesAvailable(): Observable<Unit> = communityPickerView.communitiesAvailable()

    override fun communitySelected(): Observable<Community> = communityPickerView.communitySelected()

    /**
     * With no adapter set, this emits Community.none() once instead of returning an empty stream.
     */
    override fun joinCommunity(): Observable<Community> =
        findCommunitiesAdapter()?.joinCommunity() ?: Observable.just(Community.none())

    override fun suggestCommunity(): Observable<Unit> = RxView.clicks(suggestCommunityButton).map(VoidToUnit)

    override fun displayCommunityDetails(community: Community) {
        // Without an AppCompat activity in the context chain, nothing is opened.
        val activity = context?.findAppCompatActivity() ?: return
        // iconView is null when the community's row is not bound, and it is passed on as null to
        // the details screen.
        val iconView = findCommunitiesAdapter()?.findViewHolderPositionForCommunity(community)?.let {
            communitiesRecyclerView.findViewHolderForAdapterPosition(it)
        }?.itemView?.findViewById<View>(R.id.communityIconImageView)

        CommunityDetailsActivity.startForResult(activity, community, iconView)
    }

    override fun displayJoinCommunityProgress(community: Community) {
        findNonSubscribedViewForCommunity(community)?.displayJoinCommunityProgress()
    }

    override fun hideJoinCommunityProgress(community: Community) {
        findNonSubscribedViewForCommunity(community)?.hideJoinCommunityProgress()
    }

    override fun hideJoinCommunityButton(community: Community) {
        findNonSubscribedViewForCommunity(community)?.hideJoinCommunityButton()
    }

    override fun displayRetryJoinCommunityButton(community: Community) {
        findNonSubscribedViewForCommunity(community)?.displayRetryButton()
    }

    override fun moveToJoinedList(community: Community) {
        findCommunitiesAdapter()?.moveCommunityToJoined(community)
    }

    override fun notifyCommunityJoined(community: Community) {
        toast(context.getString(R.string.community_joined_confirmation, community.name))
    }

    override fun openSuggestCommunity() {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/to/suggest-community")))
    }

    /**
     * The second let is not null-safe, so a missing position gives a null holder, the safe cast
     * turns it into null, and the result is null; a holder of any other type gives null too.
     */
    private fun findNonSubscribedViewForCommunity(community: Community): NonSubscribedCommunityItemView? =
        findCommunitiesAdapter()?.findViewHolderPositionForCommunity(community)?.let {
            communitiesRecyclerView.findViewHolderForAdapterPosition(it)
        }.let { it as? NonSubscribedCommunityViewHolder }?.view

    /**
     * A null adapter gives null, but an adapter of a different type throws a ClassCastException.
     */
    private fun findCommunitiesAdapter(): AllCommunitiesAdapter? = communitiesRecyclerView.adapter as AllCommunitiesAdapter?
}
