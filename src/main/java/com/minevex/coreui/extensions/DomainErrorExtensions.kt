/*
 * Turns any DomainError into the same generic error message, whether it is Unknown or any other
 * case.
 */
package com.minevex.coreui.extensions

import android.content.Context
import com.minevex.corecontracts.error.DomainError
import com.minevex.coreui.R

fun DomainError.toString(context: Context): String {
    return when (this) {
        DomainError.Unknown -> context.getString(R.string.generic_error_message_2)
        else -> context.getString(R.string.generic_error_message_2)
    }
}
