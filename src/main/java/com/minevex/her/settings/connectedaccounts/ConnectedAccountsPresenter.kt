/*
 * Presenter for the connected-accounts settings screen, which lists Facebook, phone and Google
 * sign-in methods and lets the user link or unlink each. In onViewAttached it subscribes to view
 * inputs and event-bus events, and each one leads to a fetch, link, unlink or token handler. Every
 * network call returns a fresh list of ConnectedAccount. That list replaces the connectedAccounts
 * field and is pushed to the view's switches. On failure, the last stored list is pushed back
 * instead. The connectedAccounts field drives the click logic, and a jwtToken taken from a deep
 * link stays pending until the own user is reloaded after a Google link.
 */
package com.minevex.her.settings.connectedaccounts

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.login.UserStorage
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.accounts.AccountsService
import com.minevex.her.models.login.connectedaccounts.ConnectedAccount
import com.minevex.her.models.login.connectedaccounts.LoginMethodType
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.profiles.RetrofitProfilesService
import retrofit2.HttpException
import rx.Observable
import rx.schedulers.Schedulers

class ConnectedAccountsPresenter(
    private val accountsService: AccountsService,
    private val userLocalRepository: UserLocalRepository,
    private val userStorage: UserStorage,
    private val eventBus: EventBus,
    private val profileDomainService: RetrofitProfilesService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ConnectedAccountsPresenter.View>(threadSpec) {

    /**
     * Last account list returned by the server; it starts empty, so before the first fetch every
     * method counts as unlinked and a click starts linking.
     */
    private var connectedAccounts: List<ConnectedAccount> = ArrayList()
    /**
     * Token from a deep link; an empty value means no own-user reload is pending.
     */
    private var jwtToken: String = ""

    private val isUnlinkingEnabled: Boolean
        get() {
            // Unlinking needs at least two linked methods, so the last one can never be removed:
            // two linked gives true, one gives false.
            return connectedAccounts.count { it.isLinked } > 1
        }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Retry and view start both run the same fetch that fills connectedAccounts.
        subscribeUntilDetached(view.onRetryClick()) {
            fetchLoginMethods(view)
        }

        subscribeUntilDetached(view.onViewInitiated()) {
            fetchLoginMethods(view)
        }

        // A linked method needs unlink confirmation, or a refusal if it is the only one left; an
        // unlinked method starts its login flow. Example: only Facebook linked and Facebook
        // clicked gives a count of 1, so showUnableToUnlink runs.
        subscribeUntilDetached(view.onLoginMethodClicked()) { loginMethod ->
            when {
                isLoginMethodEnabled(loginMethod) -> when {
                    isUnlinkingEnabled -> view.showUnlinkConfirmationDialog(loginMethod)
                    else -> showUnableToUnlink(view)
                }
                else -> linkLoginMethod(view, loginMethod)
            }
        }

        subscribeUntilDetached(view.onDeepLinkObtained()) { jwtToken ->
            bg {
                // Kept so that a later Google link reloads and stores the own user.
                this.jwtToken = jwtToken
                val user = userLocalRepository.retrieveUser().copy(token = jwtToken)
                // Registered before saveNewUser, so the list is fetched again on a user update
                // seen after this point, not right away.
                subscribeUntilDetached(userStorage.observeFirstUserUpdate()) {
                    fetchLoginMethods(view)
                }
                userLocalRepository.saveNewUser(user)
            }
        }

        subscribeUntilDetached(view.onFacebookTokenObtained()) { token ->
            handleFacebookToken(view, token)
        }

        subscribeUntilDetached(view.onGoogleTokenObtained()) { token ->
            handleGoogleToken(view, token)
        }

        subscribeUntilDetached(view.onConfirmUnlinkingClick()) { loginMethod ->
            unlinkLoginMethod(view, loginMethod)
        }

        // A verified phone number changes the linked set, so the list is fetched again.
        subscribeUntilDetached(eventBus.observeUserEvents(Event.PhoneNumberLogInSteps.PhoneNumberVerified::class)) {
            fetchLoginMethods(view)
        }

        subscribeUntilDetached(
            eventBus.observeUserEvents(Event.PhoneNumberLogInSteps.PhoneNumberVerificationError::class)) {
            // Only a 409 failure is shown to the user; other phone verification errors are ignored
            // here.
            checkForExistingAccountError(view, it.error)
        }
    }

    private fun isLoginMethodEnabled(loginMethodType: LoginMethodType): Boolean {
        // A method missing from the list counts as unlinked.
        val account = connectedAccounts.firstOrNull { it.knownLoginMethod == loginMethodType }
        return account?.isLinked ?: false
    }

    private fun fetchLoginMethods(view: View) {
        // Loading appears on subscribe. doOnEach fires for the item and again on completion or
        // error, so dismissLoading can run more than once per call.
        subscribeUntilDetached(accountsService.getLinkedAccounts()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ui { view.showLoading() } }
                .doOnEach { ui { view.dismissLoading() } }, {
                    // The field and the switches are updated together, so click handling matches
                    // what the screen shows.
                    ui {
                        connectedAccounts = it
                        updateConnectedAccountSwitches(view, it)
                    }
                },
                { ui { view.showRetryMessage(true) } })
    }

    private fun handleFacebookToken(view: View, token: String) {
        subscribeUntilDetached(accountsService.connectFacebook(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ui { view.showLoading() } }
                .doOnEach { ui { view.dismissLoading() } }, {
                    ui {
                        connectedAccounts = it
                        updateConnectedAccountSwitches(view, it)
                    }
                }, {
                // After a failed link, switches are reset to the last known list so they no longer
                // show the attempted change.
                checkForExistingAccountError(view, it)
                ui { updateConnectedAccountSwitches(view, connectedAccounts) }
            })
    }

    private fun handleGoogleToken(view: View, token: String) {
        subscribeUntilDetached(accountsService.connectGoogle(token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ui { view.showLoading() } }
                .doOnEach { ui { view.dismissLoading() } }, {
                    // Runs before the list update, and does nothing unless a deep-link token is
                    // pending.
                    updateUserAfterUnlinkingFacebookAccount()
                    ui {
                        connectedAccounts = it
                        updateConnectedAccountSwitches(view, it)
                    }
                }, {
                checkForExistingAccountError(view, it)
                ui { updateConnectedAccountSwitches(view, connectedAccounts) }
            })
    }

    private fun updateConnectedAccountSwitches(view: View, connectedAccounts: List<ConnectedAccount>) {
        connectedAccounts.forEach {
            // Only the three known method types map to switches; others are skipped.
            when (it.knownLoginMethod) {
                LoginMethodType.FACEBOOK -> view.setFacebookSwitch(it.isLinked)
                LoginMethodType.PHONE -> view.setPnlSwitch(it.isLinked)
                LoginMethodType.GOOGLE -> view.setGoogleSwitch(it.isLinked)
                else -> {
                }
            }
        }
    }

    private fun checkForExistingAccountError(view: View, error: Throwable) {
        // Errors that are not HTTP give a null code and never match 409.
        val code = (error as? HttpException)?.code()
        if (code == 409) {
            // 409 is taken as the login already belonging to another account.
            showAccountAlreadyExistsError(view)
        }
    }

    private fun unlinkLoginMethod(view: View, loginMethod: LoginMethodType) {
        // Called only after the user confirms the unlink dialog; other method types do nothing.
        ui {
            when (loginMethod) {
                LoginMethodType.FACEBOOK -> unlinkFacebook(view)
                LoginMethodType.PHONE -> unlinkPnl(view)
                LoginMethodType.GOOGLE -> unlinkGoogle(view)
                else -> {
                }
            }
        }
    }

    private fun linkLoginMethod(view: View, loginMethod: LoginMethodType) {
        ui {
            when (loginMethod) {
                // Each flow later comes back through onFacebookTokenObtained,
                // onGoogleTokenObtained or the phone verification events.
                LoginMethodType.FACEBOOK -> view.startFacebookLogin()
                LoginMethodType.PHONE -> view.startPhoneNumberLogin()
                LoginMethodType.GOOGLE -> view.startGoogleLogin()
                else -> {
                }
            }
        }
    }

    private fun showUnableToUnlink(view: View) {
        ui { view.showUnableToUnlinkDialog() }
    }

    private fun showAccountAlreadyExistsError(view: View) {
        // The dialog receives the locally stored user.
        ui { view.showAccountExistingError(userLocalRepository.retrieveUser()) }
    }

    private fun unlinkFacebook(view: View) {
        accountsService.disconnectFacebook()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ui { view.showLoading() } }
                .doOnEach { ui { view.dismissLoading() } }
                .subscribe(
                        { ui {
                            // The local Facebook session is ended only after the server confirms
                            // the disconnect.
                            view.endFacebookSession()
                            connectedAccounts = it
                            updateConnectedAccountSwitches(view, it)
                        } },
                        {
                            // On failure the switches return to the stored list and
                            // connectedAccounts is left unchanged.
                            ui { updateConnectedAccountSwitches(view, connectedAccounts) }
                        }
                )
    }

    private fun unlinkPnl(view: View) {
        accountsService.disconnectPnl()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ui { view.showLoading() } }
                .doOnEach { ui { view.dismissLoading() } }
                .subscribe(
                        {
                            ui {
                                connectedAccounts = it
                                updateConnectedAccountSwitches(view, it)
                            }
                        },
                        {
                            // Same failure handling as unlinkFacebook: switches are restored from
                            // connectedAccounts.
                            ui { updateConnectedAccountSwitches(view, connectedAccounts) }
                        }
                )
    }

    private fun unlinkGoogle(view: View) {
        accountsService.disconnectGoogle()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { ui { view.showLoading() } }
                .doOnEach { ui { view.dismissLoading() } }
                .subscribe(
                        {
                            ui {
                                connectedAccounts = it
                                updateConnectedAccountSwitches(view, it)
                            }
                        },
                        {
                            // Same failure handling as the other unlink paths.
                            ui { updateConnectedAccountSwitches(view, connectedAccounts) }
                        }
                )
    }

    /**
     * Reloads and stores the own user while a jwt token from a deep link is pending, then clears the token.
     */
    private fun updateUserAfterUnlinkingFacebookAccount() {
        // Without a deep-link token there is nothing to reload.
        if (jwtToken.isNotEmpty()) {
            profileDomainService.ownUser()
                    .subscribeOn(Schedulers.io())
                    .map { it.toUser() }
                    .subscribe({ user ->
                        user?.let {
                            // The token is cleared only after a non-null user is saved. A null
                            // result leaves it pending, so the next Google link tries again.
                            userLocalRepository.saveNewUser(user)
                            jwtToken = ""
                        }
                    }, {})
        }
    }

    /**
     * Contract for the screen: the Observable members are inputs the presenter subscribes to, and
     * the rest are outputs it calls.
     */
    interface View : Presenter.View {

        fun onViewInitiated(): Observable<Unit>

        fun setFacebookSwitch(connected: Boolean)

        fun setGoogleSwitch(connected: Boolean)

        fun showUnlinkConfirmationDialog(type: LoginMethodType)

        fun showUnableToUnlinkDialog()

        fun startFacebookLogin()

        fun startPhoneNumberLogin()

        fun startGoogleLogin()

        fun endFacebookSession()

        fun showLoading()
        fun dismissLoading()

        fun showAccountExistingError(user: NewUser)

        fun setPnlSwitch(connected: Boolean)

        /**
         * Emits the tapped method type; the presenter decides between linking, confirming or
         * refusing.
         */
        fun onLoginMethodClicked(): Observable<LoginMethodType>

        fun onFacebookTokenObtained(): Observable<String>

        fun onGoogleTokenObtained(): Observable<String>

        /**
         * Emits only after the user confirms showUnlinkConfirmationDialog for that type.
         */
        fun onConfirmUnlinkingClick(): Observable<LoginMethodType>

        /**
         * Emits the jwt token carried by the deep link.
         */
        fun onDeepLinkObtained(): Observable<String>

        fun onRetryClick(): Observable<Unit>

        /**
         * Called with true when fetching the account list fails.
         */
        fun showRetryMessage(shouldShowRetryMessage: Boolean)

        fun onLinkNewLoginMethodSuccess(connectedAccounts: List<ConnectedAccount>)
    }
}
