/*
 * A RecyclerView adapter that lists onboarding communities with a join toggle on each row.
 * Assigning items redraws the whole list. Binding a row sets its joined look, its title and its
 * banner, loaded through Glide with a cross-fade. It also subscribes to throttled taps: each tap
 * flips the item's joined flag in place, updates the row and pushes that same item into the relay
 * passed in by the activity.
 */
package com.minevex.her.feed.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.databinding.ItemCommunityOnboardingBinding
import com.minevex.her.extensions.loadSmall
import com.minevex.her.models.communities.OnboardingCommunityItem
import com.minevex.coreui.extensions.withGlide
import java.util.concurrent.TimeUnit

class FeedOnboardingCommunitiesAdapter(val clicksRelay: PublishRelay<OnboardingCommunityItem>): RecyclerView.Adapter<FeedOnboardingCommunitiesAdapter.OnboardingCommunityViewHolder>() {
    /**
     * Each assignment calls notifyDataSetChanged, so every row is rebound; no diffing is done.
     */
    var items: List<OnboardingCommunityItem> = listOf()
        set(value) {
            field = value
            this.notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingCommunityViewHolder {
        val binding = ItemCommunityOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnboardingCommunityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OnboardingCommunityViewHolder, position: Int) {
        holder.bindTo(position)
    }

    inner class OnboardingCommunityViewHolder(private val binding: ItemCommunityOnboardingBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Joined shows the highlight and the checkmark icon. Not joined hides the highlight and
         * shows the plus icon.
         */
        private fun setJoinedState(joined: Boolean, view: ItemCommunityOnboardingBinding){
            if(!joined) {
                view.communityOnboardingItemHighlight.visibility = View.GONE
                view.communityOnboardingItemButton.setImageResource(R.drawable.circle_icon_plus)
            } else {
                view.communityOnboardingItemHighlight.visibility = View.VISIBLE
                view.communityOnboardingItemButton.setImageResource(R.drawable.icon_primary_circle_checkmark)
            }
        }

        fun bindTo(position: Int){
            // The item is looked up by position at bind time, so it always comes from the current
            // items list.
            with(items[position]) {
                setJoinedState(this.joined, binding)
                binding.communityOnboardingItemTitle.text = community.name
                binding.root.withGlide {
                    this
                        .loadSmall(community.bannerUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.communityOnboardingItemImage)
                }

                // throttleFirst passes a tap and then drops any further taps for 200 ms. For
                // example, taps at 0, 150 and 250 ms let through those at 0 and 250 ms.
                RxView.clicks(binding.root).map(VoidToUnit).throttleFirst(200, TimeUnit.MILLISECONDS)
                    .subscribe {
                        // The flag is changed on the list's own item object. The adapter's list
                        // and the relay subscriber both see the new value.
                        this.joined = !this.joined
                        setJoinedState(this.joined, binding)
                        // The relay emits only after the row shows the new state, and it carries
                        // the whole item rather than only the flag.
                        clicksRelay.call(this)
                    }
            }
        }
    }

}
