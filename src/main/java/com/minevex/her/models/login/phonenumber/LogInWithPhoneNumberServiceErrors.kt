/*
 * Phone login failures as Throwable subtypes, each keeping the underlying error as source.
 */
package com.minevex.her.models.login.phonenumber

sealed class LogInWithPhoneNumberServiceErrors : Throwable() {
    data class InvalidNumber(val source: Throwable) : LogInWithPhoneNumberServiceErrors()
    data class UnknownError(val source: Throwable) : LogInWithPhoneNumberServiceErrors()
}
