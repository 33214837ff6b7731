/*
 * Lists a fixed set of moderators, binding each into a CommunityModeratorItemView and forwarding
 * its clicks to the shared relay. Every holder keeps its click subscription in one adapter-wide
 * CompositeSubscription, so detach must be called when the list is torn down to release them all.
 */
package com.minevex.her.feed.v3.communities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.databinding.CommunityModeratorItemBinding
import com.minevex.her.models.communities.CommunityModerator
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class CommunityModeratorsAdapter(
    private val moderators: List<CommunityModerator>,
    private val moderatorSelectedRelay: PublishRelay<CommunityModerator>
) : RecyclerView.Adapter<CommunityModeratorsAdapter.CommunityModeratorViewHolder>() {

    /**
     * The composite stays unsubscribed afterwards, and RxJava unsubscribes anything added to it
     * later, so holders bound after detach emit nothing.
     */
    fun detach() {
        moderatorSelectedSubscriptions.unsubscribe()
    }

    private val moderatorSelectedSubscriptions = CompositeSubscription()

    class CommunityModeratorViewHolder(
        private val binding: CommunityModeratorItemBinding,
        private val moderatorsSubscriptions: CompositeSubscription,
        private val moderatorSelectedRelay: PublishRelay<CommunityModerator>
    ) : RecyclerView.ViewHolder(binding.root) {

        // Holds the subscription from the latest bind, so a recycled holder can drop it before
        // binding another moderator.
        private var moderatorSubscription: Subscription? = null

        fun bind(moderator: CommunityModerator) {
            with(binding) {
                root.bind(moderator)

                // Each bind replaces this holder's subscription in the shared composite. All are
                // released by detach.
                moderatorSubscription?.let { moderatorsSubscriptions.remove(it) }
                // CompositeSubscription.remove also unsubscribes the old subscription, so a
                // recycled view stops reporting its previous moderator.
                val subscription = binding.root.moderatorSelected(moderator).subscribe {
                    moderatorSelectedRelay.call(it)
                }
                moderatorSubscription = subscription
                moderatorsSubscriptions.add(subscription)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityModeratorViewHolder {
        val binding = CommunityModeratorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CommunityModeratorViewHolder(binding, moderatorSelectedSubscriptions, moderatorSelectedRelay)
    }

    override fun getItemCount(): Int = moderators.size

    override fun onBindViewHolder(holder: CommunityModeratorViewHolder, position: Int) {
        holder.bind(moderators[position])
    }
}
