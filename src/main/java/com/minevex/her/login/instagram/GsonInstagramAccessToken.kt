/*
 * Carries the access token and numeric user id that getAccessToken returns.
 */
package com.minevex.her.login.instagram

data class GsonInstagramAccessToken(
    val access_token: String,
    val user_id: Long
)
