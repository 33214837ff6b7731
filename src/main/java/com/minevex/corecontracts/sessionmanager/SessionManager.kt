/*
 * Logout controls, including a Facebook logout and a callback registration for logout.
 */
package com.minevex.corecontracts.sessionmanager

interface SessionManager {
    fun logoutFacebook()
    fun logout()
    fun clearLogout()
    fun loggedOut(onLoggedOut: () -> Unit)
}
