package com.minevex.her.feed.v3.communities

import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.models.communities.Community
import rx.subscriptions.CompositeSubscription

class NonSubscribedCommunityViewHolder(
    val view: NonSubscribedCommunityItemView,
    private val communitiesSubscriptions: CompositeSubscription,
    private val communitySelectedRelay: PublishRelay<Community>,
    private val joinCommunityRelay: PublishRelay<Community>
) : RecyclerView.ViewHolder(view) {

    /**
     * Both subscriptions go into the adapter-wide composite. They are released only when the
     * adapter is detached, not on rebind.
     */
    fun bind(community: Community) {
        view.bind(community)
        communitiesSubscriptions.add(
            view.communitySelected(community).subscribe { communitySelectedRelay.call(it) })
        communitiesSubscriptions.add(
            view.joinCommunity(community).subscribe { joinCommunityRelay.call(it) }
        )
    }
}
