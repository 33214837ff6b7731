/*
 * Runs an API health check through the application-wide apiCheckService and opens the maintenance
 * screen from the given activity when the emitted result is false.
 */
package com.minevex.her.maintenance

import android.app.Activity
import com.minevex.her.apicheck.HerApiHealthCheckService
import com.minevex.her.util.HerApplication
import com.minevex.maintenance.MaintenanceMainActivity

object ApiHealthCheck {

    fun runHealthCheck(activity: Activity) {
        HerApiHealthCheckService(
            apiCheckService = HerApplication.instance.retroCalls.apiCheckService
        ).runHealthCheck().subscribe { success ->
            if (!success) {
                MaintenanceMainActivity.start(activity)
            }
        }
    }
}
