/*
 * Models the three login outcomes (a token on success, an error, or a cancellation), so a
 * when-expression can match them exhaustively.
 */
package com.minevex.her.models.facebook

sealed class FacebookLoginResult {
    data class LoginSuccess(val token: String) : FacebookLoginResult()
    class LoginError(cause: Throwable? = null, message: String? = "") : FacebookLoginResult()
    class LoginCancelled : FacebookLoginResult()
}
