/*
 * Holds an item id with like and comment counts, each defaulting to -1, and NONE() builds that
 * all-default instance.
 */
package com.minevex.her.feed

data class FeedItemDirtyData(
  val itemId: Int = -1,
  val likeCount: Int = -1,
  val commentCount: Int = -1
) {

  fun clone(): FeedItemDirtyData {
    return copy(itemId, likeCount, commentCount)
  }

  companion object {
    @JvmStatic
    fun NONE(): FeedItemDirtyData {
      return FeedItemDirtyData()
    }
  }
}
