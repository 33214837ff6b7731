/*
 * Renders the pride pin section. It shows an optional add-yours link and a nested RecyclerView of
 * pin images, each loaded from a string asset through the shared imageLoader builder. Every bind
 * rewires the link, sets the link's visibility from showAddYours and installs a new
 * InnerPridePinAdapter holding the item's pridePin list.
 */
package com.minevex.feature_profile.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.minevex.coreui.ImageLoader
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ViewHolderInnerPridePinBinding
import com.minevex.feature_profile.databinding.ViewHolderPridePinBinding
import com.minevex.feature_profile.ui.adapter.ProfileAdapterItemClick

internal class ViewHolderPridePin(
    private val imageLoader: ImageLoader.Builder,
    private val onAddYoursPridePinClick: (ProfileAdapterItemClick) -> Unit,
    private val binding: ViewHolderPridePinBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(pridePinItem: SelfProfileItem.PridePin) = binding.run {

        // The listener is reassigned on each bind and sends the same AddYourPridePinClick object
        // every time, with no position attached.
        textViewAddYours.setOnClickListener {
            onAddYoursPridePinClick(ProfileAdapterItemClick.AddYourPridePinClick)
        }

        textViewAddYours.isVisible = pridePinItem.showAddYours

        // A new adapter per bind means submitList fills an empty list instead of diffing against
        // the previous item's pins.
        recyclerView.adapter = InnerPridePinAdapter().apply {
            submitList(pridePinItem.pridePin)
        }
    }

    /**
     * Pins are compared by string equality for both identity and content, so two equal asset
     * strings count as the same item.
     */
    inner class InnerPridePinAdapter :
        ListAdapter<String, InnerPridePinAdapter.ViewHolderInnerPridePin>(
            object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(
                    oldItem: String,
                    newItem: String
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: String,
                    newItem: String
                ) = oldItem == newItem
            }
        ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolderInnerPridePin(
                ViewHolderInnerPridePinBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: ViewHolderInnerPridePin, position: Int) {
            // Positions outside currentList are skipped, and the holder's previous image stays in
            // place.
            currentList.getOrNull(position)?.let { holder.bind(it) }
        }

        inner class ViewHolderInnerPridePin(private val binding: ViewHolderInnerPridePinBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * The asset string goes straight to imageLoader.load without cropping, unlike the
             * circular artist icons.
             */
            fun bind(asset: String) {
                imageLoader.load(asset)
                    .build()
                    .into(binding.imageView)
            }
        }
    }

}
