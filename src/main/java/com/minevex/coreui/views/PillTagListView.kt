/*
 * Shows a wrapping flow of tappable pill tags, optionally grouped under header sections, and
 * reports taps to the caller instead of toggling pills itself. displayPills clears and rebuilds
 * the layout and counts the options already marked selected. Each pill's click handler checks that
 * count against an optional limit and then fires either the limit-reached callback or the
 * selection-change callback. A pill's selected look and the count are both fixed when the pill is
 * built, so a change only shows after displayPills runs again with updated options.
 */
package com.minevex.coreui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.minevex.coreui.R
import com.minevex.coreui.databinding.PillTagListViewBinding
import com.minevex.her.models.profiles.PillTagCategory
import com.minevex.her.models.profiles.ProfilePropertyOption
import com.minevex.her.models.profiles.ProfileValue
import org.apmem.tools.layouts.FlowLayout

class PillTagListView @JvmOverloads constructor(
    private val context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : FlowLayout(context, attributeSet, defStyle) {
    /**
     * Receives the option's id and name and the requested new state, which is the inverse of the
     * option's current isSelected.
     */
    var onSelectOptionChangeListener: ((item: ProfileValue, isSelected: Boolean) -> Unit)? = null
    var onMaxItemsSelectionReached: (() -> Unit)? = null
    private val binding = PillTagListViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * -1 means no limit. Any value of 0 or more enables the limit, and 0 blocks every new
     * selection.
     */
    private var maxSelectionAllowed = -1
    /**
     * Counts only the pills built as selected during the last displayPills call. Clicks never
     * change it.
     */
    private var selectionCount: Int = 0

    private val isMaxItemsSelectionEnabled: Boolean
        get() = maxSelectionAllowed >= 0

    fun displayPills(pillTagCategoryList: List<PillTagCategory>, requestManager: RequestManager) {
        // Clearing the views and zeroing the count together keeps counts from an earlier render
        // from adding up.
        binding.rootLayout.removeAllViewsInLayout()
        selectionCount = 0
        for (pillTagCategory in pillTagCategoryList) {
            val headerName = pillTagCategory.headerName
            // A category with a header becomes one nested section. Without a header, its options
            // are added straight to the top-level flow.
            if (headerName != null) {
                binding.rootLayout.addView(
                    buildHeaderPill(
                        headerName,
                        pillTagCategory.options,
                        requestManager
                    )
                )
            } else {
                pillTagCategory.options.forEach { pillTagOption ->
                    binding.rootLayout.addView(buildPill(pillTagOption, requestManager))
                }
            }
        }
    }

    private fun buildHeaderPill(headerName: String, options: List<ProfilePropertyOption>, requestManager: RequestManager): ConstraintLayout {
        val headerLayout = inflateHeaderLayout()

        val headerView = headerLayout.findViewById<TextView>(R.id.headerTextView)
        headerView?.text = headerName

        for (option in options) {
            // The lookup finds the same sub-layout on every pass. If it is absent, the options are
            // skipped without error.
            val pillTagLayout = headerLayout.findViewById<FlowLayout>(R.id.subCategoryLayout)
            pillTagLayout?.addView(buildPill(option, requestManager))
        }
        return headerLayout
    }

    private fun inflateHeaderLayout(): ConstraintLayout {
        return LayoutInflater.from(context).inflate(R.layout.pill_tag_header, null, false) as ConstraintLayout
    }

    private fun buildPill(option: ProfilePropertyOption, requestManager: RequestManager): LinearLayout {
        // Counting here covers the selected options in headered and headerless categories alike.
        updateSelectionCount(option.isSelected)
        val buttonLayout = inflatePill(option.isSelected)
        val button = buttonLayout.findViewById<TextView>(R.id.funFactButton)

        if (button != null) {
            button.text = option.name
            // The icon is only requested for a non-blank URL. Otherwise the pill shows text only.
            if (!option.iconUrl.isNullOrBlank()) {
                requestManager
                    .asDrawable()
                    .load(option.iconUrl)
                    .into(object : CustomTarget<Drawable>() {
                        // The loaded icon is dropped, since Glide may reuse its bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // The icon is replaced by the placeholder, which may be null and then
                            // removes it.
                            button.setCompoundDrawables(placeholder, null, null, null)
                        }
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // setCompoundDrawables uses the drawable's bounds as they are, so a
                            // square of grid2x is set first.
                            val size = buttonLayout.resources.getDimensionPixelSize(R.dimen.grid2x)
                            resource.setBounds(0, 0, size, size)
                            button.setCompoundDrawables(resource, null, null, null)
                        }
                    })
            }
        }

        buttonLayout.setOnClickListener {
            // For example, with a limit of 3 and a count of 3, tapping an unselected pill fires
            // onMaxItemsSelectionReached. Tapping a selected pill still reports deselection. The
            // count is stale between renders, so with a count of 2, two separate unselected taps
            // both pass.
            if (isMaxItemsSelectionEnabled && selectionCount >= maxSelectionAllowed && !option.isSelected) {
                onMaxItemsSelectionReached?.invoke()
            } else {
                onSelectOptionChangeListener?.invoke(ProfileValue(option.id, option.name), !option.isSelected)
            }
        }
        return buttonLayout
    }

    private fun inflatePill(isSelected: Boolean): LinearLayout {
        // The selected and unselected looks are separate layouts, so changing the look means
        // rebuilding the pill.
        val layout = if (isSelected) {
            R.layout.fun_fact_edit_property
        } else {
            R.layout.fun_fact_edit_property_empty
        }
        return LayoutInflater.from(context).inflate(layout, null, false) as LinearLayout
    }

    /**
     * Click handlers read the field when they run, so a new limit applies to existing pills
     * without a re-render.
     */
    fun enableMaxItemsSelection(maxItems: Int) {
        maxSelectionAllowed = maxItems
    }

    fun disableMaxItemsSelection() {
        maxSelectionAllowed = -1
    }

    /**
     * Only ever increments. It is reset in displayPills.
     */
    private fun updateSelectionCount(isItemSelected: Boolean) {
        if (isItemSelected) {
            selectionCount += 1
        }
    }
}
