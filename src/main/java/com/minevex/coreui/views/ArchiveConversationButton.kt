/*
 * A ConstraintLayout that inflates its own button layout, then lets callers attach a click action
 * and fill in the archive description. Both setters write straight to the inflated views, so they
 * can be called in any order after construction.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.ArchiveConversationButtonBinding

class ArchiveConversationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With the two-argument inflate, this layout is the parent of the inflated views, so they
     * become its children.
     */
    private val binding = ArchiveConversationButtonBinding.inflate(LayoutInflater.from(context), this)

    fun setOnArchiveClick(action: () -> Unit) {
        binding.root.setOnClickListener { action() }
    }

    fun setArchiveDays(days: Long) {
        // The day count is formatted into the string resource as its argument, so 30 renders that
        // resource's text with 30 in its placeholder.
        binding.archiveDescriptionTextView.text = context
            .getString(R.string.conversations_move_to_the_archive_after_n_days_of_inactivity, days)
    }
}
