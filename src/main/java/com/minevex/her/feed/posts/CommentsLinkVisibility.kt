/*
 * Two states for whether a post's comments link is shown.
 */
package com.minevex.her.feed.posts

enum class CommentsLinkVisibility {
  VISIBLE,
  INVISIBLE
}
