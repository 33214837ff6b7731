/*
 * Response body of the account close request, holding one string.
 */
package com.minevex.her.account

data class GsonCloseAccountResponse(val response: String)
