/*
 * Header row holder whose title is fixed at construction; bind pushes that title into the header
 * view.
 */
package com.minevex.her.feed.v3.communities

import androidx.recyclerview.widget.RecyclerView

class TitleCommunityViewHolder(
    val view: ListHeaderItemView,
    val title: String
) : RecyclerView.ViewHolder(view) {

    fun bind() {
        view.bind(title)
    }
}
