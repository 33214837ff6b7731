/*
 * Shows ledger items as RecyclerView rows: assigning items redraws the whole list, and each row
 * shows the item's creation date and an action text chosen by action type, with the quantity
 * passed as the format argument.
 */
package com.minevex.her.consumables

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.R
import com.minevex.her.models.consumables.LedgerItem
import com.minevex.her.util.inflate
import java.text.SimpleDateFormat

class BoostLedgerAdapter() : RecyclerView.Adapter<BoostLedgerAdapter.LedgerViewHolder>() {
    var items: List<LedgerItem>? = null
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the same list is set again.
            notifyDataSetChanged()
        }

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LedgerViewHolder {
        return LedgerViewHolder(parent.inflate(R.layout.ledger_item))
    }

    override fun onBindViewHolder(holder: LedgerViewHolder, position: Int) {
        items?.get(position)?.let { ledgerItem ->
            holder.bindTo(ledgerItem)
        }
    }

    inner class LedgerViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bindTo(item: LedgerItem) {
            // The pattern gives an abbreviated month, two-digit day and four-digit year in the
            // default locale; a new formatter is made on each bind.
            view.findViewById<TextView>(R.id.ledgerItemDate).text =
                (SimpleDateFormat("MMM dd, yyyy")).format(item.creationDate)

            // A missing quantity is passed as 1, so a purchase with no quantity reads as a single
            // boost.
            view.findViewById<TextView>(R.id.ledgerItemAction).text =
                view.context.getString(
                    when (item.actionType) {
                        LedgerItem.LedgerAction.PURCHASED -> R.string.boost_purchased
                        LedgerItem.LedgerAction.USED -> R.string.boost_applied
                        LedgerItem.LedgerAction.AWARDED -> R.string.boost_awarded
                        LedgerItem.LedgerAction.OTHER -> R.string.boost_unknown_ledger_action
                    },
                    item.quantity ?: 1
                )
        }
    }
}
