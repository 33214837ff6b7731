/*
 * Sends AppsFlyer events through one queue that is drained only after the SDK has started for a
 * registered user. init or a logEvents call runs start; its success callback marks the SDK
 * started, queues a session event and begins draining. Each drain step sends one event and
 * schedules the next only on success, and a failed event goes back to the tail. The same start
 * also routes AppsFlyer deep links to a view activity.
 */
package com.minevex.her.analytics

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.R
import com.minevex.her.models.analytics.AppsFlyerHer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class AppsFlyerHerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userLocalRepository: UserLocalRepository,
    private val applicationScope: CoroutineScope
) : AppsFlyerHer {

    companion object {
        private const val SESSION_STARTED = "session_started"
        const val COMPLETE_ONBOARDING = "complete_onboarding"
    }

    /**
     * Set only in the start success callback; until then logEvents runs start unless one is in progress.
     */
    private var isStarted = false
    /**
     * Stops a second start while one is pending. It is reset only on a start error, so a later
     * logEvents can retry a failed start.
     */
    private var isStarting = false
    private val instance: AppsFlyerLib = AppsFlyerLib.getInstance()
    /**
     * Holds a string resource id, which is resolved with getString wherever the key is needed.
     */
    private val devKey: Int = R.string.apps_flyer_dev_key
    /**
     * Events stay here until they are sent, including every event logged before start succeeds.
     */
    internal val pendingEvents = ConcurrentLinkedQueue<Pair<String, Map<String, Any>>>()

    private fun start(onStartSuccess: () -> Unit) {
        val user = userLocalRepository.retrieveUser()
        // Pre-users and profiles without a positive id never start the SDK. isStarting stays
        // false, so queued events remain and each later logEvents tries to start again.
        if (!user.preUser && user.profile.id > 0) {
            instance.setCustomerUserId(user.profile.id.toString())
            instance.subscribeForDeepLink {
                handleDeeplink(it.deepLink)
            }
            isStarting = true
            instance.start(
                context,
                context.getString(devKey),
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        isStarted = true
                        // Queued and sent by the drain that onStartSuccess triggers.
                        pendingEvents.add(Pair(SESSION_STARTED, mapOf<String, Any>()))
                        Timber.w("AppsFlyer start success")
                        onStartSuccess()
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                        isStarting = false
                        Timber.e("AppsFlyer start error. Error code: $errorCode Error description: $errorDesc")
                    }
                }
            )
        } else {
            Timber.e("AppsFlyer not possible to call start method")
        }
    }

    private fun logAppsFlyerEvent() = sendNextPendingEvent()

    /**
     * Each call sends at most one event and returns the launched Job. An empty queue ends the
     * chain.
     */
    internal fun sendNextPendingEvent(): Job = applicationScope.launch {
        pendingEvents.poll()?.let { (name, values) ->
            instance.logEvent(
                context,
                name,
                values,
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        Timber.i("AppsFlyer event sent: $name, $values")
                        // The next send is chained only after this one succeeds, which keeps
                        // events in queue order.
                        sendNextPendingEvent()
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                        // A failed event is re-queued at the tail, so it may go out after newer
                        // events. Nothing resends it until the next logEvents or drain.
                        pendingEvents.add(name to values)
                        Timber.w("AppsFlyer event failed to send. Event $name, $values. Error code $errorCode. Error description $errorDesc")
                    }
                }
            )
        }
    }

    override fun init() {
        instance.init(context.getString(devKey), null, context)
        start(onStartSuccess = { logAppsFlyerEvent() })
    }

    override fun logEvents(event: String, data: Map<String, Any>) {
        if (isStarted) {
            pendingEvents.add(Pair(event, data))
            logAppsFlyerEvent()
        } else {
            pendingEvents.add(Pair(event, data))
            // While a start is pending, the event just waits in the queue, and the success
            // callback drains it.
            if (!isStarting) {
                start {
                    logAppsFlyerEvent()
                }
            }
        }
    }

    override fun logAfCompleteRegistration() {
        logEvents("af_complete_registration", mapOf())
    }

    override fun logAfCompleteOnboarding() {
        logEvents(COMPLETE_ONBOARDING, mapOf())
    }

    private fun handleDeeplink(deeplink: DeepLink) {
        // Null or blank deep link values are ignored.
        deeplink.deepLinkValue?.ifBlank { null }?.let {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an Activity.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(it)
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.w(e, "AppsFlyer deep link has no handler")
            }
        }
    }
}
