/*
 * Stores two onboarding flags: whether the welcome flow has been seen and whether attestation is
 * still pending. The welcome flag and clearAll use the default shared preferences. The attestation
 * flag is read and written through the context extensions getSharedPreferences and
 * getPreferencesEditor.
 */
package com.minevex.her.onboarding

import android.content.Context
import android.preference.PreferenceManager
import com.minevex.her.extensions.getPreferencesEditor
import com.minevex.her.extensions.getSharedPreferences

object AndroidOnboardingPreferences {

    private const val HAS_SEEN_WELCOME_ONBOARDING_KEY = "HAS_SEEN_WELCOME_ONBOARDING"
    private const val ATTESTATION_PENDING = "ATTESTATION_PENDING"

    @JvmStatic
    fun markHasSeenWelcomeOnboarding(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean(HAS_SEEN_WELCOME_ONBOARDING_KEY, true)
            .apply()
    }

    /**
     * This returns true only after markHasSeenWelcomeOnboarding has stored true, and clearAll
     * makes it false again.
     */
    @JvmStatic
    fun hasSeenWelcomeOnboarding(context: Context): Boolean = PreferenceManager.getDefaultSharedPreferences(context).let { preferences ->
        preferences.contains(HAS_SEEN_WELCOME_ONBOARDING_KEY) && preferences.getBoolean(HAS_SEEN_WELCOME_ONBOARDING_KEY, false)
    }

    fun clearAll(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .remove(HAS_SEEN_WELCOME_ONBOARDING_KEY)
            .remove(ATTESTATION_PENDING)
            .apply()
    }

    /**
     * A missing pending flag counts as pending. If the welcome flow was already seen, the flag is
     * cleared and false is returned. So true comes back only while the flag is pending and the
     * user has not seen the flow.
     */
    fun needsToDoAttestation(context: Context): Boolean {
        if (context.getSharedPreferences().getBoolean(ATTESTATION_PENDING, true)) {
            val userCompletedOnboarding = hasSeenWelcomeOnboarding(context)
            if (hasSeenWelcomeOnboarding(context)) markAttestationDone(context)
            return !userCompletedOnboarding
        }
        return false
    }

    fun markAttestationDone(context: Context) {
        context.getPreferencesEditor()
            .putBoolean(ATTESTATION_PENDING, false)
            .apply()
    }
}
