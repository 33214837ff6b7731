package com.minevex.her.feed.v3.communities

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.models.communities.Community

import rx.Subscription
import rx.subscriptions.CompositeSubscription

class SubscribedCommunityViewHolder(
    val view: SubscribedCommunityItemView,
    private val communitiesSubscriptions: CompositeSubscription,
    private val communitySelectedRelay: PublishRelay<Community>
) : RecyclerView.ViewHolder(view) {

    private var clickSubscription: Subscription? = null

    fun bind(community: Community) {
        view.bind(community)

        // The click subscription belongs to the shared composite and lasts until that composite is
        // cleared or this holder is rebound.
        clickSubscription?.let { communitiesSubscriptions.remove(it) }
        val subscription = view.communitySelected(community).subscribe { community: Community ->
            communitySelectedRelay.call(community)
        }
        clickSubscription = subscription
        communitiesSubscriptions.add(subscription)
    }
}
