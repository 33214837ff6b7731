/*
 * Shows report options in a RecyclerView, one inflated text row per option. Clicking a row sends
 * that row's current adapter position to the constructor callback. The DiffUtil callback compares
 * ids and then texts to decide which rows change when a new list is submitted.
 */
package com.minevex.her.feed.v3.reports

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.databinding.EmbeddedReportingTextDialogBinding

internal class EmbeddedReportingAdapter(
    private val onOptionDetailClick: (Int) -> Unit,
) : ListAdapter<EmbeddedReportingItemUiState, EmbeddedReportingAdapter.EmbeddedReportingViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EmbeddedReportingViewHolder {
        val binding = EmbeddedReportingTextDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmbeddedReportingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmbeddedReportingViewHolder, position: Int) {
        holder.bind(
            option = getItem(position)
        )
    }

    internal inner class EmbeddedReportingViewHolder(
        private val binding: EmbeddedReportingTextDialogBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: EmbeddedReportingItemUiState) {
            binding.reportContentTextView.text = option.text
            binding.root.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after the list shifts. It can be RecyclerView.NO_POSITION (-1) if
                // the row was just removed.
                onOptionDetailClick(bindingAdapterPosition)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<EmbeddedReportingItemUiState>() {
            override fun areItemsTheSame(oldItem: EmbeddedReportingItemUiState, newItem: EmbeddedReportingItemUiState): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EmbeddedReportingItemUiState, newItem: EmbeddedReportingItemUiState): Boolean {
                // Same id and same text count as unchanged, so that row is not rebound.
                return oldItem.text == newItem.text
            }
        }
    }
}
