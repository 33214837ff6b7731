/*
 * Renders one gallery page as either a zoomable image or scrollable text, switching which of the
 * two containers is visible for each item. An image is downloaded to a file through Glide at the
 * large size, then loaded by path into the subsampling view, with the progress bar shown until
 * that file is ready. Child views are looked up by id on every access rather than cached.
 */
package com.minevex.her.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.minevex.coreui.extensions.ImageSize
import com.minevex.her.R
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.util.withGlide
import java.io.File

class GalleryViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val galleryItemLoadingProgress: ProgressBar
        get() = findViewById(R.id.galleryItemLoadingProgress)

    private val galleryViewTextItemWrapper: ScrollView
        get() = findViewById(R.id.galleryViewTextItemWrapper)

    internal val galleryViewItem: SubsamplingScaleImageView
        get() = findViewById(R.id.galleryViewItem)

    private val galleryViewTextItem: TextView
        get() = findViewById(R.id.galleryViewTextItem)

    fun displayItem(item: GalleryItem) {
        when (item) {
            is GalleryItem.ImageGalleryItem -> displayImage(item)
            is GalleryItem.TextGalleryItem -> displayText(item)
            // Undefined items leave both visibility and content as they were.
            GalleryItem.Undefined -> Unit
        }
    }

    private fun displayLoading() {
        galleryItemLoadingProgress.visibility = View.VISIBLE
    }

    internal fun hideLoading() {
        galleryItemLoadingProgress.visibility = View.GONE
    }

    private fun displayImage(item: GalleryItem.ImageGalleryItem) {
        galleryViewTextItemWrapper.visibility = View.GONE
        galleryViewItem.visibility = View.VISIBLE

        displayLoading()
        // The request asks for the large-size URL and a file rather than a decoded image, because
        // the subsampling view reads the image itself from the file path.
        withGlide { glide ->
            glide.downloadOnly().load(ImageSize.LARGE.addWidthParamTo(item.imageUrl))
                .into(object : SimpleTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // Zoom up to 20 times is allowed, and it is set before setImage so it
                        // applies to this image.
                        galleryViewItem.maxScale = 20f
                        galleryViewItem.setImage(ImageSource.uri(resource.absolutePath))
                        hideLoading()
                    }
                })
        }
    }

    /**
     * Text is available at once, so the progress bar is shown and hidden within this same call.
     */
    private fun displayText(item: GalleryItem.TextGalleryItem) {
        galleryViewItem.visibility = View.GONE
        galleryViewTextItemWrapper.visibility = View.VISIBLE

        displayLoading()
        galleryViewTextItem.text = item.text
        hideLoading()
    }
}
