package com.minevex.feature_memberhub.selfprofile.data

import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyKey

interface SelfProfileMapperUseCase {
    fun map(): List<SelfProfileItem>
    /**
     * Non-null return: every key must yield a property or the call throws.
     */
    fun getPropertyByKey(key: ProfilePropertyKey): ProfileProperty
}
