/*
 * Hosts the profile tab screen. It inflates its binding and wires the click and swipe listeners.
 * It then either draws a supplied user at once or hands itself to a lazily built presenter, which
 * pushes state back through the MembersHubPresenter.View callbacks. User actions go out as events
 * on PublishRelay fields, which the presenter reads through the relay accessor methods, while
 * navigation is started here on the hosting AppCompatActivity. On the first attach only, the deep
 * link is parsed and may open the edit profile or friends screen. Refresh requests from the
 * presenter or from swipe-to-refresh are forwarded to MembersHubViewListener.
 */
package com.minevex.her.profile.membershub

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.unifyDeeplinkHosts
import com.minevex.coreui.modal.HerModalDialog
import com.minevex.her.R
import com.minevex.her.RequestCode
import com.minevex.her.databinding.MembersHubViewBinding
import com.minevex.her.extensions.visible
import com.minevex.her.login.UserStorage
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventEditButtonClicked
import com.minevex.her.models.extensions.isNumeric
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.TierType
import com.minevex.her.models.users.NewUser
import com.minevex.her.premium.PremiumScreenLauncher
import com.minevex.her.profile.EditProfileActivity
import com.minevex.her.profile.MembersHubPresenter
import com.minevex.her.profile.ProfileFriendsActivity
import com.minevex.her.profile.ShowCompleteProfileDialogUseCaseImpl
import com.minevex.her.profile.completion.ProfileCompletionActivity
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import rx.Observable

/**
 * Shows the current user's profile with edit, premium and completion entry points. A supplied user
 * is drawn directly, otherwise the presenter loads it. stringUri is a deep link acted on at the
 * first attach.
 */
class MembersHubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val stringUri: String? = null,
    private val user: NewUser? = null,
    private val membersHubViewListener: MembersHubViewListener,
) : ConstraintLayout(context, attrs, defStyleAttr), MembersHubPresenter.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's children at
     * construction, before any attach.
     */
    private val binding = MembersHubViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * PublishRelay only delivers events emitted while subscribed, so a re-attached presenter
     * does not receive earlier events again.
     */
    private val refreshProfileRelay = PublishRelay.create<Unit>()
    /**
     * Carries analytics events from clicks, such as the edit button, to the presenter.
     */
    private val trackEventRelay = PublishRelay.create<AnalyticsEvent>()
    /**
     * Fired by the secondary and primary buttons of the complete-your-profile dialog respectively;
     * see displayCompleteYourProfileDialog.
     */
    private val completeYourProfileDismissRelay = PublishRelay.create<Unit>()
    private val completeYourProfilePositiveRelay = PublishRelay.create<Unit>()
    /**
     * Kept on the instance, so it still reads true after the same view is detached and
     * re-attached.
     */
    private var deepLinkHandled = false

    /**
     * These lazy fields resolve on first use; the presenter is first touched in onAttachedToWindow
     * when no user is supplied, or otherwise in onDetachedFromWindow.
     */
    private val userStorage: UserStorage by lazy { HerApplication.instance }
    private val storedVariables: StoredVariables by lazy { SharedPreferencesStoredVariables() }
    private val analyticsService: AnalyticsService by lazy { HerApplication.instance.androidAnalytics }
    /**
     * The completion dialog use case gets the same userStorage, storedVariables and
     * analyticsService instances that this view holds.
     */
    private val presenter: MembersHubPresenter by lazy {
        MembersHubPresenter(
            userStorage = userStorage,
            analyticsService = analyticsService,
            userLocalRepository = HerApplication.instance.userLocalRepository,
            showCompleteProfileDialogUseCase = ShowCompleteProfileDialogUseCaseImpl(
                userStorage,
                storedVariables,
                analyticsService,
            ),
        )
    }

    override fun onRefreshProfileRelay(): Observable<Unit> = refreshProfileRelay

    override fun trackEventRelay(): Observable<AnalyticsEvent> = trackEventRelay

    override fun onCompleteYourProfileDismissRelay(): Observable<Unit> = completeYourProfileDismissRelay

    override fun onCompleteYourProfilePositiveRelay(): Observable<Unit> = completeYourProfilePositiveRelay

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // setup listeners
        setupListeners()

        // Load User
        if (user != null) {
            // A supplied user is drawn straight away and the presenter is not attached on this
            // branch.
            initProfileViewWithUser(user)
        } else {
            presenter.onViewAttached(this)
        }

        // Runs only on the first attach, so re-attaching does not launch the target screen again.
        if (!deepLinkHandled) {
            deepLinkHandled = true
            handleDeepLink()
        }
    }

    override fun onDetachedFromWindow() {
        // The presenter is released before super runs, while the view is still attached.
        presenter.onViewDetached(this)

        super.onDetachedFromWindow()
    }

    override fun initProfileViewWithUser(newUser: NewUser) {
        binding.newProfileView.initWithUser(newUser)
        binding.newProfileView.showProfileCompletion(true)
        binding.newProfileView.setCompletionProgress(newUser.completeness)

        // A user counts as premium when the tier is PLATINUM or activeTier matches the fixed
        // string; a null premiumStatus makes both checks false, so the premium entry point is
        // shown.
        val isPremium = newUser.premiumStatus?.tierType == TierType.PLATINUM || newUser.premiumStatus?.activeTier == "grandma"
        binding.textViewGetPremiumOrPlatinum.visibility = if (isPremium) View.GONE else View.VISIBLE
        binding.textViewEditProfile.visible()
    }

    override fun refreshContent() {
        membersHubViewListener.refreshContent()
    }

    override fun displayCompleteYourProfileDialog() {
        val context = getContext() ?: return

        // Not cancelable, so the user leaves it through one of the two buttons; the primary path
        // emits its relay event before launching profile completion, while the secondary path only
        // emits.
        HerModalDialog.Builder()
            .setImage(R.drawable.flaming_heart)
            .setTitle(R.string.want_more_matches)
            .setSubtitle(R.string.users_with_complete_profiles_get_more_matches)
            .setPrimaryButtonText(R.string.complete_my_profile)
            .setIsCancelable(false)
            .setPrimaryCallback {
                completeYourProfilePositiveRelay.call(Unit)
                startProfileCompletionActivity()
            }
            .setSecondaryButtonText(R.string.ask_me_later)
            .setSecondaryCallback {
                completeYourProfileDismissRelay.call(Unit)
            }
            .build()
            .displayModalDialog(context)
    }

    /**
     * Swipe-to-refresh takes the same path as the presenter's refreshContent.
     */
    override fun onRefresh() {
        membersHubViewListener.refreshContent()
    }

    /**
     * Called on each attach; setting a listener replaces the previous one, so repeated attaches do
     * not stack handlers.
     */
    private fun setupListeners() {
        with(binding) {
            textViewEditProfile.setOnClickListener {
                trackEventRelay.call(EventEditButtonClicked())
                startEditProfileActivity()
            }
            textViewGetPremiumOrPlatinum.setOnClickListener { openPPP() }
            swipeRefresh.setOnRefreshListener(this@MembersHubView)
            newProfileView.onProfileCompletionButtonClick { startProfileCompletionActivity() }
        }
    }

    /**
     * Opens the premium screen with no initial feature and origin my-profile; does nothing when no
     * AppCompatActivity is found.
     */
    private fun openPPP() {
        getActivity()?.let {
            PremiumScreenLauncher.Builder()
                .withInitialFeature(KnownPremiumFeatures.NONE)
                .withOrigin("my-profile")
                .build(it)
                .show()
        }
    }

    /**
     * Started for result, so the hosting activity receives the PROFILE_COMPLETION code in
     * onActivityResult.
     */
    private fun startProfileCompletionActivity() {
        val activity = getActivity() ?: return
        activity.startActivityForResult(
            Intent(activity, ProfileCompletionActivity::class.java),
            RequestCode.PROFILE_COMPLETION.id,
        )
    }

    /**
     * Uses the same request code as the deep link edit path, so the host gets both results under
     * one code.
     */
    private fun startEditProfileActivity() {
        val activity = getActivity() ?: return
        activity.startActivityForResult(
            Intent(activity, EditProfileActivity::class.java),
            RequestCode.EDIT_PROFILE_FROM_PROFILE_TAB.id,
        )
    }

    @Suppress("ComplexMethod")
    private fun handleDeepLink() {
        // Segment 1 selects the action (edit or friends), segment 2 the edit mode and segment 3 an
        // optional numeric id; any other segment 1 does nothing.
        val uri = Uri.parse(stringUri ?: "")
        val segments = uri.unifyDeeplinkHosts()
        if (segments.getOrNull(1) == "edit") {
            // -1 means no id; these defaults reach the edit screen unchanged when segment 2 is
            // absent or unknown.
            var questionId = -1
            var propertyId = -1
            var showQuestionPicker = false
            when (segments.getOrNull(2)) {
                "topartists", "spotify" -> {
                    getActivity()?.let {
                        val editIntent = Intent(it, EditProfileActivity::class.java).apply {
                            putExtra("top_artists_mode", true)
                        }
                        it.startActivity(editIntent)
                    }
                    return
                }
                "questions" -> {
                    // For example, edit/questions/42 gives questionId 42 and no picker, while
                    // edit/questions or a non-numeric id gives -1 and opens the question picker
                    // instead.
                    questionId = segments.getOrNull(3)?.let { if (it.isNumeric()) it.toInt() else null } ?: -1
                    showQuestionPicker = questionId == -1
                }
                "properties" -> {
                    // For example, edit/properties/7 gives propertyId 7, while questionId stays -1
                    // and the picker stays off.
                    propertyId = segments.getOrNull(3)?.let { if (it.isNumeric()) it.toInt() else null } ?: -1
                }
            }
            getActivity()?.let {
                val editIntent = Intent(it, EditProfileActivity::class.java).apply {
                    putExtra("question_picker_mode", showQuestionPicker)
                    putExtra("property_id", propertyId)
                    putExtra("question_id", questionId)
                }
                it.startActivityForResult(editIntent, RequestCode.EDIT_PROFILE_FROM_PROFILE_TAB.id)
            }
        } else if (segments.getOrNull(1) == "friends") {
            // Friends opens for the current user and is not started for result.
            getActivity()?.let { ProfileFriendsActivity.startForCurrentUser(it) }
        }
    }

    /**
     * Looks up the AppCompatActivity hosting this view; every caller here skips its work when this
     * returns null.
     */
    private fun getActivity(): AppCompatActivity? = context?.findAppCompatActivity()
}
