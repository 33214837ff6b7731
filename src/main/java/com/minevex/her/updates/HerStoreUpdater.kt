/*
 * Checks Google Play for a newer build and picks how to offer it. check fetches AppUpdateInfo
 * asynchronously, and onNewUpdateFound routes the result. A download that has already finished
 * gets an install snackbar. Priority 5 starts an immediate update. Otherwise an available update
 * is offered at most once per three days: nothing below 3 stale days, a flexible update from 3 to
 * 30, and an immediate update beyond 30. The last prompt time is put under one preference key by
 * savePromptTimestamp and read back by shouldRequestUpdate.
 */
package com.minevex.her.updates

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.minevex.her.R
import com.minevex.her.extensions.getCalendar
import com.minevex.her.extensions.getPreferencesEditor
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.extensions.plusDays
import com.minevex.her.extensions.putCalendar
import java.util.Calendar
import timber.log.Timber

object HerStoreUpdater {

  private const val LAST_PROMPTED_TIMESTAMP = "last_prompt_time"
  /**
   * Staleness of 30 days still gets a flexible prompt; 31 or more gets an immediate one.
   */
  private const val FORCE_UPDATE_LIMIT_DAYS = 30
  /**
   * Used both as the minimum staleness before any prompt and as the minimum gap between two
   * prompts.
   */
  private const val FLEXIBLE_UPDATE_DAYS = 3
  private const val MAX_PRIORITY = 5

  fun check(activity: Activity) {
    val appUpdateManager = AppUpdateManagerFactory.create(activity)
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    val onUpdate = { updateInfo: AppUpdateInfo -> onNewUpdateFound(activity, updateInfo, appUpdateManager)}

    appUpdateInfoTask
      .addOnSuccessListener(onUpdate)
      .addOnFailureListener { Timber.e("Error checking update ${it.message}") }
  }

  private fun onNewUpdateFound(activity: Activity, updateInfo: AppUpdateInfo,
      appUpdateManager: AppUpdateManager) {

    // Branch order matters: a finished download wins over everything, and priority 5 is checked
    // before the availability and three-day checks, so forced updates ignore the throttle.
    when {
      // check if download has been completed already
      updateInfo.installStatus() == InstallStatus.DOWNLOADED -> showApplyUpdateMessage(activity, appUpdateManager)
      //Priority is set to '5' when FORCE update is needed
      updateInfo.updatePriority() == MAX_PRIORITY -> promptImmediateUpdate(activity, updateInfo, appUpdateManager)
      // if download is needed, show a prompt asking for it
      isUpdateAvailable(updateInfo) && shouldRequestUpdate(activity) -> showDownloadPrompt(activity, updateInfo, appUpdateManager)
    }
  }

  private fun showDownloadPrompt(activity: Activity, updateInfo: AppUpdateInfo, appUpdateManager: AppUpdateManager) {

    // The timestamp is put before the staleness check, so even a skipped prompt starts a new
    // three-day wait.
    savePromptTimestamp(activity)

    // A null staleness counts as 0, so no prompt is shown. Example: 2 days shows nothing, 3 or 30
    // days shows the flexible flow, and 31 days shows the immediate flow.
    val staleDays = updateInfo.clientVersionStalenessDays() ?: 0

    when{
      // too recent to prompt
      staleDays in 0 until FLEXIBLE_UPDATE_DAYS -> Unit
      staleDays in FLEXIBLE_UPDATE_DAYS..FORCE_UPDATE_LIMIT_DAYS -> promptFlexibleUpdate(activity, updateInfo, appUpdateManager)
      // force update if not prompted in a certain period of days
      else -> promptImmediateUpdate(activity, updateInfo, appUpdateManager)
    }
  }

  private fun promptFlexibleUpdate(
    activity: Activity,
    updateInfo: AppUpdateInfo,
    appUpdateManager: AppUpdateManager
  ) {

    if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
    ) {
      // Tracks the background download, offers installation once it finishes and unregisters
      // itself on any terminal state so it stops receiving events.
      val listener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
          when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
              appUpdateManager.unregisterListener(this)
              showApplyUpdateMessage(activity, appUpdateManager)
            }
            InstallStatus.FAILED, InstallStatus.CANCELED, InstallStatus.INSTALLED ->
              appUpdateManager.unregisterListener(this)
            else -> Unit
          }
        }
      }
      // Registered before starting the flow so that no state change is missed.
      appUpdateManager.registerListener(listener)

      appUpdateManager.startUpdateFlow(
        updateInfo,
        activity,
        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
      )
        .addOnSuccessListener { if (it != Activity.RESULT_OK) appUpdateManager.unregisterListener(listener) }
        .addOnFailureListener { appUpdateManager.unregisterListener(listener) }
    }
  }

  private fun promptImmediateUpdate(activity: Activity, updateInfo: AppUpdateInfo, appUpdateManager: AppUpdateManager) {

    // If Play does not allow this update type, nothing is shown.
    if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
    ) {
      appUpdateManager.startUpdateFlow(
        updateInfo,
        activity,
        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
      )
    }
  }

  private fun showApplyUpdateMessage(activity: Activity, appUpdateManager: AppUpdateManager) {
    // Stays until acted on; both the OK action and a tap anywhere on the bar call completeUpdate,
    // which installs the downloaded update.
    Snackbar.make(
      activity.window.decorView,
      R.string.tap_here_to_use_latest_version,
      Snackbar.LENGTH_INDEFINITE
    )
      .setAction(R.string.ok) { appUpdateManager.completeUpdate() }
      .apply {
        view.setOnClickListener { appUpdateManager.completeUpdate() }
        show()
      }
  }

  private fun shouldRequestUpdate(activity: Activity): Boolean {
    val lastTimePromptedPlusDays = activity.getSharedPreferences()
        .getCalendar(LAST_PROMPTED_TIMESTAMP)
    // plusDays shifts the calendar in place
    lastTimePromptedPlusDays.plusDays(FLEXIBLE_UPDATE_DAYS)
    // Example: last prompt Monday 10:00 plus 3 days gives Thursday 10:00, so this is true only
    // after that moment.
    return now.after(lastTimePromptedPlusDays)
  }

  private fun isUpdateAvailable(it: AppUpdateInfo) = it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

  private fun savePromptTimestamp(activity: Activity): SharedPreferences.Editor =
    activity.getPreferencesEditor()
        .putCalendar(LAST_PROMPTED_TIMESTAMP, now)

  /**
   * A getter, so each read yields a fresh Calendar set to the current time.
   */
  private val now get() = Calendar.getInstance()
}
