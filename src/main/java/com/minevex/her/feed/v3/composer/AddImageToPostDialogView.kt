/*
 * Content view of the add-image sheet. It exposes one click stream per image source button, and
 * AddImageToPostDialogPresenter turns those clicks into a pick and a dismissal. The presenter is
 * bound on attach and unbound on detach. It reaches the sheet through the dialog field, which must
 * be set before the view is first attached.
 */
package com.minevex.her.feed.v3.composer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding.view.clicks
import com.minevex.her.R
import com.minevex.her.feed.AddImageToPostDialogPresenter
import com.minevex.her.feed.ImageSourcePickerDialog
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class AddImageToPostDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AddImageToPostDialogPresenter.View {

    /**
     * Built lazily on first attach, so it captures whatever dialog holds at that moment; a later
     * change to dialog does not reach it.
     */
    private val presenter by lazy {
        AddImageToPostDialogPresenter(
            dialog,
            HerApplication.instance.threadSpec
        )
    }

    var dialog: ImageSourcePickerDialog? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
        // Cleared after unbinding so that dismiss() does nothing once the view has left the
        // window.
        dialog = null
    }

    override fun gallerySourceSelects(): Observable<Unit> {
        // Each call looks the button up again and returns a fresh click stream, so these button
        // ids must exist in this view's layout.
        return findViewById<TextView>(R.id.addImageFromGalleryButton).clicks()
    }

    override fun cameraSourceSelects(): Observable<Unit> {
        return findViewById<TextView>(R.id.addImageFromCameraButton).clicks()
    }

    override fun facebookSourceSelects(): Observable<Unit> {
        return findViewById<TextView>(R.id.addImageFromFacebookButton).clicks()
    }

    override fun instagramSourceSelects(): Observable<Unit> {
        return findViewById<TextView>(R.id.addImageFromInstagramButton).clicks()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }
}
