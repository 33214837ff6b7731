/*
 * Shows a bottom sheet where the user picks an image source, then hands the pick to a callback.
 * The fragment inflates ImageSourcePickerDialogView and passes itself in as the dialog. The pick
 * comes back through sourcePicked and is forwarded to onSourcePicked. startAddImageFlow sets that
 * callback to start AddItemActivity for a result under the caller's request code.
 */
package com.minevex.her.feed.v3.composer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minevex.her.R
import com.minevex.her.RequestCode
import com.minevex.her.feed.ImageSourcePickerDialog
import com.minevex.her.items.AddItemActivity
import com.minevex.her.models.feed.ImageSources
import com.minevex.her.models.photopicker.PhotoPickerType
import com.minevex.her.util.findAppCompatActivity
import timber.log.Timber

class ImageSourcePickerBottomDialog : BottomSheetDialogFragment(), ImageSourcePickerDialog {

    /**
     * If this is null when a source is picked, the pick is dropped.
     */
    var onSourcePicked: ((ImageSources) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.add_image_to_post_dialog, container, false)
        // If the layout root is not an ImageSourcePickerDialogView, the cast yields null and the
        // sheet has no content. The dialog must be set here, before the view attaches, because the
        // view builds its presenter from it on first attach.
        return (view as? ImageSourcePickerDialogView)?.apply {
            dialog = this@ImageSourcePickerBottomDialog
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This dialog is the fragment's own Dialog, not the view's field, and the calls are
        // null-safe in case it or its window is absent.
        dialog?.window?.setWindowAnimations(android.R.style.Animation_InputMethod)
    }

    override fun sourcePicked(source: ImageSources) {
        onSourcePicked?.invoke(source)
    }

    fun show(context: Context) {
        show(context.findAppCompatActivity().supportFragmentManager, null)
    }

    companion object {

        fun startAddImageFlow(
            activity: Activity,
            pickerType: PhotoPickerType,
            requestCode: RequestCode,
            forceCropping: Boolean = true
        ) {
            ImageSourcePickerBottomDialog().apply {
                onSourcePicked = { source ->
                    Timber.i("Image source selected: $source")

                    val intent = Intent(activity, AddItemActivity::class.java)
                    val sourceExtra = when (source) {
                        ImageSources.CAMERA -> "menu_camera"
                        ImageSources.GALLERY -> "gallery"
                        ImageSources.FACEBOOK -> "facebook"
                        ImageSources.INSTAGRAM -> "instagram"
                    }
                    intent.putExtra("source", sourceExtra)
                    intent.putExtra("photo_picker_type", pickerType.ordinal)
                    intent.putExtra("force_cropping", forceCropping)

                    activity.startActivityForResult(
                        intent,
                        requestCode.id
                    )
                }
            }
                .show(activity)
        }

        fun startCameraOnlyFlow(
            activity: Activity,
            requestCode: RequestCode
        ) {
            // Skips the sheet and sends the same "menu_camera" value as the sheet's camera choice,
            // but sends no picker type or cropping extras.
            val intent = Intent(activity, AddItemActivity::class.java).putExtra("source", "menu_camera")
            activity.startActivityForResult(intent, requestCode.id)
        }
    }
}
