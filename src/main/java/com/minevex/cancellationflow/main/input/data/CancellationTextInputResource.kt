/*
 * Maps each free-text cancellation screen to the string resources for its title, description,
 * input hint and two buttons.
 */
package com.minevex.cancellationflow.main.input.data

import com.minevex.cancellationflow.R

/**
 * Only the title and description differ between entries: all three share the hint, continue and
 * cancel strings, and OTHER_FEATURES and IMPROVE_EXPERIENCE also share the title.
 */
enum class CancellationTextInputResource(
    val titleId: Int,
    val firstDescriptionId: Int,
    val textInputId: Int,
    val continueButtonId: Int,
    val cancelButtonId: Int
) {
    OTHER_FEATURES(
        R.string.thanks_for_sharing,
        R.string.ok_we_ll_admit_we_are_a_little_jelous,
        R.string.tell_us_more,
        R.string._continue,
        R.string.cancel_subscription
    ),
    IMPROVE_EXPERIENCE(
        R.string.thanks_for_sharing,
        R.string.tell_us_what_you_would_like_to_see_changed_about_the_app_quality,
        R.string.tell_us_more,
        R.string._continue,
        R.string.cancel_subscription
    ),
    TELL_US_MORE(
        R.string.tell_us_more_title,
        R.string.we_are_always_looking_for_ways_to_improve_your_experience,
        R.string.tell_us_more,
        R.string._continue,
        R.string.cancel_subscription
    )
}
