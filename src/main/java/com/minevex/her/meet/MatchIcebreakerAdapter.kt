/*
 * Shows icebreakers in a RecyclerView, one row per item with its question text, and passes a
 * tapped item to an optional click listener.
 */
package com.minevex.her.meet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.databinding.ItemIcebreakerBinding
import com.minevex.her.models.meet.MatchIcebreaker

class MatchIcebreakerAdapter : RecyclerView.Adapter<MatchIcebreakerAdapter.IcebreakerViewHolder>() {

    /**
     * Each assignment rebinds every row through notifyDataSetChanged, with no diffing.
     */
    var icebreakers: List<MatchIcebreaker> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read when a row is tapped, so a listener set after binding still applies; while it is null,
     * taps do nothing.
     */
    var icebreakerClickListener: ((MatchIcebreaker) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IcebreakerViewHolder {

        val binding = ItemIcebreakerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IcebreakerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IcebreakerViewHolder, position: Int) {
        holder.bind(icebreakers[position])
    }

    override fun getItemCount() = icebreakers.size

    inner class IcebreakerViewHolder(private val binding: ItemIcebreakerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(icebreaker: MatchIcebreaker) {
            binding.icebreakerItemText.text = icebreaker.question
            // The handler captures this bound icebreaker, so rebinding a recycled row replaces it.
            binding.root.setOnClickListener {
                icebreakerClickListener?.invoke(icebreaker)
            }
        }

    }

}
