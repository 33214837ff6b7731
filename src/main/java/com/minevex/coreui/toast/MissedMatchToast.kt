/*
 * Shows a profile photo as a short-lived card pinned near the top of the screen, built on a
 * Snackbar. show creates the Snackbar and puts a MissedMatchView inside its layout. It then moves
 * the Snackbar to the top with a fixed offset, clears its background and shadow, and shows it. The
 * last Snackbar shown is kept, so dismiss can close it, and tapping the card runs the caller's
 * action and then closes that card.
 */
package com.minevex.coreui.toast

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.minevex.coreui.R
import com.minevex.coreui.databinding.MissedMatchToastBinding
import com.minevex.coreui.extensions.dpsToPixels
import com.minevex.coreui.extensions.loadLarge
import com.minevex.coreui.extensions.withGlide

class MissedMatchToast {

    companion object {
        private const val DISTANCE_TOP_DPS = 120
    }

    /**
     * Holds only the latest snackbar. If show is called twice, the first one closes only through
     * its own timeout or a click.
     */
    private var snackBar: Snackbar? = null

    fun show(
        containerView: View,
        photoUrl: String,
        onClick: () -> Unit
    ) {
        val snackBar = Snackbar.make(containerView, "", BaseTransientBottomBar.LENGTH_LONG)
        val context = snackBar.context
        val view = MissedMatchView(context)
        view.setProfilePhoto(photoUrl)
        view.onClick {
            onClick()
            // This dismisses the local snackBar, so a click closes this card even after a newer
            // show has replaced the field.
            snackBar.dismiss()
        }
        (snackBar.view as ViewGroup).addView(view)

        // Set snackbar in top of screen
        val distance = DISTANCE_TOP_DPS.dpsToPixels(
            containerView
                .resources
                .displayMetrics
        )
        val snackBarLayoutParams = snackBar.view.layoutParams
        // Only CoordinatorLayout and FrameLayout params are moved. Under any other parent the
        // snackbar stays at its default bottom position.
        if (snackBarLayoutParams is CoordinatorLayout.LayoutParams) {
            snackBarLayoutParams.gravity = Gravity.TOP
            snackBarLayoutParams.setMargins(0, distance, 0, 0)
            // Assigning the params back makes the view pick up the changed gravity and margin.
            snackBar.view.layoutParams = snackBarLayoutParams
        } else if (snackBarLayoutParams is FrameLayout.LayoutParams) {
            snackBarLayoutParams.gravity = Gravity.TOP
            snackBarLayoutParams.setMargins(0, distance, 0, 0)
            snackBar.view.layoutParams = snackBarLayoutParams
        }

        // Clean background and set slide animation
        snackBar.view.outlineProvider = null
        // With the outline provider removed and the tint transparent, the snackbar shows no shadow
        // and no background of its own, so only the card is visible.
        snackBar.setBackgroundTint(
            ContextCompat.getColor(snackBar.context, R.color.transparent)
        )
        snackBar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        snackBar.show()
        this.snackBar = snackBar
    }

    fun dismiss() {
        snackBar?.dismiss()
    }

    inner class MissedMatchView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleRes: Int = 0
    ) : CardView(context, attributeSet, defStyleRes) {

        private val binding = MissedMatchToastBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        fun setProfilePhoto(photoUrl: String) {
            // The request is built through the withGlide and loadLarge helpers, then cropped to a
            // circle and cross-faded into the image view.
            withGlide {
                loadLarge(photoUrl)
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imageView)
            }
        }

        fun onClick(action: () -> Unit) {
            binding.root.setOnClickListener { action() }
        }
    }
}
