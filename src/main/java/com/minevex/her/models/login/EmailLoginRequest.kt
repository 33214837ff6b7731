/*
 * Holds an email and password for login; either may be null.
 */
package com.minevex.her.models.login

data class EmailLoginRequest(val email: String?, val password: String?)
