/*
 * Extension helpers on View that toggle visibility, run scale, fade, circular-reveal and
 * XML-resource animations, look up colors and child views, check and hide the soft keyboard, and
 * build a blurred snapshot bitmap. The helpers that show a view reset its starting scale or alpha
 * before making it visible, so it does not flash at its final state. The scale-out, fade-out and
 * circular-exit helpers switch the view to INVISIBLE, keeping its layout space, only when the
 * animation ends. The functions share no state and act only on the receiver view.
 */
package com.minevex.her.extensions

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.drawToBitmap
import com.minevex.her.R
import com.minevex.her.util.dpsToPixels

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Scale is zeroed before the view becomes visible, and the optional delay postpones only the
 * growth, not the visibility change.
 */
fun View.animateScaleIn(duration: Long = 200L, delay: Long = 0) {
    scaleX = 0f
    scaleY = 0f
    visible()
    this.animate().setDuration(duration).scaleX(1f).scaleY(1f).setStartDelay(delay).start()
}

fun View.animateScaleOut(duration: Long = 200L, delay: Long = 0) {
    this.animate().setDuration(duration).scaleX(0f).scaleY(0f)
            .withEndAction { invisible() }
            .setStartDelay(delay)
            .start()
}

fun View.animateFadeIn(duration: Long = 200L) {
    alpha = 0f
    visible()
    this.animate().setDuration(duration).alpha(1f).start()
}

/**
 * onAnimationEnd runs after the view is hidden, and only if the fade ends normally, since a
 * cancelled ViewPropertyAnimator skips its end action.
 */
fun View.animateFadeOut(duration: Long = 200L, onAnimationEnd: (() -> Unit)? = null) {
    this.animate().setDuration(duration).alpha(0f)
            .withEndAction {
                invisible()
                onAnimationEnd?.invoke()
            }
            .start()
}

fun View.animateCircleReveal(x: Int, y: Int) {
    // Waits for the next layout pass so height is measured before the radius is computed, and the
    // listener removes itself so the reveal plays only once.
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The end radius is 1.1 times the height, e.g. 550px for a 500px-tall view.
            val animator = ViewAnimationUtils.createCircularReveal(this@animateCircleReveal, x, y, 0f, height * 1.1f)
            animator.duration = 300L
            animator.interpolator = AccelerateInterpolator()
            animator.start()
            visible()
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun View.animateCircularExit(x: Int, y: Int, onFinished: () -> Unit) {
    // Starts from the current height, so calling this before layout gives a zero radius and no
    // visible shrink.
    val animator = ViewAnimationUtils.createCircularReveal(this, x, y, height.toFloat(), 0f)
    animator.duration = 300L
    animator.interpolator = AccelerateInterpolator()
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            invisible()
            onFinished()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    animator.start()
}

fun View.getColor(color: Int) = ContextCompat.getColor(context, color)

/**
 * Matches by content description in this view and its descendants; when several match, only the
 * first found is returned, and null when none match.
 */
fun View.findViewWithDescription(contentDescription: String): View? {
    val views = arrayListOf<View>();
    this.findViewsWithText(views, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    return views.firstOrNull()
}

/**
 * Any non-zero IME bottom inset counts as an open keyboard; with no root insets, as on a detached
 * view, the height falls back to 0 and this reports false.
 */
val View.keyboardIsVisible
    get(): Boolean {
        val keyboardHeight = ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom
                ?: 0
        return keyboardHeight > 0
    }

/**
 * Yields null when no InputMethodManager is available, otherwise the Boolean result of hiding the
 * keyboard for this view's window.
 */
fun View.closeKeyboard() = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)

/**
 * The snapshot is shrunk to a third of each side before blurring, e.g. 900x600 becomes 300x200,
 * which makes the blur cheaper and wider relative to the content. The radius is converted from dp
 * and capped at 25, the largest the blur intrinsic accepts; any exception, such as drawing a view
 * that has not been laid out, is printed and gives null.
 */
fun View.drawBlurredBitmap(radiusDps: Float = 7f): Bitmap? {
    try {
        val input = Bitmap.createScaledBitmap(drawToBitmap(), width / 3, height / 3, false)

        val rs = RenderScript.create(context)
        val intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val allocation = Allocation.createFromBitmap(rs, input, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        val buffer = Allocation.createTyped(rs, allocation.type)
        intrinsicBlur.setRadius(radiusDps.dpsToPixels().coerceAtMost(25f))
        intrinsicBlur.setInput(allocation)
        intrinsicBlur.forEach(buffer)

        // The blurred pixels overwrite the scaled bitmap, which is returned after the RenderScript
        // objects are destroyed.
        buffer.copyTo(input)
        allocation.destroy()
        buffer.destroy()
        intrinsicBlur.destroy()
        rs.destroy()
        return input
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun View.translateLeft() {
    val bottomUp = AnimationUtils.loadAnimation(context, R.anim.swipe_middle_left)
    bottomUp.interpolator = AccelerateDecelerateInterpolator()
    startAnimation(bottomUp)
    // The view becomes visible at once rather than when the animation finishes.
    visibility = View.VISIBLE
}

fun View.translateUpToBottom() {
    val hidden = AnimationUtils.loadAnimation(context, R.anim.bottom_down)
    hidden.interpolator = AccelerateDecelerateInterpolator()
    startAnimation(hidden)
    // Also ends with the view VISIBLE; it never hides the view itself.
    visibility = View.VISIBLE
}
