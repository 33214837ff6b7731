/*
 * Shows a swipeable pager of gallery items and reports page changes to one optional listener.
 * Callers pass items and a start index to initWith, which stores them in a relay that the view
 * exposes as itemsReady. The presenter is attached and detached along with the window and hands
 * the items back through displayItems, which builds a fresh adapter. Each page inflates its own
 * item view and removes it when the pager destroys it.
 */
package com.minevex.her.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.jakewharton.rxrelay.BehaviorRelay
import com.minevex.coreui.extensions.setPageListener
import com.minevex.her.R
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.util.HerApplication
import com.minevex.her.util.inflate
import com.minevex.her.util.ui.ViewPagerMotionFix

class GalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), GalleryPresenter.View {

    /**
     * Only one listener is kept: a second call replaces the first, and while this is null page
     * changes are not reported.
     */
    private var onPageChangedListener: ((Int) -> Unit)? = null

    /**
     * Lazy, so the application context is only cast to HerApplication on first use, which is
     * onAttachedToWindow, not at construction.
     */
    private val presenter by lazy {
        GalleryPresenter((context.applicationContext as HerApplication).threadSpec)
    }

    /**
     * The BehaviorRelay keeps the latest startup data, so initWith may run before or after attach
     * and a later subscriber still receives it; calling initWith again replaces it.
     */
    private val imagesReadyRelay = BehaviorRelay.create<GalleryPresenter.GalleryStartupData>()

    private val galleryViewPager: ViewPagerMotionFix
        get() = findViewById(R.id.galleryViewPager)

    fun initWith(images: List<GalleryItem>, initialImageIndex: Int = 0) {
        imagesReadyRelay.call(GalleryPresenter.GalleryStartupData(images, initialImageIndex))
    }

    fun setOnPageChangedListener(action: (Int) -> Unit) {
        onPageChangedListener = action
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onViewDetached(this)
    }

    override fun itemsReady(): BehaviorRelay<GalleryPresenter.GalleryStartupData> = imagesReadyRelay

    override fun displayItems(images: List<GalleryItem>, initialIndex: Int) {
        galleryViewPager.adapter = GalleryAdapter(images)
        // The listener is installed after setCurrentItem, so the jump to initialIndex is not
        // reported; later selections are, e.g. index 2 is reported as 3.
        galleryViewPager.setCurrentItem(initialIndex)
        // Reported page numbers are 1-based
        galleryViewPager.setPageListener(onPageSelected = { onPageChangedListener?.invoke(it + 1) })
    }

    private class GalleryAdapter(
        private val images: List<GalleryItem>
    ) : PagerAdapter() {

        override fun getCount() = images.size

        /**
         * The inflated page view is added to the container and also returned as the page key,
         * which isViewFromObject then matches by equality.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            (container.inflate(R.layout.activity_gallery_item) as GalleryViewItem)
                .also { container.addView(it) }
                .also { it.displayItem(images[position]) }

        /**
         * instantiateItem always returns a view as the key, so removal is the normal path.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) container.removeView(obj)
            else super.destroyItem(container, position, obj)
        }

        override fun isViewFromObject(view: View, obj: Any) = view == obj
    }
}
