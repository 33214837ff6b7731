/*
 * Shows fun-fact options in one of two layouts, chosen by each option's selected state, and flips
 * that state when a row is tapped. A tap changes the option object in place, publishes its id and
 * new state to the optional relay, and redraws the row, which makes it switch to the other layout.
 * Replacing funFacts redraws every row.
 */
package com.minevex.her.profile.funfacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.databinding.FunFactEditPropertyBinding
import com.minevex.coreui.databinding.FunFactEditPropertyEmptyBinding
import com.minevex.her.models.profiles.ProfilePropertyOption
import com.minevex.her.models.profiles.ProfileValue

class FunFactAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val ITEM_VIEW_TYPE_BASIC_FUN_FACT = 1
        private const val ITEM_VIEW_TYPE_EMPTY_FUN_FACT = 2
    }


    var funFacts: List<ProfilePropertyOption> = emptyList()
        set(value) {
            field = value
            // Redraws every row because no per-item difference is computed.
            notifyDataSetChanged()
        }
    /**
     * Stays null until the owner sets it; while it is null, taps still toggle and redraw the row,
     * but no event is published.
     */
    var funFactTappedRelay: PublishRelay<ProfileValue>? = null

    override fun getItemCount() = funFacts.size

    /**
     * Selected options get the basic layout and unselected ones the empty layout; because the view
     * type is read again after notifyItemChanged, a toggled row switches layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (funFacts[position].isSelected) {
            ITEM_VIEW_TYPE_BASIC_FUN_FACT
        } else {
            ITEM_VIEW_TYPE_EMPTY_FUN_FACT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_BASIC_FUN_FACT -> {
                FunFactViewHolder(
                    FunFactEditPropertyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                FunFactEmptyViewHolder(
                    FunFactEditPropertyEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * Only one of the two casts succeeds, matching the holder type that onCreateViewHolder chose
     * from the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? FunFactViewHolder)?.bindTo(funFacts[position], position)
        (holder as? FunFactEmptyViewHolder)?.bindTo(funFacts[position], position)

    }

    inner class FunFactViewHolder(private val binding: FunFactEditPropertyBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindTo(funFact: ProfilePropertyOption, position: Int) {
            binding.funFactButton.setText(funFact.name)
            binding.root.setOnClickListener {
                funFact.isSelected = !funFact.isSelected
                // display is left empty, so receivers get only the id and the new selected state.
                funFactTappedRelay?.call(
                    ProfileValue(
                        id = funFact.id,
                        display = "",
                        isSelected = funFact.isSelected
                    )
                )
                notifyItemChanged(position)
            }
        }
    }

    inner class FunFactEmptyViewHolder(private val binding: FunFactEditPropertyEmptyBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindTo(funFact: ProfilePropertyOption, position: Int) {
            binding.funFactButton.setText(funFact.name)
            binding.root.setOnClickListener {
                funFact.isSelected = !funFact.isSelected
                funFactTappedRelay?.call(
                    ProfileValue(
                        id = funFact.id,
                        display = "",
                        isSelected = funFact.isSelected
                    )
                )
                notifyItemChanged(position)
            }
        }
    }
}
