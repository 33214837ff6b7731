/*
 * Shows a short relationship label next to a taggable user, visible only for friends and matches.
 * Every other relationship collapses the view to GONE, so it takes no space in the row.
 */
package com.minevex.her.feed.v3.composer.tagging

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.minevex.her.R
import com.minevex.her.models.feed.ProfileStubRelationship
import com.minevex.her.util.getString

class TaggableUserItemRelationshipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr){

    /**
     * Looked up with findViewById on each access, so the inflated layout must contain
     * relationshipTextView before bind is called.
     */
    private val relationshipTextView: TextView
        get() = findViewById(R.id.relationshipTextView)

    fun bind(relationship: ProfileStubRelationship) {
        when (relationship) {
            ProfileStubRelationship.NONE -> hide()
            ProfileStubRelationship.SELF -> hide()
            // Visibility is set back to VISIBLE here because a recycled row may have been hidden
            // by an earlier user with no label.
            ProfileStubRelationship.FRIEND -> {
                relationshipTextView.text = getString(R.string.relationship_friend)
                visibility = View.VISIBLE
            }
            ProfileStubRelationship.MATCH -> {
                relationshipTextView.text = getString(R.string.relationship_match)
                visibility = View.VISIBLE
            }
            ProfileStubRelationship.FOLLOWING -> hide()
            ProfileStubRelationship.FOLLOWS_YOU -> hide()
        }
    }

    private fun hide() {
        visibility = View.GONE
    }
}
