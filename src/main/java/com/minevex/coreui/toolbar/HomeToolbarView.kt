/*
 * Custom ConstraintLayout that inflates the toolbar layout into itself and, at construction,
 * applies header text, two icons and a back arrow from XML attributes. Afterwards, callers change
 * the title and primary icon visibility, and attach click handlers. All of these work through the
 * same binding.
 */
package com.minevex.coreui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.minevex.coreui.R
import com.minevex.coreui.databinding.HomeToolbarBinding
import com.minevex.coreui.extensions.getStyledAttributes
import com.minevex.coreui.extensions.setTint
import com.minevex.coreui.extensions.setVisible

class HomeToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * Declared above the init block because Kotlin runs initializers in source order, so the views
     * already exist when the attributes are applied.
     */
    private val binding = HomeToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        context.getStyledAttributes(attributeSet, R.styleable.HomeToolbarView) {
            // Update all of the attributes based on what has been declared in XML
            val title = getString(R.styleable.HomeToolbarView_homeToolbarTitle).orEmpty()
            // A missing title attribute becomes an empty string, so the header shows no text
            // rather than receiving null.
            binding.textViewHeader.text = title

            // Primary Icon
            val primaryDrawable = getDrawable(R.styleable.HomeToolbarView_homeToolbarPrimaryIconDrawable)
            binding.imageViewPrimary.setVisible()
            binding.imageViewPrimary.setImageDrawable(primaryDrawable)
            binding.imageViewPrimary.contentDescription = getString(R.styleable.HomeToolbarView_homeToolbarPrimaryIconContentDescription)

            // Tint the primary icon only if a tint is declared
            val primaryIconTint = getColorStateList(R.styleable.HomeToolbarView_homeToolbarPrimaryIconTint)
            primaryIconTint?.let {
                binding.imageViewPrimary.setTint(primaryIconTint)
            }

            // Set the secondary icon
            val secondaryIcon = getDrawable(R.styleable.HomeToolbarView_homeToolbarSecondaryIconDrawable)
            binding.imageViewSecondary.setVisible()
            binding.imageViewSecondary.setImageDrawable(secondaryIcon)
            binding.imageViewSecondary.contentDescription = getString(R.styleable.HomeToolbarView_homeToolbarSecondaryIconContentDescription)

            // Show the back arrow if required
            val showBackArrow = getBoolean(R.styleable.HomeToolbarView_homeToolbarShowBackArrow, false)
            // The attribute defaults to false, so the back arrow stays hidden unless XML sets it
            // to true.
            binding.imageViewBack.isVisible = showBackArrow
        }
    }

    /**
     * The header text, initially the homeToolbarTitle attribute.
     */
    var title: CharSequence
        get() = binding.textViewHeader.text
        set(value) {
            binding.textViewHeader.text = value
        }

    /**
     * The setter updates the icon view and then stores the value. The getter returns only the last
     * assigned value, not the view's current state.
     */
    var isPrimaryIconVisible: Boolean = false
        set(value) {
            binding.imageViewPrimary.isVisible = value
            field = value
        }

    /**
     * Each call replaces any listener previously set on the back arrow.
     */
    fun setOnBackArrowClickListener(action: () -> Unit) {
        binding.imageViewBack.setOnClickListener {
            action()
        }
    }

    /**
     * Both listeners are reassigned on every call, so omitting one replaces its earlier handler
     * with one that does nothing.
     */
    fun setHomeToolbarListeners(
        onPrimaryIconClicked: (() -> Unit)? = null,
        onSecondaryIconClicked: (() -> Unit)? = null
    ) {
        binding.imageViewPrimary.setOnClickListener {
            onPrimaryIconClicked?.invoke()
        }

        binding.imageViewSecondary.setOnClickListener {
            onSecondaryIconClicked?.invoke()
        }
    }

    /**
     * Has the same effect as assigning the title property.
     */
    fun setTitle(title: String) {
        binding.textViewHeader.text = title
    }
}
