/*
 * A profile card view that inflates its layout into itself and fills a header, photo pager,
 * completion pill, feelings bubble and item list from the values given to init. It passes each
 * user action to a nullable callback property that the host assigns. Most listeners read those
 * properties at click time, but setupSelfPhotosAdapter and init capture onProfilePhotoClick and
 * onAddFeelingClick when they run, so those two must be assigned first. init only fills the list
 * after setupSelfAdapter has created the adapter. configureVisibility stores two flags that the
 * scroll listener reads to decide whether the floating like, skip and superlike buttons slide in
 * or hide.
 */
package com.minevex.feature_profile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.R
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.shrinkOnTouch
import com.minevex.coreui.extensions.translateBottomToUp
import com.minevex.feature_profile.data.SelfProfileItem
import com.minevex.feature_profile.databinding.ProfileCardViewBinding
import com.minevex.feature_profile.ui.adapter.ProfileAdapterItemClick
import com.minevex.feature_profile.ui.adapter.SelfProfileAdapter
import com.minevex.feature_profile.ui.adapter.SocialButtonType
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.users.VerifiedStatus

class ProfileCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {

    /**
     * Set only by configureVisibility. When true, the scroll listener slides the floating buttons
     * in once the content has scrolled past its threshold.
     */
    private var isFloatingLikeAndSkipButtonsAnimated = false
    /**
     * When true, the scroll listener ignores scrolling, so the floating buttons stay where
     * configureVisibility put them.
     */
    private var isFloatingSkipAndLikeButtonsAlwaysVisible = false

    /**
     * Null until setupSelfAdapter runs. Until then, init skips submitList through the safe call.
     */
    private var selfProfileAdapter: SelfProfileAdapter? = null

    /**
     * The layout is attached to this view, so its root becomes this view's first child, which the
     * scroll threshold measures.
     */
    private val binding =
        ProfileCardViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Listeners are registered once, at construction. Their lambdas look up the callback
     * properties on each event, so callbacks assigned after construction still fire.
     */
    init {
        setupListeners()
        binding.includeSkipAndLikeFloatingButton.run {
            cardViewFloatingLike.shrinkOnTouch()
            cardViewFloatingDislike.shrinkOnTouch()
        }
    }

