package com.minevex.her.feed.v3.posts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The row shown for a post whose type this version of the app does not know. It shows nothing.
 */
class FeedUnknownPostTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
