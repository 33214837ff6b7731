package com.minevex.her.account

/**
 * The body of a close-account request, carrying the reason the user gave.
 */
data class GsonCloseAccount(val reason: String)
