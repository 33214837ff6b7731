/*
 * Attaches an Animator listener to a Lottie view that forwards each of the four animation events
 * to its own optional lambda. Events whose lambda is null are ignored.
 */
package com.minevex.coreui.extensions

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.setAnimatorListener(
    onAnimationStart: (() -> Unit)? = null,
    onAnimationEnd: (() -> Unit)? = null,
    onAnimationCancel: (() -> Unit)? = null,
    onAnimationRepeat: (() -> Unit)? = null
) {
  // Each call adds another listener rather than replacing earlier ones, so repeated calls stack
  // callbacks.
  addAnimatorListener(object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
      onAnimationStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
      onAnimationEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
      onAnimationCancel?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator) {
      onAnimationRepeat?.invoke()
    }
  })
}
