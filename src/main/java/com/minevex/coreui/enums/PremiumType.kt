/*
 * Pairs each premium tier with two drawable resources: a gradient background with default corners
 * and a rounded-corner gradient for text bubbles.
 */
package com.minevex.coreui.enums

import com.minevex.coreui.R

enum class PremiumType(val backgroundDrawable: Int, val textBubbleDrawable: Int) {
    GOLD(
        R.drawable.rectangle_default_corners_gold_gradient,
        R.drawable.rectangle_round_corners_gold_gradient
    ),
    PLATINUM(
        R.drawable.rectangle_default_corners_platinum_gradient,
        R.drawable.rectangle_round_corner_platinum_gradient
    )
}
