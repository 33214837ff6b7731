/*
 * String constants naming stored preference entries. The stored strings follow no single pattern
 * and mix upper-case and lower-case snake names, so check the value rather than the constant name
 * when inspecting saved data. Changing a value makes data saved under the old string unreachable.
 * Every entry is a compile-time constant except nonDeletableKeys, a List built from two of them.
 */
package com.minevex.corecontracts.preferences

object Keys {
    /**
     * The stored string drops the KEY_ prefix that the constant name carries.
     */
    const val KEY_ATTESTATION_PENDING = "ATTESTATION_PENDING"
    const val KEY_ONBOARDING_DONE_SUCCESSFULLY = "KEY_ONBOARDING_DONE_SUCCESSFULLY"
    const val KEY_REMAINING_ONBOARDING_QUESTIONS = "KEY_REMAINING_ONBOARDING_QUESTIONS"
    /**
     * Its value, settings_testing, is one of the two entries in nonDeletableKeys, along with
     * KEY_CONSENT_LAST_SHOWN.
     */
    const val KEY_IS_IN_TESTING_APP = "settings_testing"

    const val LATEST_DEVICE_LOCATION = "LATEST_DEVICE_LOCATION"
    const val KEY_MEASUREMENT_SYSTEM_UNIT_SETTING = "settings_units"

    const val KEY_HAS_ASKED_PUSH_PERMISSION_LOGIN = "KEY_HAS_ASKED_PUSH_PERMISSION_LOGIN"
    const val KEY_FCM_PUSH_TOKEN = "fcm_push_token"

    /**
     * The stored strings omit the CHAT part of these constant names, unlike the meet pair below,
     * whose strings match their names.
     */
    const val KEY_CHAT_PUSH_PERMISSION_LAST_PROMPT_AT = "KEY_PUSH_PERMISSION_LAST_PROMPT_AT"
    const val KEY_CHAT_PUSH_PERMISSION_PROMPT_COUNT = "KEY_PUSH_PERMISSION_PROMPT_COUNT"
    const val KEY_MEET_PUSH_PERMISSION_LAST_PROMPT_AT =
        "KEY_MEET_PUSH_PERMISSION_LAST_PROMPT_AT"
    const val KEY_MEET_PUSH_PERMISSION_PROMPT_COUNT =
        "KEY_MEET_PUSH_PERMISSION_PROMPT_COUNT"
    const val KEY_LAST_KNOWN_GIVEN_NOTIFICATION_PERMISSION =
        "KEY_LAST_KNOWN_GIVEN_NOTIFICATION_PERMISSION"

    const val KEY_CONSENT_LAST_SHOWN = "consent_last_shown"

    const val KEY_AAID = "aaid"
    /**
     * Stored under KEY_MISSED_MATCH_COUNTER, which is worded differently from the constant name.
     */
    const val KEY_SKIPS_WHEN_MISSED_MATCH = "KEY_MISSED_MATCH_COUNTER"
    const val INITIATED_MATCHES_COUNT = "INITIATED_MATCHES_COUNT"

    const val KEY_LOGIN_TOKEN = "login_token"

    const val KEY_FREE_ACTIONS_LEFT = "KEY_FREE_ACTIONS_LEFT"


    const val APP_LAUNCH_COUNTER = "app_launch_counter"
    /**
     * The value lacks the KEY_ prefix of the constant.
     */
    const val KEY_HAS_REVIEWED_BEFORE =
        "HAS_REVIEWED_BEFORE"
    const val IN_APP_REVIEW_COUNTER = "in_app_review_counter"
    const val IN_APP_REVIEW_30_DAYS = "in_app_review_30_days"
    const val IN_APP_REVIEW_120_DAYS = "in_app_review_120_days"

    // Keys that must never be deleted from the preferences
    val nonDeletableKeys = listOf(KEY_IS_IN_TESTING_APP, KEY_CONSENT_LAST_SHOWN)

    const val KEY_HAS_SENT_AGE_STATUS = "has_sent_age_status"
    const val KEY_AGE_STATUS = "age_status"

    const val KEY_SHOW_NEW_LIKES_BADGE = "KEY_SHOW_NEW_LIKES_BADGE"
    const val KEY_UNREAD_LIKE_NOTIFICATIONS = "KEY_UNREAD_LIKE_NOTIFICATIONS"
    const val HAS_SHOWN_LIKED_ME_HALF_SHEET = "has_shown_liked_me_half_sheet"

    const val HAS_SHOWN_UNLIMITED_SWIPES_QUARTER_SHEET = "has_shown_unlimited_swipes_quarter_sheet"

    /**
     * The value lacks the KEY_ prefix of the constant.
     */
    const val KEY_LAST_USER_NEW = "LAST_USER_NEW"
    const val HAS_SEEN_MARKETING_OPT_IN = "has_seen_marketing_opt_in"

    const val HAS_SEEN_NICOTINE_PREFERENCES_SHEET = "has_seen_nicotine_preferences_sheet"

    const val KEY_INBOX_ROW_COUNT = "inbox_row_count"
    const val HAS_EXPERIENCED_SUSPENSION = "has_experienced_suspension"
    const val HAS_EXPERIENCED_CRASH = "has_experienced_crash"
    const val HAS_EXPERIENCED_CRASH_DATE = "has_experienced_crash_date"
    /**
     * The stored string ends in _key rather than starting with it.
     */
    const val KEY_SEEN_FEELINGS_NUDGE = "seen_feelings_nudge_key"

    const val KEY_LAST_TRIGGERED_FEELINGS_SHEET =
        "KEY_LAST_TRIGGERED_FEELINGS_SHEET"
    const val KEY_FEELINGS_STARTUP_TRIGGER = "KEY_FEELINGS_STARTUP_TRIGGER"
    const val HAS_SHOWN_FILTERS_SHEET = "has_shown_filters_sheet"

    const val KEY_SELECTED_PLACE = "selected_place"

    const val NAMED_ANDROID_PREFERENCES = "named_android_preferences"
    const val NAMED_DEFAULT_PREFERENCES = "named_default_preferences"

    const val HAS_SHOWN_INBOX_CLOSEOUTS_TUTORIAL = "has_shown_closeouts_tutorial"
}
