/*
 * Declares logout actions for several login kinds, an observable of logout signals, and a settable
 * Instagram session.
 */
package com.minevex.her.models

import com.minevex.her.models.instagram.InstagramSession
import rx.Observable

interface SessionManager {

    fun loggedOut(): Observable<Unit>

    fun logout()
    fun logoutInstagram()
    fun logoutSocial()
    fun logoutFacebook()
    var instagramSession: InstagramSession?
}
