/*
 * Keeps the signed-in user and login token in synchronous preferences, storing the user as JSON
 * through a Gson response model and publishing each saved user on a shared flow. Every read
 * deserializes the last stored JSON, so token, premium, pre-user and profile queries reflect the
 * latest save. Partial updates read the whole user, copy it with the changed part and save it
 * again, which re-emits it. Removing the user clears preferences only; nothing is emitted.
 */
package com.minevex.coredata.user

import com.minevex.core_commons.ApplicationScope
import com.minevex.corecontracts.preferences.Keys
import com.minevex.corecontracts.preferences.StringJsonMapper
import com.minevex.corecontracts.preferences.SyncPreferences
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.PremiumStatus
import com.minevex.her.models.users.GsonUserResponse
import com.minevex.her.models.users.NewUser

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class UserLocalRepositoryImpl @Inject constructor(
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val preferences: SyncPreferences,
    private val mapper: StringJsonMapper,
) : UserLocalRepository {

    /**
     * With no replay, collectors see only users saved after they subscribe, and emit suspends
     * until current collectors take the value.
     */
    private val _userFlow = MutableSharedFlow<NewUser>()
    override val userFlow: SharedFlow<NewUser>
        get() = _userFlow.asSharedFlow()

    override fun saveNewUser(user: NewUser?) {
        // This runs before the null check, so a null user still passes a null token while the
        // stored user JSON is left unchanged.
        preferences.putString("login_token", user?.token)
        user?.let {
            val userString = mapper.mapFromObjectToJsonString(GsonUserResponse.fromUser(user))
            preferences.putString("LAST_USER_NEW", userString ?: "")
            notify(user)
        }
    }

    override fun retrieveUser(): NewUser {
        return (preferences.getString("LAST_USER_NEW", "") ?: "")
            .let {
                // A null mapping result falls back to NewUser.EMPTY.
                mapper.mapFromJsonStringToObject(it, GsonUserResponse::class.java)?.toUser()
            }
            ?: NewUser.EMPTY
    }


    override fun getToken(): String = preferences.getString(
        "login_token",
        ""
    ) ?: ""

    override fun isUserAuthenticated(): Boolean {
        return getToken().isNotEmpty()
    }

    override fun isPreUser(): Boolean {
        return retrieveUser().preUser
    }

    override fun activatePremiumFeatures(tier: String?, premiumFeatures: List<Int>?) {
        val gsonUser = retrieveUser()
        val premiumStatus = PremiumStatus(tier, premiumFeatures)
        saveNewUser(gsonUser.copy(premiumStatus = premiumStatus))

    }

    override fun hasFeature(vararg features: KnownPremiumFeatures): Boolean {
        val user = retrieveUser()
        // With no features passed, all() returns true; a null premium status or feature list makes
        // every check false.
        return features.all { feature ->
            user.premiumStatus?.premiumFeatures?.contains(feature.id) == true
        }
    }

    override fun removeUser() {
        val user = retrieveUser()
        /*
        Delete all preference data except non deletable keys and keys that start with
        the current user id followed by "_".
         */
        preferences.getAll()
            .filterKeys { key ->
                Keys.nonDeletableKeys.all { it != key }
            }
            .onEach { entry ->
                if (!entry.key.startsWith(user.profile.id.orDefault().toString() + "_")) {
                    preferences.remove(entry.key)
                }
            }
    }

    override fun savePropertyLocally(gsonNewProfile: GsonNewProfile) {
        val user = retrieveUser()
        val newProperties = gsonNewProfile.toNewProfile().properties
        val profile = user.profile.copy(
            properties = newProperties
        )
        saveNewUser(user.copy(profile = profile))
    }

    private fun notify(user: NewUser) {
        applicationScope.launch {
            // Emitting in the application scope keeps saveNewUser non-suspending even though emit
            // can suspend.
            _userFlow.emit(user)
        }
    }
}
