/*
 * Wraps a single nullable response string in a data class.
 */
package com.minevex.her

data class OkResponse(val response : String?)
