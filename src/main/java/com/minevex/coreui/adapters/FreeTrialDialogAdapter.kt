/*
 * Shows a list of free-trial rows, each with a title, up to two tier badges and an optional icon,
 * and sends every row click to one shared callback. The ListAdapter diffs new lists with the
 * callback below: rows are matched by title and redrawn only when either selection flag changes. A
 * change only in featureCount or the icon fields therefore does not rebind a row that keeps its
 * title. The optional image loader builder is used only for rows with an icon URL.
 */
package com.minevex.coreui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.databinding.ViewHolderFreeDialogBinding
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible

class FreeTrialDialogAdapter(
    private val imageLoader: ImageLoader.Builder? = null,
    private val onItemClickListener: () -> Unit
) : ListAdapter<FreeTrialAdapterData, FreeTrialDialogAdapter.FreeTrialDialogViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<FreeTrialAdapterData>() {
            // Titles act as row identity, so two rows with the same title are treated as the same
            // item.
            override fun areItemsTheSame(
                oldItem: FreeTrialAdapterData,
                newItem: FreeTrialAdapterData
            ): Boolean = oldItem.title == newItem.title

            override fun areContentsTheSame(
                oldItem: FreeTrialAdapterData,
                newItem: FreeTrialAdapterData
            ): Boolean = oldItem.isGoldSelected == newItem.isGoldSelected &&
                    oldItem.isPlatinumSelected == newItem.isPlatinumSelected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeTrialDialogViewHolder =
        FreeTrialDialogViewHolder(
            binding = ViewHolderFreeDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * getOrNull leaves the holder unbound for a position outside the current list, so it keeps
     * whatever it last showed.
     */
    override fun onBindViewHolder(holder: FreeTrialDialogViewHolder, position: Int) {
        getCurrentList().getOrNull(position)
            ?.let { holder.bind(it) }
    }

    inner class FreeTrialDialogViewHolder(private val binding: ViewHolderFreeDialogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FreeTrialAdapterData) {
            binding.textView.text = item.title

            with(binding.imageViewPlatinum) {
                // The platinum badge needs at least one feature and the gold badge needs exactly
                // two. With a count of 1 only platinum shows, with 2 both show, and with 3 or 0
                // gold is hidden.
                if (item.featureCount >= 1) {
                    setVisible()
                } else {
                    setInvisible()
                }
            }

            with(binding.imageViewGold) {
                if (item.featureCount == 2) {
                    setVisible()
                } else {
                    setInvisible()
                }
            }

            // Every row calls the same no-argument callback, so the listener cannot tell which row
            // was tapped.
            binding.root.setOnClickListener { onItemClickListener() }

            // If the loader builder is null, nothing loads the URL, yet the image view below is
            // still made visible.
            if (item.iconUrl != null) {
                imageLoader?.load(item.iconUrl)
                    ?.build()
                    ?.into(binding.imageView)
            }
            if (item.iconRes != null) {
                binding.imageView.setImageDrawable(
                    binding.root.context.getDrawableCompat(item.iconRes)
                )
            }

            // isVisible toggles between VISIBLE and GONE, so a row with neither icon source
            // collapses the icon's space.
            binding.imageView.isVisible = item.iconUrl != null || item.iconRes != null
        }

    }
}
