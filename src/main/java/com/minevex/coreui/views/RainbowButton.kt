/*
 * A compound button whose label comes from the RainbowButton_text XML attribute and whose click
 * action is supplied by the caller.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.RainbowButtonBinding
import com.minevex.coreui.extensions.getStyledAttributes

class RainbowButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * This must be declared before init, because initializers run in declaration order and init
     * writes to the binding.
     */
    private val binding: RainbowButtonBinding = RainbowButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        // The attribute is read once at construction. If it is missing, orEmpty leaves the label
        // blank.
        context.getStyledAttributes(attributeSet, R.styleable.RainbowButton) {
            binding.buttonContinue.text = getString(R.styleable.RainbowButton_text).orEmpty()
        }
    }

    /**
     * The listener goes on the inner button, not on this view, and replaces any earlier action.
     */
    fun setRainbowButtonClickListener(action: () -> Unit) {
        binding.buttonContinue.setOnClickListener { action() }
    }
}
