/*
 * Presenter for the composer's bottom toolbar: add-image clicks open the image source picker
 * through ui, and add-GIF clicks start a GIF search directly. Both subscriptions last until the
 * view detaches. Disabled-image taps, crop results, crop errors and image-source errors are
 * declared on View but not used by this presenter.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.ImageSources
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class ComposersBottomToolbarPresenter(threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<ComposersBottomToolbarPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(view.addImageClicks()) {
            openImageSourcePicker(view)
        }
        subscribeUntilDetached(view.addGifClicks()) { view.startGifSearch() }
    }

    private fun openImageSourcePicker(view: View) = ui { view.openImageSourcePicker() }

    interface View : Presenter.View {

        fun addImageClicks(): Observable<Unit>

        fun addGifClicks(): Observable<Unit>

        fun addImageDisabledTaps(): Observable<Unit>

        fun displayErrorPickingImageFromSource(source: ImageSources)

        fun openImageSourcePicker()

        fun startGifSearch()

        fun imageCropped(): Observable<String>

        fun cropImageError(): Observable<Unit>

    }

}
