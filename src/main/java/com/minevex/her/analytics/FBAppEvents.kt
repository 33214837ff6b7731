/*
 * Sends Facebook App Events through a single lazily created AppEventsLogger bound to the
 * application instance. The companion implements FbEventsService, so callers use it statically.
 * Some methods send names taken from the app's event models and others send fixed strings; the
 * first-milestone methods reuse Facebook standard event names.
 */
package com.minevex.her.analytics

import com.facebook.appevents.AppEventsLogger
import com.minevex.her.models.analytics.EventMatched
import com.minevex.her.models.analytics.EventMessageReceived
import com.minevex.her.models.analytics.EventMessageSent
import com.minevex.her.models.analytics.FbEventsService
import com.minevex.her.util.HerApplication
import timber.log.Timber

class FBAppEvents {

    companion object Instance : FbEventsService {
        /**
         * Created on first use, so HerApplication.instance must be set before any event is sent.
         */
        private val logger by lazy { AppEventsLogger.newLogger(HerApplication.instance) }

        fun trackRegistrationCompleted() {
            logger.logEvent("fb_mobile_complete_registration")
        }

        /**
         * The only method here that logs through Timber before sending.
         */
        override fun logEvent(event: String) {
            Timber.i("Sending Facebook event: $event")
            logger.logEvent(event)
        }

        override fun trackMessageSent() {
            logger.logEvent(EventMessageSent().eventName)
        }

        override fun trackFirstMessageSent() {
            logger.logEvent("fb_mobile_level_achieved")
        }

        override fun trackMatchMade() {
            logger.logEvent(EventMatched().eventName)
        }

        override fun trackFirstMatch() {
            logger.logEvent("fb_mobile_tutorial_completion")
        }

        override fun trackLikeMade() {
            logger.logEvent("like")
        }

        override fun trackFirstLikeMade() {
            logger.logEvent("fb_mobile_rate")
        }

        override fun trackMessageReceived() {
            logger.logEvent(EventMessageReceived().eventName)
        }
    }
}
