// A stand-in for io.github.luizgrp.sectionedrecyclerviewadapter (SectionedRecyclerViewAdapter), not served by the registry.
package io.github.luizgrp.sectionedrecyclerviewadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows its sections one after the other. Each section added gets its own pair of view types
 * (header, item), so rows of different sections never share view holders.
 */
class SectionedRecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val sections = mutableListOf<Section>()
    private val typeBases = mutableListOf<Int>()
    private var nextTypeBase = 0

    fun addSection(section: Section) {
        sections.add(section)
        typeBases.add(nextTypeBase)
        nextTypeBase += VIEW_TYPE_QTY
    }

    fun removeAllSections() {
        sections.clear()
        typeBases.clear()
    }

    /** [VIEW_TYPE_HEADER] for a header row, [VIEW_TYPE_ITEM] for an item row. */
    fun getSectionItemViewType(position: Int): Int = getItemViewType(position) % VIEW_TYPE_QTY

    override fun getItemCount(): Int = sections.sumOf { it.sectionItemsTotal }

    override fun getItemViewType(position: Int): Int {
        val (index, offset) = locate(position)
        val kind = if (sections[index].hasHeader && offset == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
        return typeBases[index] + kind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val section = sections[typeBases.indexOf(viewType - viewType % VIEW_TYPE_QTY)]
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER) {
            section.getHeaderViewHolder(inflater.inflate(section.sectionParameters.headerResourceId!!, parent, false))
        } else {
            section.getItemViewHolder(inflater.inflate(section.sectionParameters.itemResourceId, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (index, offset) = locate(position)
        val section = sections[index]
        when {
            section.hasHeader && offset == 0 -> section.onBindHeaderViewHolder(holder)
            section.hasHeader -> section.onBindItemViewHolder(holder, offset - 1)
            else -> section.onBindItemViewHolder(holder, offset)
        }
    }

    /** The index of the section holding [position], and the row's offset within that section. */
    private fun locate(position: Int): Pair<Int, Int> {
        var start = 0
        sections.forEachIndexed { index, section ->
            val end = start + section.sectionItemsTotal
            if (position < end) return index to position - start
            start = end
        }
        throw IndexOutOfBoundsException("Invalid position $position")
    }

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_QTY = 2
    }
}
