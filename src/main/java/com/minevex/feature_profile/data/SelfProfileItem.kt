/*
 * Defines the closed set of row models a self-profile list can hold, each carrying only the text,
 * flags or resource ids its row needs.
 */
package com.minevex.feature_profile.data

import androidx.annotation.StringRes
import com.minevex.feature_profile.ui.adapter.SocialButtonType

sealed class SelfProfileItem {
    data class Question(val title: String, val body: String, val showAddYours: Boolean): SelfProfileItem()
    data class PridePin(val pridePin: List<String>, val showAddYours: Boolean): SelfProfileItem()
    data class ShareBlockReport(val isShareVisible: Boolean, val isBlockVisible: Boolean, val isReportVisible: Boolean): SelfProfileItem()
    /**
     * hasPlayedAnimation is mutable yet declared in the constructor, so it takes part in equals
     * and changing it alters comparisons.
     */
    data class LikeButton(val likedByUser: Boolean, var hasPlayedAnimation: Boolean = false): SelfProfileItem()
    data class Interests(val interests: List<IconWithTextItem>): SelfProfileItem()
    data class Artists(val artists: List<IconWithTextItem>): SelfProfileItem()
    data class AboutMe(val text: String): SelfProfileItem()
    /**
     * text holds a string resource id, not the text itself.
     */
    data class SocialButton(@StringRes val text: Int, val count: Int, val type: SocialButtonType): SelfProfileItem()
    data class SelfProperties(@StringRes val title: Int, val profileSection: List<IconWithTextItem>): SelfProfileItem()
}
