/*
 * A toolbar row of filter chips. It keeps a single boost entry at position 0, followed by preset
 * filter entries, and the adapter's current list is the only state. setupPresetFilters puts
 * built-in entries (likes CTA, Filters, For You) in front. initPresetFiltersView adds filters from
 * the given models. Both merge with what is already shown, drop duplicate ids and rebuild the
 * boost entry. The other public methods copy the current list with one change and submit it again.
 * Clicks go through the adapter to callbacks that setPresetFiltersClickListener stores, and clicks
 * arriving before that call are dropped.
 */
package com.minevex.coreui.toolbar.presetfilters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.PresetFiltersToolbarBinding
import com.minevex.her.models.profiles.PresetFilters
import com.minevex.her.models.subscription.TierType

class PresetFiltersToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's children. It is
     * declared above init, so it already exists when setupRecyclerView runs.
     */
    private val binding = PresetFiltersToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in setupRecyclerView from init. Every public method reads and rewrites its
     * currentList.
     */
    private lateinit var adapter: PresetFiltersRecyclerAdapter

    /**
     * These stay null until setPresetFiltersClickListener runs, and the ?.invoke calls then do
     * nothing.
     */
    private var onForYouClick: ((Int) -> Unit)? = null
    private var onPresetFilterClick: ((Int) -> Unit)? = null
    private var onCtaClick: (() -> Unit)? = null
    private var onFiltersClick: (() -> Unit)? = null
    private var onBoostClick: (() -> Unit)? = null
    /**
     * The ids getFirstPresetFilterId skips. For You is not among them.
     */
    private val nonPresetFiltersId = listOf(PRESET_FILTER_CTA_ID, PRESET_FILTER_FILTERS_ID)

    companion object {
        // Built-in entries use negative ids, and setupRecyclerView routes their clicks by them.
        private const val PRESET_FILTER_CTA_ID = -2
        const val PRESET_FILTER_FILTERS_ID = -3
        const val PRESET_FILTER_FOR_YOU_ID = -4
        const val PRESET_FILTER_NEW_LIKES_ID = 8
    }

    init {
        setupRecyclerView()
    }

    /**
     * Appends the given filters to the shown list and marks presetFilterId as selected, keeping
     * any existing selection.
     */
    fun initPresetFiltersView(
        presetFilters: List<PresetFilters>,
        presetFilterId: Int?,
        showBadgeForNewLikes: Boolean,
        boostTimer: Pair<Long, Long>?
    ) {
        val currentList = adapter.currentList.toMutableList()
        // Any tier other than NONE gets the rainbow icon.
        currentList.addAll(
            presetFilters.map { filter ->
                BasePresetFilterItem.PresetFilterItem(
                    id = filter.id,
                    text = filter.title,
                    isSelected = false,
                    icon = if (filter.tier != TierType.NONE) R.drawable.ic_type_rainbow else null,
                    tierType = filter.tier
                )
            }
        )

        val updatedList = mutableListOf<BasePresetFilterItem>()
        // distinctBy keeps the first occurrence, so an entry already shown wins over an incoming
        // one with the same id. filterIsInstance drops the old boost entry, and a single new one
        // goes back at index 0 below. A null presetFilterId selects nothing new.
        updatedList.addAll(
            (currentList + currentList)
                .filterIsInstance<BasePresetFilterItem.PresetFilterItem>()
                .distinctBy { presetFilterItem -> presetFilterItem.id }
                .map { item ->
                    item.copy(
                        isSelected = item.id == presetFilterId || item.isSelected,
                        showNotificationBadge = item.id == PRESET_FILTER_NEW_LIKES_ID && showBadgeForNewLikes
                    )
                }
        )
        updatedList.add(0, BasePresetFilterItem.BoostItem(boostTimer))

        // The list is diffed off the main thread; scroll once it has landed, or the items
        // inserted before the first shown one stay out of sight.
        adapter.submitList(updatedList) { binding.recyclerView.smoothScrollToPosition(0) }
    }

    /**
     * Puts the built-in entries at the front and keeps existing filters after them.
     */
    fun setupPresetFilters(
        hasWhoLikedYouFeature: Boolean,
        unreadLikes: Int,
        hideMeetCta: Boolean,
        showBadgeForNewLikes: Boolean,
        boostTimer: Pair<Long, Long>?
    ) {
        val currentList = adapter.currentList.toMutableList()

        val iconUnreadLikes = R.drawable.ic_heart
        // Counts above 99 are shown as "+99"; no label when there are no unread likes
        val unreadLikesLabel = when {
            unreadLikes == 0 -> null
            unreadLikes in 1..99 -> unreadLikes.toString()
            else -> "+99"
        }
        // The badge shows whenever a label exists. For example, 3 gives "3" with a badge, 150
        // gives "+99" with a badge, and 0 gives no text and no badge.
        val whoLikedYou = BasePresetFilterItem.PresetFilterItem(
            id = PRESET_FILTER_CTA_ID,
            text = unreadLikesLabel,
            icon = iconUnreadLikes,
            showNotificationBadge = !unreadLikesLabel.isNullOrEmpty()
        )

        val preFilterMutableList = mutableListOf<BasePresetFilterItem.PresetFilterItem>()

        if (!hideMeetCta) {
            preFilterMutableList.add(whoLikedYou)
        }

        preFilterMutableList.add(
            BasePresetFilterItem.PresetFilterItem(
                id = PRESET_FILTER_FILTERS_ID,
                icon = R.drawable.ic_filter
            )
        )

        val forYouLabel = context.getString(R.string.for_you)
        // For You is selected only when no other entry is selected. On an empty list it is
        // selected; if filter 5 is selected, it is not.
        val isForYouSelected = currentList.filterIsInstance<BasePresetFilterItem.PresetFilterItem>()
            .firstOrNull { it.isSelected && it.id != PRESET_FILTER_FOR_YOU_ID } == null

        val forYouPreFilter = BasePresetFilterItem.PresetFilterItem(
            id = PRESET_FILTER_FOR_YOU_ID,
            text = forYouLabel,
            isSelected = isForYouSelected
        )

        preFilterMutableList.add(forYouPreFilter)

        // Prepending puts the fresh built-in entries first, so distinctBy keeps them over older
        // copies with the same id and their label and selection are refreshed.
        currentList.addAll(0, preFilterMutableList.toList())

        val distinctPresetFilters = currentList
            .filterIsInstance<BasePresetFilterItem.PresetFilterItem>()
            .distinctBy { presetFilterItem -> presetFilterItem.id }

        val updatedList = mutableListOf<BasePresetFilterItem>().apply {
            addAll(distinctPresetFilters)
        }

        if (hasWhoLikedYouFeature) {
            // remove matches by equality, so it drops the CTA entry built above.
            updatedList.remove(whoLikedYou)
        }

        updatedList.add(index = 0, BasePresetFilterItem.BoostItem(boostTimer))

        // Update the badge for the new likes filter
        val hotProfilesFilter = updatedList.filterIsInstance<BasePresetFilterItem.PresetFilterItem>()
            .firstOrNull { it.id == PRESET_FILTER_NEW_LIKES_ID }
        // With all flags off, the order here is Boost, CTA, Filters, For You, then the existing
        // filters.
        hotProfilesFilter?.let {
            val index = updatedList.indexOf(it)
            if (index >= 0) {
                val updatedItem = it.copy(showNotificationBadge = showBadgeForNewLikes)
                updatedList[index] = updatedItem
            }
        }

        adapter.submitList(updatedList) { binding.recyclerView.smoothScrollToPosition(0) }
    }

    fun setPresetFiltersClickListener(
        onBoostClick: () -> Unit,
        onPresetFilterClick: (Int) -> Unit,
        onCtaClick: () -> Unit,
        onFiltersClick: () -> Unit,
        onForYouClick: (Int) -> Unit
    ) {
        this.onBoostClick = onBoostClick
        this.onPresetFilterClick = onPresetFilterClick
        this.onCtaClick = onCtaClick
        this.onFiltersClick = onFiltersClick
        this.onForYouClick = onForYouClick
    }

    /**
     * Toggles the matching entry and clears every other selection. Tapping a selected entry leaves
     * nothing selected, and an unknown id changes nothing.
     */
    fun updateSelection(id: Int) {
        val currentList = adapter.currentList
        val selectedItemIndex = currentList.indexOfFirst {
            it is BasePresetFilterItem.PresetFilterItem && it.id == id
        }
        if (selectedItemIndex == -1) return
        val updatedList = currentList.mapIndexed { index, item ->
            when (item) {
                is BasePresetFilterItem.PresetFilterItem -> {
                    item.copy(isSelected = if (index == selectedItemIndex) !item.isSelected else false)
                }
                is BasePresetFilterItem.BoostItem -> item
            }
        }
        adapter.submitList(updatedList)
        // Item count and order are unchanged, so the index is valid in the new list as well.
        binding.recyclerView.smoothScrollToPosition(selectedItemIndex)
    }

    /**
     * Returns the first entry that is not CTA or Filters, and scrolls to the start when one
     * exists. After setupPresetFilters this is For You (-4).
     */
    fun getFirstPresetFilterId(): Int? {
        val currentList = adapter.currentList
        val firstPresetFilter = currentList
            .filterIsInstance<BasePresetFilterItem.PresetFilterItem>()
            .firstOrNull { item -> item.id !in nonPresetFiltersId }

        return firstPresetFilter?.id?.also {
            if (currentList.isNotEmpty()) binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    private fun setupRecyclerView() {
        adapter = PresetFiltersRecyclerAdapter(
            onItemClick = { id: Int ->
                if (id == PRESET_FILTER_FOR_YOU_ID) {
                    onForYouClick?.invoke(id)
                } else if (id == PRESET_FILTER_FILTERS_ID) {
                    onFiltersClick?.invoke()
                } else if (id == PRESET_FILTER_CTA_ID) {
                    onCtaClick?.invoke()
                } else {
                    val item = adapter.currentList
                        .filterIsInstance<BasePresetFilterItem.PresetFilterItem>()
                        .firstOrNull { it.id == id }

                    // A tap on an already selected filter is ignored, while For You is forwarded
                    // on every tap.
                    if (item != null && !item.isSelected) {
                        onPresetFilterClick?.invoke(id)
                    }
                }
            },
            onBoostClick = { onBoostClick?.invoke() }
        )
        binding.recyclerView.adapter = adapter
    }

    fun clearBadges() {
        // The BoostItem is kept as it is, so updateBoostTimer still finds it.
        val updatedList = adapter.currentList.map { item ->
            when (item) {
                is BasePresetFilterItem.PresetFilterItem -> item.copy(showNotificationBadge = false)
                is BasePresetFilterItem.BoostItem -> item
            }
        }
        adapter.submitList(updatedList)
    }

    fun updateBoostTimer(boostTimer: Pair<Long, Long>?) {
        val currentList = adapter.currentList
        val boostItemIndex = currentList.indexOfFirst { it is BasePresetFilterItem.BoostItem }
        // Before either list builder has run there is no boost entry, and nothing changes.
        if (boostItemIndex == -1) return

        val updatedList = currentList.mapIndexed { index, item ->
            when (item) {
                is BasePresetFilterItem.PresetFilterItem -> item
                is BasePresetFilterItem.BoostItem -> item.copy(boostTime = boostTimer)
            }
        }
        adapter.submitList(updatedList)
        binding.recyclerView.smoothScrollToPosition(0)
    }
}
