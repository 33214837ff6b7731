/*
 * Compound view that puts a labelled switch, a tap overlay and a status image into this layout.
 * Construction reads the switch label once from XML attributes. After that, callers set the
 * checked state, the overlay tap action and the connected or disconnected icon.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.R
import com.minevex.coreui.databinding.HerConnectedAccountToggleViewBinding
import com.minevex.coreui.extensions.getStyledAttributes

class HerConnectedAccountToggleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * Declared before init, so the inflated views already exist when init reads attributes and
     * calls the setters.
     */
    private val binding = HerConnectedAccountToggleViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private fun setSwitchButtonTitle(title: String) {
        binding.switchConnectedAccount.text = title
    }

    fun setSwitchCheck(isChecked: Boolean) {
        binding.switchConnectedAccount.isChecked = isChecked
    }

    fun setOverlayClickListener(action: () -> Unit) {
        binding.viewOverlay.setOnClickListener {
            action()
        }
    }

    /**
     * Loads the connected drawable when enabled is true and the disconnected alert otherwise, and
     * Glide cross-fades from the current image.
     */
    fun loadCheckmarkIcon(enabled: Boolean) {
        val resource = if (enabled) {
            R.drawable.checkmark_connected
        } else {
            R.drawable.alert_exclamation_disconnected
        }
        Glide.with(context).load(resource)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imageCheckMark)
    }

    /**
     * A missing title attribute becomes an empty label rather than null.
     */
    init {
        context.getStyledAttributes(
            attributeSet,
            R.styleable.HERConnectedAccountToggleView
        ) { attributes ->
            setSwitchButtonTitle(attributes.getString(R.styleable.HERConnectedAccountToggleView_connectedAccountTitle).orEmpty())
        }
    }
}
