/*
 * Adapts the generated binding for the expanded scrolling profile layout to the
 * ProfileBindingAdapter contract, so shared profile code can reach each view through a named
 * property instead of the binding's own field names. inflate must run first: it builds the
 * binding, restyles the six answer items, the top-artists container, the share/block view and the
 * like button, and only then stores the binding. Every property getter reads through binding,
 * which fails until inflate has stored it. resizeImagesToLayout sizes the photo carousel from the
 * root width, and showFeeling reveals a feelings bubble over a transparent-to-black gradient.
 */
package com.minevex.her.profile

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.minevex.coreui.GradientBorderPill
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getFontCompat
import com.minevex.coreui.extensions.getColor
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.feelings.FeelingsBubble
import com.minevex.coreui.profile.ProfileElement
import com.minevex.her.R
import com.minevex.her.databinding.EditTopArtistsContainerBinding
import com.minevex.her.databinding.ExpandedScrollingSapphicProfileBinding
import com.minevex.her.databinding.ItemProfileAnswerBinding
import com.minevex.her.extensions.gone
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.profile.pridepins.PridePinsView
import me.relex.circleindicator.CircleIndicator2
import org.apmem.tools.layouts.FlowLayout

class ExpandedScrollingProfileBindingAdapter : BaseProfileViewBinding.ProfileBindingAdapter<ExpandedScrollingSapphicProfileBinding> {

