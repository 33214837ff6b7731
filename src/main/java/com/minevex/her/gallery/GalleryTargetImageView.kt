package com.minevex.her.gallery

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.util.notInEditMode
import rx.Observable

/**
 * An image that loads its url itself and, depending on the click behavior, opens the image in the
 * gallery or runs the click callback when tapped.
 */
class GalleryTargetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), GalleryTargetImageViewPresenter.View {

    private val presenter by lazy { GalleryTargetImageViewPresenter() }

    /**
     * Keeps the latest init data, so initWith called before attach still reaches the presenter.
     */
    private val initsWithRelay: BehaviorRelay<GalleryTargetImageViewInitData> = BehaviorRelay.create()

    fun initWith(
        imageUrl: String,
        onLoadCallback: () -> Unit = {},
        onFailedCallback: () -> Unit = {},
        onClickCallback: () -> Unit = {},
        clickBehavior: ClickBehavior = ClickBehavior.NONE,
        imageType: ImageType = ImageType.IMAGE
    ) {
        initsWithRelay.call(
            GalleryTargetImageViewInitData(
                imageUrl = imageUrl,
                clickBehavior = clickBehavior,
                onErrorCallback = onFailedCallback,
                onLoadedCallback = onLoadCallback,
                onClickCallback = onClickCallback,
                imageType = imageType
            )
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    override fun initsWith(): Observable<GalleryTargetImageViewInitData> = initsWithRelay

    override fun imageClicks(): Observable<Unit> = clicks()

    override fun openInGallery(imageUrl: String) {
        GalleryActivity.start(context, arrayListOf<GalleryItem>(GalleryItem.ImageGalleryItem(imageUrl)))
    }

    override fun displayImage(imageUrl: String, imageType: ImageType) {
        // The callbacks belong to the init data that asked for this image.
        val initData = initsWithRelay.value
        val requestManager = Glide.with(context.applicationContext)
        when (imageType) {
            // A GIF is decoded as an animation even when its url has no .gif extension.
            ImageType.GIF -> requestManager.asGif().load(imageUrl).listener(callbacksOf(initData)).into(this)
            ImageType.IMAGE -> requestManager.load(imageUrl).listener(callbacksOf(initData)).into(this)
            ImageType.NONE -> setImageDrawable(null)
        }
    }

    /**
     * Both callbacks return false, so Glide still sets the image or the error drawable itself.
     */
    private fun <T : Any> callbacksOf(initData: GalleryTargetImageViewInitData?) = object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            initData?.onErrorCallback?.invoke()
            return false
        }

        override fun onResourceReady(
            resource: T,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            initData?.onLoadedCallback?.invoke()
            return false
        }
    }
}
