/*
 * Footer that shows or hides a progress bar below a paged feed. show and hide switch the bar
 * between VISIBLE and GONE, and isPageLoadingVisible reports whether it is VISIBLE right now.
 */
package com.minevex.her.feed.v3.posts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.minevex.her.R

class FeedLoadingPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val feedLoadingPageProgressBar
        get() = findViewById<ProgressBar>(R.id.feedLoadingPageProgressBar)

    fun show() {
        feedLoadingPageProgressBar.visibility = View.VISIBLE
    }

    fun hide() {
        feedLoadingPageProgressBar.visibility = View.GONE
    }

    fun isPageLoadingVisible(): Boolean {
        return feedLoadingPageProgressBar.visibility == View.VISIBLE
    }
}
