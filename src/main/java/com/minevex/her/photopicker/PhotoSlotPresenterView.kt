/*
 * Declares what the slot presenter drives on screen: per-slot hide and add-button toggles for
 * positions 0 to 5, the full photo list, upload progress and error dialogs, plus add-image clicks.
 */
package com.minevex.her.photopicker

import com.minevex.her.models.photopicker.ProfilePhoto
import com.minevex.her.mvp.Presenter
import rx.Observable

interface PhotoSlotPresenterView : Presenter.View {
    fun addProfileImageClicks(): Observable<Int>
    fun hideImage(position: Int)
    fun hideDeleteImageButton(position: Int)
    fun enableAddImageButton(position: Int)
    fun disableAddImageButton(position: Int)
    fun displayImageList(photoList: List<ProfilePhoto>)
    fun showUploadingProgressDialog()
    fun hideProgressDialog()
    fun openErrorDialog(message: String?)
}
