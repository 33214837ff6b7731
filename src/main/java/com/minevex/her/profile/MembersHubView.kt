/*
 * Shows the members hub profile screen: a profile card with completion progress, an edit button
 * and an upgrade prompt that depends on the user's tier and on the A/B test type. The view creates
 * its presenter lazily and hands itself to it on attach and detach. It talks back through four
 * relays that the presenter observes: pull-to-refresh, analytics events, and the two buttons of
 * the complete-profile dialog. The presenter drives it through the View interface, for example
 * with refreshContent and displayCompleteYourProfileDialog. Every render path ends in setupLayout,
 * which stores the test type so that later refreshes reuse it.
 */
package com.minevex.her.profile

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.HerModalDialog
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.databinding.MembersHubViewBinding
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.extensions.visible
import com.minevex.her.login.UserStorage
import com.minevex.her.models.abtests.MembersHubAbTestType
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.EventEditButtonClicked
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.TierType
import com.minevex.her.models.users.NewUser
import com.minevex.her.premium.PremiumScreenLauncher
import com.minevex.her.profile.completion.ProfileCompletionActivity
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import java.util.Timer
import rx.Observable

class MembersHubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MembersHubPresenter.View,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflates with attachToParent set to true, so the child views exist from construction onward.
     */
    private val binding = MembersHubViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use, so a hideLoadingDialog call before any show still builds the dialog
     * just to dismiss it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context, R.string.loading).create()
    }

    /**
     * A BehaviorRelay replays its latest value to a new subscriber, so a refresh requested before
     * the presenter subscribes still reaches it.
     */
    private val refreshProfileRelay = BehaviorRelay.create<Unit>()
    /**
     * A PublishRelay delivers only to current subscribers, so events emitted while no one is
     * subscribed are lost.
     */
    private val trackEventRelay = PublishRelay.create<AnalyticsEvent>()
    /**
     * Overwritten by every setupLayout call; refreshContent reads it so that a refresh keeps the
     * last variant.
     */
    private var currentMembersHubType = MembersHubAbTestType.NONE
    /**
     * Emitted by the complete-profile dialog's buttons and observed by the presenter through the
     * accessors below.
     */
    internal val completeYourProfileDismissRelay = PublishRelay.create<Unit>()
    internal val completeYourProfilePositiveRelay = PublishRelay.create<Unit>()

    /**
     * The `as` cast throws if the application instance does not implement UserStorage.
     */
    private val userStorage by lazy { HerApplication.instance as UserStorage }
    private val storedVariables by lazy { SharedPreferencesStoredVariables() }
    private val analyticsService by lazy { HerApplication.instance.androidAnalytics }
    /**
     * Built on first access in onAttachedToWindow, so one presenter serves this view across all
     * attach and detach cycles. The use case shares the same storage and analytics instances.
     */
    private val presenter by lazy {
        MembersHubPresenter(
            userLocalRepository = HerApplication.instance.userLocalRepository,
            userStorage = userStorage,
            analyticsService = analyticsService,
            showCompleteProfileDialogUseCase = ShowCompleteProfileDialogUseCaseImpl(
                userStorage,
                storedVariables,
                analyticsService
            )
        )
    }

    /**
     * Exposed as plain Observables, so the presenter can subscribe to them but cannot emit on
     * them.
     */
    override fun onRefreshProfileRelay(): Observable<Unit> = refreshProfileRelay
    override fun trackEventRelay(): Observable<AnalyticsEvent> = trackEventRelay
    override fun onCompleteYourProfileDismissRelay(): Observable<Unit> = completeYourProfileDismissRelay
    override fun onCompleteYourProfilePositiveRelay(): Observable<Unit> = completeYourProfilePositiveRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached(this)
        // Listeners are set after the presenter attaches, so no click or refresh can emit before
        // the presenter has subscribed.
        setupListeners()
    }

    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    /**
     * Always renders with NONE, which hides both upgrade prompts because each one requires the A
     * or B variant.
     */
    override fun initProfileViewWithUser(newUser: NewUser) =
        initProfileViewWithUser(newUser, MembersHubAbTestType.NONE)

    /**
     * The presenter reports a changed tier or profile; the stored user is shown again.
     */
    override fun refreshContent() {
        // Runs on the UI thread through post and reloads the user from storage instead of taking a
        // user from the caller.
        post { updateProfileViewWithUser(userStorage.retrieveUser(), currentMembersHubType) }
    }

    fun initProfileViewWithUser(
        newUser: NewUser,
        membersHubType: MembersHubAbTestType
    ) {
        binding.newProfileView.initWithUser(newUser)
        setLayoutData(newUser, membersHubType)
    }

    fun updateProfileViewWithUser(
        newUser: NewUser,
        membersHubType: MembersHubAbTestType
    ) {
        binding.newProfileView.initWithUser(newUser)
        setLayoutData(newUser, membersHubType)
    }

    /**
     * Uses the given tier rather than the stored user, so the layout can show the new tier before
     * storage is updated; each call creates a new Timer.
     */
    fun updateLayoutOnPPPPurchase(tierType: TierType, membersHubType: MembersHubAbTestType) {
        Timer().scheduleOnUiThread(500L) {
            setupLayout(membersHubType, tierType)
        }
    }

    private fun setLayoutData(newUser: NewUser, membersHubType: MembersHubAbTestType) {
        binding.newProfileView.setCompletionProgress(newUser.completeness)
        // A user without premium status counts as tier NONE, which in variant A shows the "get
        // premium" prompt.
        setupLayout(membersHubType, newUser.premiumStatus?.tierType ?: TierType.NONE)
    }

    /**
     * The dialog cannot be cancelled, so it closes only through a button, and each button emits
     * one relay event.
     */
    override fun displayCompleteYourProfileDialog() {
        Timer().scheduleOnUiThread(500L) {
            context?.let {
                HerModalDialog.Builder()
                    .setImage(R.drawable.flaming_heart)
                    .setTitle(R.string.want_more_matches)
                    .setSubtitle(R.string.users_with_complete_profiles_get_more_matches)
                    .setPrimaryButtonText(R.string.complete_my_profile)
                    .setIsCancelable(false)
                    .setPrimaryCallback {
                        // The relay fires before navigation, so the presenter records the choice
                        // even when the host is not a MainActivity.
                        completeYourProfilePositiveRelay.call(Unit)
                        startProfileCompletionActivity()
                    }
                    .setSecondaryButtonText(R.string.ask_me_later)
                    .setSecondaryCallback {
                        completeYourProfileDismissRelay.call(Unit)
                    }
                    .build()
                    .displayModalDialog(it)
            }
        }
    }

    fun displayError() {
        toast(R.string.generic_error_message)
    }

    fun displayLoadingDialog() {
        loadingDialog.show()
    }

    fun hideLoadingDialog() {
        // Also stops the pull-to-refresh spinner that onRefresh started.
        binding.swipeRefresh.isRefreshing = false
        loadingDialog.dismiss()
    }

    override fun onRefresh() {
        refreshProfileRelay.call(Unit)
    }

    /**
     * Examples: B_VARIANT with GOLD shows the subscription button and hides the text prompt;
     * A_VARIANT with PLATINUM hides both; NONE hides both for every tier.
     */
    private fun setupLayout(memberHubType: MembersHubAbTestType, tierType: TierType) {
        currentMembersHubType = memberHubType
        binding.textViewEditProfile.setTextColor(getEditProfileTextViewTextColor(memberHubType))
        binding.textViewEditProfile.setBackgroundResource(
            getEditProfileTextViewBackgroundResource(
                memberHubType
            )
        )
        binding.subscriptionStatusButton.setTier(tierType)
        binding.subscriptionStatusButton.isVisible =
            memberHubType == MembersHubAbTestType.B_VARIANT && tierType != TierType.PLATINUM
        binding.textViewGetPremiumOrPlatinum.isVisible =
            memberHubType == MembersHubAbTestType.A_VARIANT && tierType != TierType.PLATINUM
        // For tiers other than NONE and GOLD, the prompt keeps its earlier background and text.
        getTextViewGetGoldOrPremiumBackgroundResource(tierType)?.let {
            binding.textViewGetPremiumOrPlatinum.setBackgroundResource(
                it
            )
        }
        getTextViewGetGoldOrPremiumText(tierType)?.let { binding.textViewGetPremiumOrPlatinum.setText(it) }
        binding.textViewEditProfile.visible()
    }

    private fun setupListeners() {
        // Runs on each attach, and setOnClickListener replaces the previous listener, so handlers
        // do not pile up.
        binding.textViewEditProfile.setOnClickListener {
            trackEventRelay.call(EventEditButtonClicked())
            startEditProfileActivity()
        }
        // Both upgrade controls open the same premium screen.
        binding.textViewGetPremiumOrPlatinum.setOnClickListener { openPPP() }
        binding.subscriptionStatusButton.setOnClickListener { openPPP() }
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.newProfileView.onProfileCompletionButtonClick {
            startProfileCompletionActivity()
        }
    }

    private fun openPPP() {
        context?.let {
            PremiumScreenLauncher.Builder()
                .withInitialFeature(KnownPremiumFeatures.NONE)
                .withOrigin("my-profile")
                .build(it)
                .show()
        }
    }

    private fun getEditProfileTextViewBackgroundResource(membersHubAbTestType: MembersHubAbTestType):
            Int {
        // Variant A gets the light background together with black text from
        // getEditProfileTextViewTextColor; every other type gets the primary background with white
        // text.
        return if (membersHubAbTestType == MembersHubAbTestType.A_VARIANT) {
            R.drawable.rectangle_default_corners_color_primary_light
        } else {
            R.drawable.rectangle_default_corners_color_primary
        }
    }

    private fun getTextViewGetGoldOrPremiumBackgroundResource(tierType: TierType): Int? {
        // NONE maps to the gold gradient with "get premium", and GOLD maps to the platinum
        // gradient with "get platinum".
        return when (tierType) {
            TierType.NONE -> R.drawable.rectangle_default_corners_gold_gradient
            TierType.GOLD -> R.drawable.rectangle_default_corners_platinum_gradient
            else -> null
        }
    }

    private fun getTextViewGetGoldOrPremiumText(tierType: TierType): Int? {
        return when (tierType) {
            TierType.NONE -> R.string.get_premium
            TierType.GOLD -> R.string.get_platinum
            else -> null
        }
    }

    private fun getEditProfileTextViewTextColor(membersHubAbTestType: MembersHubAbTestType): Int {
        return if (membersHubAbTestType == MembersHubAbTestType.A_VARIANT) {
            context.getColorCompat(R.color.black)
        } else {
            context.getColorCompat(R.color.white)
        }
    }

    internal fun startProfileCompletionActivity() {
        // Works only when the view is hosted by MainActivity; with any other context the call does
        // nothing, and the result comes back to MainActivity.
        val activity = context as? MainActivity
        activity?.startActivityForResult(
            Intent(activity, ProfileCompletionActivity::class.java),
            6765
        )
    }

    private fun startEditProfileActivity() {
        val activity = context as? MainActivity
        activity?.startActivityForResult(
            Intent(activity, EditProfileActivity::class.java),
            EDIT_PROFILE_FROM_PROFILE_TAB
        )
    }

    /**
     * Sends the same event as pull-to-refresh, for callers outside the view.
     */
    fun refreshProfile() {
        refreshProfileRelay.call(Unit)
    }

    companion object {
        /**
         * Request code that MainActivity receives back with the result of the edit flow started
         * from this tab.
         */
        const val EDIT_PROFILE_FROM_PROFILE_TAB = 9012
    }
}
