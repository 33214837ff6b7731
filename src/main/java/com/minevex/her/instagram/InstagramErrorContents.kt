/*
 * Plain holder for the details of an Instagram error; the trace id may be null.
 */
package com.minevex.her.instagram

data class InstagramErrorContents(
    val message: String,
    val type: String,
    val code: Int,
    val fbtrace_id: String?,
)
