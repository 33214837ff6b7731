/*
 * Classifies a token string into one of three states, each keeping the token itself.
 */
package com.minevex.her.models.facebook

sealed class TokenStatus {
    data class Valid(val token: String) : TokenStatus()
    data class Invalid(val token: String) : TokenStatus()
    data class MissingEventsPermission(val token: String) : TokenStatus()
}
