/*
 * Shows a mixed list of attendee cards and see-all tiles in a RecyclerView, with ListAdapter
 * diffing each submitted list against the last one. Each item's type value picks the holder in
 * onCreateViewHolder, and onBindViewHolder then casts the holder by the item's class. So
 * PeopleGoing must report VIEW_TYPE_PEOPLE_GOING and SeeMore must report VIEW_TYPE_SEE_MORE, or
 * the cast fails. Clicks leave through the two constructor callbacks, and photos go through the
 * injected image loader builder.
 */
package com.minevex.feature_events.detail

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calmetec.feature_events.databinding.ViewHolderGoingCardBinding
import com.calmetec.feature_events.databinding.ViewHolderSeeAllBinding
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.layoutInflater

class PeopleGoingAdapter(
        private val imageLoader: ImageLoader.Builder,
        private val onSeeAllClick: () -> Unit,
        private val onProfileClick: (Int) -> Unit,
) : ListAdapter<AttendingData, RecyclerView.ViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Any other AttendingData class matches neither branch and leaves the holder unbound.
        if (item is PeopleGoing) {
            (holder as SocialEventViewHolder).bind(item)
        } else if (item is SeeMore) {
            (holder as SeeAllViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only types 1 and 2 are handled; anything else throws, so a new AttendingData kind needs
        // a branch here and one in onBindViewHolder.
        return when (viewType) {
            VIEW_TYPE_PEOPLE_GOING -> {
                // attachToParent is false because RecyclerView adds the holder's view itself.
                val binding = ViewHolderGoingCardBinding.inflate(parent.layoutInflater, parent, false)
                SocialEventViewHolder(binding)
            }
            VIEW_TYPE_SEE_MORE -> {
                val binding = ViewHolderSeeAllBinding.inflate(parent.layoutInflater, parent, false)
                SeeAllViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    inner class SeeAllViewHolder(val binding: ViewHolderSeeAllBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The item is unused, and the tile always fires the same callback.
         */
        fun bind(item: SeeMore) {
            binding.root.setOnClickListener {
                onSeeAllClick()
            }
        }
    }

    inner class SocialEventViewHolder(val binding: ViewHolderGoingCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PeopleGoing) {
            imageLoader
                    .loadLarge(item.photo)
                    .build()
                    .into(binding.imageViewPhoto)
            binding.textViewName.text = item.name
            // Both flags are set on every bind, because a recycled card still shows the previous
            // person's flags.
            binding.imageViewVerified.isVisible = item.isVerified
            binding.imageViewOnline.isVisible = item.isOnline
            binding.root.setOnClickListener {
                // The callback gets the row's current adapter position, not the person's id, so
                // the caller must look the person up in the list it submitted.
                onProfileClick(adapterPosition)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AttendingData>() {

            override fun areItemsTheSame(oldItem: AttendingData, newItem: AttendingData): Boolean {
                // Two people match by id alone, two SeeMore entries always match, and a mixed pair
                // never matches. For example, a person with id 5 against SeeMore gives false.
                return if (oldItem is PeopleGoing && newItem is PeopleGoing) {
                    oldItem.id == newItem.id
                } else {
                    oldItem is SeeMore && newItem is SeeMore
                }
            }

            // People compare by the fields the row shows, so a changed name, photo, verified or
            // online flag for the same id redraws that row. SeeMore shows no item data.
            override fun areContentsTheSame(oldItem: AttendingData, newItem: AttendingData): Boolean {
                return if (oldItem is PeopleGoing && newItem is PeopleGoing) {
                    oldItem.name == newItem.name &&
                            oldItem.photo == newItem.photo &&
                            oldItem.isVerified == newItem.isVerified &&
                            oldItem.isOnline == newItem.isOnline
                } else {
                    // DiffUtil asks this only after areItemsTheSame returned true, so both items
                    // here are SeeMore.
                    true
                }
            }

        }
    }

}
