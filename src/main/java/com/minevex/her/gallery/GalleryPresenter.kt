/*
 * Presenter that waits for the view's itemsReady stream and forwards each startup payload to
 * displayItems. It subscribes on the background side of the thread spec, switches to the UI side
 * to display, and stops listening when the view detaches.
 */
package com.minevex.her.gallery

import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class GalleryPresenter(
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<GalleryPresenter.View>(threadSpec) {

  /**
   * With initialIndex left unset, display starts at the first item.
   */
  data class GalleryStartupData(
      val itemsList: List<GalleryItem>,
      val initialIndex: Int = 0
  )

  interface View : Presenter.View {
    fun displayItems(images: List<GalleryItem>, initialIndex: Int)
    fun itemsReady(): Observable<GalleryStartupData>
  }

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)
    bg {
      subscribeUntilDetached(view.itemsReady()) { startupData ->
        ui {
          view.displayItems(startupData.itemsList, startupData.initialIndex)
        }
      }
    }
  }
}
