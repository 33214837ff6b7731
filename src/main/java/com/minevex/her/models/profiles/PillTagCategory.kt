/*
 * Groups property options under a header name that may be null.
 */
package com.minevex.her.models.profiles

data class PillTagCategory(
    val headerName: String?,
    val options: List<ProfilePropertyOption>
)
