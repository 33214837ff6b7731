/*
 * Local store of the signed-in user: read, save or remove it, read its token, check premium
 * features and observe changes through a SharedFlow.
 */
package com.minevex.corecontracts.user

import com.minevex.her.models.profiles.GsonNewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.users.NewUser
import kotlinx.coroutines.flow.SharedFlow

interface UserLocalRepository {
    /**
     * With no user stored, NewUser.EMPTY comes back.
     */
    fun retrieveUser(): NewUser
    fun getToken(): String?
    fun saveNewUser(user: NewUser?)
    val userFlow: SharedFlow<NewUser>
    fun savePropertyLocally(gsonNewProfile: GsonNewProfile)
    /**
     * Takes varargs, so one call can check several features.
     */
    fun hasFeature(vararg features: KnownPremiumFeatures): Boolean
    fun activatePremiumFeatures(tier: String?, premiumFeatures: List<Int>?)
    fun removeUser()
    fun isUserAuthenticated(): Boolean
    fun isPreUser(): Boolean
}
