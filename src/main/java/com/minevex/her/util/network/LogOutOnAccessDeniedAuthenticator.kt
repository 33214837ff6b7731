/*
 * OkHttp calls authenticate after a 401. It tells the static callback, if one is set, and returns
 * null so the request is not retried and the 401 reaches the caller.
 */
package com.minevex.her.util.network

import com.example.core_network.authenticator.UnauthorizedCallback
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Deprecated("https://issues.example/browse/HA-6951")
class LogOutOnAccessDeniedAuthenticator : Authenticator {

    companion object {
        /**
         * This is global and mutable. It must be assigned before any 401 arrives, or that 401 is
         * not reported.
         */
        var unauthorizedCallback: UnauthorizedCallback? = null
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        unauthorizedCallback?.onUnauthorizedReceived(response)

        return null
    }
}
