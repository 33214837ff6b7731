/*
 * Shows a grid of pin icons loaded with Glide, either read-only or as toggles. Assigning pinList
 * redraws every row, and isReadOnly picks the binding mode when each row is bound. In toggle mode,
 * a tap flips the pin's isSelected flag, animates its check mark and pushes the pin to the
 * selected or unselected relay for a subscriber to collect.
 */
package com.minevex.her.profile.pridepins

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.databinding.ItemPridePinBinding
import com.minevex.her.extensions.animateScaleIn
import com.minevex.her.extensions.animateScaleOut
import com.minevex.her.models.profiles.ProfilePropertyOption

class PridePinsAdapter : RecyclerView.Adapter<PridePinsAdapter.PridePinViewHolder>() {
    /**
     * Replacing the list rebinds every row, because notifyDataSetChanged gives no per-item change
     * details.
     */
    var pinList: List<ProfilePropertyOption> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * isReadOnly is read only in onBindViewHolder, so changing it affects rows that are bound
     * later, for example after pinList is assigned again.
     */
    var isReadOnly = true

    var pinSelectedRelay: PublishRelay<ProfilePropertyOption> = PublishRelay.create()
    var pinUnselectedRelay: PublishRelay<ProfilePropertyOption> = PublishRelay.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PridePinViewHolder {
        val binding = ItemPridePinBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PridePinViewHolder(binding)
    }

    override fun getItemCount(): Int = pinList.size

    override fun onBindViewHolder(holder: PridePinViewHolder, position: Int) {
        when (isReadOnly) {
            true -> holder.bindReadOnlyTo(pinList[position])
            false -> holder.bindTo(pinList[position])
        }
    }

    inner class PridePinViewHolder(
        private val binding: ItemPridePinBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(pin: ProfilePropertyOption) {
            loadPinImage(pin, binding.pridePinItemImage)

            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout stays the
            // same when a pin is toggled.
            val iconVisibility = if (pin.isSelected) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            binding.pridePinItemCheckbox.visibility = iconVisibility

            // The tap changes isSelected on the list's own object and only animates the check
            // mark, without notifying the adapter. A later rebind still shows the new state
            // because bindTo reads that same flag.
            binding.pridePinItemContainer.setOnClickListener {
                if (pin.isSelected) {
                    pin.isSelected = false
                    pinUnselectedRelay.call(pin)
                    binding.pridePinItemCheckbox.animateScaleOut()
                } else {
                    pin.isSelected = true
                    pinSelectedRelay.call(pin)
                    binding.pridePinItemCheckbox.animateScaleIn()
                }
            }
        }

        /**
         * Loads only the image: it sets no click listener and leaves the check mark's visibility
         * as it is.
         */
        fun bindReadOnlyTo(pin: ProfilePropertyOption) {
            loadPinImage(pin, binding.pridePinItemImage)
        }

        private fun loadPinImage(pin: ProfilePropertyOption, image: ImageView) {
            Glide.with(image)
                .load(pin.iconUrl)
                .into(image)
        }
    }
}