    /**
     * Holds the inflated binding; it stays null until inflate finishes, and nothing in this class
     * sets it back to null.
     */
    private var _binding: ExpandedScrollingSapphicProfileBinding? = null
    /**
     * Each override below is a plain pass-through to the current binding, so it returns views from
     * whichever binding inflate stored last.
     */
    override val expandedView: NestedScrollView
        get() = binding.profileNestedScrollView
    override val profileNameTextView: TextView
        get() = binding.profileNameTextView
    override val profileNameVerificationBadge: ImageView
        get() = binding.profileNameVerificationBadge
    override val profileCityIcon: ImageView
        get() = binding.profileCityIcon
    override val profileCity: TextView
        get() = binding.profileCity
    override val profileDistance: TextView
        get() = binding.profileDistance
    override val likedYouBadge: ViewGroup
        get() = binding.likedYouBadge
    override val profileAboutDescription: TextView
        get() = binding.profileAboutDescription
    override val profileAboutMeTitle: TextView
        get() = binding.profileAboutMeTitle
    override val profileDistanceIcon: ImageView
        get() = binding.profileDistanceIcon
    override val profileViewEventsButton: Button
        get() = binding.profileViewEventsButton
    override val profileViewPostsButton: Button
        get() = binding.profileViewPostsButton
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
    override val rightOverlay: ImageView
        get() = binding.rightOverlay
    override val leftOverlay: ImageView
        get() = binding.leftOverlay
    override val profileInformationContainer: ConstraintLayout
        get() = binding.profileInformationContainer
    override val expandedViewBottom: LinearLayout
        get() = binding.expandedViewBottom
    override val profileImagesRecyclerView: RecyclerView
        get() = binding.profileImagesRecyclerView
    override val indicator: CircleIndicator2
        get() = binding.indicator
    override val shareBlockProfileView: ShareBlockProfileView
        get() = binding.shareBlockProfileView
    override val btnLike: ImageButton
        get() = binding.btnLike
    override val newProfileSkipCardView: CardView
        get() = binding.newProfileSkipCardView
    override val newProfileLikeCardView: CardView
        get() = binding.newProfileLikeCardView
    override val newProfileSuperLikeCardView: CardView
        get() = binding.newProfileSuperlikeCardView
    override val profileActionButtonsGradient: ImageView
        get() = binding.profileActionButtonsGradient
    override val profileImagesViewPagerLeftBtn: View
        get() = binding.profileImagesViewPagerLeftBtn
    override val profileImagesViewPagerRightBtn: View
        get() = binding.profileImagesViewPagerRightBtn
    override val newProfileEmptyBottomView: View
        get() = binding.newProfileEmptyBottomView
    /**
     * Looked up by id inside the answer item's root on every access rather than cached, so each
     * answer item layout must contain textViewAnswerAddYours.
     */
    override val textViewAddYourAnswer1: TextView
        get() = profileAnswer1.root.findViewById(R.id.textViewAnswerAddYours)
    override val textViewAddYourAnswer2: TextView
        get() = profileAnswer2.root.findViewById(R.id.textViewAnswerAddYours)
    override val textViewAddYourAnswer3: TextView
        get() = profileAnswer3.root.findViewById(R.id.textViewAnswerAddYours)
    override val textViewAddYourAnswer4: TextView
        get() = profileAnswer4.root.findViewById(R.id.textViewAnswerAddYours)
    override val textViewAddYourAnswer5: TextView
        get() = profileAnswer5.root.findViewById(R.id.textViewAnswerAddYours)
    override val textViewAddYourAnswer6: TextView
        get() = profileAnswer6.root.findViewById(R.id.textViewAnswerAddYours)
    override val profileTopArtistsContainer: EditTopArtistsContainerBinding
        get() = binding.profileTopArtistsContainer
    override val pridePinsView: PridePinsView
        get() = binding.pridePinsView
    override val linearLayoutAboutMe: LinearLayout
        get() = binding.linearLayoutAboutMe
    override val textViewPridePinsAddYours: TextView
        get() = binding.textViewPridePinsAddYours
    override val pridePinsContainer: LinearLayout
        get() = binding.pridePinsContainer
    override val profileGradientCompletionPill: GradientBorderPill
        get() = binding.profileGradientCompletionPill
    /**
     * The tooltip groups map onto the basic-info and lifestyle containers, whose binding names
     * differ from the contract names.
     */
    override val tooltipFirstGroup: ViewGroup
        get() = binding.profileBasicInfoContainer
    override val tooltipSecondGroup: ViewGroup
        get() = binding.profileLifestyleContainer
    override val reportingFlagButton: ImageView
        get() = binding.profileReportingFlag
    override val rewindButton: ImageView
        get() = binding.profileRewindIcon
    /**
     * Several contract names differ from the binding field names, for example keyInfoGender reads
     * pronounsGenderItem, familyItem reads familyPrefsItem and sexualItem reads sexualPrefsItem.
     */
    override val keyInfoGender: ProfileElement
        get() = binding.pronounsGenderItem
    override val keyInfoHeader: TextView
        get() = binding.keyInfoHeader
    override val keyInfoHeight: ProfileElement
        get() = binding.heightItem
    override val keyInfoLookingFor: ProfileElement
        get() = binding.lookingForItem
    override val keyInfoRelationshipStyle: ProfileElement
        get() = binding.relationshipStyleItem
    override val keyInfoSmoking: ProfileElement
        get() = binding.smokingItem
    override val keyInfoZodiac: ProfileElement
        get() = binding.zodiacItem
    override val lifestyleHeader: TextView
        get() = binding.profileLifestyleHeader
    override val cannabisItem: ProfileElement
        get() = binding.cannabisItem
    override val politicalItem: ProfileElement
        get() = binding.politicalItem
    override val familyItem: ProfileElement
        get() = binding.familyPrefsItem
    override val drinkingItem: ProfileElement
        get() = binding.drinkingItem
    override val petsItem: ProfileElement
        get() = binding.petsItem
    override val religionItem: ProfileElement
        get() = binding.religionItem
    override val dietItem: ProfileElement
        get() = binding.dietItem
    override val sexualItem: ProfileElement
        get() = binding.sexualPrefsItem
    override val hometownItem: ProfileElement
        get() = binding.hometownItem
    override val profileInterestsContainer: ViewGroup
        get() = binding.profileInterestsContainer
    override val profileInterestsFlowLayout: FlowLayout
        get() = binding.profileInterestsFlowLayout
    /**
     * The non-null assertion throws NullPointerException if any getter above is read before
     * inflate has run.
     */
    override val binding: ExpandedScrollingSapphicProfileBinding
        get() = _binding!!

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) {
        // This local val shadows the binding property, so the setup below works on the new
        // instance without going through _binding, which is only assigned at the end.
        val binding = ExpandedScrollingSapphicProfileBinding.inflate(inflater, container, attachToParent)
        val context = binding.root.context

        // All six answer items get the same title colour and bold body font.
        changeProfileAnswerTextStyle(context, binding.profileAnswer1)
        changeProfileAnswerTextStyle(context, binding.profileAnswer2)
        changeProfileAnswerTextStyle(context, binding.profileAnswer3)
        changeProfileAnswerTextStyle(context, binding.profileAnswer4)
        changeProfileAnswerTextStyle(context, binding.profileAnswer5)
        changeProfileAnswerTextStyle(context, binding.profileAnswer6)

        // Hides the edit icon inside the top-artists container.
        binding.profileTopArtistsContainer.editTopArtistsIcon.gone()
        binding.shareBlockProfileView.changeShareBlockProfileStyle()
        // Sets the background on newProfileLikeButton, which has no property in this adapter; the
        // newProfileLikeCardView property refers to a separate view.
        binding.newProfileLikeButton.setBackgroundResource(R.drawable.ic_floating_like_button_primary)
        // Stored last, so the getters only become usable once styling is done. A second call to
        // inflate replaces the previous binding, and views handed out earlier no longer belong to
        // it.
        _binding = binding
    }

    /**
     * Colours the answer title with primaryColorText and gives the body the archivo_bold font,
     * with the BOLD style flag also passed.
     */
    private fun changeProfileAnswerTextStyle(context: Context, answerViewBinding: ItemProfileAnswerBinding) {
        answerViewBinding.answerTitle.setTextColor(context.getColorCompat(R.color.primaryColorText))
        answerViewBinding.answerBody.setTypeface(context.getFontCompat(R.font.archivo_bold), Typeface.BOLD)
    }

    /**
     * Sets the carousel height to 1.63 times the root width, truncated to an int. For a root width
     * of 1080 px the height is 1760.4, stored as 1760. If the root has not been laid out yet its
     * width is 0, so the carousel height becomes 0.
     */
    override fun resizeImagesToLayout() {
        val layoutParams = binding.profileImagesRecyclerView.layoutParams
        layoutParams.height = (binding.root.width * 1.63).toInt()
        // The layout params are assigned back so the new height is applied, and the root is then
        // asked to lay out again.
        binding.profileImagesRecyclerView.layoutParams = layoutParams
        binding.root.requestLayout()
    }

    /**
     * Inside with(binding), unqualified names such as root and profileBlackSpacer resolve to
     * fields of the stored binding, so this also requires inflate to have run first.
     */
    override fun showFeeling(
        feeling: Feeling,
        onAddClick: () -> Unit
    ): Unit = with(binding) {
        profileBlackSpacer.setVisible()
        // Each call builds a new vertical gradient, transparent at the top and black at the
        // bottom, using colours resolved from the root view.
        profileImagesGradient.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                root.getColor(R.color.transparent),
                root.getColor(R.color.black)
            )
        )
        // The bubble is made visible, given the feeling, switched to transparency and wired so its
        // add button calls onAddClick.
        profileFeelingsBubble.apply {
            setVisible()
            setContent(feeling)
            enableTransparency()
            enableAddButton { onAddClick() }
        }
    }

    /**
     * Has an empty body, so the profile passed in is never read and no background visibility
     * changes.
     */
    override fun handleAboutMeBackgroundVisibility(profile: NewProfile) {
    }

    /**
     * Has an empty body, so no element is hidden by this call.
     */
    override fun hideUnusedElements() {
    }
}
