/*
 * Partial profile update; every field is nullable and defaults to null.
 */
package com.minevex.her.models.login.phonenumber

data class ProfileUpdatableData(
    val dob: Long? = null,
    val name: String? = null,
    val email: String? = null
)
