package com.minevex.her.util.network

import com.minevex.core_network.authenticator.LogOutOnAccessDeniedAuthenticator
import com.minevex.core_network.authenticator.UnauthorizedCallback
import com.minevex.corecontracts.sessionmanager.SessionManager
import okhttp3.Response

/**
 * Registers itself with the authenticator on construction: a 401 from the API ends the session.
 */
class UnauthorizedImpl : UnauthorizedCallback {

    init {
        LogOutOnAccessDeniedAuthenticator.unauthorizedCallback = this
    }

    override fun onUnauthorizedReceived(response: Response, sessionManager: SessionManager) {
        sessionManager.logout()
    }
}
