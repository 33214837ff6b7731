/*
 * Builds and shows onboarding balloons anchored to views, using the Balloon library. Each public
 * show method takes the single shared builder in tooltip, gives it a freshly inflated content
 * view, adjusts a few settings such as the preference name, arrow or offsets, then builds a
 * Balloon and shows it on one side of the anchor. The builder is changed in place and never reset,
 * so settings made by one call, such as a preference name, show count, arrow orientation or
 * auto-dismiss time, carry into later calls on the same instance. The preference name ties each
 * balloon to a persisted show count, which lets the library skip a balloon that has already been
 * shown enough times.
 */
package com.minevex.her

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.minevex.her.extensions.getLayoutInflater
import com.minevex.her.util.dpsToPixels
import com.minevex.her.util.getString

class HerTooltip(val context: Context) {

    companion object {
        private const val SEE_WHO_LIKES_YOU_PREFERENCES = "see_who_likes_you_preferences"
        private const val COMMONALITIES_TOOLTIP_PREFERENCES = "commonalities_tooltip_preferences"
        private const val MEMBERS_HUB_TOOLTIP_PREFERENCES = "members_hub_tooltip_preferences"
        private const val REWIND_BALLOON_PREFERENCES = "rewind_balloon_preferences"
        private const val FEELING_SAVED_PREFERENCE = "feeling_saved_preference"
        private const val SEE_ALL_YOUR_LIKES_PREFERENCES = "see_all_your_likes_preferences"
        private const val SUPER_LIKE_PREFERENCE = "SUPER_LIKE_PREFERENCE"
    }

    /**
     * Shared builder used by every show method, with its base look set once here. The balloon is
     * 75% of the screen width, the arrow sits at the middle (0.5) of its side and is placed
     * relative to the anchor, and a click on the balloon dismisses it. Padding and corner radius
     * come from dimension resources through getDimension, which works here because context is a
     * constructor property that is already set when this initializer runs.
     */
    private val tooltip = Balloon.Builder(context)
        .setHeight(BalloonSizeSpec.WRAP)
        .setElevation(4)
        .setTextColorResource(android.R.color.white)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowSize(12)
        .setArrowPosition(0.5f)
        .setPadding(getDimension(R.dimen.grid1x).toInt())
        .setCornerRadius(getDimension(R.dimen.defaultCornerRadius))
        .setTextSize(15f)
        .setBackgroundColorResource(R.color.colorPrimary)
        .setBalloonAnimation(BalloonAnimation.CIRCULAR)
        .setDismissWhenClicked(true)
        .setWidthRatio(0.75f)

    private val notificationToolTip = Balloon.Builder(context)
        .setHeight(BalloonSizeSpec.WRAP)
        .setElevation(4)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowSize(0)
        .setTextSize(15f)
        .setPadding(getDimension(R.dimen.grid_quarter).toInt())
        .setCornerRadius(getDimension(R.dimen.tooltipNotificationCornerRadius))
        .setBackgroundColorResource(R.color.colorPrimaryLight)
        .setDismissWhenClicked(true)
        .setWidthRatio(0.90f)

    /**
     * Writes the count and name onto the shared builder and returns this so that a show call can
     * be chained, for example setShowCounts(2, id).showLocationTooltip(v). Any show method that
     * later calls setPreferenceName or setShowCounts replaces these values, both for its own
     * balloon and for every later one.
     */
    fun setShowCounts(count: Int, tooltipId: String): HerTooltip {
        tooltip.setShowCounts(count)
        tooltip.setPreferenceName(tooltipId)

        return this
    }

    /**
     * Shown above the anchor with no offset. It sets no preference name, so the name last left on
     * the builder applies.
     */
    fun showSpotlightTooltip(view: View) {
        tooltip
            .setLayout(
                getTooltipView(
                    view, R.string.tap_for_full_profile,
                    R.string.tap_anywhere_tooltip
                )
            )
            .build()
            .showAlignTop(view, 0, 0)
    }

    /**
     * Points at the toolbar's location picker. No preference name is set here, so the count and
     * name given to setShowCounts apply.
     */
    fun showLocationTooltip(view: View) {
        // If another show method already ran on this instance, the name it set, such as
        // COMMONALITIES_TOOLTIP_PREFERENCES, is used instead, together with its arrow and dismiss
        // settings.
        tooltip
            .setLayout(getTooltipView(view, R.string.location_tooltip_title, R.string.location_tooltip_body))
            .build()
            .showAlignBottom(view)
    }

    /**
     * Returns the shown Balloon so the caller can dismiss it, which matters because touching
     * outside no longer closes it. A show count of 1 under its own preference name limits it to a
     * single display; both settings stay on the builder for later calls.
     */
    fun showCommonalitiesTooltip(view: View): Balloon {
        return tooltip
            .setLayout(
                getTooltipView(
                    view, R.string.commonalities_tooltip_title,
                    R.string.commonalities_tooltip_body
                )
            )
            .setArrowPosition(0.5f)
            .setDismissWhenTouchOutside(false)
            .setPreferenceName(COMMONALITIES_TOOLTIP_PREFERENCES)
            .setShowCounts(1)
            .build()
            .also { it.showAlignTop(view, 0, 0) }
    }

    /**
     * Shown below the anchor and shifted 110 pixels right. The offset does not go through
     * dpsToPixels, so its physical size varies with screen density.
     */
    fun showMembersHubTooltip(view: View) {
        tooltip
            .setLayout(
                getTooltipView(
                    view, R.string.community_has_moved,
                    R.string.you_can_find_it_in_the_profile_tab
                )
            )
            .setPreferenceName(MEMBERS_HUB_TOOLTIP_PREFERENCES)
            .build()
            .showAlignBottom(view, xOff = 110)
    }

