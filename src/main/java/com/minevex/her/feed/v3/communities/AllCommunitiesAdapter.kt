/*
 * Lays out a communities list as a header, the joined communities, then, if any non-joined
 * community exists, a second header and the non-joined ones. The backing list must keep members
 * before non-members, because each position becomes a list index by subtracting one or two header
 * slots around the first non-member's index. Holders receive the adapter's
 * communitiesSubscriptions and relays, and moveCommunityToJoined reorders the list in place before
 * redrawing.
 */
package com.minevex.her.feed.v3.communities

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.R
import com.minevex.her.models.communities.Community
import com.minevex.her.util.inflate

class AllCommunitiesAdapter(
    private val communities: MutableList<Community>
) : RxSubscriptionsHolderAdapter<RecyclerView.ViewHolder>() {

    enum class ViewType(val type: Int) {
        SUBSCRIBED_COMMUNITIES_HEADER(0),
        SUBSCRIBED_COMMUNITY(1),
        OTHER_COMMUNITIES_HEADER(2),
        OTHER_COMMUNITY(3);

        companion object {
            /**
             * An unknown code falls back to SUBSCRIBED_COMMUNITY instead of throwing.
             */
            fun findByType(type: Int): ViewType {
                return values().firstOrNull { it.type == type } ?: SUBSCRIBED_COMMUNITY
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // With the first non-member at index k, positions 1..k show communities[0..k-1], k+1 is
        // the second header, and later positions show index position - 2. Example: four
        // communities, two joined, give k = 2, so positions 1 and 2 are joined, 3 is the header,
        // and 4 and 5 show indices 2 and 3.
        val type = when {
            position == 0 -> ViewType.SUBSCRIBED_COMMUNITIES_HEADER

            position in 1..(firstNonSubscribedIndexOrSize()) ->
                ViewType.SUBSCRIBED_COMMUNITY

            position == (firstNonSubscribedIndexOrSize() + 1) -> ViewType.OTHER_COMMUNITIES_HEADER

            else -> ViewType.OTHER_COMMUNITY
        }
        return type.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.findByType(viewType)) {
            ViewType.SUBSCRIBED_COMMUNITIES_HEADER -> {
                TitleCommunityViewHolder(
                    parent.inflate(R.layout.communities_list_header_item) as ListHeaderItemView,
                    parent.context.getString(R.string.my_communities)
                )
            }
            ViewType.SUBSCRIBED_COMMUNITY -> {
                SubscribedCommunityViewHolder(
                    parent.inflate(R.layout.communities_subscribed_item) as SubscribedCommunityItemView,
                    communitiesSubscriptions,
                    communitySelectedRelay
                )
            }
            ViewType.OTHER_COMMUNITIES_HEADER -> {
                TitleCommunityViewHolder(
                    parent.inflate(R.layout.communities_list_header_item) as ListHeaderItemView,
                    parent.context.getString(R.string.other_communities)
                )
            }
            ViewType.OTHER_COMMUNITY -> {
                NonSubscribedCommunityViewHolder(
                    parent.inflate(R.layout.communities_non_subscribed_item) as NonSubscribedCommunityItemView,
                    communitiesSubscriptions,
                    communitySelectedRelay,
                    joinCommunityRelay
                )
            }
        }
    }

    override fun getItemCount(): Int {
        val memberships = communities.map { it.member }
        val hasJoined = memberships.filter { it }.size != 0
        val hasNonJoined = memberships.filter { !it }.size != 0
        // Two headers whenever a non-joined community exists, since the joined header always shows
        return communities.size + if (hasNonJoined) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (ViewType.findByType(getItemViewType(position))) {
            ViewType.SUBSCRIBED_COMMUNITIES_HEADER -> {
                (holder as TitleCommunityViewHolder).bind()
            }
            ViewType.SUBSCRIBED_COMMUNITY -> {
                (holder as SubscribedCommunityViewHolder).bind(communities[position - 1])
            }
            ViewType.OTHER_COMMUNITIES_HEADER -> (holder as TitleCommunityViewHolder).bind()
            ViewType.OTHER_COMMUNITY -> {
                (holder as NonSubscribedCommunityViewHolder).bind(communities[position - 2])
            }
        }
    }

    /**
     * Applies the same header offsets as onBindViewHolder: a member at index 3 sits at position 4,
     * and a non-member at index 3 sits at position 5.
     */
    fun findViewHolderPositionForCommunity(community: Community): Int? {
        return when (community.member) {
            true -> communities.indexOf(community) + 1
            false -> communities.indexOf(community) + 2
        }
    }

    /**
     * Because members come first, this index is also the number of joined communities, or the
     * whole size when all are joined.
     */
    private fun firstNonSubscribedIndexOrSize(): Int {
        return communities.firstOrNull { !it.member }?.let { communities.indexOf(it) }
            ?: communities.size
    }

    /**
     * Matches by id and removes the entry. It then inserts a member copy at the end of the joined
     * block, which is computed after the removal. Example: [J0, J1, N2, N3] joining N3 becomes
     * [J0, J1, N3', N2]. When no id matches, nothing changes.
     */
    fun moveCommunityToJoined(community: Community) {
        val selectedCommunity = communities.firstOrNull { it.id == community.id }
        selectedCommunity?.let {
            communities.indexOf(it).let { position -> communities.removeAt(position) }
            communities.add(
                firstNonSubscribedIndexOrSize(),
                it.copy(member = true)
            )

            // A full redraw covers the second header disappearing and several positions shifting
            // at once.
            notifyDataSetChanged()
        }
    }
}
