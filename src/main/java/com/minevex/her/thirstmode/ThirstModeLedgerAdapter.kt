/*
 * Shows ledger entries in a RecyclerView, one row per item with a formatted date and an action
 * text. Setting items replaces the whole list and redraws every row, and a null list shows no
 * rows.
 */
package com.minevex.her.thirstmode

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.R
import com.minevex.her.databinding.LedgerItemBinding
import com.minevex.her.models.consumables.LedgerItem
import java.text.SimpleDateFormat

class ThirstModeLedgerAdapter : RecyclerView.Adapter<ThirstModeLedgerAdapter.LedgerViewHolder>() {
    var items: List<LedgerItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LedgerViewHolder {
        val adapterBinding = LedgerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LedgerViewHolder(adapterBinding)
    }

    override fun onBindViewHolder(holder: LedgerViewHolder, position: Int) {
        // A null list is guarded here as well, though getItemCount already returns 0 for it.
        items?.get(position)?.let { holder.bindTo(it) }
    }

    inner class LedgerViewHolder(private val binding: LedgerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("StringFormatInvalid")
        fun bindTo(item: LedgerItem) {
            // A new formatter is built on each bind with the default locale, giving a short month
            // name, a two-digit day and a four-digit year.
            binding.ledgerItemDate.text = SimpleDateFormat("MMM dd, yyyy").format(item.creationDate)
            binding.ledgerItemAction.text = binding.root.context.getString(
                when (item.actionType) {
                    LedgerItem.LedgerAction.PURCHASED -> R.string.thirst_mode_purchased
                    LedgerItem.LedgerAction.USED -> R.string.thirst_mode_applied
                    LedgerItem.LedgerAction.AWARDED -> R.string.thirst_mode_awarded
                    LedgerItem.LedgerAction.OTHER -> R.string.thirst_mode_unknown_ledger_action
                }, item.quantity ?: 1
            ) // let's assume a quantity of 1 in case it's absent
        }
    }
}
