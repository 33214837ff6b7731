package com.minevex.feature_memberhub.selfprofile.data

import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyKey

interface SelfProfileMapperUseCase {
    fun map(): List<SelfProfileItem>
    /**
     * Null when the user has no property under the key.
     */
    fun getPropertyByKey(key: ProfilePropertyKey): ProfileProperty?
}
