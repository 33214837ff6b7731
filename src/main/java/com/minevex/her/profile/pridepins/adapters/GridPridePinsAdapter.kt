/*
 * Draws one category's pins as grid cells, each showing the pin's icon, with a purple card behind
 * selected pins and a gray card behind the rest. Clicks are reported by cell position only. The
 * outer EditPridePinsAdapter maps that position back to a pin and refreshes single cells by
 * looking pins up through items.
 */
package com.minevex.her.profile.pridepins.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.her.R
import com.minevex.her.databinding.ItemPridePinBinding
import com.minevex.her.models.profiles.ProfilePropertyOption
import com.minevex.coreui.extensions.withGlide

class GridPridePinsAdapter(
    private val onItemClick: (Int) -> Unit, // index of child
    private val itemList: List<@JvmSuppressWildcards ProfilePropertyOption>,
) : RecyclerView.Adapter<GridPridePinsAdapter.GridPridePinViewHolder>() {

    /**
     * Returns a copy of the list given at construction. The adapter itself offers no way to change
     * which pins it holds, only to redraw them.
     */
    val items: List<ProfilePropertyOption>
        get() = itemList.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridPridePinViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPridePinBinding.inflate(inflater, parent, false)
        return GridPridePinViewHolder(binding)
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: GridPridePinViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    inner class GridPridePinViewHolder(
        private val binding: ItemPridePinBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pin: ProfilePropertyOption) {
            loadPinImage(pin, binding.pridePinItemImage)

            // The color is chosen from isSelected on every bind, so a cell refreshed by
            // notifyItemChanged shows the pin's current selection.
            val bgColor = if (pin.isSelected) R.color.herPurple else R.color.backgroundGray
            binding.cardViewSelected
                .setCardBackgroundColor(
                    binding.root.context.getColorCompat(bgColor)
                )

            binding.pridePinItemContainer.setOnClickListener {
                // The position is read at click time, so the index matches the cell's place in the
                // current itemList.
                onItemClick(absoluteAdapterPosition)
            }
        }

        private fun loadPinImage(
            pridePin: ProfilePropertyOption,
            imageView: ImageView
        ) {
            imageView.withGlide {
                // A missing icon URL is passed on as an empty string instead of null.
                load(pridePin.iconUrl.orEmpty())
                    .into(imageView)
            }
        }
    }
}
