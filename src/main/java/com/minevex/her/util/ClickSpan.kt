package com.minevex.her.util

import android.text.style.ClickableSpan
import android.view.View

/**
 * You're probably looking for [toSpannable]
 * @param clickAction a function to invoke when this span is clicked
 */
class ClickSpan(private val clickAction: () -> Unit) : ClickableSpan() {
    /**
     * Every click runs the same action; the clicked view is not passed on.
     */
    override fun onClick(widget: View) = clickAction()
}
