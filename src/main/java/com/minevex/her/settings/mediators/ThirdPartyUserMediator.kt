/*
 * Pushes user details to other services off the main thread. identifyUser rebuilds notification
 * channels from the user's push settings, and identifyUserNullable passes the user, possibly null,
 * to the crash reporting, Branch and AppLovin wrappers. Both methods suspend on Dispatchers.IO, so
 * they need a coroutine and return only when that work ends.
 */
package com.minevex.her.settings.mediators

import android.content.Context
import com.minevex.her.analytics.BranchHer
import com.minevex.her.analytics.CrashlyticsHer
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import com.minevex.her.util.gcm.FcmListenerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThirdPartyUserMediator(private val context: Context) {
    suspend fun identifyUser(user: NewUser) {
        withContext(Dispatchers.IO) {
            FcmListenerService.createNotificationChannels(context, user.pushNotifications)
        }
    }

    suspend fun identifyUserNullable(user: NewUser?) {
        withContext(Dispatchers.IO) {
            CrashlyticsHer.identify(user, context)
            BranchHer.Wrapper.setUser(user)
            HerApplication.instance.herAppLovin.identify(user)
        }
    }
}
