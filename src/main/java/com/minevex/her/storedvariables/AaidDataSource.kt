/*
 * Reads the device advertising ID on the IO dispatcher, saves it in shared preferences and hands
 * it, with the user's ad-tracking-limited flag, to the app's brazeAnalytics service. When the
 * lookup fails, the caller gets the last saved ID.
 */
package com.minevex.her.storedvariables

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AaidDataSource(private val context: Context) {
    /**
     * Lazy, so the preferences are opened on first use, not when the object is built.
     */
    private val aaidPreferences: SharedPreferences by lazy { context.getSharedPreferences() }

    /**
     * Runs on the IO dispatcher because AdvertisingIdClient.getAdvertisingIdInfo blocks and may
     * not be called on the main thread.
     */
    suspend fun getAaid(user: NewUser) = withContext(Dispatchers.IO) {
        val adId = runCatching {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id ?: ""
        }

        // The stored value is replaced only after a successful lookup, even when that lookup
        // yields an empty ID.
        adId.onSuccess { aaid ->
            setAaid(aaid, user)
        }

        adId.onFailure { e ->
            Timber.e(e)
        }

        // A failed lookup is logged and yields the last stored ID, or an empty string. A null ID
        // becomes empty and is still stored and passed on.
        adId.getOrElse { aaidPreferences.getString(KEY_AAID, "") ?: "" }
    }

    private suspend fun setAaid(aaid: String, user: NewUser) {
        withContext(Dispatchers.IO) {
            // apply() updates the in-memory preferences at once, so a later failed lookup can read
            // this value back.
            aaidPreferences.edit().putString(KEY_AAID, aaid).apply()
            HerApplication.instance.brazeAnalytics.setAaid(aaid, user.isAdTrackingLimited)
        }
    }

    companion object {
        private const val KEY_AAID = "aaid"
    }
}
