/*
 * Adapts the expanded profile V3 layout to the shared profile binding contract by exposing its
 * views through overriding getters that read from one stored binding. inflate must run before any
 * getter that touches binding, because the binding is stored only at the end of inflate. Until
 * then, those getters throw. Slots this layout lacks return null, and some slots share a view:
 * super likes use the like card, and the second tooltip group is the interests container. The
 * remaining methods size the image carousel to the root width and show or hide the about-me
 * section from the profile's data.
 */
package com.minevex.her.profile

import android.content.Context
import android.graphics.Typeface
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
import com.minevex.coreui.profile.ProfileElement
import com.minevex.her.R
import com.minevex.her.databinding.EditTopArtistsContainerBinding
import com.minevex.her.databinding.ExpandedProfileV3ViewBinding
import com.minevex.her.databinding.ItemProfileAnswerBinding
import com.minevex.her.extensions.gone
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.ProfilePropertyCategoryKey
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.profile.pridepins.PridePinsView
import me.relex.circleindicator.CircleIndicator2
import org.apmem.tools.layouts.FlowLayout

class ExpandedProfileV3BindingAdapter :
    BaseProfileViewBinding.ProfileBindingAdapter<ExpandedProfileV3ViewBinding> {
    /**
     * Stays null until inflate finishes; calling inflate again replaces it with the newer binding.
     */
    private var _binding: ExpandedProfileV3ViewBinding? = null

    override val root: View
        get() = super.root

    /**
     * The !! makes any access before inflate throw a NullPointerException, and every
     * binding-backed getter below goes through here.
     */
    override val binding: ExpandedProfileV3ViewBinding
        get() = _binding!!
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
    override val btnLike: ImageButton
        get() = binding.btnLike
    override val profileAnswer1: ItemProfileAnswerBinding
        get() = binding.profileAnswer1
    /**
     * Each answer item uses the same child id, so the lookup is scoped to that item's root to find
     * its own view; it runs again on every access rather than being cached.
     */
    override val textViewAddYourAnswer1: TextView
        get() = profileAnswer1.root.findViewById(R.id.textViewAnswerAddYours)
    override val profileAnswer2: ItemProfileAnswerBinding
        get() = binding.profileAnswer2
    override val textViewAddYourAnswer2: TextView
        get() = profileAnswer2.root.findViewById(R.id.textViewAnswerAddYours)
    override val profileAnswer3: ItemProfileAnswerBinding
        get() = binding.profileAnswer3
    override val textViewAddYourAnswer3: TextView
        get() = profileAnswer3.root.findViewById(R.id.textViewAnswerAddYours)
    override val profileAnswer4: ItemProfileAnswerBinding
        get() = binding.profileAnswer4
    override val textViewAddYourAnswer4: TextView
        get() = profileAnswer4.root.findViewById(R.id.textViewAnswerAddYours)
    override val profileAnswer5: ItemProfileAnswerBinding
        get() = binding.profileAnswer5
    override val textViewAddYourAnswer5: TextView
        get() = profileAnswer5.root.findViewById(R.id.textViewAnswerAddYours)
    override val profileAnswer6: ItemProfileAnswerBinding
        get() = binding.profileAnswer6
    override val textViewAddYourAnswer6: TextView
        get() = profileAnswer6.root.findViewById(R.id.textViewAnswerAddYours)
    override val rightOverlay: ImageView
        get() = binding.rightOverlay
    override val leftOverlay: ImageView
        get() = binding.leftOverlay
    override val profileInformationContainer: ConstraintLayout
        get() = binding.profileInformationContainer
    override val expandedViewBottom: LinearLayout
        get() = binding.expandedViewBottom
    /**
     * Returns null because this layout has no such container; the pride pins view itself is
     * exposed through pridePinsView.
     */
    override val pridePinsContainer: LinearLayout?
        get() = null
    override val profileImagesRecyclerView: RecyclerView
        get() = binding.profileImagesRecyclerView
    override val indicator: CircleIndicator2
        get() = binding.indicator
    override val shareBlockProfileView: ShareBlockProfileView
        get() = binding.shareBlockProfileView
    /**
     * This layout has no liked-you badge, so the slot is null.
     */
    override val likedYouBadge: ViewGroup?
        get() = null
    override val newProfileSkipCardView: CardView
        get() = binding.newProfileSkipCardView
    override val newProfileLikeCardView: CardView
        get() = binding.newProfileLikeCardView
    override val newProfileSuperLikeCardView: CardView
        get() = binding.newProfileLikeCardView // the like card view is used for super likes too
    override val profileImagesViewPagerLeftBtn: View
        get() = binding.profileImagesViewPagerLeftBtn
    override val profileImagesViewPagerRightBtn: View
        get() = binding.profileImagesViewPagerRightBtn
    override val newProfileEmptyBottomView: View
        get() = binding.newProfileEmptyBottomView
    override val textViewPridePinsAddYours: TextView?
        get() = null
    override val profileTopArtistsContainer: EditTopArtistsContainerBinding
        get() = binding.profileTopArtistsContainer
    override val pridePinsView: PridePinsView
        get() = binding.pridePinsView
    /**
     * Declared nullable by the contract but always non-null here;
     * handleAboutMeBackgroundVisibility still reads it with a safe call.
     */
    override val linearLayoutAboutMe: LinearLayout?
        get() = binding.linearLayoutAboutMe
    override val profileActionButtonsGradient: ImageView?
        get() = null
    override val profileGradientCompletionPill: GradientBorderPill?
        get() = null
    override val tooltipFirstGroup: ViewGroup
        get() = binding.profileLifestyleContainer
    /**
     * Returns the same view as profileInterestsContainer below, so both slots point at one
     * container.
     */
    override val tooltipSecondGroup: ViewGroup
        get() = binding.profileInterestsContainer
    override val reportingFlagButton: ImageView
        get() = binding.profileNameReportingFlag
    override val rewindButton: ImageView
        get() = binding.profileNameRewindIcon

    /**
     * The key info slots map onto binding fields with different names, such as gender onto
     * pronounsGenderItem.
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
     * Builds a new binding, styles the six answers, the top artists section, the share block and
     * the like button, and stores the binding only at the end.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) {
        val inflatedBinding = ExpandedProfileV3ViewBinding.inflate(inflater, container, attachToParent)
        val context = inflatedBinding.root.context
        // Styling runs on the fresh inflatedBinding, because the binding property would throw before
        // _binding is set.
        changeProfileAnswerTextStyle(context, inflatedBinding.profileAnswer1)
        changeProfileAnswerTextStyle(context, inflatedBinding.profileAnswer2)
        changeProfileAnswerTextStyle(context, inflatedBinding.profileAnswer3)
        changeProfileAnswerTextStyle(context, inflatedBinding.profileAnswer4)
        changeProfileAnswerTextStyle(context, inflatedBinding.profileAnswer5)
        changeProfileAnswerTextStyle(context, inflatedBinding.profileAnswer6)

        // The top artists section is shown without its edit icon in this layout.
        inflatedBinding.profileTopArtistsContainer.editTopArtistsIcon.gone()
        inflatedBinding.shareBlockProfileView.changeShareBlockProfileStyle()
        // newProfileLikeButton has no getter of its own, so its background can only be set here on
        // the binding.
        inflatedBinding.newProfileLikeButton.setBackgroundResource(R.drawable.ic_floating_like_button_primary)
        // Stored last, so binding-backed getters only work once all styling above has been
        // applied.
        _binding = inflatedBinding
    }

    // applies the primary text color to the title and a bold font to the body of an answer
    private fun changeProfileAnswerTextStyle(
        context: Context,
        profileAnswer: ItemProfileAnswerBinding,
    ) {
        profileAnswer.answerTitle.setTextColor(context.getColorCompat(R.color.primaryColorText))
        // Loads the bold font resource and also asks for the bold style on it.
        profileAnswer.answerBody.setTypeface(context.getFontCompat(R.font.archivo_bold), Typeface.BOLD)
    }

    // change profile image height to aspect ratio of 1.66 of the root width.
    override fun resizeImagesToLayout() {
        // The height is derived from the root's current width, so this only gives a useful size
        // after the root has been laid out; a width of 0 yields a height of 0.
        val imageLayoutParams = binding.profileImagesRecyclerView.layoutParams
        imageLayoutParams.height =
            (binding.root.width * 1.66).toInt()
        // Reassigning the params object is what makes the RecyclerView take the new height.
        binding.profileImagesRecyclerView.layoutParams = imageLayoutParams
        binding.root.requestLayout()
    }

    /**
     * Empty body: this layout shows no feeling, and onAddClick is never called.
     */
    override fun showFeeling(
        feeling: Feeling,
        onAddClick: () -> Unit,
    ) {
    }

    /**
     * Empty body: nothing is hidden for this layout.
     */
    override fun hideUnusedElements() {
    }

    /**
     * Decides visibility from two sources: the values of the pride pins property, and the about
     * text.
     */
    override fun handleAboutMeBackgroundVisibility(profile: NewProfile) {
        val pridePins =
            profile.properties.find {
                // find returns only the first property in this category; any later one is ignored.
                it.categoryKey == ProfilePropertyCategoryKey.PRIDE_PINS
            }
        // A missing pride pins property counts the same as one with no values.
        val pridePinsText =
            pridePins?.values ?: listOf()
        // The display value of the ABOUT property wins unless it is null or blank, in which case
        // profile.about is used. For example, an ABOUT display of "  " falls back to
        // profile.about.
        val aboutText =
            profile.getPropertyByKey(ProfilePropertyKey.ABOUT)?.value?.display?.takeIf {
                it.isNotBlank()
            } ?: profile.about
        // hide the about me section when there are neither pride pins nor about text
        linearLayoutAboutMe?.visibility =
            if (pridePinsText.isEmpty() && aboutText.length <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
