/*
 * A base class for animation listeners that only need onAnimationEnd, with empty repeat and start
 * callbacks.
 */
package com.minevex.her.util

import android.view.animation.Animation

abstract class AnimationEndListener : Animation.AnimationListener {
  override fun onAnimationRepeat(animation: Animation) { // not needed
  }

  override fun onAnimationStart(animation: Animation) { // not needed
  }
}
