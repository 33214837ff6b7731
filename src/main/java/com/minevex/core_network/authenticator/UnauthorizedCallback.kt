/*
 * Contract for reacting to an unauthorized response, given the session manager to act on.
 */
package com.minevex.core_network.authenticator

import com.minevex.corecontracts.sessionmanager.SessionManager
import okhttp3.Response

interface UnauthorizedCallback {
    fun onUnauthorizedReceived(response: Response, sessionManager: SessionManager)
}
