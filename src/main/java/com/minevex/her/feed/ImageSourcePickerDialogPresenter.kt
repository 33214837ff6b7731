/*
 * Connects an image source picker view to an ImageSourcePickerDialog. On attach, each of the
 * view's four selection streams is subscribed and mapped to one fixed ImageSources value. Any
 * emission reports that source and then dismisses the view. If the dialog is null, the view is
 * still dismissed, but no source is reported.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.ImageSources
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec

import rx.Observable

class ImageSourcePickerDialogPresenter(
        private val imageSourcePickerDialog: ImageSourcePickerDialog?,
        threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<ImageSourcePickerDialogPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun gallerySourceSelects() :Observable<Unit>
        fun cameraSourceSelects() :Observable<Unit>
        fun facebookSourceSelects() :Observable<Unit>
        fun instagramSourceSelects() :Observable<Unit>
        fun dismiss()
    }

    /**
     * super.onViewAttached runs before the four subscriptions are made through
     * subscribeUntilDetached.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        subscribeUntilDetached(view.gallerySourceSelects()) { notifySourceAndDismiss(view, imageSourcePickerDialog, ImageSources.GALLERY) }
        subscribeUntilDetached(view.cameraSourceSelects()) { notifySourceAndDismiss(view, imageSourcePickerDialog, ImageSources.CAMERA) }
        subscribeUntilDetached(view.facebookSourceSelects()) { notifySourceAndDismiss(view, imageSourcePickerDialog, ImageSources.FACEBOOK) }
        subscribeUntilDetached(view.instagramSourceSelects()) { notifySourceAndDismiss(view, imageSourcePickerDialog, ImageSources.INSTAGRAM) }
    }

    /**
     * The listener is notified before dismiss, so it receives the source while the view is still
     * showing.
     */
    private fun notifySourceAndDismiss(view: View, imageSourcePickerDialog: ImageSourcePickerDialog?, source: ImageSources) {
        ui {
            imageSourcePickerDialog?.sourcePicked(source)
            dismiss(view)
        }
    }

    /**
     * Called from inside the ui block in notifySourceAndDismiss, so view.dismiss runs in a ui
     * block nested inside another.
     */
    internal fun dismiss(view: View) {
        ui {
            view.dismiss()
        }
    }
}
