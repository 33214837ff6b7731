/*
 * Builds one fun-fact chip with text, an optional icon fetched with Glide and an optional
 * highlighted look. The highlight is applied once in init. The icon loads asynchronously into the
 * button's start drawable slot, so it appears some time after construction.
 */
package com.minevex.her.profile.funfacts

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.minevex.coreui.databinding.FunFactButtonBinding
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.her.R
import com.minevex.her.util.withGlide

class FunFactTag @JvmOverloads constructor(
    context: Context,
    text: String,
    iconUrl: String = "",
    isHighlighted: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read-only from outside; it takes the constructor argument and nothing in this class changes
     * it later.
     */
    var isHighlighted: Boolean = isHighlighted
        private set
    /**
     * Inflated with attachToRoot set to true, so the chip layout becomes a child of this
     * LinearLayout.
     */
    private val binding = FunFactButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun getFunFactButton(): TextView = binding.funFactButton

    init {
        if (isHighlighted) {
            setHighlightBackground(
                binding.funFactLinearLayoutBackground,
                binding.funFactButton
            )
        }
        binding.funFactButton.text = text
        // A blank URL skips loading, so the button gets no compound drawable.
        if (iconUrl.isNotBlank()) {
            this.withGlide {
                it
                    .asDrawable()
                    .load(iconUrl)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) { // Set the size of the Drawable here
                            // setCompoundDrawables does not size the drawable itself, so a square
                            // of grid2x on each side is set first.
                            resource.setBounds(
                                0,
                                0,
                                resources.getDimensionPixelSize(R.dimen.grid2x),
                                resources.getDimensionPixelSize(R.dimen.grid2x)
                            )

                            binding.funFactButton.setCompoundDrawables(resource, null, null, null)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // When Glide clears the request, the placeholder (possibly null)
                            // replaces the loaded drawable, so the cleared resource is no longer
                            // shown.
                            binding.funFactButton.setCompoundDrawables(placeholder, null, null, null)
                        }
                    })
            }
        }
    }

    /**
     * Tints the text view's existing background drawable, so the layout must give the button a
     * background.
     */
    private fun setHighlightBackground(view: View, textView: TextView) {
        view.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        textView.background.setTint(context.getColorCompat(R.color.colorPrimaryLight))
        textView.setTypeface(Typeface.DEFAULT_BOLD)
    }

}
