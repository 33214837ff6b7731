/*
 * Wraps a Material alert dialog around a custom layout with a profile image, title, body text, an
 * allow button and a close icon. The layout is inflated once in init. Each setter writes into it
 * and returns the builder for chaining. Both click handlers dismiss alertDialog, which is assigned
 * only in build, so build must run before any tap can reach them.
 */
package com.minevex.her.permission

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.her.R
import com.minevex.her.extensions.loadLarge

class RequestPushNotificationDialogBuilder(
    private val activity: Activity
) {
    private var alertBuilder = MaterialAlertDialogBuilder(activity)
    private var viewGroup: ViewGroup = activity.findViewById(android.R.id.content)
    private var dialogView: View

    private lateinit var alertDialog: AlertDialog

    init {
        // The content view is passed only as the parent for layout params; attachToRoot is false,
        // so the dialog view is not added to the activity.
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_request_push_permission, viewGroup, false)
        alertBuilder.setView(dialogView)
        dialogView.findViewById<ImageView>(R.id.closeButtonImageView).setOnClickListener {
            alertDialog.dismiss()
        }
    }

    fun setImageUrl(url: String): RequestPushNotificationDialogBuilder {
        val imageView = dialogView.findViewById<ImageView>(R.id.profileImageView)

        (Glide.with(activity)).loadLarge(url)
            .apply(
                RequestOptions()
                    .error(R.drawable.image_placeholder)
                    .transform(CenterCrop(), RoundedCorners(32))
            )
            .into(imageView)
        return this
    }

    fun setTitleMessage(title: String): RequestPushNotificationDialogBuilder {
        dialogView.findViewById<TextView>(R.id.titleTextView).text = title
        return this
    }

    fun setDescriptionMessage(text: String): RequestPushNotificationDialogBuilder {
        dialogView.findViewById<TextView>(R.id.bodyTextView).text = text
        return this
    }

    fun setAllowClick(listener: (View) -> Unit): RequestPushNotificationDialogBuilder {
        dialogView.findViewById<Button>(R.id.allowButton).setOnClickListener {
            // The caller's listener runs before the dismiss, so it still sees the dialog open.
            listener(it)
            alertDialog.dismiss()
        }
        return this
    }

    fun build(): AlertDialog {
        // Each call creates a new dialog and repoints alertDialog, so the buttons dismiss only the
        // most recent one.
        alertDialog = alertBuilder.create()
        return alertDialog
    }
}
