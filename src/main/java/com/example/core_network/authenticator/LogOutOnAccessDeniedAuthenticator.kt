/*
 * Forwards each auth challenge OkHttp raises, such as a 401, to a shared static callback and
 * returns null so nothing is retried.
 */
package com.example.core_network.authenticator

import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class LogOutOnAccessDeniedAuthenticator @Inject constructor() : Authenticator {
    companion object {
        var unauthorizedCallback: UnauthorizedCallback? = null
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        unauthorizedCallback?.onUnauthorizedReceived(response)
        return null
    }
}
