/*
 * Binds a superlike card model into its row view: name joined to age, distance text by unit
 * setting, and the photo loaded with a transition through the shared image loader builder. Clicks
 * report the holder's adapter position to the supplied callback.
 */
package com.minevex.feature_alllikes.alllikes.adapter

import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.distanceText
import com.minevex.feature_alllikes.databinding.SuperLikeViewHolderBinding

class SuperLikeViewHolder(
    private val imageLoaderBuilder: ImageLoader.Builder,
    private val binding: SuperLikeViewHolderBinding,
    private val onClick: (Int) -> Unit = {},
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: UserCardType.UserCardSuperLikeUi) {
        val context = binding.root.context
        // adapterPosition is read at click time, so it follows later moves, and it can be
        // NO_POSITION (-1) while the item is being removed.
        binding.root.setOnClickListener { onClick.invoke(adapterPosition) }
        binding.apply {
            textViewNameAndAge.text = item.name + ", " + item.age.toString()
            textViewDistance.text = item.distance.distanceText(context, item.isMetric)
            imageLoaderBuilder
                .loadLarge(item.photoUrl)
                .runTransition(true)
                .build()
                .into(imageViewUserPhoto)
        }
    }
}
