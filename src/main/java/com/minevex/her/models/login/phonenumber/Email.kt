/*
 * Holds an entered email address and a validity flag that defaults to false.
 */
package com.minevex.her.models.login.phonenumber

data class Email(
    val email: String,
    val isValid: Boolean = false
)
