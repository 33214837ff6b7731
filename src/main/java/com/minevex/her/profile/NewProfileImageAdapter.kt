/*
 * Shows profile images in a RecyclerView, one item per NewProfileImage. updateItems swaps in a
 * whole new list and rebinds every row. Each holder loads its image URL with Glide into the image
 * view and stops the shimmer placeholder when the load succeeds.
 */
package com.minevex.her.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.extensions.doOnSuccess
import com.minevex.her.databinding.ImageViewpagerContentBinding
import com.minevex.her.extensions.loadLarge
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.coreui.extensions.withGlide

class NewProfileImageAdapter : RecyclerView.Adapter<NewProfileImageAdapter.ProfileImageViewHolder>() {

    private var items: List<NewProfileImage> = emptyList()

    /**
     * Keeps the passed list itself, so later changes made to it by the caller are seen by the
     * adapter. notifyDataSetChanged rebinds every item without diffing.
     */
    fun updateItems(updateItems: List<NewProfileImage>) {
        items = updateItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileImageViewHolder {
        val binding = ImageViewpagerContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileImageViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProfileImageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ProfileImageViewHolder(private val binding: ImageViewpagerContentBinding) :
        RecyclerView.ViewHolder(binding.profileImageItemShimmer) {
        /**
         * Shimmer is stopped only from the success callback, so it is left running when a load
         * does not succeed.
         */
        fun bind(profileImage: NewProfileImage) {
            binding.profileImageViewPagerView.withGlide {
                loadLarge(profileImage.url)
                    .doOnSuccess {
                        binding.profileImageItemShimmer.stopShimmerAnimation()
                        false
                    }
                    .optionalFitCenter()
                    .optionalCenterCrop()
                    .into(binding.profileImageViewPagerView)
            }
        }
    }
}
