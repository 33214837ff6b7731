/*
 * Implements AccountsService by forwarding each call to RetrofitAccountsService and adapting the
 * responses. Closing an account becomes a success or error result rather than an Observable error.
 * The incognito and sapphic mode toggles subscribe on the IO scheduler and map the returned user
 * payload to NewUser. Linked accounts with an unknown login method are dropped. Link and unlink
 * calls pass the server's account list through unchanged.
 */
package com.minevex.her.account

import com.google.gson.JsonObject
import com.minevex.her.models.accounts.AccountsService
import com.minevex.her.models.accounts.CloseAccountResult
import com.minevex.her.models.accounts.IncognitoStatus
import com.minevex.her.models.login.connectedaccounts.ConnectedAccount
import com.minevex.her.models.login.connectedaccounts.LoginMethodType
import com.minevex.her.models.users.NewUser
import rx.Observable
import rx.schedulers.Schedulers

class NetworkAccountsService(private val retrofitAccountsService: RetrofitAccountsService) :
    AccountsService {

    override fun closeAccount(reason: String): Observable<CloseAccountResult> {
        // The response string is ignored, and any emission means the account was closed. Any error
        // becomes AccountCloseError carrying the throwable.
        return retrofitAccountsService.closeAccount(GsonCloseAccount(reason))
            .map<CloseAccountResult> { CloseAccountResult.AccountClosed }
            .onErrorResumeNext { Observable.just(CloseAccountResult.AccountCloseError(it)) }
    }

    override fun setIncognito(status: IncognitoStatus): Observable<NewUser> {
        return retrofitAccountsService.toggleIncognito(status).subscribeOn(Schedulers.io())
            .map { it.toUser() }
    }

    override fun setSapphicMode(status: IncognitoStatus): Observable<NewUser> {
        return retrofitAccountsService.toggleSapphicMode(status).subscribeOn(Schedulers.io())
            .map { it.toUser() }
    }

    /**
     * The list is flattened, filtered and gathered again. toList emits once, when the source
     * completes, and emits an empty list if every entry is unknown.
     */
    override fun getLinkedAccounts(): Observable<List<ConnectedAccount>> =
        retrofitAccountsService.getLinkedAccounts()
            .flatMapIterable { it }.filter { it.knownLoginMethod != LoginMethodType.UNKNOWN }
            .toList()

    /**
     * The request body is a JSON object with one "token" property.
     */
    override fun connectFacebook(token: String) = retrofitAccountsService.connectFacebookAccount(
        JsonObject().apply {
            addProperty("token", token)
        }
    )

    override fun disconnectFacebook() = retrofitAccountsService.disconnectFacebookAccount()

    override fun disconnectPnl() = retrofitAccountsService.disconnectPhoneNumber()

    override fun connectGoogle(token: String) = retrofitAccountsService.connectGoogleAccount(
        JsonObject().apply {
            addProperty("token", token)
        }
    )

    override fun disconnectGoogle() = retrofitAccountsService.disconnectGoogleAccount()
}
