/*
 * Groups profiles into four lists. size sums all four lengths, isEmpty checks that sum, and plus
 * merges two instances into a new one.
 */
package com.minevex.her.models.profiles

data class Friends(
    val friends: List<NewProfile>,
    val friendRequestsSent: List<NewProfile>,
    val friendRequests: List<NewProfile>,
    val none: List<NewProfile>
) {
    companion object {
        /**
         * Shared instance with all four lists empty, usable as the starting value when folding
         * with plus.
         */
        val EMPTY = Friends(
            friends = listOf(),
            friendRequestsSent = listOf(),
            friendRequests = listOf(),
            none = listOf()
        )
    }

    fun size(): Int {
        return friends.size + friendRequests.size + friendRequestsSent.size + none.size
    }

    fun isEmpty(): Boolean = size() < 1

    /**
     * Appends each list of the argument after this one's, keeping order and duplicates, so 2
     * friends plus 3 friends gives 5.
     */
    operator fun plus(addFriends: Friends): Friends = Friends(
        friends = friends + addFriends.friends,
        friendRequestsSent = friendRequestsSent + addFriends.friendRequestsSent,
        friendRequests = friendRequests + addFriends.friendRequests,
        none = none + addFriends.none
    )
}
