/*
 * Holds a user's account, profile, consent, premium and consumable state as Gson reads it, with
 * the JSON key "dob" mapped to dobInSeconds. It also derives values from these fields: millisecond
 * times from the second-based fields, a SHA-256 hex digest of the profile id, a trimmed email,
 * premium-feature checks and the boost state. EMPTY is a placeholder filled with zeros and blanks.
 */
package com.minevex.her.models.users

import com.google.gson.annotations.SerializedName
import com.minevex.her.models.consumables.ActiveBoost
import com.minevex.her.models.consumables.ConsumablesInventory
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.settings.PushNotificationCategory
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.PremiumStatus
import java.security.MessageDigest
import java.util.Date

data class NewUser(
    val completeness: Float,
    @SerializedName("dob") val dobInSeconds: Long,
    val email: String,
    val hasPassword: Boolean,
    val incognito: Boolean,
    val sapphicMode: Boolean,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val dataAccess: UserDataAccess,
    val phoneNumber: String,
    val preUser: Boolean,
    val profile: NewProfile,
    val pushNotifications: List<PushNotificationCategory>,

    val premiumStatus: PremiumStatus?,
    val registrationDateSeconds: Long,
    val signup: Boolean,
    val status: String,
    val testUser: Boolean,
    val token: String,

    val activeBoost: ActiveBoost?,

    val consumablesInventory: ConsumablesInventory,
    val verifiedStatus: VerifiedStatus,

    val offensiveContentFlags: List<String>,
    val lastOnline: Long,

    val marketingEmailsAllowed: Boolean,
    val marketingNotificationsAllowed: Boolean,

    val isConsentForModeratingMessagesNeeded: Boolean,
    val isConsentForModeratingMessagesGranted: Boolean,

    val coloradoSafetyPolicyCopy: String?,
    val criminalBackgroundCheckDisclaimer: String?,
    val isDocker: Boolean,
    val instagramToken: String? = null,
    val instagramPersonalInfo: InstagramPersonalInfo? = null
) {
    companion object {
        @JvmField
        val EMPTY = NewUser(
            0f, 0L, "", false, false, true, 0.0,
            0.0, "", UserDataAccess.NO_RESPONSE, "", false, NewProfile.EMPTY, listOf(), null, 0L,
            false, "", false, "", null, ConsumablesInventory(0, 0), VerifiedStatus.empty(), listOf(), 0L,
            false, false, false, false, null, null, false
        )
    }

    /**
     * This is computed once, at construction, in Long arithmetic. For example, 1,000 s becomes
     * 1,000,000 ms.
     */
    val registrationDateMillis = registrationDateSeconds * 1000
    val isAdTrackingLimited get() = dataAccess == UserDataAccess.REVOKED

    /**
     * The profile id hashed with SHA-256, as lowercase hex.
     */
    val idSha256: String
        get() = MessageDigest.getInstance("SHA-256").digest(profile.id.toString().toByteArray())
            .joinToString("") { "%02x".format(it) }

    val cleanEmail: String?
            get() = if (email.isBlank()) {
                null
            } else {
                email.split(" ").first()
            }

    fun registeredMoreThanDaysAgo(days: Int): Boolean {
        // 24L forces Long math, so large day counts do not overflow Int. For example, days=7
        // subtracts 604,800,000 ms from now.
        val xDaysAgo = Date().time - days * (24L * 60 * 60 * 1000)
        return registrationDateMillis < xDaysAgo
    }

    fun has(premiumFeature: KnownPremiumFeatures): Boolean {
        // Gives false when premiumStatus or its feature list is null. The match is on the
        // feature's id.
        return premiumStatus?.premiumFeatures?.contains(premiumFeature.id) ?: false
    }

    val hasPremiumFilters get() = has(KnownPremiumFeatures.FILTERS)

    val birthDate: Date
        get() = Date(dobInSeconds * 1000)

    /**
     * A null boost counts as inactive.
     */
    val hasActiveBoost: Boolean
        get() = activeBoost?.isActive == true

    /**
     * Delegates to RegistrationDay and is recomputed on every access.
     */
    val registrationDay
        get() = RegistrationDay.getUserRegistrationDay(this)
}
