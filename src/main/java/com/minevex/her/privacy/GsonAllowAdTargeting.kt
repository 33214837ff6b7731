/*
 * Request body for the targeting endpoint; the property name is the JSON key.
 */
package com.minevex.her.privacy

data class GsonAllowAdTargeting(val allow_ad_targeting: Boolean)
