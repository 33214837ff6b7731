// A stand-in for com.google.mlkit.vision.face (ML Kit face detection), not served by the registry.
package com.google.mlkit.vision.face

object FaceDetection {
    @JvmStatic
    fun getClient(): FaceDetector = FaceDetector()
}
