/*
 * Holds one ad-targeting flag, keyed by its snake_case property name.
 */
package com.minevex.her.models.privacy

data class GsonAllowAdTargeting(
        val allow_ad_targeting: Boolean
)
