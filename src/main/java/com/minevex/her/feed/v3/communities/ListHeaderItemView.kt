/*
 * A header row for the communities list: bind writes the given title into the header TextView,
 * which is looked up again on each access.
 */
package com.minevex.her.feed.v3.communities

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.minevex.her.R

class ListHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val communitiesHeaderTextView: TextView
        get() = findViewById(R.id.communitiesHeaderTextView)

    fun bind(title: String) {
        communitiesHeaderTextView.text = title
    }
}
