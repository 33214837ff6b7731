/*
 * Data class holding one nullable response string, with value equality.
 */
package com.minevex.her.models

data class OkResponse(val response: String?)
