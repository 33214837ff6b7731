/*
 * Shows AdvancedFilterToolbarView.AdvancedFilters rows, each with an optional start and end icon
 * and an HTML-formatted label. Lists are submitted through ListAdapter, whose diff callback
 * matches items by their name resource. onCreateViewHolder inflates a new row binding and
 * onBindViewHolder passes the current item to the holder's bind. A tap reports only the row's
 * adapter position through onItemClick.
 */
package com.minevex.coreui.toolbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.databinding.ViewHolderAdvancedFilterBinding
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.setTint

class AdvancedFilterRecyclerAdapter(private val onItemClick: (position: Int) -> Unit) :
    ListAdapter<AdvancedFilterToolbarView.AdvancedFilters, AdvancedFilterRecyclerAdapter.AdvancedFilterViewHolder>(
        diffCallback
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvancedFilterViewHolder {

        return AdvancedFilterViewHolder(
            binding = ViewHolderAdvancedFilterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AdvancedFilterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder is inner so that its click listener can reach the adapter's onItemClick.
     */
    inner class AdvancedFilterViewHolder(val binding: ViewHolderAdvancedFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AdvancedFilterToolbarView.AdvancedFilters) {
            val context = binding.root.context

            item.imageStart?.let {
                binding.imageViewStart.setImageDrawable(context.getDrawableCompat(it))
            }

            item.imageEnd?.let { binding.imageViewEnd.setImageDrawable(context.getDrawableCompat(it)) }

            item.imageStartTint?.let { binding.imageViewStart.setTint(it) }

            item.imageEndTint?.let { binding.imageViewEnd.setTint(it) }

            // item.name is a string resource id; its text is parsed as HTML with flag 0 (legacy
            // mode), so tags such as <b> show as styling.
            binding.textViewName.text = HtmlCompat.fromHtml(context.getString(item.name), 0)

            // A null icon hides its view with GONE, so no empty space is left for it.
            binding.imageViewStart.visibility = if (item.imageStart != null) View.VISIBLE else View.GONE
            binding.imageViewEnd.visibility = if (item.imageEnd != null) View.VISIBLE else View.GONE

            // adapterPosition is read when the tap happens, not at bind time, so it reflects any
            // moves made after binding.
            binding.root.setOnClickListener { onItemClick(adapterPosition) }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<AdvancedFilterToolbarView.AdvancedFilters>() {
                override fun areItemsTheSame(
                    oldItem: AdvancedFilterToolbarView.AdvancedFilters,
                    newItem: AdvancedFilterToolbarView.AdvancedFilters
                ): Boolean {
                    // Two filters with the same name resource count as the same row.
                    return oldItem.name == newItem.name
                }

                override fun areContentsTheSame(
                    oldItem: AdvancedFilterToolbarView.AdvancedFilters,
                    newItem: AdvancedFilterToolbarView.AdvancedFilters
                ): Boolean {
                    // Only the name is compared, so a change to icons or tints alone does not
                    // count as a change and does not rebind the row.
                    return oldItem.name == newItem.name
                }
            }
    }
}
