/*
 * Extension helpers for views, Glide loads, window insets and touch behaviour. Most helpers act on
 * the receiver view at once: they set its visibility, alpha, scale, margins or padding, or start a
 * ViewPropertyAnimator or ObjectAnimator on it. The touch helpers replace the view's
 * OnTouchListener, so only the one installed last stays in effect. The enabled-state helpers pair
 * isEnabled with appearEnabledWhen, which changes only alpha.
 */
package com.minevex.coreui.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.minevex.coreui.R

import kotlin.math.abs
import kotlin.math.max

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.showEnabled(){
    isEnabled = true
    appearEnabledWhen(true)
}

fun View.showDisabled(){
    isEnabled = false
    appearEnabledWhen(false)
}

/**
 * Changes only alpha (full or half), never isEnabled, so a view can look disabled while it still
 * takes clicks.
 */
fun View.appearEnabledWhen(condition: Boolean){
    alpha = if (condition) 1.0F else 0.5F
}

fun View.enableWhen(condition: Boolean){
    isEnabled = condition
    appearEnabledWhen(condition)
}

/**
 * Uses screen coordinates, not coordinates in the parent; a 50x40 view at screen (100,200) gives
 * (125,220).
 */
fun View.viewCenter(): Point {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return Point(location[0] + width / 2, location[1] + height / 2)
}

fun View.animateFadeIn(duration: Long = 200L) {
    // Resets alpha first, so a view that is already visible still fades in from fully transparent.
    alpha = 0f
    setVisible()

    animate()
        .setDuration(duration)
        .alpha(1f)
        .start()
}

fun View.animateFadeOut(duration: Long = 200L) {
    // Ends INVISIBLE rather than GONE, so the view keeps its layout space after fading.
    animate()
        .setDuration(duration)
        .alpha(0f)
        .withEndAction { setInvisible() }
        .start()
}

fun View.toast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun View.toast(@StringRes messageResId: Int) {
    Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show()
}

fun View.animateBubblePopIn(duration: Long = 162L, delay: Long = 0L) {
    // Starts at 0.618 scale and transparent, then grows to full size; the start delay defers only
    // the animation, not this initial state.
    scaleX = 0.618f
    scaleY = 0.618f
    alpha = 0f
    setVisible()

    animate()
        .setDuration(duration)
        .scaleX(1f)
        .scaleY(1f)
        .alpha(1f)
        .setStartDelay(delay)
        .start()
}

fun View.animateBubblePopOut(duration: Long = 162L, delay: Long = 0L) {
    animate()
        .setDuration(duration)
        .scaleX(0.618f)
        .scaleY(0.618f)
        .alpha(0f)
        .withEndAction { setInvisible() }
        .setStartDelay(delay)
        .start()
}

fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) {
    // Requires MarginLayoutParams; any other or missing layoutParams makes this cast throw.
    // Assigning layoutParams back makes the view request a new layout with the new margins.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

fun View.setMargin(margin: Int) = setMargin(margin, margin, margin, margin)

fun View.getColor(@ColorRes color: Int) = ContextCompat.getColor(context, color)

fun View.withGlide(callback: RequestManager.() -> Unit) {
    // A destroyed Activity skips the callback entirely; a non-Activity context loads through the
    // application context instead.
    if (context is Activity) {
        if(!(context as Activity).isDestroyed){
            Glide.with(context as Activity).let { glideRequest ->
                callback.invoke(glideRequest)
            }
        }
    }else{
        Glide.with(context.applicationContext).let { glideRequest ->
            callback.invoke(glideRequest)
        }
    }
}

@RequiresApi(31)
fun View.blur(radiusDps: Float = 30f) {
    // The radius is given in dp and converted with context.dpToPx; MIRROR tiling reflects edge
    // pixels so the blurred border does not fade to transparent.
    val radiusPxs = context.dpToPx(radiusDps)
    this.setRenderEffect(
        RenderEffect.createBlurEffect(
            radiusPxs,
            radiusPxs,
            Shader.TileMode.MIRROR
        )
    )
}

/**
 * The URL is first passed through ImageSize.SMALL.addWidthParamTo before Glide loads it; the two
 * overloads differ only in the receiver and result type.
 */
fun RequestBuilder<Bitmap>.loadSmall(url: String): RequestBuilder<Bitmap> {
    return this.load(
        ImageSize.SMALL.addWidthParamTo(
            url
        )
    )
}

fun RequestManager.loadSmall(url: String): RequestBuilder<Drawable> {
    return this.load(
        ImageSize.SMALL.addWidthParamTo(
            url
        )
    )
}

fun RequestManager.loadLarge(url: String): RequestBuilder<Drawable> {
    return this.load(
        ImageSize.LARGE.addWidthParamTo(
            url
        )
    )
}

/**
 * Applies padding according to system insets
 *
 * @sample
 *
 * ```
 * myLayout.applySystemBarInsets(
 *     top = 0, // applied top inset if null or values like 10 to make it independent from system
 * )
 * ```
 *
 * @param left left padding
 * @param top top padding
 * @param right right padding
 */
fun View.applySystemBarInsets(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null
) {
    // Padding is recomputed on every inset dispatch; a non-null argument fixes that side and
    // ignores the system value.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The bottom takes the larger of the system bar and keyboard insets; with a 48px
        // navigation bar and a 300px keyboard it becomes 300.
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        v.updatePadding(
            left = left ?: systemBars.left,
            top = top ?: systemBars.top,
            right = right ?: systemBars.right,
            bottom = max(systemBars.bottom, ime.bottom)
        )
        // Returning CONSUMED stops these insets from reaching child views.
        WindowInsetsCompat.CONSUMED
    }
}

