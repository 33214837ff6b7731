/*
 * Shows a row of paywall price cards and keeps track of which card is selected. `init` builds the
 * adapter around a click handler and submits the first list. Each later click either reports a
 * repeat click on the selected card or resubmits a copied list with the selection moved. The view
 * holder turns each item's fields into card text, scale and styling. Until `init` runs there is no
 * adapter, so `getSelectedProductPosition` returns -1.
 */
package com.minevex.her.premium.fourproductspaywall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.databinding.PaywallProductsRecyclerViewBinding
import com.minevex.coreui.databinding.ViewHolderPaywallCarouselPriceCardBinding
import com.minevex.coreui.paywall.PaywallCarouselPriceCard
import com.minevex.her.models.updated
import java.io.Serializable

class PaywallProductsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds one card's display strings; `isSelected` decides both the card's scale and whether
     * selected or unselected styling is applied.
     */
    data class PaywallCarouselItem(
        val save: String,
        val periodUnit: String,
        val periodLabel: String,
        val price: String,
        val splitPrice: String,
        val isSelected: Boolean = false,
        val priceCardUiConfig: PaywallCarouselPriceCard.PriceCardUiConfig = PaywallCarouselPriceCard.PriceCardUiConfig(),
    ): Serializable

    inner class RecyclerViewAdapter(
        private val onItemClickListener: (Int) -> Unit
    ) : ListAdapter<PaywallCarouselItem, RecyclerViewAdapter.PaywallCarouselViewHolder>(
        object : DiffUtil.ItemCallback<PaywallCarouselItem>() {
            /**
             * Returning true treats every position as the same item across lists, so DiffUtil
             * never inserts, removes or moves cards.
             */
            override fun areItemsTheSame(
                oldItem: PaywallCarouselItem,
                newItem: PaywallCarouselItem
            ) = true

            /**
             * Only the selection flag is compared, so a new list that differs only in text fields
             * does not rebind those cards.
             */
            override fun areContentsTheSame(
                oldItem: PaywallCarouselItem,
                newItem: PaywallCarouselItem
            ) = oldItem.isSelected == newItem.isSelected
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PaywallCarouselViewHolder(
                ViewHolderPaywallCarouselPriceCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        override fun onBindViewHolder(holder: PaywallCarouselViewHolder, position: Int) {
            // `getOrNull` skips the bind when the position falls outside the current list.
            currentList.getOrNull(position)?.let(holder::bind)
        }

        inner class PaywallCarouselViewHolder(
            private val binding: ViewHolderPaywallCarouselPriceCardBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: PaywallCarouselItem) = with(binding) {
                // The position is read when the click happens rather than when the card is bound,
                // so it follows the holder's current place in the adapter.
                root.setOnClickListener { onItemClickListener.invoke(absoluteAdapterPosition) }
                paywallPriceCard.setSaveText(item.save)
                paywallPriceCard.setPeriodUnit(item.periodUnit)
                paywallPriceCard.setPeriodLabel(item.periodLabel)
                paywallPriceCard.setPrice(item.price)
                paywallPriceCard.setSplitPrice(item.splitPrice)

                // A zero duration applies the scale at once, and unselected cards are set back to
                // 1.0 so a reused holder does not stay enlarged.
                root.animate()
                    .scaleX(if (item.isSelected) 1.1f else 1.0f)
                    .scaleY(if (item.isSelected) 1.1f else 1.0f)
                    .setDuration(0)
                    .start()

                if (item.isSelected) {
                    // The second argument is true only when the save text is non-empty.
                    paywallPriceCard.applySelectedState(item.priceCardUiConfig, item.save.isNotEmpty())
                } else {
                    paywallPriceCard.applyUnselectedState(item.priceCardUiConfig)
                }
            }
        }
    }

    private val binding =
        PaywallProductsRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until `init`, so clicks and lookups depend on that call.
     */
    private var adapter: RecyclerViewAdapter? = null

    fun init(
        data: List<PaywallCarouselItem>,
        onSameSelectedItemClick: (selectedPosition: Int) -> Unit
    ) {
        // Selects the clicked item and deselects all others; a click on the already selected item is reported instead.
        adapter = RecyclerViewAdapter { clickedPosition ->
            val currentList = adapter?.currentList.orEmpty()
            val clickedItem = currentList[clickedPosition]

            if (clickedItem.isSelected) {
                onSameSelectedItemClick.invoke(clickedPosition)
                return@RecyclerViewAdapter
            }

            val newItem = currentList[clickedPosition].copy(isSelected = true)
            // For example, with four cards and card 1 selected, a click on card 2 clears every
            // flag and then puts a selected copy at index 2. The diff then rebinds only cards 1
            // and 2.
            val deselectedItems = currentList.map { it.copy(isSelected = false) }
            adapter?.submitList(deselectedItems.updated(clickedPosition, newItem))
        }
        binding.recyclerView.adapter = adapter
        adapter?.submitList(data)
    }

    fun getSelectedProductPosition(): Int {
        // Returns -1 when there is no adapter or when no card is selected.
        val selectedItem = adapter?.currentList?.firstOrNull { it.isSelected } ?: return -1
        return adapter?.currentList?.indexOf(selectedItem) ?: -1
    }
}
