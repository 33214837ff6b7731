package com.minevex.her.feed.posts

/**
 * Chooses what a click on the user name in a post header opens.
 */
enum class UserNameLinkTarget {

    /**
     * Clicking on user name opens Public profile
     */
    PROFILE,

    /**
     * Clicking on user name opens Post details
     */
    POST
}
