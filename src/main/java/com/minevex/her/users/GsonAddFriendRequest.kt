/*
 * Request body with the id of the user to befriend and whether a notification started the request.
 */
package com.minevex.her.users

data class GsonAddFriendRequest(val id: Long, val from_notification: Boolean)
