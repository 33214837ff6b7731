package com.minevex.coreui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.PresetFiltersToolbarBinding
import com.minevex.her.models.profiles.PresetFilters
import com.minevex.her.models.subscription.TierType
import com.minevex.her.models.updated

class PresetFiltersToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    companion object {
        private const val PRESET_FILTER_THIRST_MODE_ID = -1
        private const val PRESET_FILTER_CTA_ID = -2
        const val PRESET_FILTER_FILTERS_ID = -3
        private const val PRESET_FILTER_FOR_YOU_ID = -4
    }

    /**
     * These stay null until setPresetFiltersClickListener runs, so earlier clicks are ignored.
     */
    private var onPresetFilterClick: ((presetFilterId: Int) -> Unit)? = null
    private var onThirstModeClick: (() -> Unit)? = null
    private var onCtaClick: (() -> Unit)? = null
    private var onFiltersClick: (() -> Unit)? = null
    private var onForYouClick: ((presetFilterId: Int) -> Unit)? = null
    private lateinit var adapter: PresetFiltersRecyclerAdapter

    private val binding = PresetFiltersToolbarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val nonPresetFiltersId = listOf(
        PRESET_FILTER_THIRST_MODE_ID,
        PRESET_FILTER_CTA_ID,
        PRESET_FILTER_FILTERS_ID
    )

    /**
     * The adapter is lateinit, and every public method reads it, so it must be set here.
     */
    init {
        setupRecyclerView()
    }

    fun initPresetFiltersView(
        presetFilters: List<PresetFilters>,
        presetFilterId: Int?,
    ) {
        val currentItems = adapter.currentList.toMutableList()
        val newItems = currentItems + presetFilters.map { presetFilter ->
            PresetFilterItem(
                id = presetFilter.id,
                text = presetFilter.title,
                isSelected = presetFilterId?.let { it == presetFilter.id } ?: false,
                showNotificationBadge = false,
                icon = if (presetFilter.tier != TierType.NONE) R.drawable.ic_type_rainbow else null,
                tierType = presetFilter.tier
            )
        }
        // distinctBy keeps the first item per id, so items already shown keep their place and
        // selection state, and an incoming filter whose id is already present is dropped.
        adapter.submitList((newItems + newItems).distinctBy { it.id })
    }

    fun setPresetFiltersClickListener(
        onPresetFilterClick: (presetId: Int) -> Unit,
        onThirstModeClick: () -> Unit,
        onCtaClick: () -> Unit,
        onFiltersClick: () -> Unit,
        onForYouClick: (presetFilterId: Int) -> Unit
    ) {
        this.onPresetFilterClick = onPresetFilterClick
        this.onThirstModeClick = onThirstModeClick
        this.onCtaClick = onCtaClick
        this.onFiltersClick = onFiltersClick
        this.onForYouClick = onForYouClick
    }

    fun updateSelection(
        presetFilterId: Int,
    ) {
        adapter.apply {
            val currentItems = currentList.toMutableList()
            val currentlySelectedItem = currentItems.find { it.id == presetFilterId }
            // Re-selecting the selected item changes nothing and submits no new list.
            if (currentlySelectedItem?.isSelected == true) {
                return
            }
            val clickedItemIndex = currentItems.indexOfFirst { it.id == presetFilterId }
            if (clickedItemIndex > -1) {
                val selectedItem = currentItems.find { it.id == presetFilterId }
                selectedItem?.let {
                    // Deselect every item before toggling the clicked one
                    val currentListCopy = currentItems.map { item -> item.copy(isSelected = false) }
                    // The item was unselected here, so the toggle always selects it.
                    val updatedPresetItem = it.copy(isSelected = !it.isSelected)
                    val newList = currentListCopy.updated(
                        index = clickedItemIndex,
                        elem = updatedPresetItem
                    )
                    submitList(newList)
                }
            }
        }
    }

    fun getFirstPresetFilterId(): Int? {
        val currentItems = adapter.currentList
        // The For You id is not in nonPresetFiltersId, so it can be returned.
        val filterItem = currentItems
            .firstOrNull { item -> item.id !in nonPresetFiltersId }
            ?: return null
        // Scrolling only happens when a filter was found, since an empty list already returned
        // null.
        if (currentItems.isNotEmpty()) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
        return filterItem.id
    }

    fun setupPresetFilters(hasWhoLikedYouFeature: Boolean, unreadLikes: Int) {
        val currentItems = adapter.currentList

        val thirstPresetFilter = PresetFilterItem(
            id = PRESET_FILTER_THIRST_MODE_ID,
            icon = R.drawable.ic_thirst_mode_main_menu
        )
        // A count of 0 gives no text and no badge. 1 to 99 shows the number, and anything else,
        // negatives included, shows "+99" (150 shows "+99").
        val unreadLikesCount = when {
            unreadLikes == 0 -> null
            unreadLikes in (1..99) -> unreadLikes.toString()
            else -> "+99"
        }
        val ctaFilterItem = PresetFilterItem(
            id = PRESET_FILTER_CTA_ID,
            text = unreadLikesCount,
            isSelected = false,
            icon = R.drawable.ic_heart,
            showNotificationBadge = !unreadLikesCount.isNullOrEmpty()
        )
        val presetFilterId = PRESET_FILTER_FILTERS_ID
        val presetFilterItem = PresetFilterItem(
            id = presetFilterId,
            icon = R.drawable.ic_filter,
        )

        val forYouFilterItem = PresetFilterItem(
            id = PRESET_FILTER_FOR_YOU_ID,
            text = context.getString(R.string.for_you),
            isSelected = currentItems.firstOrNull { it.isSelected && it.id != PRESET_FILTER_FOR_YOU_ID } == null
        )

            val newItems = mutableListOf<PresetFilterItem>().apply {
            add(thirstPresetFilter)
            add(ctaFilterItem)
            add(presetFilterItem)
            add(forYouFilterItem)
        }
        // The fixed items come first, so they lead the list and replace older copies with the same
        // id. Existing preset filters follow in their previous order.
        val finalItems = (newItems + currentItems).distinctBy { it.id }
        val finalList = finalItems.toMutableList()
        // remove() matches by data-class equality. It finds these fresh instances because
        // distinctBy kept them ahead of older copies. Only one of the thirst-mode and CTA items
        // stays.
        if (!hasWhoLikedYouFeature) {
            finalList.remove(thirstPresetFilter)
        } else {
            finalList.remove(ctaFilterItem)
        }
        adapter.submitList(finalList)
    }

    private fun setupRecyclerView() {
        adapter = PresetFiltersRecyclerAdapter { clickedId ->
            when (clickedId) {
                PRESET_FILTER_THIRST_MODE_ID -> onThirstModeClick?.invoke()
                PRESET_FILTER_CTA_ID -> onCtaClick?.invoke()
                PRESET_FILTER_FILTERS_ID -> onFiltersClick?.invoke()
                PRESET_FILTER_FOR_YOU_ID -> onForYouClick?.invoke(clickedId)
                else -> {
                    val selectedItem = adapter.currentList.firstOrNull { it.id == clickedId }
                    if (selectedItem?.isSelected == false) {
                        onPresetFilterClick?.invoke(clickedId)
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter
    }

    data class PresetFilterItem(
        val id: Int,
        val text: String? = null,
        val isSelected: Boolean = false,
        val showNotificationBadge: Boolean = false,
        val icon: Int? = null,
        val tierType: TierType = TierType.NONE
    )
}
