/*
 * Converts between a nullable user payload and the app's NewUser model in both directions. toUser
 * maps a full account, filling each missing value with a fallback and taking the profile from
 * profile_dynamic. toPreUser maps a pre-registration account, building the profile only from the
 * flat images and profile_image fields and blanking premium, boost and inventory data. fromUser
 * goes the other way and writes both profile shapes, so its output can feed either reader. No
 * state is shared between calls; each conversion builds a new object.
 */
package com.minevex.her.models.users

import com.minevex.her.models.consumables.ActiveBoost
import com.minevex.her.models.consumables.ConsumablesInventory
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.GsonProfileImage
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.settings.PushNotificationCategory
import com.minevex.her.models.subscription.PremiumStatus

/**
 * Holds one user record with every property nullable, leaving the converters to choose the
 * fallback for each absent value; the two trailing instagram properties are the only ones with a
 * constructor default.
 */
data class GsonUserResponse(
    val completeness: Float?,
    val dob: Long?,
    val email: String?,
    val has_password: Boolean?,
    val images: List<GsonProfileImage>?,
    val incognito: Boolean?,
    val sapphic_mode: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val data_access: Int?,
    val phone_number: String?,
    val preuser: Boolean?,
    val profile_dynamic: GsonNewProfile?,
    val profile_image: GsonProfileImage?,
    val push_notifications: List<PushNotificationCategory>?,
    val premium_status: PremiumStatus?,
    val registration_date: Long?,
    val signup: Boolean?,
    val status: String?,
    val test_user: Boolean?,
    val token: String?,
    val active_boost: ActiveBoost?,
    val consumables_inventory: ConsumablesInventory?,
    val verified_status: GsonVerifiedStatus?,
    val offensive_content_flags: GsonOffensiveContentFlags?,
    val last_online: Long?,
    val marketing_emails_allowed: Boolean?,
    val marketing_notifications_allowed: Boolean?,
    val consent_for_moderating_messages_needed: Boolean?,
    val consent_for_moderating_messages_granted: Boolean?,
    val colorado_safety_policy_copy: String?,
    val criminal_background_check_disclaimer: String?,
    val is_docker: Boolean?,
    val instagram_token: String? = null,
    val instagram: GsonInstagramPersonalInfo? = null,
) {

    /**
     * Builds the full user. Most nulls go through orDefault or orEmpty, but some fallbacks are
     * explicit: a missing sapphic_mode becomes true rather than false, a missing registration_date
     * becomes 0, an absent data_access becomes NO_RESPONSE, and a missing profile_dynamic becomes
     * NewProfile.EMPTY. The top-level images and profile_image are not read here. premium_status,
     * active_boost, both policy texts and instagram_token pass through unchanged and may stay
     * null.
     */
    fun toUser(): NewUser =
        NewUser(
            completeness = completeness.orDefault(),
            dobInSeconds = dob.orDefault(),
            email = email.orEmpty(),
            hasPassword = has_password.orDefault(),
            incognito = incognito.orDefault(),
            sapphicMode = sapphic_mode ?: true,
            latitude = latitude.orDefault(),
            longitude = longitude.orDefault(),
            name = name.orDefault(),
            dataAccess = data_access?.let { UserDataAccess.fromKeyInt(it) } ?: UserDataAccess.NO_RESPONSE,
            phoneNumber = phone_number.orDefault(),
            preUser = preuser.orDefault(),
            profile = profile_dynamic?.toNewProfile() ?: NewProfile.EMPTY,
            pushNotifications = push_notifications.orEmpty(),
            premiumStatus = premium_status,
            registrationDateSeconds = registration_date ?: 0,
            signup = signup.orDefault(),
            status = status.orDefault(),
            testUser = test_user.orDefault(),
            token = token.orDefault(),
            activeBoost = active_boost,
            consumablesInventory = consumables_inventory?.let {
                // Copies the counts into a new inventory. When the whole inventory object is
                // absent, the user gets no boosts or superlikes. For example, a payload without
                // consumables_inventory yields ConsumablesInventory(0, 0).
                ConsumablesInventory(it.boosts, superlikes = it.superlikes)
            } ?: ConsumablesInventory(0, 0),
            verifiedStatus = verified_status?.toVerifiedStatus() ?: VerifiedStatus.empty(),
            offensiveContentFlags = offensive_content_flags?.flags.orEmpty(),
            lastOnline = last_online.orDefault(),
            marketingEmailsAllowed = marketing_emails_allowed.orDefault(),
            marketingNotificationsAllowed = marketing_notifications_allowed.orDefault(),
            isConsentForModeratingMessagesNeeded = consent_for_moderating_messages_needed.orDefault(),
            isConsentForModeratingMessagesGranted = consent_for_moderating_messages_granted.orDefault(),
            coloradoSafetyPolicyCopy = colorado_safety_policy_copy,
            criminalBackgroundCheckDisclaimer = criminal_background_check_disclaimer,
            isDocker = is_docker.orDefault(),
            instagramToken = instagram_token,
            instagramPersonalInfo = instagram?.toInstagramPersonalInfo(),
        )

    /**
     * Builds a pre-registration user. The profile starts from NewProfile.EMPTY and takes only
     * images and profile_image, each converted with toProfileImage, so profile_dynamic is ignored
     * here. A missing list gives no images, and a missing main image gives NewProfileImage.EMPTY.
     * Premium status and active boost are set to null and the inventory to zero counts, whatever
     * the payload holds. The remaining fields use the same fallbacks as toUser.
     */
    fun toPreUser(): NewUser =
        NewUser(
            completeness = completeness.orDefault(),
            dobInSeconds = dob.orDefault(),
            email = email.orEmpty(),
            hasPassword = has_password.orDefault(),
            incognito = incognito.orDefault(),
            sapphicMode = sapphic_mode ?: true,
            latitude = latitude.orDefault(),
            longitude = longitude.orDefault(),
            name = name.orDefault(),
            dataAccess = data_access?.let { UserDataAccess.fromKeyInt(it) } ?: UserDataAccess.NO_RESPONSE,
            phoneNumber = phone_number.orDefault(),
            preUser = preuser.orDefault(),
            profile = NewProfile.EMPTY.copy(
                images = images?.map { it.toProfileImage() } ?: emptyList(),
                profileImage = profile_image?.toProfileImage()
                    ?: NewProfileImage.EMPTY,
            ),
            pushNotifications = push_notifications.orEmpty(),
            premiumStatus = null,
            registrationDateSeconds = registration_date ?: 0,
            signup = signup.orDefault(),
            status = status.orDefault(),
            testUser = test_user.orDefault(),
            token = (token.orDefault()),
            activeBoost = null,
            consumablesInventory = ConsumablesInventory(boosts = 0, superlikes = 0),
            verifiedStatus = verified_status?.toVerifiedStatus() ?: VerifiedStatus.empty(),
            offensiveContentFlags = offensive_content_flags?.flags.orEmpty(),
            lastOnline = last_online.orDefault(),
            marketingEmailsAllowed = marketing_emails_allowed.orDefault(),
            marketingNotificationsAllowed = marketing_notifications_allowed.orDefault(),
            isConsentForModeratingMessagesNeeded = consent_for_moderating_messages_needed.orDefault(),
            isConsentForModeratingMessagesGranted = (consent_for_moderating_messages_granted.orDefault()),
            coloradoSafetyPolicyCopy = colorado_safety_policy_copy,
            criminalBackgroundCheckDisclaimer = criminal_background_check_disclaimer,
            isDocker = is_docker.orDefault(),
        )

    companion object {
        // Turns a NewUser back into this shape. The profile is written twice: whole through
        // GsonNewProfile.fromNewProfile, which toUser reads, and flattened into profile_image and
        // images, which toPreUser reads. Each flattened image keeps only its id and url, with the
        // third argument null. Data access is written as its responseInt, and the inventory counts
        // are copied into a fresh ConsumablesInventory.
        fun fromUser(user: NewUser): GsonUserResponse =
            GsonUserResponse(
                completeness = user.completeness,
                dob = user.dobInSeconds,
                email = user.email,
                has_password = user.hasPassword,
                incognito = user.incognito,
                sapphic_mode = user.sapphicMode,
                latitude = user.latitude,
                longitude = user.longitude,
                name = user.name,
                data_access = user.dataAccess.responseInt,
                phone_number = user.phoneNumber,
                preuser = user.preUser,
                profile_dynamic = GsonNewProfile.fromNewProfile(user.profile),
                profile_image = GsonProfileImage(user.profile.profileImage.id, user.profile.profileImage.url, null),
                images = user.profile.images.map { GsonProfileImage(it.id, it.url, null) },
                push_notifications = user.pushNotifications,
                premium_status = user.premiumStatus,
                registration_date = user.registrationDateSeconds,
                signup = user.signup,
                status = user.status,
                test_user = user.testUser,
                token = user.token,
                active_boost = user.activeBoost,
                consumables_inventory = ConsumablesInventory(
                    boosts = user.consumablesInventory.boosts,
                    superlikes = user.consumablesInventory.superlikes
                ),
                verified_status = GsonVerifiedStatus.fromVerifiedStatus(user.verifiedStatus),
                offensive_content_flags = GsonOffensiveContentFlags(user.offensiveContentFlags),
                last_online = user.lastOnline,
                marketing_emails_allowed = user.marketingEmailsAllowed,
                marketing_notifications_allowed = user.marketingNotificationsAllowed,
                consent_for_moderating_messages_needed = user.isConsentForModeratingMessagesNeeded,
                consent_for_moderating_messages_granted = user.isConsentForModeratingMessagesGranted,
                colorado_safety_policy_copy = user.coloradoSafetyPolicyCopy,
                criminal_background_check_disclaimer = user.criminalBackgroundCheckDisclaimer,
                is_docker = user.isDocker,
                instagram_token = user.instagramToken,
                instagram = user.instagramPersonalInfo?.toGsonInstagramPersonalInfo(),
            )
    }
}
