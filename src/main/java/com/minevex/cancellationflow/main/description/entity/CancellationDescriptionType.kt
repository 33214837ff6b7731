/*
 * Each entry holds the five string resources for one cancellation description screen, in the order
 * title, first description, second description, continue button and cancel button.
 * BaseCancellationFlowDescriptionActivity reads them to fill its layout, and each subclass picks
 * its entry through screenType.
 */
package com.minevex.cancellationflow.main.description.entity

import androidx.annotation.StringRes
import com.minevex.cancellationflow.R

/**
 * The activity renders the two description strings as HTML, while the title and button strings are
 * set as plain text.
 */
enum class CancellationDescriptionType(
    @StringRes val titleId: Int,
    @StringRes val firstDescriptionId: Int,
    @StringRes val secondDescriptionId: Int,
    @StringRes val continueButtonId: Int,
    @StringRes val cancelButtonId: Int
) {
    GOALS(
        R.string.ahhh_goals,
        R.string.we_are_happy_you_found_a_person,
        R.string.donate_2_month_you_can_help,
        R.string.donate_2_month,
        R.string.cancel_subscription
    ),
    TWO_TIMES_MATCHES_DISCOUNT(
        R.string.premium_features_equals_two_more_matches,
        R.string.we_would_hate_to_see_you_go_before,
        R.string.we_would_love_to_give_you_a_33_discount,
        R.string.keep_premium,
        R.string.cancel_subscription
    ),
    SHOOTING_OUR_SHOT(
        R.string.shooting_our_shoot,
        R.string.we_would_love_to_have_one_chance_to_help_you_meet_a_person,
        R.string.would_the_same_premium_features_with_33_discount,
        R.string.keep_premium,
        R.string.cancel_subscription,
    ),
    SUPPORT_THE_COMMUNITY(
        R.string.support_the_community,
        R.string.before_you_leave_would_you_join_us_as_a_community_support,
        R.string.for_2_month_you_can_help_us_keep_the_lights_on_to_continue_growing,
        R.string.donate_2_month,
        R.string.cancel_subscription
    )
}
