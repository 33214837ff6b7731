// A stand-in for io.github.luizgrp.sectionedrecyclerviewadapter (SectionedRecyclerViewAdapter), not served by the registry.
package io.github.luizgrp.sectionedrecyclerviewadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One section of a [SectionedRecyclerViewAdapter]: an optional header row followed by its items.
 * Item positions handed to the section count from 0 within the section.
 */
abstract class Section(val sectionParameters: SectionParameters) {
    val hasHeader: Boolean get() = sectionParameters.headerResourceId != null

    abstract fun getContentItemsTotal(): Int

    abstract fun getItemViewHolder(view: View): RecyclerView.ViewHolder

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    open fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    open fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) = Unit

    /** Rows the section takes in the list, header included. */
    internal val sectionItemsTotal: Int get() = (if (hasHeader) 1 else 0) + getContentItemsTotal()
}

/** A section whose rows are only its header and items. */
abstract class StatelessSection(sectionParameters: SectionParameters) : Section(sectionParameters)
