/*
 * Wraps an OnBoardingCommunityItemView so the adapter can bind a community straight to it.
 */
package com.minevex.her.feed.v3.onboarding

import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.models.communities.Community

class OnBoardingCommunityViewHolder(val view: OnBoardingCommunityItemView) : RecyclerView.ViewHolder(view) {

    fun bind(community: Community) {
        view.bind(community)
    }
}
