/*
 * Gives subclasses a shared empty-state layout with a title, description, call-to-action button
 * and optional icon. The base constructor inflates the layout, then fills it from four abstract
 * properties that subclasses provide. Public setters let the content be replaced later, including
 * by a subclass's own init block, which runs after this one.
 */
package com.minevex.coreui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.ViewDiscoverEmptyStateBinding
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible

abstract class BaseEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    private val binding: ViewDiscoverEmptyStateBinding

    /**
     * The binding must exist before the setters run, and the abstract values are read while the
     * subclass is still uninitialised, so overrides backed by fields would still be null here and
     * the non-null String setters would throw.
     */
    init {
        // Passing this as the parent attaches the inflated views directly to this
        // ConstraintLayout.
        binding = ViewDiscoverEmptyStateBinding.inflate(LayoutInflater.from(context), this)

        setEmptyStateTitle(title)
        setEmptyStateDescription(description)
        setEmptyStateCtaText(buttonText)
        setEmptyStateDrawable(icon)
    }

    abstract val title: String

    abstract val description: String

    abstract val buttonText: String

    abstract val icon: Drawable?

    fun setOnEmptyStateCtaClick(action: (View) -> Unit) {
        // Each call replaces the previous listener, so only the most recent action runs.
        binding.emptyStateCta.setOnClickListener { action(binding.emptyStateCta) }
    }

    fun setEmptyStateTitle(title: String) {
        binding.emptyStateTitleTextView.text = title
    }

    fun setEmptyStateDescription(description: String) {
        binding.emptyStateDescriptionTextView.text = description
    }

    fun setEmptyStateCtaText(text: String) {
        binding.emptyStateCta.text = text
    }

    /**
     * A null drawable hides the icon, so an icon that was set before can be removed by passing
     * null.
     */
    fun setEmptyStateDrawable(drawable: Drawable?) {
        if (drawable != null) {
            binding.emptyStateIcon.setImageDrawable(drawable)
            binding.emptyStateIcon.setVisible()
        } else {
            binding.emptyStateIcon.setGone()
        }
    }
}
