/*
 * Ties Firebase Crashlytics and Analytics to the current user and forwards log lines and
 * exceptions to Crashlytics. identify sets the user ids, an isTesting user property and two custom
 * keys built from version and installer info. It also records in shared preferences when the
 * previous run crashed.
 */
package com.minevex.her.analytics

import android.content.Context
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.minevex.core_network.Utils
import com.minevex.her.extensions.isTestingEnvironment
import com.minevex.her.models.users.NewUser
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables

object CrashlyticsHer {
    private const val IS_TESTING_PROPERTY_NAME = "isTesting"
    /**
     * Crashlytics gets an id only for a non-null user, while Analytics is given null when the user
     * is missing. The previous-run crash check is repeated on each call, so the flag is set
     * whenever identify runs after a crash.
     */
    fun identify(user: NewUser?, context: Context) {
        user?.let {
            Firebase.crashlytics.setUserId(it.profile.id.toString())
        }
        Firebase.analytics.setUserId(user?.profile?.id?.toString())
        Firebase.analytics.setUserProperty(IS_TESTING_PROPERTY_NAME, context.isTestingEnvironment().toString())
        setCustomMetadataKeys(context)
        if (Firebase.crashlytics.didCrashOnPreviousExecution()) {
            SharedPreferencesStoredVariables().setHasExperiencedCrash()
        }
    }

    fun log(message: String) {
        Firebase.crashlytics.log(message)
    }

    fun logException(exception: Throwable) {
        Firebase.crashlytics.recordException(exception)
    }

    /**
     * Reads version name, version code and installer package through Utils and stores them as
     * Crashlytics custom keys, which then go with later reports.
     */
    private fun setCustomMetadataKeys(context: Context) {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCustomKey("User-Agent", Utils.getUserAgent(Utils.getVersionName(context), Utils.getVersionCode(context)))
        firebaseCrashlytics.setCustomKey("X-Installer-Package", Utils.getInstallerPackage(context))
    }
}