    /**
     * Closes itself 5000 ms after showing. That duration stays on the builder, so later balloons
     * from this instance also close after five seconds.
     */
    fun showFeelingSavedTooltip(view: View) {
        tooltip
            .setLayout(
                getTooltipView(
                    view, R.string.your_feeling_is_here,
                    R.string.you_can_add_replace_your_feeling
                )
            )
            .setPreferenceName(FEELING_SAVED_PREFERENCE)
            .setAutoDismissDuration(5000)
            .build()
            .showAlignBottom(view, xOff = 110)
    }

    /**
     * Inflates a new tooltip_layout on every call so that each balloon gets its own content view,
     * then fills the title and body from string resources through the anchor. With a null root,
     * the layout params of the layout's root element are not applied.
     */
    private fun getTooltipView(anchorView: View, @StringRes title: Int, @StringRes body: Int): View {
        val view = anchorView.context.getLayoutInflater().inflate(R.layout.tooltip_layout, null)

        view.findViewById<TextView>(R.id.tooltipTitle).text = anchorView.getString(title)
        view.findViewById<TextView>(R.id.tooltipTextBody).text = anchorView.getString(body)

        return view
    }

    /**
     * Works like getTooltipView but uses the super_like_tooltip layout and has no title; the one
     * string resource fills tooltipTextBody.
     */
    private fun getSuperLikeTooltipView(anchorView: View, @StringRes title: Int): View {
        val view = anchorView.context.getLayoutInflater().inflate(R.layout.super_like_tooltip, null)
        view.findViewById<TextView>(R.id.tooltipTextBody).text = anchorView.getString(title)
        return view
    }

    /**
     * The arrow points to the end side and the balloon sits to the right of the anchor. xOff is -5
     * converted from dp, which moves the balloon 5dp closer to the anchor.
     */
    fun showRewindTooltip(view: View) {
        tooltip
            .setLayout(
                getRewindTooltipView(
                    view,
                    R.string.accidentally_deleted_a_like,
                    R.string.bring_back_your_deleted_likes_with_rewind
                )
            )
            .setPreferenceName(REWIND_BALLOON_PREFERENCES)
            .setArrowOrientation(ArrowOrientation.END)
            .build()
            .showAlignRight(view, xOff = (-5).dpsToPixels())
    }

    private fun getRewindTooltipView(parent: View, @StringRes title: Int, @StringRes body: Int): View {
        val view = parent.context.getLayoutInflater().inflate(R.layout.tooltip_layout, null)
        view.findViewById<TextView>(R.id.tooltipTitle).text = parent.getString(title)
        // The trailing newline adds an empty line under the body text. This is the only difference
        // from getTooltipView.
        view.findViewById<TextView>(R.id.tooltipTextBody).text = "${parent.getString(body)}\n"
        return view
    }

    // region Discover bottom nav bar tooltips
    private fun getDiscoverToolTipView(
        anchorView: View,
        @StringRes title: Int,
        @StringRes body: Int
    ): View {
        val view = anchorView.context.getLayoutInflater().inflate(
            R.layout.tooltip_discover_layout, null
        )
        view.findViewById<TextView>(R.id.tooltipTitle).text = anchorView.getString(title)
        view.findViewById<TextView>(R.id.tooltipTextBody).text = anchorView.getString(body)
        return view
    }

    /**
     * Shared by the two Discover tab tooltips. It places the balloon below the anchor with a
     * centred bottom arrow and converts yOff from dp, so the default 5 moves the balloon 5dp down
     * and -2 moves it 2dp up.
     */
    private fun showDiscoverToolTip(
        anchorView: View,
        @StringRes title: Int,
        @StringRes body: Int,
        preferenceKey: String,
        yOff: Int = 5
    ) {
        tooltip
            .setLayout(
                getDiscoverToolTipView(
                    anchorView,
                    title,
                    body
                )
            )
            .setPreferenceName(preferenceKey)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setArrowPosition(0.5f)
            .build()
            .showAlignBottom(anchorView, yOff = yOff.dpsToPixels())
    }

    fun showDiscoverBottomTabTooltip(view: View) {
        showDiscoverToolTip(
            view,
            R.string.see_who_likes_you,
            R.string.see_who_likes_you_before_they_come_up_in_your_queue_click_to_check_it_out,
            SEE_WHO_LIKES_YOU_PREFERENCES
        )
    }

    fun showWhoLikedMeTooltip(view: View) {
        showDiscoverToolTip(
            view,
            R.string.see_all_your_likes,
            R.string.update_to_her_premium_to_see_all_your_likes_at_any_time,
            SEE_ALL_YOUR_LIKES_PREFERENCES,
            yOff = -2
        )
    }

    /**
     * Shown below the anchor with a centred top arrow, and raised 5dp by the negative yOff.
     */
    fun showSuperLikeTooltip(view: View) {
        tooltip
            .setLayout(
                getSuperLikeTooltipView(
                    view,
                    R.string.send_a_wildflower
                )
            )
            .setPreferenceName(SUPER_LIKE_PREFERENCE)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPosition(0.5f)
            .build()
            .showAlignBottom(view, yOff = (-5).dpsToPixels())
    }
    // endregion

    private fun getDimension(dimen: Int): Float = context.resources.getDimension(dimen)
}
