/*
 * Configures the empty state from XML attributes instead of hard-coded values. The getters return
 * empty text and no icon, so the base constructor first shows blank text with the icon hidden.
 * This class's init block then runs and overwrites all four parts with the values read from the
 * layout attributes.
 */
package com.minevex.coreui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.minevex.coreui.R
import com.minevex.coreui.extensions.getStyledAttributes

class EmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseEmptyStateView(context, attrs, defStyleAttr) {

    // Getters, not initialized fields: the base constructor reads these before this class is initialized
    override val title: String
        get() = ""

    override val description: String
        get() = ""

    override val buttonText: String
        get() = ""

    override val icon: Drawable?
        get() = null

    init {
        context.getStyledAttributes(attrs, R.styleable.EmptyStateView) {
            // getString returns null for an attribute missing from XML, and the fallback keeps the
            // text empty instead of passing null to a non-null setter.
            val stateTitle = getString(R.styleable.EmptyStateView_emptyStateTitle) ?: ""
            val stateDescription =
                getString(R.styleable.EmptyStateView_emptyStateDescription) ?: ""
            val ctaText = getString(R.styleable.EmptyStateView_emptyStateButtonText) ?: ""
            // A missing icon attribute gives null, which keeps the icon hidden.
            val stateIcon = getDrawable(R.styleable.EmptyStateView_emptyStateIcon)

            setEmptyStateTitle(stateTitle)
            setEmptyStateDescription(stateDescription)
            setEmptyStateCtaText(ctaText)
            setEmptyStateDrawable(stateIcon)
        }
    }
}
