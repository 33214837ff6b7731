/*
 * Builds an empty state whose title, description, button text, icon and call-to-action styling
 * come only from XML attributes. They are read once at construction and passed to the inherited
 * setters. The inherited content properties return blanks, so anything the layout leaves out stays
 * empty instead of falling back to a preset message.
 */
package com.minevex.coreui.emptystates

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.minevex.coreui.R
import com.minevex.coreui.extensions.getStyledAttributes

/**
 * A generic empty state where you have to supply the values through XML attributes.
 */
class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEmptyStateView(context, attrs, defStyleAttr) {

    init {
        // Missing string attributes become empty strings through orEmpty, and missing drawables
        // stay null. The CTA text color falls back to the white color resource when its attribute
        // is absent.
        context.getStyledAttributes(attrs, R.styleable.EmptyStateView) {
            val emptyStateTitle = getString(R.styleable.EmptyStateView_emptyStateTitle).orEmpty()
            val emptyStateDescription = getString(R.styleable.EmptyStateView_emptyStateDescription).orEmpty()
            val emptyStateButtonText = getString(R.styleable.EmptyStateView_emptyStateButtonText).orEmpty()
            val emptyStateDrawable = getDrawable(R.styleable.EmptyStateView_emptyStateIcon)
            val emptyStateCtaBackgroundDrawable = getDrawable(R.styleable.EmptyStateView_emptyStateCtaBackground)
            val emptyStateCtaTextColor =
                getColor(R.styleable.EmptyStateView_emptyStateCtaTextColor, context.getColor(R.color.white))
            setEmptyStateTitle(emptyStateTitle)
            setEmptyStateDescription(emptyStateDescription)
            setEmptyStateCtaText(emptyStateButtonText)
            setEmptyStateDrawable(emptyStateDrawable)
            setCtaBackground(emptyStateCtaBackgroundDrawable)
            setCtaTextColor(emptyStateCtaTextColor)
        }
    }

    /**
     * These blank overrides are not where the visible content comes from; it is set by the setter
     * calls in init.
     */
    override val title: String get() = ""

    override val description: String get() = ""

    override val buttonText: String get() = ""

    override val icon: Drawable? get() = null
}
