package com.minevex.her.models.analytics

interface AppsFlyerHer {

    fun init()

    fun logEvents(event: String, data: Map<String, Any>)

    /**
     * Log the complete registration event for AppsFlyer.
     */
    fun logAfCompleteRegistration()

    /**
     * Log custom onboarding event for AppsFlyer
     */
    fun logAfCompleteOnboarding()
}
