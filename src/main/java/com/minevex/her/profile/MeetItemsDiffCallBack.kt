/*
 * Compares two lists by position for DiffUtil, using equals both for identity and for contents. An
 * item whose fields change therefore counts as a different item rather than a changed one.
 */
package com.minevex.her.profile

import androidx.recyclerview.widget.DiffUtil

class MeetItemsDiffCallBack<T>(
    private val old: List<T>,
    private val new: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
