/*
 * Gives onAnimationRepeat and onAnimationStart empty defaults, so implementers only supply
 * onAnimationEnd.
 */
package com.minevex.her.util

import android.view.animation.Animation

interface OnEndAnimationListener : Animation.AnimationListener {
  override fun onAnimationRepeat(animation: Animation) { // not needed
  }

  override fun onAnimationStart(animation: Animation) { // not needed
  }
}
