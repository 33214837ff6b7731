/*
 * Receives the response that triggered an authentication challenge.
 */
package com.example.core_network.authenticator

import okhttp3.Response

fun interface UnauthorizedCallback {
    fun onUnauthorizedReceived(response: Response)
}
