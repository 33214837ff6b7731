/*
 * Declares one shared contract for reaching the views of a profile screen and acting on them, so
 * callers can drive several layout bindings through the same properties and methods. Non-null
 * properties must exist in every implementing layout. Nullable ones, such as the super-like card,
 * the action-button gradient or the pride pins container, may be absent, and callers must handle
 * null. The nested adapter interface derives root from a wrapped ViewBinding, so binding-backed
 * implementations never declare root themselves.
 */
package com.minevex.her.profile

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
import androidx.viewbinding.ViewBinding

import com.minevex.coreui.GradientBorderPill
import com.minevex.coreui.profile.ProfileElement
import com.minevex.her.databinding.EditTopArtistsContainerBinding
import com.minevex.her.databinding.ItemProfileAnswerBinding
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.profile.pridepins.PridePinsView

import me.relex.circleindicator.CircleIndicator2

import org.apmem.tools.layouts.FlowLayout

/**
 * Common view accessors and actions for profile view bindings.
 *
 * Implementers of [ProfileBindingAdapter] only need to provide [ProfileBindingAdapter.binding];
 * [root] is taken from that binding.
 */
internal interface BaseProfileViewBinding {
    val root: View

    val newProfileLikeCardView: CardView
    val btnLike: ImageButton
    /**
     * Nullable so that a layout without a super-like card can still implement this interface;
     * callers must null-check before showing or wiring it.
     */
    val newProfileSuperLikeCardView: CardView?

    val profileViewEventsButton: Button
    val profileViewPostsButton: Button
    val profileActionButtonsGradient: ImageView?
    val reportingFlagButton: ImageView
    val newProfileSkipCardView: CardView
    val tooltipSecondGroup: ViewGroup
    val tooltipFirstGroup: ViewGroup
    val rewindButton: ImageView
    val likedYouBadge: ViewGroup?
    val profileImagesRecyclerView: RecyclerView
    val indicator: CircleIndicator2
    val profileImagesViewPagerLeftBtn: View
    val profileImagesViewPagerRightBtn: View
    val leftOverlay: ImageView
    val rightOverlay: ImageView
    val shareBlockProfileView: ShareBlockProfileView?
    val profileDistanceIcon: ImageView
    val profileDistance: TextView
    val profileCityIcon: ImageView
    val profileCity: TextView
    val profileGradientCompletionPill: GradientBorderPill?
    val profileInformationContainer: ConstraintLayout
    val profileNameTextView: TextView
    val profileNameVerificationBadge: ImageView
    val profileAboutMeTitle: TextView
    val profileAboutDescription: TextView
    val linearLayoutAboutMe: LinearLayout?
    val keyInfoHeader: TextView
    val keyInfoZodiac: ProfileElement
    val keyInfoHeight: ProfileElement
    val keyInfoSmoking: ProfileElement
    val keyInfoGender: ProfileElement
    val keyInfoLookingFor: ProfileElement
    val keyInfoRelationshipStyle: ProfileElement
    val profileInterestsContainer: ViewGroup
    val profileInterestsFlowLayout: FlowLayout
    /**
     * Exposed as a whole generated binding rather than a single view, so callers reach the
     * container's own child views through it.
     */
    val profileTopArtistsContainer: EditTopArtistsContainerBinding
    val pridePinsContainer: LinearLayout?
    val pridePinsView: PridePinsView
    val textViewPridePinsAddYours: TextView?
    val lifestyleHeader: TextView
    val drinkingItem: ProfileElement
    val familyItem: ProfileElement
    val cannabisItem: ProfileElement
    val petsItem: ProfileElement
    val dietItem: ProfileElement
    val politicalItem: ProfileElement
    val religionItem: ProfileElement
    val sexualItem: ProfileElement
    val hometownItem: ProfileElement
    /**
     * The six answer slots come in pairs: each answer item binding has an add-your-answer
     * TextView, and the matching number suffix links the two.
     */
    val profileAnswer1: ItemProfileAnswerBinding
    val textViewAddYourAnswer1: TextView
    val profileAnswer2: ItemProfileAnswerBinding
    val textViewAddYourAnswer2: TextView
    val profileAnswer3: ItemProfileAnswerBinding
    val textViewAddYourAnswer3: TextView
    val profileAnswer4: ItemProfileAnswerBinding
    val textViewAddYourAnswer4: TextView
    val profileAnswer5: ItemProfileAnswerBinding
    val textViewAddYourAnswer5: TextView
    val profileAnswer6: ItemProfileAnswerBinding
    val textViewAddYourAnswer6: TextView
    val expandedView: NestedScrollView
    val expandedViewBottom: LinearLayout
    val newProfileEmptyBottomView: View

    /**
     * The three parameters have the same shape as LayoutInflater.inflate, with an optional
     * container and a flag for attaching to it.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean)
    fun resizeImagesToLayout()
    /**
     * The add-click callback is passed separately from the feeling, so the caller, not the
     * binding, decides what the add action does.
     */
    fun showFeeling(feeling: Feeling, onAddClick: () -> Unit)
    /**
     * Takes the whole profile rather than a flag, leaving each implementation to decide from the
     * profile data whether the about-me background shows.
     */
    fun handleAboutMeBackgroundVisibility(profile: NewProfile)
    fun hideUnusedElements()

    /**
     * Because root reads binding.root on every access, root always refers to the wrapped binding's
     * top view, and binding must already be set before root is first read.
     */
    interface ProfileBindingAdapter<T : ViewBinding> : BaseProfileViewBinding {
        val binding: T
        override val root: View
            get() = binding.root
    }
}
