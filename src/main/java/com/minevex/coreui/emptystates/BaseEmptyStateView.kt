package com.minevex.coreui.emptystates

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.ViewDiscoverEmptyStateBinding
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible

/**
 * An empty state that represents a user must perform some initial action to see data.
 *
 * @sample [ChatInboxPremiumEmptyState]
 *
 * Example:
 *  Inbox for non-premium users. There's no missing data here but the user just needs to do
 *   something to populate the list, just needs to make a few more matches.
 */
abstract class BaseEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout's views directly to this ConstraintLayout.
     */
    private val binding: ViewDiscoverEmptyStateBinding =
        ViewDiscoverEmptyStateBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This runs during superclass construction, before subclass fields are initialized, so
     * overrides must compute their values in getters from context or resources.
     */
    init {
        setEmptyStateTitle(title)
        setEmptyStateDescription(description)
        setEmptyStateCtaText(buttonText)
        setEmptyStateDrawable(icon)
    }

    /**
     * Replaces any earlier listener. The action always receives the call to action button.
     */
    fun setOnEmptyStateCtaClick(action: (View) -> Unit) {
        binding.emptyStateCta.setOnClickListener {
            action.invoke(binding.emptyStateCta)
        }
    }

    fun setEmptyStateTitle(title: String) {
        binding.emptyStateTitleTextView.text = title
    }

    fun setEmptyStateDescription(description: String) {
        binding.emptyStateDescriptionTextView.text = description
    }

    /**
     * Overrides the call to action button's background; a null background leaves it unchanged.
     */
    fun setCtaBackground(background: Drawable?) {
        background?.let {
            binding.emptyStateCta.background = background
        }
    }

    /**
     * Overrides the call to action button's text color.
     */
    fun setCtaTextColor(@ColorInt color: Int) {
        binding.emptyStateCta.setTextColor(color)
    }

    /**
     * Empty text hides the button as invisible rather than gone, so it keeps its layout space.
     */
    fun setEmptyStateCtaText(text: String) {
        if (text.isNotEmpty()) {
            binding.emptyStateCta.text = text
            binding.emptyStateCta.setVisible()
        } else {
            binding.emptyStateCta.setInvisible()
        }
    }

    /**
     * Null hides the icon as gone, so its space collapses, unlike the call to action button.
     */
    fun setEmptyStateDrawable(drawable: Drawable?) {
        if (drawable != null) {
            binding.emptyStateIcon.setImageDrawable(drawable)
            binding.emptyStateIcon.setVisible()
        } else {
            binding.emptyStateIcon.setGone()
        }
    }

    abstract val title: String
    abstract val description: String
    abstract val buttonText: String
    abstract val icon: Drawable?
}
