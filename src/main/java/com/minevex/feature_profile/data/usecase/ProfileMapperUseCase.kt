/*
 * Declares the contract for turning a NewProfile into its list of SelfProfileItem entries and for
 * looking up one of its properties by key.
 */
package com.minevex.feature_profile.data.usecase

import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyKey

interface ProfileMapperUseCase {
    fun map(user: NewProfile): List<SelfProfileItem>
    fun getPropertyByKey(user: NewProfile, key: ProfilePropertyKey): ProfileProperty?
}
