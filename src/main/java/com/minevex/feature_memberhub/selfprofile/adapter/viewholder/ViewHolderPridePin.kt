/*
 * Renders a profile item's list of pride pin image sources as a nested RecyclerView inside one
 * outer row. bind installs a new InnerPridePinAdapter and submits the item's strings to it. Each
 * inner holder then hands its string to the outer holder's ImageLoader.Builder, which the nested
 * classes can reach because they are declared inner.
 */
package com.minevex.feature_memberhub.selfprofile.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.ImageLoader
import com.minevex.feature_memberhub.databinding.ViewHolderInnerPridePinBinding
import com.minevex.feature_memberhub.databinding.ViewHolderPridePinBinding
import com.minevex.feature_memberhub.selfprofile.data.SelfProfileItem

class ViewHolderPridePin(
    private val imageLoader: ImageLoader.Builder,
    private val binding: ViewHolderPridePinBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs on every outer bind and creates a new adapter each time. The submitted list is
     * therefore shown as a fresh list, not diffed against the pins of the previously bound item.
     */
    fun bind(item: SelfProfileItem.PridePin) {
        val innerAdapter = InnerPridePinAdapter()
        binding.recyclerView.adapter = innerAdapter
        innerAdapter.submitList(item.pridePin)
    }

    inner class InnerPridePinAdapter : ListAdapter<String, InnerPridePinAdapter.ViewHolderInnerPridePin>(
        object : DiffUtil.ItemCallback<String>() {
            /**
             * Both callbacks compare the source strings by value, so two equal strings count as
             * the same entry with unchanged content.
             */
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean =
                oldItem == newItem
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderInnerPridePin {
            val binding = ViewHolderInnerPridePinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolderInnerPridePin(binding)
        }

        override fun onBindViewHolder(holder: ViewHolderInnerPridePin, position: Int) {
            currentList.getOrNull(position)?.let {
                holder.bind(it)
            }
        }

        inner class ViewHolderInnerPridePin(
            private val binding: ViewHolderInnerPridePinBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: String) {
                imageLoader.load(item)
                    .build()
                    .into(binding.imageView)
            }
        }
    }
}
