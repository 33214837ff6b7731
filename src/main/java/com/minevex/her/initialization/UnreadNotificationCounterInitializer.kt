/*
 * Sets up the global NotificationsCounter at startup, giving it the chat API from RetroCalls,
 * BrazeHer as the ad content card provider and an injected live state that receives unread counts.
 * Injection must fill the field before init reads it.
 */
package com.minevex.her.initialization

import android.content.Context

import androidx.startup.Initializer

import com.minevex.her.analytics.BrazeHer
import com.minevex.her.initialization.di.InitializerEntryPoint
import com.minevex.her.models.notifications.UnreadNotificationCounter
import com.minevex.her.notifications.NotificationsCounter
import com.minevex.her.notifications.UnreadNotificationLiveState
import com.minevex.her.util.HerApplication
import com.minevex.her.util.network.RetroCalls

import javax.inject.Inject

class UnreadNotificationCounterInitializer : Initializer<UnreadNotificationCounter> {

    /**
     * Set by the injection at the start of create; reading it any earlier throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var unreadCountersNotifier: UnreadNotificationLiveState

    override fun create(context: Context): UnreadNotificationCounter {
        // Must come before NotificationsCounter.init, which reads unreadCountersNotifier.
        InitializerEntryPoint.resolve(context).injectNotificationsInitializer(this)
        NotificationsCounter.init(
            chatApi = HerApplication.instance.retroCalls.retrofitChatService,
            adContentCardProvider = BrazeHer,
            unreadCountersNotifier = unreadCountersNotifier
        )
        // Returns the NotificationsCounter object itself, already initialized, as the component.
        return NotificationsCounter
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(RetroCallsInitializer::class.java, AdContentCardManagerInitializer::class.java)
}
