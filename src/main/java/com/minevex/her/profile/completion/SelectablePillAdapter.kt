/*
 * Shows SelectablePill items as pill cards, with selected ones in primary colours and bold text. A
 * tap reports only the adapter position. The owner is expected to submit a new list with updated
 * isSelected values, and DiffUtil then matches pills by id to rebind the changed ones.
 */
package com.minevex.her.profile.completion

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.extensions.layoutInflater
import com.minevex.coreui.extensions.setStylePreservingTypeface
import com.minevex.her.R
import com.minevex.her.databinding.ViewHolderSelectablePillBinding
import com.minevex.her.extensions.getColor

/**
 * The callback receives an adapter position, not a pill id, so the caller must map it back through
 * its own list.
 */
class SelectablePillAdapter(val onOptionClicked: (Int) -> Unit) :
    ListAdapter<SelectablePill, SelectablePillAdapter.SelectablePillViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectablePillViewHolder {
        val binding = ViewHolderSelectablePillBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )
        return SelectablePillViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SelectablePillViewHolder,
        position: Int
    ) = holder.bind(getItem(position))

    inner class SelectablePillViewHolder(val binding: ViewHolderSelectablePillBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectablePill) {
            with(binding) {
                textViewTitle.text = item.text

                root.setOnClickListener {
                    // The position is read when the tap happens, so it stays correct after items
                    // move. During a removal it can be RecyclerView.NO_POSITION.
                    onOptionClicked(absoluteAdapterPosition)
                }

                // Both branches set every styled property because recycled holders keep the look
                // of the item they showed before.
                if (item.isSelected) {
                    cardViewBorder.setCardBackgroundColor(root.getColor(R.color.colorPrimary))
                    cardViewContent.setCardBackgroundColor(root.getColor(R.color.colorPrimaryLight))
                    textViewTitle.setStylePreservingTypeface(Typeface.BOLD)
                } else {
                    cardViewBorder.setCardBackgroundColor(root.getColor(R.color.backgroundGray))
                    cardViewContent.setCardBackgroundColor(root.getColor(R.color.backgroundGray))
                    textViewTitle.setStylePreservingTypeface(Typeface.NORMAL)
                }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SelectablePill>() {
            override fun areItemsTheSame(
                oldItem: SelectablePill,
                newItem: SelectablePill
            ): Boolean {
                // Identity comes from id alone, so a pill whose text changed but whose id stayed
                // the same counts as the same item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SelectablePill,
                newItem: SelectablePill
            ): Boolean {
                // Only the selection state is compared, so a change of text alone is not a content
                // change and does not cause a rebind.
                return oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
