package com.minevex.her.maintenance

import com.minevex.her.apicheck.HerApiHealthCheckService
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import java.util.concurrent.TimeUnit

/**
 * This presenter implements the logic of the maintenance screen. It runs a health check against
 * our API when the refresh button is clicked. If the API is back up, the user is directed into
 * the app; otherwise they are told it is not available yet.
 */
class MaintenancePresenter(
    private val apiCheckService: HerApiHealthCheckService,
    threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<MaintenancePresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun refreshClicks(): Observable<Unit>
        fun finishAndOpenApp()
        fun showProgressBar(show: Boolean)
        fun showNotYetToast()
    }

    /**
     * throttleFirst keeps only the first click in each one-second window, so a burst of taps
     * starts one health check.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // if the user clicks the refresh button, show the progress bar and check if the api is back up
        view.refreshClicks()
            // ignore multiple clicks within the time window
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeUntilDetached {
                // The bar is shown before the check starts so it stays visible while the request
                // is pending.
                showProgressBar(view)
                checkApiStatus(view)
            }
    }

    /**
     * doOnEach also fires on error and completion, so the progress bar is hidden on every outcome,
     * possibly more than once.
     */
    private fun checkApiStatus(view: View) {
        val result = apiCheckService.runHealthCheck()

        // hide the progress bar after the call comes back (regardless of success or failure)
        result.doOnEach { hideProgressBar(view) }.subscribe { success ->
            if (success) {
                // the api is back up, move into the app
                ui {
                    view.finishAndOpenApp()
                }
            } else {
                ui {
                    view.showNotYetToast()
                }
            }
        }
    }

    private fun hideProgressBar(view: View) {
        ui { view.showProgressBar(false) }
    }

    private fun showProgressBar(view: View) {
        ui { view.showProgressBar(true) }
    }
}
