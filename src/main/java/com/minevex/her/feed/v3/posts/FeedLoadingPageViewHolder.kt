/*
 * Holder for the paging footer, which hides the spinner on the last page and shows it otherwise.
 */
package com.minevex.her.feed.v3.posts

import androidx.recyclerview.widget.RecyclerView

class FeedLoadingPageViewHolder(private val view: FeedLoadingPageView) : RecyclerView.ViewHolder(view) {

    fun bind(lastPage: Boolean){
        if(lastPage){
            view.hide()
        }else{
            view.show()
        }
    }
}
