/*
 * Blur helpers for view groups that wait for the first global layout pass before acting, then
 * remove their listener so the work runs once. setBlurStrategy hands the laid-out group to a
 * BlurStrategy. applyHighBlur picks RenderEffect blur on API 31+ or Blurry below.
 */
package com.minevex.coreui.extensions

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.minevex.coreui.blur.BlurStrategy

import jp.wasabeef.blurry.Blurry

fun ViewGroup.setBlurStrategy(blurStrategy: BlurStrategy) {
    // Deferring to a layout pass lets the strategy work on a group that has already been measured
    // and laid out.
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Eliminar el listener para evitar llamadas repetidas
            this@setBlurStrategy.viewTreeObserver.removeOnGlobalLayoutListener(this)

            blurStrategy.blurView(this@setBlurStrategy)
        }
    })
}

fun ViewGroup.applyHighBlur() {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Eliminar el listener para evitar llamadas repetidas
            this@applyHighBlur.viewTreeObserver.removeOnGlobalLayoutListener(this)

            try {
                // On API 31+ this uses View.blur with 44dp; older versions draw a Blurry copy with
                // radius 4 and sampling 20 onto the group.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val radiusDp = 44f
                    this@applyHighBlur.blur(radiusDp)
                } else {
                    Blurry.with(this@applyHighBlur.context)
                        .radius(4)
                        .sampling(20)
                        .onto(this@applyHighBlur)
                }
            } catch (e: Exception) {
                // Any failure is only printed, so the group is left unblurred.
                e.printStackTrace()
            }
        }
    })
}

/**
 * Creates the inflater from the group's context on each access.
 */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this.context)
