/*
 * Both operations return rx Observables, emitting a rotation flag or an image string.
 */
package com.minevex.her.models.images

import rx.Observable

interface BitmapRotation {
    fun isRotated(fileUriString: String): Observable<Boolean>
    fun rotateImage(imageUrl: String): Observable<String>
}
