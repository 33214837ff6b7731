package com.minevex.her.login.phonenumber

import android.content.Context
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.FaceDetector
import com.minevex.her.models.login.phonenumber.HerFaceDetector
import com.minevex.her.models.login.phonenumber.HerFaceDetector.FacesDetected
import com.minevex.her.util.HerUtil

class AndroidHerFaceDetector(
        val context: Context,
        private val gmsFaceDetector: FaceDetector
) : HerFaceDetector {
    override fun scanFaces(imageFile: String): FacesDetected {
        val bitmap = HerUtil.decodeSampledBitmapFromPath(imageFile)

        // A non-operational detector and an image that cannot be decoded both report None, so a
        // failed scan looks like a photo without faces.
        return if (gmsFaceDetector.isOperational && bitmap != null) {
            val frame = Frame.Builder().setBitmap(bitmap).build()

            val array = gmsFaceDetector.detect(frame)

            // Any count above one becomes Multiple, which carries the exact count.
            when(array.size()) {
                0 -> FacesDetected.None
                1 -> FacesDetected.One
                else -> FacesDetected.Multiple(array.size())
            }
        } else {
            FacesDetected.None
        }
    }

}
