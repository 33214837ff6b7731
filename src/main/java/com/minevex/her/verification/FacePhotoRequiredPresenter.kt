/*
 * On the add-photo click, the view is told to close and open profile editing. The background step
 * reports the alert as shown and saves the returned verified status onto the stored user.
 */
package com.minevex.her.verification

import com.minevex.her.login.UserStorage
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec

class FacePhotoRequiredPresenter(
  private val userStorage: UserStorage,
  private val verificationService: VerificationService,
  threadSpec: ThreadSpec
) :
  Presenter<FacePhotoRequiredPresenter.View>(threadSpec) {

  interface View : Presenter.View {
    fun closeScreen()
    fun openProfileEditing()
  }

  fun onAddPhotoClicked(view: View) {
    ui {
      view.closeScreen()
      view.openProfileEditing()
    }
    // The empty error handler swallows failures, so the stored user keeps its old status.
    bg {
      verificationService.markNoFacePhotoAlertShown()
        .subscribe({ verifiedStatus ->
          val currentUser = userStorage.retrieveUser()
          userStorage.saveNewUser(currentUser.copy(verifiedStatus = verifiedStatus))
        }, { })
    }
  }
}
