/*
 * OkHttp authenticator that, on a 401 response, passes the response and the session manager to
 * whichever UnauthorizedCallback is currently set, and never retries the request.
 */
package com.minevex.core_network.authenticator

import com.minevex.corecontracts.sessionmanager.SessionManager
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class LogOutOnAccessDeniedAuthenticator @Inject constructor(
    private val herSessionManager: SessionManager
) : Authenticator {

    companion object {
        /**
         * This field is shared by all instances, and while it is null, unauthorized responses
         * produce no notification.
         */
        var unauthorizedCallback: UnauthorizedCallback? = null
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        unauthorizedCallback?.onUnauthorizedReceived(response, herSessionManager)
        // We are not really authenticating. Returning null will make OkHttp cancel the request
        return null
    }

}
