/*
 * Backs the onboarding list with a fixed list of communities, creating one item view per holder
 * and handing each its community by position.
 */
package com.minevex.her.feed.v3.onboarding

import android.view.ViewGroup
import com.minevex.her.R
import com.minevex.her.feed.v3.communities.RxSubscriptionsHolderAdapter
import com.minevex.her.models.communities.Community
import com.minevex.her.util.inflate

class OnBoardingCommunitiesAdapter(private val communities: List<Community>) : RxSubscriptionsHolderAdapter<OnBoardingCommunityViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingCommunityViewHolder =
            OnBoardingCommunityViewHolder(parent.inflate(R.layout.onboarding_communities_item) as OnBoardingCommunityItemView)

    override fun getItemCount(): Int = communities.size

    override fun onBindViewHolder(holder: OnBoardingCommunityViewHolder, position: Int) {
        holder.bind(communities[position])
    }
}
