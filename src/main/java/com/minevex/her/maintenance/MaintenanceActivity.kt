/*
 * Shows a blocking maintenance screen and hands the logic to MaintenancePresenter through the View
 * interface it implements. The presenter reads refresh clicks and switches the progress bar while
 * a health check runs. When the check passes, it sends the user back to SplashActivity; otherwise
 * it shows a "not available yet" toast. The presenter is attached in onCreate, after
 * super.onCreate has set the layout.
 */
package com.minevex.her.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar

import com.jakewharton.rxbinding.internal.VoidToUnit
import com.jakewharton.rxbinding.view.RxView
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.SplashActivity
import com.minevex.her.apicheck.HerApiHealthCheckService
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.visible
import com.minevex.her.util.HerApplication
import com.minevex.coreui.extensions.toast

import rx.Observable

class MaintenanceActivity : BaseActivity(), MaintenancePresenter.View {

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MaintenanceActivity::class.java)
            // Clearing the task drops every earlier activity, so Back cannot return to app screens
            // while maintenance is active.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }

    /**
     * The presenter is built on first use, in onCreate. It takes the application's API-check
     * service and thread settings.
     */
    private val presenter by lazy {
        with(HerApplication.instance) {
            MaintenancePresenter(
                HerApiHealthCheckService(retroCalls.apiCheckService),
                threadSpec
            )
        }
    }

    override fun getLayoutResource() = R.layout.activity_maintenance

    /**
     * Each access calls findViewById again, so these are valid only after the layout has been set.
     */
    private val maintenanceRefreshButton: Button get() = findViewById(R.id.maintenanceRefreshButton)
    private val maintenanceProgressBar: ProgressBar get() = findViewById(R.id.maintenanceProgressBar)

    /**
     * RxView emits Void, and the map turns each click into Unit for the presenter.
     */
    override fun refreshClicks(): Observable<Unit> = RxView.clicks(maintenanceRefreshButton).map(VoidToUnit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFullscreen()
        presenter.onViewAttached(this)
    }

    override fun showProgressBar(show: Boolean) {
        if (show) {
            maintenanceProgressBar.visible()
            // Invisible keeps the button's space in the layout, so it reappears in place when
            // loading ends.
            maintenanceRefreshButton.invisible()
        } else {
            maintenanceProgressBar.gone()
            maintenanceRefreshButton.visible()
        }
    }

    override fun finishAndOpenApp() {
        val intent = Intent(this, SplashActivity::class.java)
        // No finish() call is needed, because CLEAR_TASK removes this activity along with the rest
        // of the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showNotYetToast() {
        toast(getString(R.string.app_not_available_yet))
    }
}
