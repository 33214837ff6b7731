/*
 * Builds the two bottom sheets for the learning mode, one shown at the start and one at the end,
 * each from an icon, a title, a subtitle and a button label.
 */
package com.minevex.her.learningmode

import android.content.Context
import com.minevex.coreui.modal.HerBottomSheetFragment
import com.minevex.her.R

/**
 * The subtitle is formatted with requirement, so the strings are resolved here with the context.
 * The outro sheet passes plain resource ids instead.
 */
fun getLearningModeIntroSheet(context: Context, requirement: Int): HerBottomSheetFragment {
    return HerBottomSheetFragment.getInstanceWithContent(
            imageIconResource = R.drawable.rocket_heart,
            primaryButtonResource = R.string.start_sending_likes,
            titleText = context.getString(R.string.learning_your_type),
            subtitleText = context.getString(R.string.send_likes_to_help_us, requirement)
    )
}

fun getLearningModeOutroSheet(): HerBottomSheetFragment {
    return HerBottomSheetFragment.getInstance(
            imageIconResource = R.drawable.arrow_heart,
            titleResource = R.string.found_your_type,
            subtitleResource = R.string.your_recommendations_just_got_better,
            primaryButtonResource = R.string.keep_exploring
    )
}
