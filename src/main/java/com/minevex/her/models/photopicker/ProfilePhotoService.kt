/*
 * Contract to add an upload to the user's profile at an optional position, or to remove an image,
 * both as RxJava observables.
 */
package com.minevex.her.models.photopicker

import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.users.UploadItem
import rx.Observable

interface ProfilePhotoService {
  fun addImageToUser(item: UploadItem, position: Int?): Observable<NewProfileImage>
  fun removeImage(item: NewProfileImage): Observable<Any>
}
