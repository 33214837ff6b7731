/*
 * Counts the faces in an image at a URL and publishes the outcome on a relay instead of returning
 * it. scanFaces downloads and decodes the image synchronously on the calling thread, then hands it
 * to ML Kit, whose task emits the result later. A download, decode or detection failure emits
 * None, so each of these failures still produces an emission.
 */
package com.minevex.her.login.phonenumber

import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetector
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.models.login.phonenumber.HerFaceDetector
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class AndroidMLKitFaceDetector(
    private val faceDetector: FaceDetector,
    private val facesDetectedRelay: PublishRelay<HerFaceDetector.FacesDetected>
) : HerFaceDetector {

    override fun scanFaces(imageFile: String) {
        try {
            val url = URL(imageFile)
            // The connection is wrapped for Firebase Performance network tracing. The cast back to
            // URLConnection lets the same object be read and disconnected.
            val instrumentedConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            // The finally block disconnects an HTTP connection whether or not reading succeeds;
            // non-HTTP connections are left open.
            val bitmap = try {
                val inputStream = instrumentedConnection.getInputStream()
                inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                (instrumentedConnection as? HttpURLConnection)?.disconnect()
            }
            // decodeStream returns null for data it cannot decode, and that is reported the same
            // way as finding no face.
            if (bitmap != null) {
                val inputImage = InputImage.fromBitmap(bitmap, 0)

                faceDetector.process(inputImage)
                    .addOnSuccessListener { faces ->
                        facesDetectedRelay.call(mapToFacesDetected(faces))
                    }
                    .addOnFailureListener {
                        facesDetectedRelay.call(HerFaceDetector.FacesDetected.None)
                    }
            } else {
                facesDetectedRelay.call(HerFaceDetector.FacesDetected.None)
            }
        } catch (e: IOException) {
            // MalformedURLException is an IOException, so a bad URL string also ends up here.
            facesDetectedRelay.call(HerFaceDetector.FacesDetected.None)
        }
    }

    /**
     * For example, 3 faces gives Multiple(3), while 0 and 1 each have their own case.
     */
    private fun mapToFacesDetected(faces: List<Face>) = when (faces.size) {
        0 -> HerFaceDetector.FacesDetected.None
        1 -> HerFaceDetector.FacesDetected.One
        else -> HerFaceDetector.FacesDetected.Multiple(faces.size)
    }

}
