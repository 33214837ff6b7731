/*
 * Exposes the views of NewProfileViewBinding through the shared profile contract, plus extra
 * accessors that only this type offers. inflate is the single place the binding is created, and
 * every getter reads that binding on each call rather than caching a view, so after a new inflate
 * all getters return views from the newest layout. Views this layout does not have come back as
 * null, and the image-resize and hide-unused hooks do nothing.
 */
package com.minevex.her.profile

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
import com.minevex.coreui.views.InstagramLinkedView
import com.minevex.her.databinding.EditTopArtistsContainerBinding
import com.minevex.her.databinding.ItemProfileAnswerBinding
import com.minevex.her.databinding.NewProfileViewBinding
import com.minevex.her.profile.pridepins.PridePinsView

import me.relex.circleindicator.CircleIndicator2

import org.apmem.tools.layouts.FlowLayout

/**
 * Binds the shared profile contract to NewProfileViewBinding. Every view getter reads through
 * binding, so none may be touched before inflate. This layout lacks many of the shared views, so
 * it does not supply them all and stays abstract.
 */
abstract class RegularProfileBindingAdapter : BaseProfileViewBinding.ProfileBindingAdapter<NewProfileViewBinding> {

    /**
     * Only inflate assigns this and nothing here clears it, so a second inflate replaces the
     * earlier binding for every getter.
     */
    private var _binding: NewProfileViewBinding? = null
    /**
     * checkNotNull throws IllegalStateException while _binding is null, so touching any getter
     * before inflate fails at once instead of handing out a null view.
     */
    override val binding: NewProfileViewBinding get() = checkNotNull(_binding)
    /**
     * Uses the contract's own implementation instead of reading a view of this binding directly.
     */
    override val root: View get() = super.root
    override val profileImagesRecyclerView: RecyclerView get() = binding.profileImagesRecyclerView
    override val profileViewPostsButton: Button get() = binding.profileViewPostsButton
    override val profileViewEventsButton: Button get() = binding.profileViewEventsButton
    /**
     * Getters without override, such as this one and the "2" variants, are not part of the shared
     * contract and are reachable only through this type.
     */
    val viewFriendsButton: Button get() = binding.viewFriendsButton
    override val profileNameVerificationBadge: ImageView get() = binding.profileNameVerificationBadge
    val profileNameVerificationBadge2: ImageView get() = binding.profileNameVerificationBadge2
    override val profileDistanceIcon: ImageView get() = binding.profileDistanceIcon
    val profileDistanceIcon2: ImageView get() = binding.profileDistanceIcon2
    val expandedViewParentFrame: FrameLayout get() = binding.expandedViewParentFrame
    override val expandedViewBottom: LinearLayout get() = binding.expandedViewBottom
    override val shareBlockProfileView: ShareBlockProfileView get() = binding.shareBlockProfileView
    val profileGenderIdentityContainer: LinearLayout get() = binding.profileGenderIdentityContainer
    override val indicator: CircleIndicator2 get() = binding.indicator
    /**
     * This layout has no such container, so the nullable contract slot is always null here and
     * callers must handle that case.
     */
    override val linearLayoutAboutMe: LinearLayout? get() = null
    override val profileInformationContainer: ConstraintLayout get() = binding.profileInformationContainer
    val profileDistance2: TextView get() = binding.profileDistance2
    val profilePronouns: TextView get() = binding.profilePronouns
    val profileFriendButtonContainer: ProfileFriendContainer get() = binding.profileFriendButtonContainer
    override val profileNameTextView: TextView get() = binding.profileNameTextView
    val profileNameTextView2: TextView get() = binding.profileNameTextView2
    override val profileDistance: TextView get() = binding.profileDistance
    override val leftOverlay: ImageView get() = binding.leftOverlay
    override val rightOverlay: ImageView get() = binding.rightOverlay
    override val profileAboutMeTitle: TextView get() = binding.profileAboutMeTitle
    override val profileAboutDescription: TextView get() = binding.profileAboutDescription
    val profileFriendCountsText: TextView get() = binding.profileFriendCountsText
    val profileLookingForContainer: LinearLayout get() = binding.profileLookingForContainer
    val profileLookingForLayout: FlowLayout get() = binding.profileLookingForLayout
    val profileExpandIcon: ImageView get() = binding.profileExpandIcon
    val profileHighlightTagView: ProfileHighlightTagView get() = binding.profileHighlightTagView
    val profileSwoop: ImageView get() = binding.profileSwoop
    override val btnLike: ImageButton get() = binding.btnLike
    override val newProfileLikeCardView: CardView get() = binding.newProfileLikeCardView
    override val newProfileSkipCardView: CardView get() = binding.newProfileSkipCardView
    override val profileImagesViewPagerLeftBtn: View get() = binding.profileImagesViewPagerLeftBtn
    override val profileImagesViewPagerRightBtn: View get() = binding.profileImagesViewPagerRightBtn
    override val newProfileEmptyBottomView: View get() = binding.newProfileEmptyBottomView
    /**
     * Returns the nested binding of an included layout rather than a View, so callers reach its
     * children through that binding.
     */
    override val profileTopArtistsContainer: EditTopArtistsContainerBinding get() = binding.profileTopArtistsContainer
    /**
     * The six answer slots each map to their own included item binding, one per numbered view in
     * the layout.
     */
    override val profileAnswer1: ItemProfileAnswerBinding get() = binding.profileAnswer1
    override val profileAnswer2: ItemProfileAnswerBinding get() = binding.profileAnswer2
    override val profileAnswer3: ItemProfileAnswerBinding get() = binding.profileAnswer3
    override val profileAnswer4: ItemProfileAnswerBinding get() = binding.profileAnswer4
    override val profileAnswer5: ItemProfileAnswerBinding get() = binding.profileAnswer5
    override val profileAnswer6: ItemProfileAnswerBinding get() = binding.profileAnswer6
    val funFactContainer: LinearLayout get() = binding.funFactContainer
    val funFactLayout: FlowLayout get() = binding.funFactLayout
    val profilePronounsExpanded: TextView get() = binding.profilePronounsExpanded
    val profileGenderIdentityLayout: FlowLayout get() = binding.profileGenderIdentityLayout
    val profileSexualIdentityLayout: FlowLayout get() = binding.profileSexualIdentityLayout
    val profileSexualIdentityContainer: LinearLayout get() = binding.profileSexualIdentityContainer
    val instagramLinkedView: InstagramLinkedView get() = binding.instagramLinkedView
    override val pridePinsView: PridePinsView get() = binding.pridePinsView
    override val profileGradientCompletionPill: GradientBorderPill get() = binding.profileGradientCompletionPill

    /**
     * Uses the standard generated inflate, so attachToParent set to true adds the new root to
     * container immediately, while false only uses container for layout parameters.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) {
        _binding = NewProfileViewBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Images keep whatever size the layout gives them.
     */
    override fun resizeImagesToLayout() {
        // No-op
    }

    /**
     * Nothing is hidden here, so every view in this layout stays visible unless other code changes
     * it.
     */
    override fun hideUnusedElements() {
        // No-op
    }
}
