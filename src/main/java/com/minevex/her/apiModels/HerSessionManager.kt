package com.minevex.her.apiModels

import android.content.Intent
import com.facebook.login.LoginManager
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.corecontracts.sessionmanager.SessionManager
import com.minevex.her.login.LoginActivity
import com.minevex.her.models.analytics.AppsFlyerHer
import com.minevex.her.models.instagram.InstagramSession
import com.minevex.her.util.HerApplication
import javax.inject.Inject
import rx.Observable

/**
 * Ends the user's session. Dagger builds more than one instance, so the logout listener and the
 * Instagram session are kept in the companion and shared by all of them.
 */
class HerSessionManager @Inject constructor(
    private val appsFlyerHer: AppsFlyerHer
) : SessionManager, com.minevex.her.models.SessionManager {

    companion object {
        private var onLoggedOut: (() -> Unit)? = null
        private val loggedOutRelay = PublishRelay.create<Unit>()
        private var session: InstagramSession? = null
    }

    override var instagramSession: InstagramSession?
        get() = session
        set(value) {
            session = value
        }

    override fun loggedOut(onLoggedOut: () -> Unit) {
        HerSessionManager.onLoggedOut = onLoggedOut
    }

    override fun loggedOut(): Observable<Unit> = loggedOutRelay

    override fun clearLogout() {
        onLoggedOut = null
    }

    /**
     * Drops the social sessions and the stored user, tells the listeners and opens the log-in
     * screen in a new task.
     */
    override fun logout() {
        logoutSocial()
        val application = HerApplication.instance
        application.removeUser()
        application.threadSpec.ui {
            onLoggedOut?.invoke()
            loggedOutRelay.call(Unit)
            application.startActivity(
                Intent(application, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun logoutInstagram() {
        instagramSession = null
    }

    override fun logoutSocial() {
        logoutFacebook()
        logoutInstagram()
    }

    override fun logoutFacebook() {
        LoginManager.getInstance().logOut()
    }
}
