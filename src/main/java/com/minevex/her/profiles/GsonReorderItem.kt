/*
 * Request body for moveItem, pairing an item id with its new position.
 */
package com.minevex.her.profiles

data class GsonReorderItem(val id: Int, val position: Int)
