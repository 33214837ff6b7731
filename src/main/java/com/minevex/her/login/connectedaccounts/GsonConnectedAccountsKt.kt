/*
 * Maps the Gson model to ConnectedAccount, turning a missing login method into an empty string and
 * a missing link state into false.
 */
@file:JvmName("GsonConnectedAccountsKt")

package com.minevex.her.login.connectedaccounts

import com.minevex.her.models.login.connectedaccounts.ConnectedAccount

fun GsonConnectedAccounts.toConnectedAccounts(): ConnectedAccount = ConnectedAccount(
    loginMethod = loginMethod ?: "",
    isLinked = isLinked ?: false
)
