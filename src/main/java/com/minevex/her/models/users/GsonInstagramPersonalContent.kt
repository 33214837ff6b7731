/*
 * Wraps optional Instagram personal info in a nullable instagram field.
 */
package com.minevex.her.models.users

data class GsonInstagramPersonalContent(
    val instagram: GsonInstagramPersonalInfo? = null
)
