/*
 * Known login methods, each with the key ConnectedAccount matches against.
 */
package com.minevex.her.models.login.connectedaccounts

enum class LoginMethodType(val key: String) {
    FACEBOOK("facebook"),
    PHONE("pnl"),
    GOOGLE("google"),
    UNKNOWN("unknown"),
}
