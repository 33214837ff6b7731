/*
 * Footer row of the comments list, holding one progress bar. show and hide switch it between
 * VISIBLE and GONE, so a hidden spinner takes no layout space.
 */
package com.minevex.her.feed.v3.posts.comments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.minevex.her.R

class CommentsLoadingPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, styleAttr: Int = 0) :
        FrameLayout(context, attrs, styleAttr) {

    private val commentsLoadingPageProgressBar
        get() = findViewById<ProgressBar>(R.id.commentsLoadingPageProgressBar)

    fun show() {
        commentsLoadingPageProgressBar.visibility = View.VISIBLE
    }

    fun hide() {
        commentsLoadingPageProgressBar.visibility = View.GONE
    }

}
