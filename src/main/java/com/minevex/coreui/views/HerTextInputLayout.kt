/*
 * Text input wrapper that inflates an inner TextInputLayout and edit text into itself. At
 * construction, XML attributes set clickability, focus, long press, the hint and optional start
 * and end icons. The public methods then send click listeners and text to those inner views, not
 * to this outer layout.
 */
package com.minevex.coreui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.HerTextInputLayoutViewBinding
import com.minevex.coreui.extensions.getStyledAttributes

class HerTextInputLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : TextInputLayout(context, attributeSet, defStyleRes) {

    private val binding = HerTextInputLayoutViewBinding.inflate(LayoutInflater.from(context), this)

    private fun setIsClickable(value: Boolean) {
        binding.textInputEditText.isClickable = value
    }

    /**
     * Both flags are set together, so a non-focusable field also refuses focus from touch and a
     * tap reaches the click listener.
     */
    private fun setIsFocusable(value: Boolean) {
        binding.textInputEditText.isFocusable = value
        binding.textInputEditText.isFocusableInTouchMode = value
    }

    private fun setIsLongClickEnabled(value: Boolean) {
        binding.textInputEditText.isLongClickable = value
    }

    private fun setHint(value: String) {
        binding.textInputLayout.hint = value
    }

    /**
     * Returns early on null, so a missing attribute leaves whatever start icon the inner layout
     * already has.
     */
    private fun setStartDrawable(value: Drawable? = null) {
        value ?: return
        binding.textInputLayout.setStartIconDrawable(value)
    }

    /**
     * The end icon mode switches to custom only when a drawable is supplied; otherwise the mode is
     * left unchanged.
     */
    private fun setEndDrawable(value: Drawable? = null) {
        value ?: return
        binding.textInputLayout.setEndIconDrawable(value)
        binding.textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
    }

    fun setOnClickListener(action:() -> Unit) {
        // using view.setOnClickListener assigns an OnClick callback to the underlying view instead of
        // the new interface onClickListener of the current text input layout
        binding.textInputEditText.setOnClickListener {
            action()
        }
    }

    /**
     * Listens on the inner layout's end icon, which setEndDrawable sets up when the end drawable
     * attribute is present.
     */
    fun setOnEndDrawableClickListener(action: () -> Unit) {
        binding.textInputLayout.setEndIconOnClickListener {
            action()
        }
    }

    fun setText(text: String) {
        binding.textInputEditText.setText(text)
    }

    /**
     * All three interaction flags default to true when their attributes are absent, and a missing
     * hint becomes an empty string.
     */
    init {
        context.getStyledAttributes(attributeSet, R.styleable.HerTextInputLayoutView) {
            setIsClickable(
                value = it.getBoolean(
                    R.styleable.HerTextInputLayoutView_herTextInputLayoutClickable,
                    true
                )
            )
            setIsFocusable(
                value = it.getBoolean(
                    R.styleable.HerTextInputLayoutView_herTextInputLayoutFocusable,
                    true
                )
            )
            setIsLongClickEnabled(
                value = it.getBoolean(
                    R.styleable.HerTextInputLayoutView_herTextInputLayoutLongClickEnabled,
                    true
                )
            )
            setHint(value = it.getString(R.styleable.HerTextInputLayoutView_herTextInputLayoutHint) ?: "")
            setStartDrawable(value = it.getDrawable(R.styleable.HerTextInputLayoutView_herTextInputLayoutStartDrawable))
            setEndDrawable(value = it.getDrawable(R.styleable.HerTextInputLayoutView_herTextInputLayoutEndDrawable))
        }
    }

}
