/*
 * Fills a ConstraintLayout-based modal card, inflated from ModalViewBinding, from one
 * setupResources call. That call takes an optional icon, title, subtitle, background and
 * close-button setting, and applies only the values that are non-null. It only ever makes parts
 * visible and never hides them, so anything left unset keeps whatever the layout gives it.
 */
package com.minevex.coreui.modal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.databinding.ModalViewBinding
import com.minevex.coreui.extensions.setVisible
import androidx.constraintlayout.widget.ConstraintLayout

class HerModalView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @StyleRes defStyleRes: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleRes) {
    /**
     * Kept so that Glide loads are tied to the context this view was built with.
     */
    private val hostContext: Context = context

    /**
     * Attached to this view at construction, so every child reached through binding exists before
     * setupResources runs.
     */
    private val binding: ModalViewBinding =
        ModalViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupResources(
        @DrawableRes imageResource: Int? = null,
        @StringRes titleResource: Int? = null,
        @StringRes subtitleResource: Int? = null,
        subtitleText: String? = null,
        @DrawableRes backgroundShape: Int? = null,
        isCloseButtonVisible: Boolean = true,
        closeCallback: () -> Unit = {}
    ) {
        imageResource?.let { imageSrc ->
            binding.modalTopIconImageView
                .setVisible()
            Glide.with(hostContext)
                .load(imageSrc)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.modalTopIconImageView)
        }
        titleResource?.let { titleRes ->
            binding.modalTitleTextView
                .setVisible()
            binding.modalTitleTextView.setText(titleRes)
        }
        subtitleResource?.let { subtitleRes ->
            binding.modalSubtitleTextView
                .setVisible()
            binding.modalSubtitleTextView.setText(subtitleRes)
        }
        // Runs after the resource subtitle, so when both are given, this plain text is what
        // remains.
        subtitleText?.let { subtitle ->
            binding.modalSubtitleTextView
                .setVisible()
            binding.modalSubtitleTextView.text = subtitle
        }
        backgroundShape?.let { bgRes ->
            binding.rootLayout.setBackgroundResource(bgRes)
        }
        // With false, the button keeps its layout visibility and gets no listener here, so
        // closeCallback is never wired.
        if (isCloseButtonVisible) {
            binding.modalTopIconCloseButton
                .setVisible()
            binding.modalTopIconCloseButton.setOnClickListener { closeCallback() }
        }
    }
}
