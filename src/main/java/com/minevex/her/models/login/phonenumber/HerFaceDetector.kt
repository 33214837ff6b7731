/*
 * Contract for scanning faces in an image file; FacesDetected lists outcomes, Multiple carrying
 * the count.
 */
package com.minevex.her.models.login.phonenumber

interface HerFaceDetector {
    fun scanFaces(imageFile: String)

    sealed class FacesDetected {
        object None : FacesDetected()

        object One : FacesDetected()

        data class Multiple(val count: Int) : FacesDetected()
    }
}
