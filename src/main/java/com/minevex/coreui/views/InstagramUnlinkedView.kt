/*
 * Shows a prompt for connecting an Instagram account: an empty-state image that a layout attribute
 * can turn on, and a two-part body text. The body is styled once during construction, and callers
 * attach the connect action to it through setOnConnectYourInstagramAccountClick.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.minevex.coreui.R
import com.minevex.coreui.databinding.InstagramUnlinkedViewBinding
import com.minevex.coreui.extensions.build
import com.minevex.coreui.extensions.getStyledAttributes
import com.minevex.coreui.extensions.toBold
import com.minevex.coreui.extensions.toColor
import com.minevex.coreui.extensions.toSpannable
import com.minevex.coreui.extensions.toStyle

class InstagramUnlinkedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding: InstagramUnlinkedViewBinding = InstagramUnlinkedViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.getStyledAttributes(attributeSet, R.styleable.InstagramUnlinkedView) { typedArray ->
            binding.imageViewInstagramEmptyState.isVisible = typedArray.getBoolean(R.styleable.InstagramUnlinkedView_showUnlikedEmptyState, false)
        }
        setConnectToYourInstagramBodyText()
    }

    private fun setConnectToYourInstagramBodyText() {
        val mainText = context
            .getString(R.string.instagram_connect_your_account_s1)
            .toSpannable()
            .toStyle(context, R.style.LinkBody)
            .toColor(context, R.color.herPurple)
            .toBold()

        val secondaryText = context
            .getString(R.string.instagram_connect_your_account_s2)
            .toSpannable()
            .toStyle(context, R.style.Body)
            .toColor(context, R.color.herBlack)

        // A bold, purple, link-styled lead followed by plain black text, which build joins into
        // one text.
        binding.textViewInstagramUnlinkedBody.text = listOf(mainText,secondaryText).build()
    }

    fun setOnConnectYourInstagramAccountClick(action: () -> Unit) {
        // The whole body text is the tap target, not just the link-styled part.
        binding.textViewInstagramUnlinkedBody.setOnClickListener { action() }
    }
}
