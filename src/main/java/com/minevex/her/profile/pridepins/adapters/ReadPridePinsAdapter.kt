/*
 * Displays a read-only row of pride pin icons, with no click handling or selection state.
 * Assigning pinList swaps in the data and redraws every item. Each holder only loads its pin's
 * icon with Glide.
 */
package com.minevex.her.profile.pridepins.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.minevex.her.databinding.ItemReadPridePinBinding
import com.minevex.her.models.profiles.ProfilePropertyOption

class ReadPridePinsAdapter : RecyclerView.Adapter<ReadPridePinsAdapter.ReadPridePinViewHolder>() {

    var pinList: List<ProfilePropertyOption> = listOf()
        set(items) {
            // The given list is kept as is, not copied. The full refresh is needed because no
            // per-item changes are computed.
            field = items
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReadPridePinViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemReadPridePinBinding.inflate(inflater, parent, false)
        return ReadPridePinViewHolder(
            binding
        )
    }

    override fun getItemCount() = pinList.size

    override fun onBindViewHolder(holder: ReadPridePinViewHolder, position: Int) {
        holder.bind(pinList[position])
    }

    inner class ReadPridePinViewHolder(
        private val binding: ItemReadPridePinBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pin: ProfilePropertyOption) {
            loadPinImage(pin, binding.pridePinItemImage)
        }

        private fun loadPinImage(pridePin: ProfilePropertyOption, imageView: ImageView) {
            // Glide.with(imageView) ties the request to the lifecycle of the view's host. iconUrl
            // is passed through unchanged, including when it is null.
            Glide.with(imageView)
                .load(pridePin.iconUrl)
                .into(imageView)
        }
    }
}
