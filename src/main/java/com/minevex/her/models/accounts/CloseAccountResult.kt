/*
 * The outcome of closing an account: either a closed marker or the Throwable that made it fail.
 */
package com.minevex.her.models.accounts

sealed class CloseAccountResult {
    object AccountClosed : CloseAccountResult()
    data class AccountCloseError(val error: Throwable) : CloseAccountResult()
}
