/*
 * Converts a user record whose fields may all be missing into the NewUser model, and builds such a
 * record back from a NewUser. toUser and toPreUser fill each absent value with an orDefault
 * result, an empty list or an EMPTY or empty() placeholder, so NewUser receives non-null arguments
 * except for premium status and active boost. The two readers differ in where the profile comes
 * from: toUser reads profile_dynamic, while toPreUser assembles one from the top-level image
 * fields. fromUser fills every field from a NewUser, mapping nested profile, image, notification
 * and verification objects through their Gson counterparts. ActiveBoost and ConsumablesInventory
 * exist under the same names in two packages, so the model versions are written fully qualified.
 */
package com.minevex.her.users

import com.minevex.her.consumables.ActiveBoost
import com.minevex.her.consumables.ConsumablesInventory
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.subscription.PremiumStatus
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.UserDataAccess
import com.minevex.her.models.users.VerifiedStatus
import com.minevex.her.profiles.GsonNewProfile
import com.minevex.her.profiles.GsonProfileImage
import com.minevex.her.settings.GsonNameValue

/**
 * Properties use snake_case names, unlike NewUser's camelCase ones, and every one is nullable, so
 * any value that is absent arrives as null and is handled by the conversion methods.
 */
data class GsonUserResponse(
    val completeness: Float?,
    val dob: Long?,
    val email: String?,
    val friend_requests: Int?,
    val friend_requests_sent: Int?,
    val has_password: Boolean?,
    val images: List<GsonProfileImage>?,
    val incognito: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val data_access: Int?,
    val phone_number: String?,
    val preuser: Boolean?,
    val profile_dynamic: GsonNewProfile?,
    val profile_image: GsonProfileImage?,
    val push_notifications: List<GsonNameValue>?,
    val premium_status: PremiumStatus?,
    val signup: Boolean?,
    val status: String?,
    val test_user: Boolean?,
    val token: String?,
    val active_boost: ActiveBoost?,
    val consumables_inventory: ConsumablesInventory?,
    val verified_status: GsonVerifiedStatus?,
) {

    /**
     * Ignores the top-level images and profile_image and takes the whole profile from
     * profile_dynamic. A missing consumables_inventory becomes an inventory of 0 boosts, whereas a
     * missing active_boost or premium_status stays null.
     */
    fun toUser() = NewUser(
        completeness.orDefault(),
        dob.orDefault(),
        email ?: "",
        friend_requests.orDefault(),
        friend_requests_sent.orDefault(),
        has_password.orDefault(),
        incognito.orDefault(),
        latitude.orDefault(),
        longitude.orDefault(),
        name.orDefault(),
        data_access?.let { UserDataAccess.fromKeyInt(it) }
            ?: UserDataAccess.NO_RESPONSE,
        phone_number.orDefault(),
        preuser.orDefault(),
        profile_dynamic?.toNewProfile() ?: NewProfile.EMPTY,
        push_notifications?.map { it.toNameValue() } ?: emptyList(),
        premium_status,
        signup.orDefault(),
        status.orDefault(),
        test_user.orDefault(),
        token.orDefault(),
        active_boost?.let { com.minevex.her.models.consumables.ActiveBoost(it.ends_at) },
        consumables_inventory?.let { com.minevex.her.models.consumables.ConsumablesInventory(it.boosts) }
            ?: com.minevex.her.models.consumables.ConsumablesInventory(0),
        verified_status?.toVerifiedStatus() ?: VerifiedStatus.empty(),
    )

    /**
     * Ignores profile_dynamic, premium_status, active_boost and consumables_inventory, so the
     * result always has a null premium status, no active boost and an inventory of 0 boosts
     * whatever the record holds.
     */
    fun toPreUser(): NewUser {
        val pic = profile_image?.toProfileImage() ?: NewProfileImage.EMPTY
        // Starts from NewProfile.EMPTY, so every profile field other than the main image and the
        // image list keeps its EMPTY value.
        val profile = NewProfile.EMPTY.copy(
            profileImage = pic,
            images = images?.map { it.toProfileImage() } ?: emptyList()
        )
        return NewUser(
            completeness.orDefault(),
            dob.orDefault(),
            email ?: "",
            friend_requests.orDefault(),
            friend_requests_sent.orDefault(),
            has_password.orDefault(),
            incognito.orDefault(),
            latitude.orDefault(),
            longitude.orDefault(),
            name.orDefault(),
            data_access?.let { UserDataAccess.fromKeyInt(it) }
                ?: UserDataAccess.NO_RESPONSE,
            phone_number.orDefault(),
            preuser.orDefault(),
            profile,
            push_notifications?.map { it.toNameValue() } ?: emptyList(),
            null,
            signup.orDefault(),
            status.orDefault(),
            test_user.orDefault(),
            token.orDefault(),
            null,
            com.minevex.her.models.consumables.ConsumablesInventory(0),
            verified_status?.toVerifiedStatus() ?: VerifiedStatus.empty(),
        )
    }

    companion object {
        /**
         * Both image fields are rebuilt from only the id and url, with null as the third argument,
         * so nothing else about an image is carried over. The profile is written twice, once whole
         * in profile_dynamic and once as the separate image fields, so either reader can rebuild
         * it.
         */
        fun fromUser(user: NewUser) = GsonUserResponse(
            completeness = user.completeness,
            dob = user.dob,
            email = user.email,
            friend_requests = user.friendRequests,
            friend_requests_sent = user.friendRequestsSent,
            has_password = user.hasPassword,
            incognito = user.incognito,
            latitude = user.latitude,
            longitude = user.longitude,
            name = user.name,
            data_access = user.dataAccess.responseInt,
            phone_number = user.phoneNumber,
            preuser = user.preUser,
            profile_dynamic = GsonNewProfile.fromNewProfile(user.profile),
            profile_image = GsonProfileImage(
                user.profile.profileImage.id,
                user.profile.profileImage.url,
                null,
            ),
            images = user.profile.images.map { GsonProfileImage(it.id, it.url, null) },
            push_notifications = user.pushNotifications.map { GsonNameValue.fromNameValue(it) },
            premium_status = user.premiumStatus,
            signup = user.signup,
            status = user.status,
            test_user = user.testUser,
            token = user.token,
            active_boost = user.activeBoost?.let {
                // Unqualified ActiveBoost and ConsumablesInventory are the
                // com.minevex.her.consumables wire types. The model types with the same names are
                // written fully qualified in toUser.
                ActiveBoost(ends_at = it.ends_at)
            },
            consumables_inventory = ConsumablesInventory(boosts = user.consumablesInventory.boosts),
            verified_status = GsonVerifiedStatus.fromVerifiedStatus(user.verifiedStatus)
        )
    }
}
