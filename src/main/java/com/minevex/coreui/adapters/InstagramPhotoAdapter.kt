/*
 * Shows a list of image URL strings in a RecyclerView and loads each one into its ImageView with
 * Glide, using a cross-fade. ListAdapter diffs each submitted list with the companion callback.
 * onBindViewHolder hands the URL at a position to the holder. The holder then sets a click
 * listener that passes the whole current list and the tapped position to the constructor callback.
 */
package com.minevex.coreui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.databinding.ViewHolderInstagramPhotoBinding

class InstagramPhotoAdapter(
    private val onItemClick: (images: List<String>, index: Int) -> Unit
) : ListAdapter<String, InstagramPhotoAdapter.InstagramPhotoViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstagramPhotoViewHolder {
        return InstagramPhotoViewHolder(
            ViewHolderInstagramPhotoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: InstagramPhotoViewHolder, position: Int) {
        // getOrNull leaves the holder unbound when position falls outside the current list.
        currentList.getOrNull(position)?.let { photo ->
            holder.bind(photo)
        }
    }

    private fun setInstagramPhoto(url: String, imageView: ImageView) {
        Glide.with(imageView.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    inner class InstagramPhotoViewHolder(
        private val binding: ViewHolderInstagramPhotoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(photo: String) {
            binding.imageViewInstagram.apply {
                setOnClickListener {
                    // adapterPosition is read when the click happens, not at bind time, so it
                    // follows later moves. It can be RecyclerView.NO_POSITION (-1) while the item
                    // is being removed.
                    onItemClick(getCurrentList(), adapterPosition)
                }
            }
            setInstagramPhoto(photo, binding.imageViewInstagram)
        }
    }

    companion object {
        /**
         * Each URL is both its own identity and its own content, so two equal strings count as the
         * same unchanged item.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
