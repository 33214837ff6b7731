/*
 * A promotional card view whose title, body text, button label, background image, button
 * background and gradient are each set by their own setter after construction. Every setter writes
 * to one child view only, so they can be called in any order or repeated, and the last call wins.
 * The background image is loaded through an ImageLoader.Builder that the caller supplies.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.databinding.MemberHubCtaCardBinding
import com.minevex.coreui.extensions.getDrawableCompat

class MemberHubCtaCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the inflated children directly to this card.
     */
    private val binding = MemberHubCtaCardBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(text: String) {
        binding.textViewTitle.text = text
    }

    fun setSubtitle(text: String) {
        binding.textViewBody.text = text
    }

    fun setButton(text: String) {
        binding.textViewUpgrade.text = text
    }

    /**
     * The caller's builder is loaded, built and pointed at the background view, so any options set
     * on it beforehand also apply.
     */
    fun setImage(image: String, imageLoader: ImageLoader.Builder) {
        imageLoader
            .load(image)
            .build()
            .into(binding.imageViewBackground)
    }

    /**
     * Takes a drawable resource id and resolves it against this view's context.
     */
    fun setButtonBackground(drawable: Int) {
        binding.textViewUpgrade.background = context.getDrawableCompat(drawable)
    }

    fun setGradient(drawable: Int) {
        binding.imageViewGradient.background = context.getDrawableCompat(drawable)
    }
}
