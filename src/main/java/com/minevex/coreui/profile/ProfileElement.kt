/*
 * A row view that inflates its title, icon and divider layout into itself and reads the
 * displayDivider XML attribute once at construction, defaulting to true, to show or hide the
 * divider. The title and an optional remote icon are set afterwards by the caller.
 */
package com.minevex.coreui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.R
import com.minevex.coreui.databinding.ProfileElementBinding

class ProfileElement @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ProfileElementBinding =
        ProfileElementBinding.inflate(LayoutInflater.from(context), this)

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileElement,
            0, 0
        )
        binding.divider.visibility = when (styledAttributes.getBoolean(R.styleable.ProfileElement_displayDivider, true)) {
            true -> VISIBLE
            else -> GONE
        }
        // Styled attributes must be recycled after reading so the shared typed array can be
        // reused.
        styledAttributes.recycle()
    }

    fun setTitle(title: String) {
        binding.textContent.setText(title)
    }

    fun setIcon(iconUrl: String?, imageLoader: ImageLoader.Builder) {
        // A null URL skips loading, so the icon keeps whatever it showed before.
        iconUrl?.let {
            imageLoader.load(it)
                .runTransition(true)
                .build()
                .into(binding.icon)
        }
    }
}
