/*
 * Adapter for subscribed communities over a fixed list, creating one SubscribedCommunityViewHolder
 * per row and binding the community at each position.
 */
package com.minevex.her.feed.v3.communities

import android.view.ViewGroup
import com.minevex.her.R
import com.minevex.her.models.communities.Community
import com.minevex.her.util.inflate

class SubscribedCommunitiesAdapter(private val communities: List<Community>) :
    RxSubscriptionsHolderAdapter<SubscribedCommunityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribedCommunityViewHolder {
        // The layout's root must be a SubscribedCommunityItemView for the cast to succeed; only
        // the selection relay is passed, so nothing here feeds joinCommunity().
        return SubscribedCommunityViewHolder(
            parent.inflate(R.layout.communities_subscribed_item) as SubscribedCommunityItemView,
            communitiesSubscriptions,
            communitySelectedRelay
        )
    }

    override fun getItemCount(): Int {
        return communities.size
    }

    override fun onBindViewHolder(holder: SubscribedCommunityViewHolder, position: Int) {
        holder.bind(communities[position])
    }
}
