/*
 * Binds a mutable list of profiles to card views in a RecyclerView. For each profile, the strategy
 * supplies the info icon, text, online dot and description. The adapter itself decides the name,
 * the superlike decorations and the blur. A card is blurred only when blur is enabled and the
 * profile has not superliked the user; it then hides the name and loads the small image. Taps pass
 * the bound profile to the listener.
 */
package com.minevex.coreui.adapters

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.databinding.DiscoverItemViewHolderBinding
import com.minevex.coreui.extensions.applyHighBlur
import com.minevex.her.models.profiles.NewProfile
import jp.wasabeef.blurry.Blurry

class DiscoverAdapter(
    private val profilesItems: MutableList<NewProfile>,
    private val imageLoaderBuilder: ImageLoader.Builder,
    private val isBlurEnabled: Boolean = false,
    private val profileInfoStrategy: DiscoverProfileInfoStrategy,
    private val onProfileClickListener: (NewProfile) -> Unit
) : RecyclerView.Adapter<DiscoverAdapter.DiscoverViewHolder>() {

    /**
     * On API 31 and later, clearing removes the render effect; on older versions it deletes the
     * Blurry overlay from the card.
     */
    private fun applyBlur(blur: Boolean, binding: DiscoverItemViewHolderBinding) {
        if (blur) binding.discoverItemCardView.applyHighBlur()
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) binding.discoverItemCardView.setRenderEffect(null)
        else Blurry.delete(binding.discoverItemCardView)
    }

    /**
     * The holder is inner so that bind can read the adapter's blur flag, strategy, loader and
     * listener.
     */
    inner class DiscoverViewHolder(val view: DiscoverItemViewHolderBinding) :
        RecyclerView.ViewHolder(view.root) {
        fun bind(item: NewProfile) {
            // Example: blur enabled and the profile has superliked the user gives false, so the
            // card shows the large image, the name and the superlike gradient.
            val isBlurTransition = isBlurEnabled && !item.hasSuperlikedTheUser

            // The listener is set on every bind so that a recycled holder reports its current
            // profile, not the profile it held before.
            view.root.setOnClickListener {
                onProfileClickListener.invoke(item)
            }
            view.imageViewInfo.isVisible = profileInfoStrategy.isProfileInfoIconVisible(item)
            view.textViewUserInfo.isVisible = profileInfoStrategy.isProfileInfoTextVisible(item)
            view.textViewUserInfo.text = profileInfoStrategy.getProfileInfoText(item)
            view.imageViewUserOnlineDot.isVisible = profileInfoStrategy.isProfileOnline(item)
            view.imageViewUserVerified.isVisible = item.verified
            view.textViewUserName.text = item.nameAndAge

            // The text is still set above, but the name stays hidden when it is empty or the card
            // is blurred.
            view.textViewUserName.isVisible = item.name.isNotEmpty() && !isBlurTransition

            view.textViewUserDescription.text = profileInfoStrategy.getTextUserDescription(item)
            view.textViewUserDescription.isVisible =
                profileInfoStrategy.isTextUserDescriptionVisible(item)

            // Exactly one gradient shows: the superlike gradient for superlikers, the black
            // gradient for everyone else.
            view.imageViewWildflower.isVisible = item.hasSuperlikedTheUser
            view.imageViewSuperlikeGradient.isVisible = item.hasSuperlikedTheUser
            view.imageViewBlackGradient.isVisible = !item.hasSuperlikedTheUser

            // Blurred cards load the small image with no transition. The blur is added only after
            // that load succeeds; an unblurred card drops the blur a recycled holder may carry.
            val sizedImageLoader =
                if (isBlurTransition) imageLoaderBuilder.loadSmall(item.profileImage.url)
                else imageLoaderBuilder.loadLarge(item.profileImage.url)

            sizedImageLoader
                .runTransition(!isBlurTransition)
                .onSuccess { applyBlur(isBlurTransition, view) }
                .build()
                .into(view.imageViewUserPhoto)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DiscoverItemViewHolderBinding.inflate(inflater, parent, false)
        return DiscoverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscoverViewHolder, position: Int) {
        // The position indexes profilesItems directly, so the list and the adapter's notifications
        // must stay in step.
        holder.bind(profilesItems[position])
    }

    override fun getItemCount(): Int {
        return profilesItems.count()
    }

    /**
     * The list from the constructor is changed in place, and every row is rebound, not only the
     * appended ones.
     */
    fun addNewProfiles(profileList: List<NewProfile>) {
        profilesItems.addAll(profileList)
        notifyDataSetChanged()
    }
}
