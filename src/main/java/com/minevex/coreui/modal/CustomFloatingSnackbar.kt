/*
 * Shows a Snackbar whose standard look is replaced by a custom card layout, pinned near the top of
 * the container. start creates a fresh Snackbar and binding on each call, moves the bar to the top
 * with a margin, and strips its own background and shadow. It then adds the card and fills it,
 * applying each optional style argument only when it is non-null, before showing the bar.
 */
package com.minevex.coreui.modal

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.minevex.coreui.R
import com.minevex.coreui.databinding.SnackbarCustomBinding
import com.minevex.coreui.extensions.dpsToPixels
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.setTint

class CustomFloatingSnackbar(
    val bodyText: String,
    @DrawableRes val icon: Int? = null,
    @StringRes val actionText: Int? = null,
    val actionCallback: (() -> Unit)? = null,
    @BaseTransientBottomBar.Duration val duration: Int = Snackbar.LENGTH_LONG,
    @ColorRes val backgroundColor: Int? = null,
    @ColorRes val iconTint: Int? = null,
    @ColorRes val textColor: Int? = null
) {

    fun start(containerView: View) {

        val binding = SnackbarCustomBinding.inflate(LayoutInflater.from(containerView.context))

        // The text is empty because the body text is shown in the custom card instead.
        // Snackbar.make picks the parent it attaches to by starting from containerView.
        val snackbar = Snackbar.make(containerView, "", duration)

        // The fixed dp offset is converted to pixels using the container's display metrics.
        val marginTop = DISTANCE_TOP_DPS.dpsToPixels(containerView.resources.displayMetrics)

        // defining Snackbar top margin
        when (val layoutParams = snackbar.view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> {
                layoutParams.apply {
                    gravity = Gravity.TOP
                    setMargins(0, marginTop, 0, 0)
                }
                // Assigning the params back makes the view lay out again with the new gravity and
                // margin.
                snackbar.view.layoutParams = layoutParams
            }

            is FrameLayout.LayoutParams -> {
                layoutParams.apply {
                    gravity = Gravity.TOP
                    setMargins(0, marginTop, 0, 0)
                }
                snackbar.view.layoutParams = layoutParams
            }
        }

        // transparent background
        snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.context, R.color.transparent))
        // Removing the outline drops the elevation shadow, so only the card's own shape is
        // visible.
        snackbar.view.outlineProvider = null

        // adding custom view to the snackbar layout
        (snackbar.view as ViewGroup).addView(binding.root)

        // removing Snackbar slide up (bottom) animation
        snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE

        // populating views using the binding variable
        binding.snackbarText.text = bodyText

        // if we need to change body text color
        textColor?.let {
            // The text colour is resolved from the Snackbar's context so it follows that context's
            // theme.
            val bodyTextColor = snackbar.context.getColorCompat(it)
            binding.snackbarText.setTextColor(bodyTextColor)
        }

        // if we want to change background color
        backgroundColor?.let {
            val backgroundColor = snackbar.context.getColorCompat(it)
            binding.root.setCardBackgroundColor(backgroundColor)
        }

        // if this is passed, snackbar should contain icon
        icon?.let {
            // Without an icon argument, the icon view keeps whatever its layout defines.
            binding.snackbarIcon.setImageResource(it)
        }

        // if this is passed, icon should be tinted
        iconTint?.let {
            // Tinting is independent of the icon argument, so it also applies to the layout's
            // default image.
            binding.snackbarIcon.setTint(it)
        }

        // This uses the Snackbar's built-in action button, not a view in the card. Tapping it
        // dismisses the bar; if actionCallback is null, dismissing is all that happens.
        if (actionText != null) {
            snackbar.setAction(actionText) {
                actionCallback?.invoke()
            }
        }

        snackbar.show()
    }

    companion object {
        /**
         * This is the offset in dp from the top of the parent.
         */
        private const val DISTANCE_TOP_DPS = 60
    }
}
