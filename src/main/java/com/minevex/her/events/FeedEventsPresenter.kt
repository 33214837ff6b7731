/*
 * Loads a paged feed of events into a view, one page of up to ten events per offset the view
 * emits. Offsets from requestEvents are debounced and each one calls getEvents, which asks the
 * feed service on a background thread and posts every view change through ui. Two flags are shared
 * by the subscription and the fetch callbacks: isLoaded stops further fetches once the end of the
 * feed is reached, and isLoading drops requests while one is in flight. Offset 0 means a full
 * reload that shows the general loader and hides the other screens. Later offsets append a loading
 * item to the list instead.
 */
package com.minevex.her.events

import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.feed.FeedEvent
import com.minevex.her.models.feed.FeedService
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FeedEventsPresenter(
  private val feedService: FeedService,
  threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedEventsPresenter.View>(threadSpec) {
  companion object {
    /**
     * Page size passed as the count to feedService.getEvents; the offset itself comes from the
     * view.
     */
    private const val REQUEST_EVENTS_COUNT: Int = 10
  }

  /**
   * Set when a later page comes back empty or the service answers 404; only an offset of 0 clears
   * it, so a refresh can load again.
   */
  private var isLoaded = false
  /**
   * Cleared at the end of both the success and the error callback, so a stuck request blocks all
   * later pages.
   */
  private var isLoading: Boolean = false

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)
    // Debouncing keeps only the last offset in a 300 ms burst, so offsets 10 then 20 sent 100 ms
    // apart fetch only 20.
    view.requestEvents()
      .debounce(300, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.io())
      .subscribeUntilDetached { offset: Int? ->
        if (offset == 0) isLoaded = false
        // The reset to isLoaded above runs before this call, so getEvents does not drop a refresh
        // after the end was reached.
        getEvents(view, offset!!)
      }
  }

  private fun getEvents(
    view: View,
    offset: Int,
    sucessCallback: () -> Unit = {},
    errorCallback: () -> Unit = {}
  ) {
    // Requests that arrive while these flags are set are dropped, not queued.
    if (isLoaded || isLoading) return
    isLoading = true
    if (offset == 0) {
      ui {
        view.showGeneralLoader()
        view.hideErrorScreen()
        view.hideFeedList()
        view.hideEmptyScreen()
      }
    } else {
      ui { view.appendLoadingItem() }
    }
    bg {
      feedService.getEvents(offset, REQUEST_EVENTS_COUNT)
        .subscribe(
          { events ->
            if (events != null) {
              ui { view.hideGeneralLoader() }
              when {
                // An empty first page shows the empty screen, while an empty later page only marks
                // the end of the feed.
                events.isEmpty() -> {
                  when (offset) {
                    0 -> ui { view.displayEmptyScreen() }
                    else -> isLoaded = true
                  }
                }
                events.isNotEmpty() -> ui {
                  view.updateList(events, offset)
                  view.displayFeedList()
                }
              }
              sucessCallback()
            } else {
              ui {
                view.hideGeneralLoader()
                view.displayErrorScreen()
              }
              errorCallback()
            }
            // Both success branches remove the loading item and stop the refresh indicator.
            ui {
              view.removeLoadingItem()
              view.setRefreshing(false)
            }
            isLoading = false
          },
          {
            // A 404 counts as the end of the feed, not an error; at offset 0 it shows the empty
            // screen.
            if ((it as? HerApiException)?.httpCode == 404) {
              isLoaded = true
              ui {
                view.setRefreshing(false)
                view.hideGeneralLoader()
                view.removeLoadingItem()
                if (offset == 0) view.displayEmptyScreen()
              }
            } else {
              ui {
                view.setRefreshing(false)
                view.hideGeneralLoader()
                view.removeLoadingItem()
                view.displayErrorScreen()
                errorCallback()
              }
            }
            isLoading = false
          }
        )
    }
  }

  /**
   * Contract the hosting screen implements; requestEvents supplies the offsets that drive paging.
   */
  interface View : Presenter.View {
    fun showGeneralLoader()
    fun hideGeneralLoader()
    fun requestEvents(): Observable<Int>
    fun displayFeedList()
    fun hideFeedList()
    fun setRefreshing(isRefreshing: Boolean)
    fun updateList(events: List<FeedEvent>, offset: Int)
    fun appendLoadingItem()
    fun removeLoadingItem()
    fun displayErrorScreen()
    fun hideErrorScreen()
    fun displayEmptyScreen()
    fun hideEmptyScreen()
  }
}
