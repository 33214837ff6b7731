/*
 * Lays out the four source buttons and offers each one's clicks as a stream, plus a dismiss hook,
 * to ImageSourcePickerDialogPresenter. The presenter is attached and detached as the view joins
 * and leaves a window, and it is built with whatever dialog the owner set before the first attach.
 */
package com.minevex.her.feed.v3.composer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.minevex.her.R
import com.minevex.her.feed.ImageSourcePickerDialog
import com.minevex.her.feed.ImageSourcePickerDialogPresenter
import com.minevex.her.util.HerApplication
import com.minevex.her.util.notInEditMode
import rx.Observable

class ImageSourcePickerDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ImageSourcePickerDialogPresenter.View {

    var dialog: ImageSourcePickerDialog? = null

    /**
     * Lazy, so dialog is read only once, on the first attach, and a later change to dialog does
     * not reach the presenter.
     */
    private val presenter: ImageSourcePickerDialogPresenter by lazy {
        ImageSourcePickerDialogPresenter(
            dialog,
            HerApplication.instance.threadSpec
        )
    }

    /**
     * Looked up again on every access rather than cached.
     */
    private val addImageFromGalleryButton: TextView
        get() = findViewById(R.id.addImageFromGalleryButton)

    private val addImageFromCameraButton: TextView
        get() = findViewById(R.id.addImageFromCameraButton)

    private val addImageFromFacebookButton: TextView
        get() = findViewById(R.id.addImageFromFacebookButton)

    private val addImageFromInstagramButton: TextView
        get() = findViewById(R.id.addImageFromInstagramButton)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode { presenter.onViewAttached(this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
        // Cleared after the presenter is detached, so any later dismiss() call does nothing.
        dialog = null
    }

    override fun gallerySourceSelects(): Observable<Unit> {
        // Each call makes a new stream of this button's clicks, with RxBinding's Void events
        // mapped to Unit.
        return RxView.clicks(addImageFromGalleryButton).map(VoidToUnit)
    }

    override fun cameraSourceSelects(): Observable<Unit> {
        return RxView.clicks(addImageFromCameraButton).map(VoidToUnit)
    }

    override fun facebookSourceSelects(): Observable<Unit> {
        return RxView.clicks(addImageFromFacebookButton).map(VoidToUnit)
    }

    override fun instagramSourceSelects(): Observable<Unit> {
        return RxView.clicks(addImageFromInstagramButton).map(VoidToUnit)
    }

    override fun dismiss() {
        dialog?.dismiss()
    }
}
