/*
 * Adapts the generated binding of the expanded profile layout to the shared profile binding
 * interface. inflate stores the binding, and each property getter then reads its view from that
 * binding on every access, so no view is cached apart from the binding itself.
 * resizeImagesToLayout and hideUnusedElements change the inflated views in place: the first sizes
 * the image list from the root width and shows the bottom section, and the second quiets the
 * parent frame's animation, hides header views and scrolls to the top. The nullable binding is the
 * only state, and this class never clears it.
 */
package com.minevex.her.profile

import android.animation.LayoutTransition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.GradientBorderPill
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.views.InstagramLinkedView
import com.minevex.her.databinding.EditTopArtistsContainerBinding
import com.minevex.her.databinding.ExpandedProfileViewBinding
import com.minevex.her.databinding.ItemProfileAnswerBinding
import com.minevex.her.profile.pridepins.PridePinsView
import me.relex.circleindicator.CircleIndicator2
import org.apmem.tools.layouts.FlowLayout

/**
 * Supplies the views of the expanded profile layout to the shared profile binding code. Every view
 * property reads through binding, so inflate must run first. This layout lacks many of the shared
 * views, so it does not supply them all and stays abstract.
 */
abstract class ExpandedProfileBindingAdapter :
    BaseProfileViewBinding.ProfileBindingAdapter<ExpandedProfileViewBinding> {
    /**
     * Null until inflate runs. Each later inflate call replaces it with a new binding.
     */
    private var _binding: ExpandedProfileViewBinding? = null
    /**
     * The non-null assertion throws NullPointerException when read before inflate, so every getter
     * below fails the same way on an adapter that has not been inflated.
     */
    override val binding: ExpandedProfileViewBinding get() = _binding!!

    val profileExpandIcon: ImageView
        get() = binding.profileExpandIcon
    val profileHighlightTagView: ProfileHighlightTagView
        get() = binding.profileHighlightTagView
    override val profileNameTextView: TextView
        get() = binding.profileNameTextView
    /**
     * The views with the suffix 2 are not overrides, so code that sees only the shared interface
     * cannot reach them. Only code holding this type can.
     */
    val profileNameTextView2: TextView
        get() = binding.profileNameTextView2
    override val profileNameVerificationBadge: ImageView
        get() = binding.profileNameVerificationBadge
    val profileNameVerificationBadge2: ImageView
        get() = binding.profileNameVerificationBadge2
    val profilePronouns: TextView
        get() = binding.profilePronouns
    override val profileDistance: TextView
        get() = binding.profileDistance
    val profileDistance2: TextView
        get() = binding.profileDistance2
    override val profileAboutDescription: TextView
        get() = binding.profileAboutDescription
    override val profileAboutMeTitle: TextView
        get() = binding.profileAboutMeTitle
    val profileFriendCountsText: TextView
        get() = binding.profileFriendCountsText
    override val profileDistanceIcon: ImageView
        get() = binding.profileDistanceIcon
    val profileDistanceIcon2: ImageView
        get() = binding.profileDistanceIcon2
    override val profileViewEventsButton: Button
        get() = binding.profileViewEventsButton
    val viewFriendsButton: Button
        get() = binding.viewFriendsButton
    override val profileViewPostsButton: Button
        get() = binding.profileViewPostsButton
    override val btnLike: ImageButton
        get() = binding.btnLike
    override val profileAnswer1: ItemProfileAnswerBinding
        get() = binding.profileAnswer1
    override val profileAnswer2: ItemProfileAnswerBinding
        get() = binding.profileAnswer2
    override val profileAnswer3: ItemProfileAnswerBinding
        get() = binding.profileAnswer3
    override val profileAnswer4: ItemProfileAnswerBinding
        get() = binding.profileAnswer4
    override val profileAnswer5: ItemProfileAnswerBinding
        get() = binding.profileAnswer5
    override val profileAnswer6: ItemProfileAnswerBinding
        get() = binding.profileAnswer6
    val profileSwoop: ImageView
        get() = binding.profileSwoop
    override val rightOverlay: ImageView
        get() = binding.rightOverlay
    override val leftOverlay: ImageView
        get() = binding.leftOverlay
    override val profileInformationContainer: ConstraintLayout
        get() = binding.profileInformationContainer
    val expandedViewParentFrame: FrameLayout
        get() = binding.expandedViewParentFrame
    override val expandedViewBottom: LinearLayout
        get() = binding.expandedViewBottom
    val profileLookingForContainer: LinearLayout
        get() = binding.profileLookingForContainer
    val funFactContainer: LinearLayout
        get() = binding.funFactContainer
    val profileLookingForLayout: FlowLayout
        get() = binding.profileLookingForLayout
    val funFactLayout: FlowLayout
        get() = binding.funFactLayout
    override val profileImagesRecyclerView: RecyclerView
        get() = binding.profileImagesRecyclerView
    override val indicator: CircleIndicator2
        get() = binding.indicator
    val profileFriendButtonContainer: ProfileFriendContainer
        get() = binding.profileFriendButtonContainer
    override val shareBlockProfileView: ShareBlockProfileView
        get() = binding.shareBlockProfileView
    override val newProfileSkipCardView: CardView
        get() = binding.newProfileSkipCardView
    override val newProfileLikeCardView: CardView
        get() = binding.newProfileLikeCardView
    override val profileImagesViewPagerLeftBtn: View
        get() = binding.profileImagesViewPagerLeftBtn
    override val profileImagesViewPagerRightBtn: View
        get() = binding.profileImagesViewPagerRightBtn
    override val newProfileEmptyBottomView: View
        get() = binding.newProfileEmptyBottomView
    override val profileTopArtistsContainer: EditTopArtistsContainerBinding
        get() = binding.profileTopArtistsContainer
    val profilePronounsExpanded: TextView
        get() = binding.profilePronounsExpanded
    val profileGenderIdentityLayout: FlowLayout
        get() = binding.profileGenderIdentityLayout
    val profileSexualIdentityLayout: FlowLayout
        get() = binding.profileSexualIdentityLayout
    val profileGenderIdentityContainer: LinearLayout
        get() = binding.profileGenderIdentityContainer
    val profileSexualIdentityContainer: LinearLayout
        get() = binding.profileSexualIdentityContainer
    /**
     * These are fixed nulls rather than getters, so shared code gets null for both optional
     * members even after inflate.
     */
    override val linearLayoutAboutMe: LinearLayout? = null
    override val profileGradientCompletionPill: GradientBorderPill? = null
    val instagramLinkedView: InstagramLinkedView
        get() = binding.instagramLinkedView
    override val pridePinsView: PridePinsView
        get() = binding.pridePinsView

    /**
     * Passes its arguments straight to the generated inflate. With attachToParent true the root is
     * added to container, and the binding is stored in either case.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) {
        _binding = ExpandedProfileViewBinding.inflate(inflater, container, attachToParent)
    }

    override fun resizeImagesToLayout() {
        // The new height is 1.66 times the root's current width. For example, a 600 px root gives
        // (600 * 1.66).toInt() = 996 px. If the root has not been laid out yet, its width is 0 and
        // the list height becomes 0. The existing params object is changed and then assigned back
        // so the view picks up the change.
        binding.profileImagesRecyclerView.layoutParams = binding.profileImagesRecyclerView.layoutParams.apply {
            this.height = (binding.root.width * 1.66).toInt()
        }
        // A relayout from the root lets the new list height affect the views around it.
        binding.root.requestLayout()
        // The bottom section is shown only once the image height has been set.
        binding.expandedViewBottom.setVisible()
    }

    override fun hideUnusedElements() {
        // Drop the first transition listener and stop change animations on the parent frame
        val layoutTransition = binding.expandedViewParentFrame.layoutTransition
        // Reads the frame's LayoutTransition without a null check, so the layout must give the
        // frame one. Only the first registered listener is removed and any others stay. An empty
        // listener list is a no-op because of firstOrNull.
        layoutTransition.transitionListeners.firstOrNull()?.let {
            layoutTransition.removeTransitionListener(it)
        }
        // Stops the frame from animating bounds changes when its children resize. Appearing and
        // disappearing transitions stay enabled.
        layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
        // Hide header elements
        binding.profileNameTextView.setGone()
        binding.profileHighlightTagView.setGone()
        binding.profileNameVerificationBadge.setGone()

        // Resets expandedView to its top-left offset so the profile is shown from its start.
        binding.expandedView.scrollTo(0, 0)
    }
}
