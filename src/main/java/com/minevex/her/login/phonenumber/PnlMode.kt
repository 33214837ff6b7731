/*
 * Mode strings for the phone-number flow, used as intent extras and bus events.
 */
package com.minevex.her.login.phonenumber

object PnlMode {
    const val MODE_LOGIN = "mode_login"
    const val MODE_LINK_ACCOUNT = "mode_link_account"
}
