/*
 * Glide listener that sizes a loaded drawable inside an ImageView by rewriting the view's image
 * matrix. onResourceReady stores the drawable's intrinsic bounds in sourceRect, then has
 * centerCrop or fitLargestSide fill targetRect from the view size. It maps one rectangle onto the
 * other and then calls onResourceLoaded. Both rectangles are reused on every load instead of being
 * allocated per request. The listener returns false on success and failure, so Glide still handles
 * the result normally.
 */
package com.minevex.her.chat

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageResizeLoadListener(
    private val imageView: ImageView,
    private val resizeType: ResizeTypes = ResizeTypes.FIT_LARGEST_SIDE,
    private val onResourceLoaded: () -> Unit = {}
) : RequestListener<Drawable> {

    enum class ResizeTypes {
        CENTER_CROP, FIT_LARGEST_SIDE
    }

    // Reused on each load: sourceRect holds the drawable bounds and targetRect the area they are
    // mapped into.
    private val sourceRect = RectF()
    private val targetRect = RectF()

    // Uses the measured size if the view has been laid out, otherwise the layout param. That param
    // can be a negative constant such as MATCH_PARENT, and the result is 0 when there are no
    // params.
    private val ImageView.widthOrParam: Int
        get() = when {
            width > 0 -> width
            layoutParams != null -> layoutParams.width
            else -> UNKNOWN_SIZE
        }
    private val ImageView.heightOrParam: Int
        get() = when {
            height > 0 -> height
            layoutParams != null -> layoutParams.height
            else -> UNKNOWN_SIZE
        }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resource?.run {
            val imageWidth = intrinsicWidth.toFloat()
            val imageHeight = intrinsicHeight.toFloat()

            // Indexed set on RectF (left, top, right) = bottom, so the source spans the drawable's
            // intrinsic size from the origin.
            sourceRect[0f, 0f, imageWidth] = imageHeight
            when (resizeType) {
                ResizeTypes.CENTER_CROP -> centerCrop(imageHeight, imageWidth)
                ResizeTypes.FIT_LARGEST_SIDE -> fitLargestSide(imageHeight, imageWidth)
            }

            val matrix = imageView.imageMatrix
            matrix.reset()
            // CENTER scales the source uniformly so it fits wholly inside targetRect, then centres
            // it there.
            matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.CENTER)
            imageView.imageMatrix = matrix

            onResourceLoaded()
        }

        // Returning false lets Glide go on and deliver the drawable to its target.
        return false
    }

    // Example: a 200x100 image in a 300x300 view is wider, so the target is 600x300. That scales
    // the image by 3 and overflows the view's width.
    private fun centerCrop(imageHeight: Float, imageWidth: Float) {
        val viewWidth = imageView.widthOrParam.toFloat()
        val viewHeight = imageView.heightOrParam.toFloat()
        if (imageWidth > imageHeight) {
            //Image is wider than tall: match view height, scale width proportionally.
            val resizedImageWidth: Float = imageWidth * viewHeight / imageHeight
            targetRect[0f, 0f, resizedImageWidth] = viewHeight
        } else {
            //Image is taller than wide: match view width, scale height proportionally.
            val resizedImageHeight: Float = imageHeight * viewWidth / imageWidth
            targetRect[0f, 0f, viewWidth] = resizedImageHeight
        }
    }

    // Example: a 200x100 image in a 300x300 view gives a 200x300 target. The CENTER scale is
    // min(1, 3) = 1, so the image stays 200x100, centred vertically.
    private fun fitLargestSide(imageHeight: Float, imageWidth: Float) {
        val viewWidth = imageView.widthOrParam.toFloat()
        val viewHeight = imageView.heightOrParam.toFloat()
        if (imageWidth > imageHeight) {
            //Image is wider than tall: keep the image width, use the view height.
            targetRect[0f, 0f, imageWidth] = viewHeight
        } else {
            //Image is taller than wide: use the view width, keep the image height.
            targetRect[0f, 0f, viewWidth] = imageHeight
        }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Failures are not handled here, so Glide's own error handling runs.
        return false
    }

    companion object {
        /**
         * Reported when the view is unmeasured and has no layout params.
         */
        private const val UNKNOWN_SIZE = 0
    }
}
