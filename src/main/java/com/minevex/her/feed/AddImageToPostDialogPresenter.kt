/*
 * Presents a dialog for choosing where a post's image comes from. When a view attaches, each of
 * its four selection streams is subscribed via subscribeUntilDetached. An emission reports the
 * matching ImageSources value to the optional picker dialog and then dismisses the view.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.ImageSources
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class AddImageToPostDialogPresenter(
        private val imageSourcePickerDialog: ImageSourcePickerDialog?,
        threadSpec: ThreadSpec = SameThreadSpec())
    : Presenter<AddImageToPostDialogPresenter.View>(threadSpec) {
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each stream is tied to one fixed source, and its Unit emissions carry no data of their
        // own.
        view.gallerySourceSelects() subscribeUntilDetached { notifySourceAndDismiss(view, imageSourcePickerDialog, ImageSources.GALLERY) }
        view.cameraSourceSelects() subscribeUntilDetached { notifySourceAndDismiss(view, imageSourcePickerDialog, ImageSources.CAMERA) }
        view.facebookSourceSelects() subscribeUntilDetached { notifySourceAndDismiss(view, imageSourcePickerDialog, ImageSources.FACEBOOK) }
        view.instagramSourceSelects() subscribeUntilDetached { notifySourceAndDismiss(view, imageSourcePickerDialog, ImageSources.INSTAGRAM) }
    }

    /**
     * The picker hears the source before the view is dismissed; with a null picker, only the
     * dismissal happens.
     */
    private fun notifySourceAndDismiss(view: View, imageSourcePickerDialog: ImageSourcePickerDialog?, source: ImageSources) {
        ui {
            imageSourcePickerDialog?.sourcePicked(source)
            dismiss(view)
        }
    }

    /**
     * Wraps view.dismiss in ui, even when the call already comes from inside a ui block.
     */
    private fun dismiss(view: AddImageToPostDialogPresenter.View) {
        ui { view.dismiss() }
    }

    /**
     * The dialog view exposes one Observable<Unit> per image source plus dismiss, which the
     * presenter calls after a pick.
     */
    interface View : Presenter.View {
        fun dismiss()
        fun gallerySourceSelects(): Observable<Unit>
        fun cameraSourceSelects(): Observable<Unit>
        fun facebookSourceSelects(): Observable<Unit>
        fun instagramSourceSelects(): Observable<Unit>
    }
}
