/*
 * A value pair of an id and a position, with data-class equality.
 */
package com.minevex.her.login.phonenumber

data class PreUserReorderData(val id: Int, val position: Int)
