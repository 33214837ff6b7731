/*
 * Shows social events in a RecyclerView. A ListAdapter diffs each submitted list by event id and
 * by the displayed fields, then inflates one card per row. Each card is bound with its title,
 * time, area, background image and an attendee pill holding up to five circular avatars. Taps on
 * the row or on the pill pass the holder's adapter position to callbacks supplied by the owner,
 * which maps the index back to its own list.
 */
package com.minevex.feature_events.list

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calmetec.feature_events.R
import com.calmetec.feature_events.databinding.ViewHolderSocialEventBinding
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.layoutInflater
import com.minevex.coreui.extensions.setVisible

class SocialEventsAdapter(
    private val imageLoaderBig: ImageLoader.Builder,
    private val imageLoaderSmall: ImageLoader.Builder,
    private val onItemClick: (index: Int) -> Unit,
    private val onGoingPillClick: (index: Int) -> Unit,
) :
    ListAdapter<SocialEvent, SocialEventsAdapter.SocialEventViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SocialEvent>() {
            // Rows count as the same event when ids match, so an edited event animates as a change
            // rather than as a remove and insert.
            override fun areItemsTheSame(oldItem: SocialEvent, newItem: SocialEvent): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SocialEvent, newItem: SocialEvent): Boolean {
                // Checks every field except id; peopleGoing uses List equality, element by
                // element.
                return oldItem.title == newItem.title &&
                    oldItem.scheduledFor == newItem.scheduledFor &&
                    oldItem.eventImage == newItem.eventImage &&
                    oldItem.peopleGoingSize == newItem.peopleGoingSize &&
                    oldItem.peopleGoing == newItem.peopleGoing &&
                    oldItem.administrativeArea == newItem.administrativeArea
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialEventViewHolder {
        return SocialEventViewHolder(
            ViewHolderSocialEventBinding.inflate(parent.layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SocialEventViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * The holder is inner so bind can reach the adapter's loaders and click callbacks.
     */
    inner class SocialEventViewHolder(val binding: ViewHolderSocialEventBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SocialEvent) {
            val context = binding.root.context
            // adapterPosition is read at click time, not captured at bind, so it stays right after
            // items move; during a removal it can be RecyclerView.NO_POSITION (-1).
            binding.root.setOnClickListener {
                onItemClick(adapterPosition)
            }
            binding.includeGoingPill.root.setOnClickListener {
                onGoingPillClick(adapterPosition)
            }
            binding.textViewTitle.text = item.title
            binding.textViewWhen.text = item.scheduledFor
            imageLoaderBig
                .loadLarge(item.eventImage)
                .build()
                .into(binding.imageViewBackground)
            // With peopleGoingSize "12" this shows "12 " followed by the localized going string.
            binding.includeGoingPill.textViewGoing.text =
                item.peopleGoingSize + " " + context.getString(R.string.going)

            // The pill hides whenever the avatar list is empty, even if peopleGoingSize is not.
            binding.includeGoingPill.root.isVisible = item.peopleGoing.isNotEmpty()

            binding.textViewAdministrativeArea.text = item.administrativeArea
            // An empty area sets the label to GONE, so it takes no space.
            binding.textViewAdministrativeArea.isVisible = item.administrativeArea.isNotEmpty()

            // Show one avatar slot per attendee, up to the five available slots
            listOf<Pair<ImageView, CardView>>(
                binding.includeGoingPill.imageView1 to binding.includeGoingPill.cardView1,
                binding.includeGoingPill.imageView2 to binding.includeGoingPill.cardView2,
                binding.includeGoingPill.imageView3 to binding.includeGoingPill.cardView3,
                binding.includeGoingPill.imageView4 to binding.includeGoingPill.cardView4,
                binding.includeGoingPill.imageView5 to binding.includeGoingPill.cardView5
            ).onEach { (view, card) ->
                card.isVisible = false
                // Every slot is hidden first because holders are reused; without this, a row with
                // two attendees would keep avatars three to five from an earlier row.
                view.isVisible = false
            }.zip(item.peopleGoing).forEach { (viewPair, imageUrl) ->
                val (view, card) = viewPair
                // zip stops at the shorter list, so seven attendees fill all five slots, while two
                // attendees show only slots one and two.
                card.setVisible()
                view.setVisible()
                imageLoaderSmall
                    .loadSmall(imageUrl)
                    .circleCrop()
                    .build()
                    .into(view)
            }
        }
    }
}
