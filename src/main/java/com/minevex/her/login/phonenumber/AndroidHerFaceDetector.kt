/*
 * Counts the faces in an image file with the Play Services vision face detector and publishes the
 * result on a relay instead of returning it. scanFaces decodes a sampled bitmap, wraps it in a
 * Frame, runs detection and maps the count to None, One or Multiple. Each completed call pushes
 * one FacesDetected to the relay's subscribers.
 */
package com.minevex.her.login.phonenumber

import android.content.Context
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.FaceDetector
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coredata.image.ImageUtils
import com.minevex.her.models.login.phonenumber.HerFaceDetector
import com.minevex.her.models.login.phonenumber.HerFaceDetector.FacesDetected

class AndroidHerFaceDetector(
        val context: Context,
        private val gmsFaceDetector: FaceDetector,
        private val facesDetectedRelay: PublishRelay<FacesDetected>
) : HerFaceDetector {
    override fun scanFaces(imageFile: String) {
        val bitmap = ImageUtils.decodeSampledBitmapFromPath(imageFile)

        // If the detector is not operational or the bitmap could not be decoded, None is
        // published, the same value as an image with zero faces.
        facesDetectedRelay.call(if (gmsFaceDetector.isOperational && bitmap != null) {
            val frame = Frame.Builder().setBitmap(bitmap).build()

            val faces = gmsFaceDetector.detect(frame)

            when(faces.size()) {
                0 -> FacesDetected.None
                1 -> FacesDetected.One
                else -> FacesDetected.Multiple(faces.size())
            }
        } else {
            FacesDetected.None
        })
    }

}
