/*
 * Declares local user storage: saving and reading a NewUser, enabling premium features for a tier,
 * and two status checks.
 */
package com.minevex.coredata.user

import com.minevex.her.models.users.NewUser

interface UserLocalRepository {
    fun updateUser(user: NewUser)

    suspend fun getUserLocally(): Result<NewUser>

    suspend fun activatePremiumFeatures(tier: String, premiumFeatures: List<Int>)

    suspend fun isPreUser(): Boolean

    suspend fun isUserAuthenticated(): Boolean
}
