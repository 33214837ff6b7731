/*
 * Turns a Long date into the text shown for it in the feed.
 */
package com.minevex.her.feed.posts

interface DateFormatter {
  fun formatForFeedDisplay(date: Long): String
}
