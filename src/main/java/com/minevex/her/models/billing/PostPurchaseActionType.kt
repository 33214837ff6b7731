/*
 * Declares thirteen constants with no extra fields, so reordering them changes each ordinal and
 * renaming one changes what name() returns.
 */
package com.minevex.her.models.billing

/**
 * Represents actions following a purchase.
 */
enum class PostPurchaseActionType {
    NAVIGATE_TO_WHO_LIKED_ME,
    REFRESH_PRESET_FILTER_TAB,
    REFRESH_MEET_TAB,
    REFRESH_MEET_TAB_FOR_THIRST_MODE,
    REFRESH_SPOTLIGHT,
    REWIND_PROFILE_FOR_MISSED_MATCH_TOAST,
    UNLOCK_SEE_ALL_LIKES,
    RE_MATCH_FROM_CHAT,
    UNLOCK_READ_RECEIPTS,
    RE_MATCH_FROM_INBOX,
    REWIND_FEATURED_LIKE,
    SHOW_DIALOG_FOR_FAKE_PAYWALL,
    REFRESH
}
