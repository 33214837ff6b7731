/*
 * Context helpers for preferences, permission and settings checks, clipboard and email actions,
 * and device facts for support and environment checks. Most of them are thin wrappers over
 * platform or library calls. getInformationForSupport and launchSendEmailIntent also build
 * user-facing text or handle a missing email app.
 */
package com.minevex.her.extensions

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.minevex.core_network.Utils
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.incognito.CommunityIncognitoDialog
import com.minevex.her.util.HerApplication
import com.minevex.her.util.HerUtil
import com.minevex.her.util.findActivity
import com.scottyab.rootbeer.RootBeer

/**
 * This no-argument overload returns the app's default preferences, unlike the platform version
 * that takes a name and a mode.
 */
fun Context.getSharedPreferences(): SharedPreferences {
  return PreferenceManager.getDefaultSharedPreferences(this)
}

fun Context.getPreferencesEditor(): SharedPreferences.Editor {
  return getSharedPreferences().edit()
}

fun Context.isLocationGranted(): Boolean {
  return ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.ACCESS_FINE_LOCATION
  ) == PackageManager.PERMISSION_GRANTED
}

/**
 * The key comes from a string resource, and the flag defaults to false when it has not been
 * stored.
 */
fun Context.isTestingEnvironment(): Boolean {
  return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
    getString(R.string.settings_testing),
    false
  )
}

fun Context.getLayoutInflater(): LayoutInflater {
  return LayoutInflater.from(this)
}

/**
 * Builds newline-separated lines with localized labels for version, manufacturer, model, API level
 * and screen resolution, then the user id. The resolution needs an activity found from this
 * context.
 */
fun Context.getInformationForSupport(userId: Int): String {
  return (
    "\n" + getString(R.string.version) + ": 3.29.12\n" +
      getString(R.string.manufacturer) + ": " + Build.MANUFACTURER + "\n" +
      getString(R.string.model) + ": " + Build.MODEL + "\nAndroid API: " + Build.VERSION.SDK_INT +
      "\n" + getString(R.string.resolution) + ": " + HerUtil.getScreenResolution(findActivity()) +
      "\n" + userId.toString()
    )
}

/**
 * The dialog takes its repository and accounts service from the application singleton, so the
 * application must be initialized first.
 */
fun Context.showUserIsIncognitoAlert() {
  CommunityIncognitoDialog(
    this,
    HerApplication.instance.userLocalRepository,
    HerApplication.instance.accountsService
  ).show()
}

/**
 * If the system service is not a ClipboardManager, nothing is copied and no error is raised.
 */
fun Context.copyToClipboard(text: String, label: String) {
  (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
    ?.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * SENDTO with a mailto: URI limits the choice to email apps. NEW_TASK lets this start from a
 * non-activity context, and when no app can handle it a toast is shown.
 */
fun Context.launchSendEmailIntent(subject: String, email: String, body: String) {
  try {
    Intent(Intent.ACTION_SENDTO).apply {
      data = Uri.parse("mailto:")
      putExtra(Intent.EXTRA_SUBJECT, subject)
      putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
      putExtra(Intent.EXTRA_TEXT, body)
      flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.also {
      startActivity(it)
    }
  } catch (e: ActivityNotFoundException) {
    toast(getString(R.string.no_email_client))
  }
}

/**
 * Null when the system has no Android ID for this app.
 */
fun Context.getAndroidId(): String? =
  Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

fun Context.getInstallerPackage(): String = Utils.getInstallerPackage(this)

/**
 * True if either the GPS or the network location provider is on.
 */
fun Context.isLocationSettingEnabled(): Boolean = Utils.isLocationEnabled(this)

/**
 * Combines the crash reporter's emulator heuristic with a case-insensitive check of the
 * manufacturer name.
 */
fun Context.isEmulator(): Boolean =
  CommonUtils.isEmulator() || Build.MANUFACTURER.contains("genymobile", ignoreCase = true)

/**
 * Root detection uses the RootBeer library's default checks.
 */
fun Context.isRooted(): Boolean = RootBeer(this).isRooted
