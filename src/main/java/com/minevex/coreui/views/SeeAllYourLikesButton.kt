/*
 * A likes button with a title, an optional subtitle and a bubbles image, each set by the caller.
 * The title can be a free string or a formatted count of likes. Both options write the same text
 * view, so whichever is called last is shown.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.R
import com.minevex.coreui.databinding.SeeAllYourLikesButtonBinding
import com.minevex.coreui.extensions.setVisible

class SeeAllYourLikesButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding = SeeAllYourLikesButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Formats the amount into the see_all_your_likes_with_amount string resource, overwriting any
     * title set through setTitle.
     */
    fun setAmountOfLikes(amount: Int) {
        binding.seeAllYourLikesTextView.text =
            context.getString(R.string.see_all_your_likes_with_amount, amount)
    }

    /**
     * This overload takes a plain Kotlin lambda, sitting beside the inherited
     * View.setOnClickListener, and attaches it to the binding root.
     */
    fun setOnClickListener(action: () -> Unit) {
        binding.root.setOnClickListener { action() }
    }

    fun setTitle(text: String) {
        binding.seeAllYourLikesTextView.text = text
    }

    fun setSubtitle(text: String) {
        binding.seeAllYourLikesSubtitleText.text = text
        // The subtitle becomes visible only once text is set. Nothing here hides it again.
        binding.seeAllYourLikesSubtitleText.setVisible()
    }

    /**
     * Loads a drawable resource id rather than a URL, with runTransition enabled.
     */
    fun setImage(imageRes: Int, imageBuilder: ImageLoader.Builder) {
        imageBuilder
            .load(imageRes)
            .runTransition(true)
            .build()
            .into(binding.seeYourLikesBubblesImageView)
    }
}
