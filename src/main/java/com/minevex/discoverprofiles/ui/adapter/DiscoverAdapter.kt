/*
 * Shows discover profile cards in a RecyclerView, backed by a caller-supplied mutable list of
 * NewProfile that addNewProfiles extends in place. onCreateViewHolder inflates a card binding, and
 * onBindViewHolder hands the profile at that position to DiscoverViewHolder.bind. bind asks the
 * DiscoverProfileInfoStrategy for each row's visibility and text, wires the click callback, and
 * loads the photo through the ImageLoader.Builder. A non-null blurStrategy switches cards to
 * blurred small images.
 */
package com.minevex.discoverprofiles.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.setBlurStrategy
import com.minevex.discoverprofiles.databinding.DiscoverItemViewHolderBinding
import com.minevex.her.models.profiles.NewProfile

/**
 * The list is held by reference, so appends made by addNewProfiles are visible to whoever passed
 * it in.
 */
class DiscoverAdapter(
    private val profilesItems: MutableList<NewProfile>,
    private val imageLoaderBuilder: ImageLoader.Builder,
    private val blurStrategy: BlurStrategy? = null,
    private val profileInfoStrategy: DiscoverProfileInfoStrategy,
    private val onProfileClickListener: ((NewProfile) -> Unit)
) :
    RecyclerView.Adapter<DiscoverAdapter.DiscoverViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiscoverViewHolder {
        val binding =
            DiscoverItemViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DiscoverViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: DiscoverViewHolder,
        position: Int
    ) {
        // position always falls within 0 until getItemCount, so indexing the list directly is in
        // range.
        holder.bind(profilesItems[position])
    }

    override fun getItemCount() = profilesItems.size

    fun addNewProfiles(profileList: List<NewProfile>) {
        profilesItems.addAll(profileList)
        // Rebinds every row, not just the appended range: with 10 shown and 5 added, all 15 cards
        // are bound again.
        notifyDataSetChanged()
    }

    inner class DiscoverViewHolder(val view: DiscoverItemViewHolderBinding) : RecyclerView.ViewHolder(view.root) {

        fun bind(item: NewProfile) {
            // Decided on each bind from the adapter field, so every card follows the same blur
            // mode.
            val isBlur = blurStrategy != null
            val insideAdapter = this@DiscoverAdapter

            // Replaced on every bind so a recycled holder reports the profile it now shows, not an
            // earlier one.
            view.root.setOnClickListener {
                insideAdapter.onProfileClickListener.invoke(item)
            }

            with(view) {
                // Each view gets VISIBLE or GONE explicitly because holders are reused; a row
                // hidden for one profile would otherwise stay hidden for the next.
                imageViewInfo.visibility =
                if (insideAdapter.profileInfoStrategy.isProfileInfoIconVisible (item)) View.VISIBLE else View.GONE

                textViewUserInfo.visibility =
                    if (insideAdapter.profileInfoStrategy.isProfileInfoTextVisible(item)) View.VISIBLE else View.GONE
                textViewUserInfo.text =
                    insideAdapter.profileInfoStrategy.getProfileInfoText(item)

                imageViewUserOnlineDot.visibility =
                    if (insideAdapter.profileInfoStrategy.isProfileOnline(item)) View.VISIBLE else View.GONE
                imageViewUserVerified.visibility =
                    if (item.verified) View.VISIBLE else View.GONE
                textViewUserName.text = item.name
                // An empty name hides the name row instead of leaving a blank line.
                textViewUserName.visibility = if (item.name.isNotEmpty()) View.VISIBLE else View.GONE

                textViewUserDescription.text =
                    insideAdapter.profileInfoStrategy.getTextUserDescription(item)
                textViewUserDescription.visibility =
                    if (insideAdapter.profileInfoStrategy.isTextUserDescriptionVisible(item)) View.VISIBLE else View.GONE

                // Blurred cards load the small image without transition; the blur is applied once loaded
                (if (isBlur) insideAdapter.imageLoaderBuilder.loadSmall(item.profileImage.url) else insideAdapter.imageLoaderBuilder.loadLarge(
                    item.profileImage.url
                ))
                    .runTransition(!isBlur)
                    .onSuccess {
                        // Runs only after the image loads; with no strategy the card is left
                        // unblurred.
                        val strategy = insideAdapter.blurStrategy
                        if (strategy != null)
                            discoverItemCardView.setBlurStrategy(strategy)
                    }
                    .build()
                    .into(imageViewUserPhoto)
            }
        }
    }
}
