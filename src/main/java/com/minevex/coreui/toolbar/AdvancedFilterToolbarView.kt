/*
 * Shows a fixed row of seven advanced filters in a RecyclerView and reports taps as a (filter key,
 * index) pair. Construction inflates the layout, then setupAdapter builds the adapter and submits
 * the entries from getAdapterList. getSelectedFilter turns a tapped index into the key at the same
 * position, and the result goes to whatever listener is set at that moment. The entry order in
 * getAdapterList and the key order in getSelectedFilter must stay in step, because the index is
 * the only link between them.
 */
package com.minevex.coreui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.AdvancedFilterToolbarBinding

class AdvancedFilterToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * Declared above the init block so the layout is already inflated and attached (attachToRoot
     * true) when setupAdapter reads binding.recyclerView; Kotlin runs property initializers and
     * init blocks in source order.
     */
    private val binding =
        AdvancedFilterToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until set; taps before then are dropped by the safe call in setupAdapter.
     */
    private var onAdvancedFilterClickListener: ((Pair<String, Int>) -> Unit)? = null
    /**
     * Assigned in setupAdapter during init, so it is set before any other member can read it.
     */
    private lateinit var adapter: AdvancedFilterRecyclerAdapter

    init {
        setupAdapter()
    }

    fun setOnAdvancedFilterClickListener(action: (Pair<String, Int>) -> Unit) {
        onAdvancedFilterClickListener = action
    }

    /**
     * Index 2 gives Pair("age_range", 2); any index outside 0..6 gives an empty key but keeps the
     * index.
     */
    private fun getSelectedFilter(index: Int): Pair<String, Int> {
        val selectedFilterType = when (index) {
            0 -> "sort_by"
            1 -> "verified"
            2 -> "age_range"
            3 -> "recently_active"
            4 -> "sent_a_note"
            5 -> "distance"
            6 -> "relationship_goals"
            else -> ""
        }
        return Pair(selectedFilterType, index)
    }

    private fun setupAdapter() {
        // The listener field is read at tap time rather than captured here, so a listener set
        // after construction still takes effect.
        adapter = AdvancedFilterRecyclerAdapter {
            onAdvancedFilterClickListener?.invoke(getSelectedFilter(it))
        }

        binding.recyclerView.adapter = adapter
        adapter.submitList(getAdapterList())
    }

    private fun getAdapterList(): List<AdvancedFilters> {
        val advancedFilters = mutableListOf<AdvancedFilters>()
        // Only this first entry has a start icon and explicit tints; the rest leave those fields
        // null.
        advancedFilters.add(
            AdvancedFilters(
                imageStart = R.drawable.ic_sort_ascending,
                name = R.string.advanced_filter_sort_by,
                imageEnd = R.drawable.ic_chevron_down,
                imageStartTint = R.color.black,
                imageEndTint = R.color.colorTextGray
            )
        )

        advancedFilters.add(
            AdvancedFilters(
                name = R.string.advanced_filter_verified,
                imageEnd = R.drawable.img_blurr_profiles_3a
            )
        )

        advancedFilters.add(
            AdvancedFilters(
                name = R.string.advanced_filter_age_range,
                imageEnd = R.drawable.ic_chevron_down
            )
        )

        advancedFilters.add(
            AdvancedFilters(
                name = R.string.advanced_filter_recently_active,
                imageEnd = R.drawable.img_blurr_profiles_3b
            )
        )

        advancedFilters.add(
            AdvancedFilters(
                name = R.string.advanced_filter_sent_a_note,
                imageEnd = R.drawable.img_blurr_profiles_2a
            )
        )

        advancedFilters.add(
            AdvancedFilters(
                name = R.string.advanced_filter_distance,
                imageEnd = R.drawable.ic_chevron_down
            )
        )

        advancedFilters.add(
            AdvancedFilters(
                name = R.string.advanced_filter_relationship_goals,
                imageEnd = R.drawable.ic_chevron_down
            )
        )

        return advancedFilters
    }

    data class AdvancedFilters(
        @DrawableRes val imageStart: Int? = null,
        @StringRes val name: Int,
        @DrawableRes val imageEnd: Int? = null,
        @ColorRes val imageStartTint: Int? = null,
        @ColorRes val imageEndTint: Int? = null

    )
}
