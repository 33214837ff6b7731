/*
 * Top-level wrapper pairing a status string with optional user details; both may be null.
 */
package com.minevex.her.images

data class IGUserGson(val status: String?,
                      val user: IGUserDetailsGson?)