fun View.translateBottomToUp() {
    val animation = AnimationUtils.loadAnimation(this.context, R.anim.bottom_up)
    animation.interpolator = AccelerateDecelerateInterpolator()

    this.startAnimation(animation)
    // Visibility is set after the animation is started, so a hidden view appears as it slides up.
    this.visibility = View.VISIBLE
}

fun View.shrinkOnTouch(duration: Long = 50) {
    // Every event is consumed (returns true), so the click must be fired by hand on ACTION_UP;
    // ACTION_CANCEL only restores the size.
    setOnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> scale(duration, 0.875f)
            MotionEvent.ACTION_UP -> {
                scale(duration, 1f)
                view.performClick()
            }
            MotionEvent.ACTION_CANCEL -> scale(duration, 1f)
        }
        return@setOnTouchListener true
    }
}

fun View.scale(duration: Long, scaleProportion: Float = 1f) {
    // Animates from the current scale to the target, so a release during the shrink continues from
    // wherever the shrink reached.
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", scaleProportion)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", scaleProportion)

    scaleX.duration = duration
    scaleY.duration = duration

    val scaleDown = AnimatorSet()
    scaleDown.play(scaleX).with(scaleY)
    scaleDown.start()
}

/**
 * Pulsa visualmente el elemento incrementando su tamaño y regresando a su tamaño original.
 *
 * @param scale El factor de escala del pulso (por defecto 1.25f).
 * @param duration La duración de la animación en milisegundos (por defecto 600ms).
 * @param repeatCount Número de veces que se repite el pulso (por defecto 3).
 */
fun View.pulse(
    scale: Float = 1.25f,
    duration: Long = 600L,
    repeatCount: Int = 3
) {
    val scaleXUp = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, scale)
    val scaleYUp = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, scale)

    val scaleXDown = ObjectAnimator.ofFloat(this, View.SCALE_X, scale, 1f)
    val scaleYDown = ObjectAnimator.ofFloat(this, View.SCALE_Y, scale, 1f)

    // AnimatorSet.duration applies to each child, so with the defaults one pulse lasts 600ms up
    // plus 600ms down.
    val animatorSet = AnimatorSet().apply {
        play(scaleXUp).with(scaleYUp)
        play(scaleXDown).with(scaleYDown).after(scaleXUp)
        this.duration = duration
        interpolator = AccelerateDecelerateInterpolator()
    }

    // Counts completed runs: with repeatCount 3 the set restarts twice in onAnimationEnd for three
    // pulses in total; 0 or 1 gives a single pulse.
    var count = 1
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            if (count < repeatCount) {
                count++
                animatorSet.start()
            }
        }
    })

    animatorSet.start()
}

fun View.enableSwipeToDismiss(onDismissed: () -> Unit) {
    // Both are captured by the listener and shared across events of the same gesture; ACTION_DOWN
    // resets them.
    var downX = 0f
    var isSwiping = false
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                isSwiping = false
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - downX
                // Only leftward drags beyond the system touch slop move the view; rightward
                // movement is ignored.
                if (deltaX < 0 && abs(deltaX) > touchSlop) {
                    isSwiping = true
                    v.translationX = deltaX
                }
                true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A gesture that never passed the slop counts as a tap, but only a real ACTION_UP
                // performs the click.
                if (!isSwiping) {
                    if (event.action == MotionEvent.ACTION_UP) v.performClick()
                } else {
                    // Dismissal needs a drag past a third of the width (integer division); for a
                    // 300px view, translationX must be below -100, otherwise it slides back.
                    if (v.translationX < -v.width / 3) {
                        v.animate()
                            .translationX(-v.width.toFloat())
                            .alpha(0f)
                            .setDuration(200)
                            .withEndAction { onDismissed() }
                    } else {
                        v.animate()
                            .translationX(0f)
                            .setDuration(200)
                    }
                }
                true
            }

            else -> false
        }
    }
}
