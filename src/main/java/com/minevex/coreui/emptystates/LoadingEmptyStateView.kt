/*
 * Inflates the loading item layout and attaches it to this FrameLayout at once, giving a view with
 * no behaviour beyond showing that layout.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.minevex.coreui.databinding.LoadingItemBinding

class LoadingEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LoadingItemBinding.inflate(LayoutInflater.from(context), this, true)
}