    var onFirstScrollDown: (() -> Unit)? = null
    var onAddYourPridePinClick: (() -> Unit)? = null
    var onAddYourQuestionsClick: (() -> Unit)? = null
    var onLikeButtonClick: ((position: Int) -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onBlockClick: (() -> Unit)? = null
    var onReportClick: (() -> Unit)? = null
    var onViewEventsClick: (() -> Unit)? = null
    var onViewPostsClick: (() -> Unit)? = null
    var onSwipeToPull: (() -> Unit)? = null
    var onAddFeelingClick: (() -> Unit)? = null
    var onProfilePhotoClick: (() -> Unit)? = null
    var onImageViewReportClick: (() -> Unit)? = null
    var onImageViewRewindClick: (() -> Unit)? = null
    var onVerifiedClick: (() -> Unit)? = null
    var onProfileCompletionClick: (() -> Unit)? = null

    var onFloatingLikeClick: (() -> Unit)? = null
    var onFloatingSkipClick: (() -> Unit)? = null
    var onFloatingSuperlikeClick: (() -> Unit)? = null

    /**
     * onProfilePhotoClick is passed by value here, so a value assigned after this call never
     * reaches the photo view.
     */
    fun setupSelfPhotosAdapter(imageLoader: ImageLoader.Builder) {

        binding.selfProfilePhotoAdapterView.init(
            imageLoader,
            onProfilePhotoClick
        )
    }

    /**
     * Each call creates a new adapter and replaces the old one, so items must be submitted again
     * through init. The click lambda maps each ProfileAdapterItemClick to its callback, read at
     * click time.
     */
    fun setupSelfAdapter(imageLoader: ImageLoader.Builder) {
        this.selfProfileAdapter = SelfProfileAdapter(imageLoader) { profileAdapterItemClick ->
            when (profileAdapterItemClick) {
                ProfileAdapterItemClick.AddYourPridePinClick -> onAddYourPridePinClick?.invoke()
                ProfileAdapterItemClick.AddYourQuestionsClick -> onAddYourQuestionsClick?.invoke()
                is ProfileAdapterItemClick.LikeButtonClick -> {
                    onLikeButtonClick?.invoke(profileAdapterItemClick.position)
                }

                ProfileAdapterItemClick.ShareButtonClick -> onShareClick?.invoke()
                ProfileAdapterItemClick.BlockButtonClick -> onBlockClick?.invoke()
                ProfileAdapterItemClick.ReportButtonClick -> onReportClick?.invoke()
                is ProfileAdapterItemClick.SocialButtonClick -> when (profileAdapterItemClick.socialButtonType) {
                    SocialButtonType.EVENTS -> onViewEventsClick?.invoke()
                    SocialButtonType.POSTS -> onViewPostsClick?.invoke()
                }
            }
        }

        binding.recyclerViewSelfProfile.adapter = this@ProfileCardView.selfProfileAdapter
    }

    /**
     * The header, pills, feelings and list are all refreshed from the arguments, so the method can
     * be called again for a new profile.
     */
    fun init(
        photos: List<String>,
        nameAndAge: String,
        verifiedStatus: VerifiedStatus.Status?,
        distance: Double,
        isMetric: Boolean,
        location: String,
        completion: Float,
        feeling: Feeling?,
        likedYou: Boolean,
        profileItems: List<SelfProfileItem>,
        enabledSwipeRefresh: Boolean,
        hasSuperlikedTheUser: Boolean = false
    ) {
        binding.apply {
            selfProfilePhotoAdapterView.setPhotos(photos)
            profileHeaderView.setNameAndAge(nameAndAge)
            profileHeaderView.setVerifiedIcon(verifiedStatus)
            profileHeaderView.setDistance(distance, isMetric)
            profileHeaderView.setSecondaryInfo(location, R.drawable.house_location)
            profileCompletionPill.setBorderProgress(completion)
            this@ProfileCardView.selfProfileAdapter?.submitList(profileItems)


            // Passes the current onAddFeelingClick value, so the add button is wired only if that
            // callback was set before this call.
            setupFeelings(feeling, onAddFeelingClick)

            // A superlike takes precedence: with likedYou true and hasSuperlikedTheUser true, the
            // liked-you pill is GONE and the wildflower indicator is VISIBLE.
            includedLikedYouPill.root.visibility =
                if (likedYou && !hasSuperlikedTheUser) VISIBLE else GONE

            includedWildflowerIndicator.root.visibility =
                if (hasSuperlikedTheUser) VISIBLE else GONE


            // Any completion above 0, for example 0.4, shows the pill. The block below only
            // chooses between INVISIBLE and GONE when completion is 0 or less and likedYou is
            // false: INVISIBLE (space kept) with no feeling, GONE with a feeling.
            profileCompletionPill.visibility =
                if (completion > 0) VISIBLE else GONE
            if (!likedYou && completion <= 0) {
                if (feeling == null) {
                    profileCompletionPill.setInvisible()
                } else {
                    profileCompletionPill.setGone()
                }
            }

            swipeToRefreshLayout.isEnabled = enabledSwipeRefresh
            // Stops any running refresh spinner, so each init call ends a pull-to-refresh started
            // through onSwipeToPull.
            swipeToRefreshLayout.isRefreshing = false
        }
    }

    fun configureVisibility(
        isImageViewReportVisible: Boolean,
        isFloatingSkipAndLikeButtonsAnimated: Boolean,
        isFloatingSkipAndLikeButtonsAlwaysVisible: Boolean = false,
        isRewindVisible: Boolean
    ) {
        binding.selfProfilePhotoAdapterView.configureVisibility(
            isImageViewReportVisible,
            isRewindVisible
        )

        this.isFloatingLikeAndSkipButtonsAnimated = isFloatingSkipAndLikeButtonsAnimated
        this.isFloatingSkipAndLikeButtonsAlwaysVisible = isFloatingSkipAndLikeButtonsAlwaysVisible

        // The bottom padding keeps the last content out from under the floating buttons. It also
        // zeroes the other three paddings, and a later call with both flags false does not remove
        // it.
        if (isFloatingSkipAndLikeButtonsAnimated || isFloatingSkipAndLikeButtonsAlwaysVisible) {
            val paddingBottom = context.resources.getDimensionPixelSize(R.dimen.grid12x)
            binding.constraintLayoutContent.setPadding(0, 0, 0, paddingBottom)
        }

        if (isFloatingSkipAndLikeButtonsAlwaysVisible) {
            // In always-visible mode the buttons slide in at once, since the scroll listener will
            // never show them.
            binding.includeSkipAndLikeFloatingButton.root.translateBottomToUp()
        }
    }

    private fun setupFeelings(
        feeling: Feeling?,
        onAddFeelingClick: (() -> Unit)?
    ) {
        // With a feeling, the name row gets a black background and the bubble is shown. Without
        // one, the background is cleared and the feeling views are hidden.
        if (feeling != null) {
            binding.apply {
                linearLayoutNameAndPills.setBackgroundColor(context.getColorCompat(R.color.black))
                linearLayoutFeelings.setVisible()
                viewRecyclerTopBackground.setVisible()
                feelingsBubble.setContent(feeling)
                feelingsBubble.enableTransparency()
                // The add button is enabled only when a callback exists.
                if (onAddFeelingClick != null)
                    feelingsBubble.enableAddButton {
                        onAddFeelingClick.invoke()
                    }
            }
        } else {
            binding.apply {
                linearLayoutNameAndPills.background = null
                linearLayoutFeelings.setGone()
                viewRecyclerTopBackground.setGone()
            }
        }
    }

    private fun setupListeners() {
        binding.profileHeaderView.setOnVerifiedClickListener {
            onVerifiedClick?.invoke()
        }
        binding.profileCompletionPill.setGradientButtonClickListener {
            onProfileCompletionClick?.invoke()
        }
        binding.selfProfilePhotoAdapterView.setOnImageViewReportClick {
            onImageViewReportClick?.invoke()
        }
        binding.selfProfilePhotoAdapterView.setOnImageViewRewindClick {
            onImageViewRewindClick?.invoke()
        }
        // getChildAt refers to this card view, not the scroll view. For a first child 2000 px
        // tall, the threshold is 40 px: any scroll event above 40 calls onFirstScrollDown, and
        // scrolling back to 40 or less hides the buttons.
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (!isFloatingSkipAndLikeButtonsAlwaysVisible) {
                // Scrolled past 2% of the first child's height
                if (scrollY > getChildAt(0).height * 0.02) {
                    onFirstScrollDown?.invoke()

                    // The visibility check keeps the slide-in animation from restarting on every
                    // scroll event while the buttons are already shown.
                    if (isFloatingLikeAndSkipButtonsAnimated && binding.includeSkipAndLikeFloatingButton.root.visibility != VISIBLE)
                        binding.includeSkipAndLikeFloatingButton.root.translateBottomToUp()
                } else {
                    // This hides the buttons near the top even when animation is off.
                    binding.includeSkipAndLikeFloatingButton.root.setGone()
                }
            }
        })

        binding.includeSkipAndLikeFloatingButton.run {
            cardViewFloatingLike.setOnClickListener {
                onFloatingLikeClick?.invoke()
            }
            cardViewFloatingDislike.setOnClickListener {
                onFloatingSkipClick?.invoke()
            }
            cardViewFloatingSuperlike.setOnClickListener {
                onFloatingSuperlikeClick?.invoke()
            }
        }
        // The spinner started here keeps running until the host calls init again, which resets
        // isRefreshing.
        binding.swipeToRefreshLayout.setOnRefreshListener {
            onSwipeToPull?.invoke()
        }
    }

}
