/*
 * Holds a tab index and the count the fragment shows as that tab's badge.
 */
package com.minevex.her.discover

data class BadgeState(val tabIndex: Int, val likesCount: Int)
