/*
 * Declares the account operations as rx Observable calls: toggling visibility modes, which emits
 * the updated NewUser; linking and unlinking external sign-ins, which emits the resulting
 * ConnectedAccount list; and closing the account with a reason.
 */
package com.minevex.her.models.accounts

import com.minevex.her.models.login.connectedaccounts.ConnectedAccount
import com.minevex.her.models.users.NewUser
import rx.Observable

interface AccountsService {

    fun setIncognito(status: IncognitoStatus): Observable<NewUser>
    fun setSapphicMode(status: IncognitoStatus): Observable<NewUser>

    fun getLinkedAccounts(): Observable<List<ConnectedAccount>>

    fun connectFacebook(token: String): Observable<List<ConnectedAccount>>
    fun connectGoogle(token: String): Observable<List<ConnectedAccount>>

    fun disconnectGoogle(): Observable<List<ConnectedAccount>>
    fun disconnectFacebook(): Observable<List<ConnectedAccount>>
    fun disconnectPnl(): Observable<List<ConnectedAccount>>
    fun closeAccount(reason: String): Observable<CloseAccountResult>
}
