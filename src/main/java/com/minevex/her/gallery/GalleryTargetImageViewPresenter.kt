/*
 * Drives a gallery image view from the init data that view emits. Each new init item is displayed
 * at once, and the view's clicks are then tagged with that item and handled by its click behavior:
 * open its URL in the gallery, call its click callback, or do nothing. Both view updates go
 * through ui blocks, and the one subscription is set up in onViewAttached.
 */
package com.minevex.her.gallery

import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class GalleryTargetImageViewPresenter(
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<GalleryTargetImageViewPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun initsWith(): Observable<GalleryTargetImageViewInitData>
        fun imageClicks(): Observable<Unit>
        fun openInGallery(imageUrl: String)
        fun displayImage(imageUrl: String, imageType: ImageType)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Display happens in doOnNext, before switchMap, so a new init item is shown even if no
        // click ever follows.
        subscribeUntilDetached(view.initsWith()
                .doOnNext { initData -> displayImage(view, initData.imageUrl, initData.imageType) }
                // Each click is paired with the latest init data, so a click reads the
                // clickBehavior and callback of the init data that started listening.
                .switchMap { initData -> view.imageClicks().map { initData } }) { initData ->
            when (initData.clickBehavior) {
                // NONE still receives the click from the stream but makes no view call and runs no
                // callback.
                ClickBehavior.NONE -> {}
                ClickBehavior.OPEN_GALLERY -> {
                    openInGallery(view, initData.imageUrl)
                }
                ClickBehavior.INVOKE_ONCLICK_CALLBACK -> {
                    initData.onClickCallback()
                }
            }
        }
    }

    private fun displayImage(view: View, imageUrl: String, imageType: ImageType) {
        ui {
                view.displayImage(imageUrl, imageType)
        }
    }

    private fun openInGallery(view: View, imageUrl: String) {
        ui {
                view.openInGallery(imageUrl)
        }
    }
}
