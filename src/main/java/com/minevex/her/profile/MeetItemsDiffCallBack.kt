package com.minevex.her.profile

import androidx.recyclerview.widget.DiffUtil
import com.minevex.her.models.meet.CardStackItem

class MeetItemsDiffCallBack(
    private val old: List<CardStackItem>,
    private val new: List<CardStackItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    /**
     * Identity and contents both use equality, so an edited item shows as a removal plus an
     * insertion, not as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }
}
