/*
 * Converts the four profile lists of a friends response into a Friends model, turning each entry
 * into a NewProfile.
 */
package com.minevex.her.profiles

import com.minevex.her.models.profiles.Friends
import com.minevex.her.models.profiles.GsonNewProfile

class GsonProfileFriendsResponse(
	private val friends: List<GsonNewProfile>?,
	private val friend_requests_sent: List<GsonNewProfile>?,
	private val friend_requests: List<GsonNewProfile>?,
	private val none: List<GsonNewProfile>?
) {
	/**
	 * Each list is mapped on its own and keeps its order; a null list becomes an empty list, so an
	 * absent group never reaches Friends as null.
	 */
	fun toFriends(): Friends =
		Friends(
			friends = friends?.map { it.toNewProfile() } ?: emptyList(),
			friendRequestsSent = friend_requests_sent?.map { it.toNewProfile() }
				?: emptyList(),
			friendRequests = friend_requests?.map { it.toNewProfile() } ?: emptyList(),
			none = none?.map { it.toNewProfile() } ?: emptyList(),
		)
}
