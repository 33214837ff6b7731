/*
 * Lists the actions offered for a feed item.
 */
package com.minevex.her.models.feed

enum class FeedItemActions {
    Report,
    Delete
}
