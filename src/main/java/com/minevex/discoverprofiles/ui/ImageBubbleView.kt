/*
 * Draws a circular image bubble with a title, a selection ring, a loading shimmer and a count
 * badge. The selected-state drawable is read from XML attributes and applied on attach. A
 * successful image load swaps in the normal ring and stops the shimmer. Selection changes the
 * margins, ring, title weight and title colour together, and badge counts are stored so that
 * setting a title later re-applies them.
 */
package com.minevex.discoverprofiles.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.extensions.animateBubblePopIn
import com.minevex.coreui.extensions.animateBubblePopOut
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.discoverprofiles.R
import com.minevex.discoverprofiles.databinding.ViewImageBubbleBinding

class ImageBubbleView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var isBubbleSelected: Boolean = false
    private var badgeCount: Int = 0

    private val binding = ViewImageBubbleBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Property initializers run in order, so the drawable below is read before the init block
     * recycles this array; reading a TypedArray after recycle throws.
     */
    private val attributesArray =
        context.obtainStyledAttributes(attrs, R.styleable.ImageBubbleView)
    /**
     * Returns the image view's live params object, so setMargins edits it in place.
     */
    private val contentImageViewParams get() = binding.imageViewContent.layoutParams as ViewGroup.MarginLayoutParams

    /**
     * Only applied in onAttachedToWindow, so assigning it while attached does not change the shown
     * image until the next attach.
     */
    var selectedImage: Drawable? = attributesArray.getDrawable(R.styleable.ImageBubbleView_bubbleSelectedSrc)

    init {
        attributesArray.recycle()
    }

    private var isTextSet = false
    /**
     * Setting the title re-runs the badge with the stored count, because counts from 1 to 99 stay
     * hidden until a title exists.
     */
    var bubbleTitle: String = ""
        set(value) {
            field = value
            isTextSet = true
            binding.bubbleTitleTextView.text = value
            setBadgeNotifications(badgeCount)
        }

    /**
     * The initial true does not go through the setter, so this default does not start the shimmer.
     */
    var isLoading: Boolean = true
        set(value) {
            if (value)
                binding.bubbleShimmerLayout.startShimmerAnimation()
            else
                binding.bubbleShimmerLayout.stopShimmerAnimation()

            field = value
        }

    /**
     * Each attach resets the content image to the unselected inside margin.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        selectedImage?.let { binding.imageViewSelected.setImageDrawable(it) }

        val insideMarginSpacing = resources.getDimensionPixelSize(R.dimen.bubbleInsideMargin)
        contentImageViewParams.setMargins(
            insideMarginSpacing,
            insideMarginSpacing,
            insideMarginSpacing,
            insideMarginSpacing
        )
        binding.imageViewContent.invalidate()
    }

    /**
     * A successful load restores the plain ring and stops the shimmer; the placeholder shows until
     * then.
     */
    fun loadUrlIntoImageView(url: String, imageLoaderBuilder: ImageLoader.Builder) {
        imageLoaderBuilder
            .loadLarge(url)
            .setPlaceHolder(R.drawable.image_placeholder)
            .circleCrop()
            .runTransition(true)
            .onSuccess { setBubbleLoadedSuccess() }
            .build()
            .into(binding.imageViewContent)
    }

    fun setBubbleSelected(isSelected: Boolean) {
        isBubbleSelected = isSelected

        if (isSelected) {
            binding.imageViewSelected.animateBubblePopIn()
            binding.bubbleStrokeLayout.setBackgroundResource(R.drawable.bubble_gradient_ring_selected)

            val selectedMarginSpacing =
                resources.getDimensionPixelSize(R.dimen.bubbleInsideMarginSelected)
            contentImageViewParams.setMargins(
                selectedMarginSpacing,
                selectedMarginSpacing,
                selectedMarginSpacing,
                selectedMarginSpacing
            )
            // Reassigning the already edited params makes the view request a new layout with the
            // selected margins.
            binding.imageViewContent.layoutParams = contentImageViewParams

            binding.bubbleTitleTextView.setTypeface(
                binding.bubbleTitleTextView.typeface,
                Typeface.BOLD
            )
            binding.bubbleTitleTextView.setTextColor(context.getColorCompat(R.color.herBlack))
        } else {
            binding.imageViewSelected.animateBubblePopOut()
            // Swaps the selected ring back to the plain ring and stops the shimmer.
            setBubbleLoadedSuccess()

            val insideMarginSpacing = resources.getDimensionPixelSize(R.dimen.bubbleInsideMargin)
            contentImageViewParams.setMargins(
                insideMarginSpacing,
                insideMarginSpacing,
                insideMarginSpacing,
                insideMarginSpacing
            )
            binding.imageViewContent.layoutParams = contentImageViewParams
            // Passing only a normal style would keep a bold typeface, so a normal variant is
            // created from the current one first.
            binding.bubbleTitleTextView.setTypeface(
                Typeface.create(binding.bubbleTitleTextView.typeface, Typeface.NORMAL),
                Typeface.NORMAL
            )
            binding.bubbleTitleTextView.setTextColor(context.getColorCompat(R.color.colorTextGray))
        }
    }

    private fun setBubbleLoadedSuccess() {
        binding.bubbleStrokeLayout.setBackgroundResource(R.drawable.bubble_gradient_ring)
        binding.bubbleShimmerLayout.stopShimmerAnimation()
    }

    fun setBadgeNotifications(count: Int) {
        badgeCount = count
        // Counts from 1 to 99 show only once a title is set. Above 99 the badge always shows the
        // nine_nine_plus string, so 150 shows that text. Zero or a negative count leaves the badge
        // as it was.
        if (count > 0 && isTextSet && count <= 99) {
            binding.badgeLayout.setVisible()
            binding.badgeTextView.text = count.toString()
        } else if (count > 99) {
            binding.badgeLayout.setVisible()
            binding.badgeTextView.text = getContext().getString(R.string.nine_nine_plus)
        }
    }

    fun removeBadgeNotifications() {
        badgeCount = 0
        binding.badgeLayout.setInvisible()
        binding.badgeTextView.text = ""
    }

    fun stopShimmer() {
        binding.bubbleShimmerLayout.stopShimmerAnimation()
    }
}
