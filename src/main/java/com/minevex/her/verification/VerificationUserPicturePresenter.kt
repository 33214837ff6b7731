/*
 * Keeps the most recent photo the view reports and uploads it when the submit button is clicked.
 * Each upload shows the loading dialog while it runs and shows an error toast on failure. On
 * success the view updates the user's verified status and then shows success.
 */
package com.minevex.her.verification

import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import java.io.File
import rx.Observable
import rx.schedulers.Schedulers

class VerificationUserPicturePresenter(
    private val verificationService: VerificationService,
    threadSpec: ThreadSpec
) : Presenter<VerificationUserPicturePresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun pictureTaken(): Observable<File>
        fun enableUploadButton(enable: Boolean)
        fun submitPictureClick(): Observable<Unit>

        fun updateUserVerifiedStatus(status: VerifiedStatus)
        fun showSuccess()
        fun showRetryUpload()
        fun showUploading(show: Boolean)
    }

    /**
     * Null until the first photo, so submit clicks before then are ignored.
     */
    private var selectedPicture: File? = null

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(view.pictureTaken()) {
            view.enableUploadButton(true)
            // A newer photo replaces the previous one, and only the latest is uploaded.
            selectedPicture = it
        }

        subscribeUntilDetached(view.submitPictureClick()) {
            selectedPicture?.let {
                uploadPicture(it, view)
            }
        }
    }

    private fun uploadPicture(picture: File, view: View) {
        // The upload runs on the io scheduler, while each view callback is wrapped in ui.
        val observable = verificationService.uploadVerificationSelfie(picture)
            .subscribeOn(Schedulers.io())
            .doOnError { ui { view.showRetryUpload() } }
            .doOnSubscribe { ui { view.showUploading(true) } }
            .doAfterTerminate { ui { view.showUploading(false) } }

        // Every click starts its own upload, so repeated taps send the same file again.
        subscribeUntilDetached(observable) { status ->
            ui {
                view.updateUserVerifiedStatus(status)
                view.showSuccess()
            }
        }

    }
}
