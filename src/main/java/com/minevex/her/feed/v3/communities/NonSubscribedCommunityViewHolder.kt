/*
 * Ties a NonSubscribedCommunityItemView to the adapter's shared relays. Each bind forwards the
 * row's tap stream and join-button stream into the adapter-wide selection and join relays. The
 * holder keeps handles to its current pair of subscriptions, so a recycled row can drop them
 * before subscribing for the new community.
 */
package com.minevex.her.feed.v3.communities

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.models.communities.Community
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class NonSubscribedCommunityViewHolder(
    val view: NonSubscribedCommunityItemView,
    private val communitiesSubscriptions: CompositeSubscription,
    private val communitySelectedRelay: PublishRelay<Community>,
    private val joinCommunityRelay: PublishRelay<Community>
) : RecyclerView.ViewHolder(view) {

    private var selectedSubscription: Subscription? = null
    private var joinSubscription: Subscription? = null

    /**
     * Both subscriptions go into the adapter-wide composite. They are released when the
     * adapter is detached, and the previous pair is released on rebind.
     */
    fun bind(community: Community) {
        view.bind(community)
        // CompositeSubscription.remove also unsubscribes; without this, a recycled row would emit
        // both the old and the new community on a single tap.
        selectedSubscription?.let { communitiesSubscriptions.remove(it) }
        joinSubscription?.let { communitiesSubscriptions.remove(it) }
        val selected = view.communitySelected(community).subscribe { communitySelectedRelay.call(it) }
        selectedSubscription = selected
        communitiesSubscriptions.add(selected)
        val join = view.joinCommunity(community).subscribe { joinCommunityRelay.call(it) }
        joinSubscription = join
        communitiesSubscriptions.add(join)
    }
}
