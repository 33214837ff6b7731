/*
 * RecyclerView preset as a vertical list with a custom divider between items and a linear layout
 * manager, all set at construction.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.R

class ListPropertiesRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // With a fixed size, changes to the adapter's contents are not expected to change this
        // view's own size, so RecyclerView can skip requesting a new layout for them.
        setHasFixedSize(true)
        isNestedScrollingEnabled = true
        visibility = View.VISIBLE
        ViewCompat.setNestedScrollingEnabled(this, true)

        // Set the divider decoration
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the custom drawable cannot be loaded, the decoration keeps the default divider it
        // took from the theme.
        ContextCompat.getDrawable(context, R.drawable.property_item_decorator)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        addItemDecoration(dividerItemDecoration)

        layoutManager = LinearLayoutManager(context)
    }
}
