package com.minevex.her.util.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.minevex.her.R

/**
 * Tells the user that she needs profile pictures before she can like someone.
 */
fun Context.displayCanNotLikeWithoutItemsDialog() {
    AlertDialog.Builder(this)
        .setMessage(R.string.can_not_like_without_items)
        .setPositiveButton(R.string.ok, null)
        .show()
}
