/*
 * Compound button that inflates its layout into itself. At construction it copies a title and an
 * optional icon from XML attributes onto its label and image.
 */
package com.minevex.coreui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.HerLoginButtonBinding
import com.minevex.coreui.extensions.getStyledAttributes

class HerLoginButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
): ConstraintLayout(context, attributeSet, defStyleRes) {

    private val binding = HerLoginButtonBinding.inflate(LayoutInflater.from(context), this)

    private fun setLoginButtonTitle(title: String) {
        binding.loginPhoneLabel.text = title
    }

    /**
     * A null drawable means the attribute was not set, and the layout's own image is kept.
     */
    private fun setLoginButtonIcon(drawable: Drawable?){
        drawable?.let {
            binding.imageViewLoginIcon.setImageDrawable(it)
        }
    }

    init {
        // A missing title attribute becomes an empty string, so the label is cleared rather than
        // left with layout text.
        context.getStyledAttributes(attributeSet, R.styleable.HERLoginButton){ attributes ->
            setLoginButtonTitle(attributes.getString(R.styleable.HERLoginButton_loginButtonTitle) ?: "")
            setLoginButtonIcon(attributes.getDrawable(R.styleable.HERLoginButton_loginButtonIcon))
        }
    }
}
