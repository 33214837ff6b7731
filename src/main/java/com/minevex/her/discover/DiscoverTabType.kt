/*
 * Describes each discover tab: its enum kind, title and selected-state image, plus bubble data
 * that arrives later. The fragment creates one instance per kind, then fills bubbleTab in place
 * once loading succeeds, which moves the tab out of its loading state.
 */
package com.minevex.her.discover

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.minevex.her.R
import com.minevex.her.models.bubbles.BubblesTab

sealed class DiscoverTabType(
    var bubbleTab: BubblesTab? = null,
    val tabType: BubbleTabType,
    @StringRes
    val titleId: Int,
    @DrawableRes
    val selectedImageResourceId: Int,
) {
    /**
     * Follows the enum's declaration order, which the fragment sorts tabs by.
     */
    val order: Int
        get() = tabType.ordinal

    /**
     * A tab counts as loading until its bubbleTab is set.
     */
    val hasData: Boolean
        get() = bubbleTab != null

    fun isLoading(): Boolean = !hasData

    class WhoLikedMe(bubbleTab: BubblesTab? = null) : DiscoverTabType(
        bubbleTab = bubbleTab,
        tabType = BubbleTabType.WHO_LIKED_ME,
        R.string.all_likes,
        R.drawable.bubble_selected_likes_you,
    )

    class OnlineNow(bubbleTab: BubblesTab? = null) : DiscoverTabType(
        bubbleTab = bubbleTab,
        tabType = BubbleTabType.ONLINE_NOW,
        R.string.online_indicator,
        R.drawable.bubble_selected_online,
    )

    class Nearby(bubbleTab: BubblesTab? = null) : DiscoverTabType(
        bubbleTab = bubbleTab,
        tabType = BubbleTabType.NEARBY,
        R.string.nearby,
        R.drawable.bubble_selected_nearby,
    )

    class WhoViewedMe(bubbleTab: BubblesTab? = null) : DiscoverTabType(
        bubbleTab = bubbleTab,
        tabType = BubbleTabType.WHO_VIEWED_ME,
        R.string.views,
        R.drawable.bubble_selected_views,
    )

    companion object {
        /**
         * Returns a fresh instance without data; every enum constant has a branch, so null is
         * never returned here.
         */
        fun getFromBubbleTab(tabType: BubbleTabType): DiscoverTabType? =
            when (tabType) {
                BubbleTabType.WHO_LIKED_ME -> WhoLikedMe()
                BubbleTabType.ONLINE_NOW -> OnlineNow()
                BubbleTabType.NEARBY -> Nearby()
                BubbleTabType.WHO_VIEWED_ME -> WhoViewedMe()
            }
    }
}
