package com.minevex.coreui.emptystates

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.databinding.ViewErrorEmptyStateBinding

/**
 * Base error empty state showing a title and a call to action button. The texts are applied
 * when the view is attached to a window.
 */
abstract class BaseErrorEmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewErrorEmptyStateBinding =
        ViewErrorEmptyStateBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Title and buttonText are reapplied on every attach, so texts passed to the setters before
     * attaching, or before a re-attach, are overwritten.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setEmptyStateTitle(title)
        setEmptyStateCtaText(buttonText)
    }

    fun setOnEmptyStateCtaClick(action: (View) -> Unit) {
        binding.emptyStateCta.setOnClickListener {
            action.invoke(binding.emptyStateCta)
        }
    }

    fun setEmptyStateTitle(title: String) {
        binding.emptyStateTitleTextView.text = title
    }

    /**
     * Unlike BaseEmptyStateView, empty text leaves the button shown.
     */
    fun setEmptyStateCtaText(text: String) {
        binding.emptyStateCta.text = text
    }

    abstract val title: String
    abstract val buttonText: String
}
