/*
 * Offers Context helpers for resource lookup, styled-attribute reading, toasts, dp-to-pixel
 * conversion and a two-button confirm dialog. Resource lookups go through ContextCompat and
 * ResourcesCompat, and getFontCompat turns a missing font into null. The dialog helper inflates a
 * custom layout into a MaterialAlertDialogBuilder dialog and wires its buttons. Each button
 * dismisses the dialog before running its action.
 */
package com.minevex.coreui.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.R

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int) = ContextCompat.getDrawable(this, drawableRes)

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * The given alpha replaces the resource color's own alpha, so 128 gives roughly half opacity
 * whatever the original alpha was.
 */
fun Context.getColorCompatWithAlpha(
    @ColorRes colorRes: Int,
    @IntRange(0, 255) alpha: Int
) = ColorUtils.setAlphaComponent(this.getColorCompat(colorRes), alpha)

fun Context.getFontCompat(@FontRes fontRes: Int): Typeface? = try {
    ResourcesCompat.getFont(this, fontRes)
} catch (e: Resources.NotFoundException) {
    null
}

fun Context.getStyledAttributes(
    attributeSet: AttributeSet?,
    styleArray: IntArray,
    block: TypedArray.(TypedArray) -> Unit
) {
    // block receives the TypedArray both as receiver and as argument. The array is recycled right
    // after block returns, so block must not keep a reference to it.
    obtainStyledAttributes(attributeSet, styleArray, 0, 0).let {
        block(it, it)
        it.recycle()
    }
}

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * The Int variant multiplies by density directly, so 8 dp at density 2.0 gives 16 px. The Float
 * variant gets the same result through TypedValue.
 */
fun Context.dpToPx(dp: Int): Float =
    dp * resources.displayMetrics.density

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun Context.openCancelConfirmDialog(
    title: String,
    description: String,
    cancelButtonText: String,
    confirmButtonText: String,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit = {},
    cancelable: Boolean = true
) {
    val view = LayoutInflater.from(this).inflate(R.layout.cancel_confirm_dialog, null)
    val dialog = MaterialAlertDialogBuilder(this).create()

    val titleView = view.findViewById<TextView>(R.id.dialogTitle)
    val descriptionView = view.findViewById<TextView>(R.id.dialogDescription)
    val cancelButton = view.findViewById<Button>(R.id.dialogCancelButton)
    val confirmButton = view.findViewById<Button>(R.id.dialogConfirmButton)

    titleView.text = title
    descriptionView.text = description

    cancelButton.text = cancelButtonText
    cancelButton.setOnClickListener {
        dialog.dismiss()
        cancelAction()
    }

    confirmButton.text = confirmButtonText
    confirmButton.setOnClickListener {
        dialog.dismiss()
        confirmAction()
    }

    dialog.setCancelable(cancelable)
    dialog.setView(view)

    // The receiver must be an Activity for this cast. The dialog is not shown once that activity
    // is finishing.
    if (!(this as Activity).isFinishing) {
        dialog.show()
    }
}
