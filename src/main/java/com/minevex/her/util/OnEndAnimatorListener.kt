package com.minevex.her.util

import android.animation.Animator

/**
 * No-op defaults leave onAnimationEnd as the only method an implementer must write.
 */
interface OnEndAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationStart(animation: Animator?) {}
}
