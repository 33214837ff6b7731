// A stand-in for com.google.mlkit.vision.face (ML Kit face detection), not served by the registry.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors

/**
 * Finds faces with the platform's [android.media.FaceDetector], on a background thread. That
 * detector needs an upright RGB_565 bitmap of even width, so the image is turned and copied first.
 */
class FaceDetector internal constructor() {

    fun process(image: InputImage): Task<List<Face>> = Tasks.call(executor) { detect(image) }

    private fun detect(image: InputImage): List<Face> {
        // the served InputImage keeps its bitmap behind a getter that Kotlin does not see
        val source = InputImage::class.java.getMethod("getBitmapInternal").invoke(image) as Bitmap? ?: return emptyList()
        val matrix = Matrix().apply { postRotate(image.rotationDegrees.toFloat()) }
        val upright = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        val width = upright.width and 1.inv()
        if (width == 0 || upright.height == 0) return emptyList()
        val rgb565 = Bitmap.createBitmap(width, upright.height, Bitmap.Config.RGB_565)
        Canvas(rgb565).drawBitmap(upright, 0f, 0f, null)
        val found = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        val count = android.media.FaceDetector(width, upright.height, MAX_FACES).findFaces(rgb565, found)
        return List(count) { Face() }
    }

    private companion object {
        const val MAX_FACES = 10
        val executor = Executors.newSingleThreadExecutor()
    }
}
