/*
 * Shows pride pins grouped by type in a vertical list, where each row holds a horizontal two-row
 * grid run by GridPridePinsAdapter. A click in a grid reports only the child index. The row adds
 * its own adapter position, so onItemClick receives a (parent, child) pair. After a pin's
 * selection changes, the caller can send that pin as a payload. Only the matching grid cell and
 * the row's selected-count label are then refreshed, and the rest of the row is left as it is.
 */
package com.minevex.her.profile.pridepins.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevex.her.R
import com.minevex.her.databinding.ItemEditPridePinBinding
import com.minevex.her.models.profiles.ProfilePropertyOption

class EditPridePinsAdapter(
    private val onItemClick: (Pair<Int, Int>) -> Unit, // index of parent item, index of child item
) : RecyclerView.Adapter<EditPridePinsAdapter.EditPinViewHolder>() {

    companion object {
        private const val SPAN_COUNT = 2
    }

    /**
     * Each entry pairs the type label shown in the row header with the pins of that type. The
     * public items property hands out a copy, so callers cannot change this list behind the
     * adapter.
     */
    private val _items = mutableListOf<Pair<String, List<ProfilePropertyOption>>>()
    var items: List<Pair<String, List<ProfilePropertyOption>>>
        get() = _items.toList()
        set(value) {
            _items.clear()
            _items += value
            // The whole list is replaced without a diff, so every row and its grid is rebuilt on
            // the next layout.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPinViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemEditPridePinBinding.inflate(inflater, parent, false)
        return EditPinViewHolder(binding)
    }

    override fun getItemCount() = _items.size

    override fun onBindViewHolder(holder: EditPinViewHolder, position: Int) {
        holder.bind(_items[position])
    }

    override fun onBindViewHolder(
        holder: EditPinViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list must start with the changed ProfilePropertyOption. Any other
        // payload type is ignored and the row stays as drawn. An empty payload list falls back to
        // a full bind.
        if (payloads.isNotEmpty()) {
            val pridePin = payloads.firstOrNull() as? ProfilePropertyOption
            if (pridePin != null) {
                holder.notifyItemChangedInGridAdapter(pridePin)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class EditPinViewHolder(
        private val binding: ItemEditPridePinBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun notifyItemChangedInGridAdapter(pin: ProfilePropertyOption) {
            val context = binding.root.context
            (binding.recyclerViewPridePins.adapter as? GridPridePinsAdapter)?.run {
                // The lookup uses equality against the grid's pins. The cell and the count label
                // change only when the pin is found in this row's grid.
                val index = items.indexOf(pin)
                val selectedCount = items.count { it.isSelected }
                if (index != -1) {
                    notifyItemChanged(index)
                    binding.textViewSelectedAmount.text =
                        context.getString(R.string.pins_selected, selectedCount)
                }
            }
        }

        fun bind(pair: Pair<String, List<ProfilePropertyOption>>) {
            val (type, itemList) = pair
            val context = binding.root.context

            binding.textViewPinType.text = type

            val number = itemList.count { it.isSelected }
            binding.textViewSelectedAmount.text =
                context.getString(R.string.pins_selected, number)

            val layoutManager = GridLayoutManager(
                context,
                SPAN_COUNT,
                RecyclerView.HORIZONTAL,
                false,
            )

            binding.recyclerViewPridePins.layoutManager = layoutManager
            val gridPridePinsAdapter = GridPridePinsAdapter(
                itemList = itemList,
                onItemClick = { onItemClick(Pair(absoluteAdapterPosition, it)) },

                )
            binding.recyclerViewPridePins.adapter = gridPridePinsAdapter
        }
    }
}
