/*
 * Groups a profile property's options into pill-tag categories by sub-group.
 */
package com.minevex.coredata.profiles

import com.minevex.her.models.profiles.PillTagCategory
import com.minevex.her.models.profiles.ProfileProperty

class PillTagMapper {

    /**
     * Categories follow the order in which sub-groups first appear: options with sub-groups A, B,
     * A give A with two options, then B with one. No options gives an empty list.
     */
    fun fromPropertyToPillTagCategory(profileProperty: ProfileProperty): List<PillTagCategory> {
        return profileProperty.options
            .groupBy { it.subGroup }
            .map {
                PillTagCategory(
                    headerName = it.key,
                    options = it.value
                )
            }
    }
}
