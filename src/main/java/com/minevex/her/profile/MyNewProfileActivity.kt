/*
 * Shows the signed-in user's own profile, with a completeness bar and an optional nudge dialog.
 * onResume either forwards the launching intent to EditProfileActivity when the edit-mode extra is
 * set, or calls renderView. Pull-to-refresh, an OK result from the edit screen and RefreshUser
 * events all go through renderView too. Each of these passes a callback that stops the swipe
 * spinner. checkProfileCompletion shows the percent bar and may show the dialog when completeness
 * lies between 0 and 99.9.
 */
package com.minevex.her.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.HerModalDialog
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.databinding.ActivityMyNewProfileBinding
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventEditButtonClicked
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.models.users.NewUser
import com.minevex.her.profile.completion.ProfileCompletionActivity
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import timber.log.Timber
import kotlin.math.roundToInt

class MyNewProfileActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityMyNewProfileBinding

    /**
     * Set to true in onResume before subscribing, so repeated resumes subscribe to RefreshUser
     * events only once per activity instance.
     */
    private var isSubscribedToUserRefresh = false

    /**
     * Lazy, so storedVariables and analyticsService are read only when the dialog check first
     * runs.
     */
    private val showCompleteProfileDialogUseCase: ShowCompleteProfileDialogUseCase by lazy {
        ShowCompleteProfileDialogUseCaseImpl(
            HerApplication.instance,
            storedVariables,
            analyticsService
        )
    }

    private val abTestService: ABTestsService by lazy {
        HerApplication.instance.abTestsService
    }

    /**
     * screenOpen is called in onCreate and screenExit in onDestroy, so one open/exit pair spans
     * the activity's lifetime.
     */
    private val analyticsHelper = AnalyticsScreenVisibleHelper(ScreenTracked.MY_PROFILE)

    /**
     * A getter, not a stored field, so the application's analytics instance is read again on each
     * access.
     */
    private val analyticsService: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    private val storedVariables: StoredVariables by lazy {
        SharedPreferencesStoredVariables()
    }

    /**
     * This is built when the activity is constructed, before onCreate, so HerApplication.instance
     * must already be set; it serves as the ProfileRepository.
     */
    private val profileDomainService = ProfileDomainService(
        HerApplication.instance.retroCalls.profilesService,
        HerApplication.instance
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyNewProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureToolbar(binding.toolbar)
        analyticsHelper.screenOpen(analyticsService)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_my_new_profile, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()

        // The edit-mode path reuses the incoming intent, so every extra it carries, such as the
        // top-artists flag from startTopArtistsEdit, reaches EditProfileActivity.
        val shouldOpenEditMode = intent.getBooleanExtra(EXTRA_EDIT_MODE, false)

        if (shouldOpenEditMode) {
            intent.setClass(this, EditProfileActivity::class.java)
            startActivityForResult(intent, EDIT_PROFILE_REQUEST_CODE)
            // Clears the flag on this activity's own intent after launching, so the onResume that
            // follows the return from editing renders the profile instead of opening edit again.
            intent.putExtra(EXTRA_EDIT_MODE, false)
        } else {
            renderView {
                binding.swipeToRefreshLayout.isRefreshing = false
            }
            supportActionBar?.title = getString(R.string.title_activity_my_profile)

            // The flag is set before the subscription is made, so a second onResume sees it as
            // already subscribed.
            val shouldSubscribeToUserRefresh = !isSubscribedToUserRefresh
            isSubscribedToUserRefresh = true
            if (shouldSubscribeToUserRefresh) bg {
                subscribeUntilDestroyed(EventBus.observeUserEvents(Event.RefreshUser::class)) {
                    ui {
                        renderView {
                            binding.swipeToRefreshLayout.isRefreshing = false
                        }
                    }
                }
            }
        }

        // Set on every resume, in both branches, so the listener is in place whichever path ran.
        binding.swipeToRefreshLayout.setOnRefreshListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit action is handled here; every item, including this one, still returns the
        // superclass result.
        if (item.itemId == R.id.action_is_not_editing) {
            analyticsService.sendEvent(EventEditButtonClicked())
            startActivityForResult(
                Intent(
                    this,
                    EditProfileActivity::class.java
                ), EDIT_PROFILE_REQUEST_CODE
            )
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result re-renders, with the spinner shown first; a cancelled edit leaves the
        // view as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                EDIT_PROFILE_REQUEST_CODE -> {
                    binding.swipeToRefreshLayout.isRefreshing = true
                    renderView {
                        binding.swipeToRefreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        renderView {
            binding.swipeToRefreshLayout.isRefreshing = false
        }
    }

    override fun onDestroy() {
        analyticsHelper.screenExit(analyticsService)
        super.onDestroy()
    }

    /**
     * For 42.6 the text gets 43 and the guideline is placed at 0.426; for 0 or below, the
     * guideline sits at 0.
     */
    private fun setPercentCompleteView(percentComplete: Float) {
        binding.percentCompleteText.text =
            getString(R.string.percent_complete, percentComplete.roundToInt())
        binding.completedContainer.visibility = View.VISIBLE

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            resources.getIntArray(R.array.logInProgressColors)
        )

        binding.percentCompleteProgressBar.background = gradientDrawable
        binding.percentCompleteProgressBarGuideline.setGuidelinePercent(
            if (percentComplete > 0) (percentComplete / 100) else 0.0f
        )

        // Tapping the bar opens ProfileCompletionActivity, the same target as the dialog's primary
        // button.
        binding.completedContainer.setOnClickListener {
            ProfileCompletionActivity.start(this)
        }
    }

    /**
     * With forceRefresh true, or when the stored profile equals NewProfile.EMPTY, the stored user
     * is ignored and the server is queried. Otherwise the stored user is drawn at once. Either way
     * finishCallback runs once the view is drawn or the fetch fails.
     */
    private fun renderView(
        forceRefresh: Boolean = true,
        finishCallback: () -> Unit
    ) {
        val user = with(HerApplication.instance.retrieveUser()) {
            if (profile == NewProfile.EMPTY || forceRefresh) {
                null
            } else {
                this
            }
        }

        if (user != null) {
            binding.newProfileView.initWithUser(user)

            // Values above 99.9, such as 100, and negative values hide the container.
            if (0.0f <= user.completeness && user.completeness <= 99.9f) {
                checkProfileCompletion(user)
                binding.completedContainer.visibility = View.VISIBLE
            } else {
                binding.completedContainer.visibility = View.GONE
            }
            finishCallback()
        } else {
            // No usable cached profile or a refresh was requested: fetch the user from the server
            bg {
                // The success handler saves the fetched user before drawing it, so later
                // retrieveUser calls return it.
                subscribeUntilDestroyed(profileDomainService.ownLoginProfile(),
                    { newUser ->
                        ui {
                            HerApplication.instance.saveNewUser(newUser)
                            binding.newProfileView.initWithUser(newUser)

                            checkProfileCompletion(newUser)
                            finishCallback()
                        }
                    },
                    { error ->
                        ui {
                            Timber.w(error)

                            with(error) {
                                // Uses the error's own message when it has one, otherwise a
                                // generic not-available text.
                                if (message != null) toast(message!!)
                                else toast(getString(R.string.this_user_is_not_available))

                                // Stops the spinner before the delayed finish, so the screen is
                                // not left refreshing while it closes.
                                finishCallback()

                                // close the screen after a short delay
                                Handler().postDelayed({
                                    finish()
                                }, 1500)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Repeats the range check that renderView makes for the stored-user path, because the fetch
     * path calls this method directly.
     */
    private fun checkProfileCompletion(user: NewUser) {
        if (0.0f <= user.completeness && user.completeness <= 99.9f) {
            setPercentCompleteView(user.completeness)
            binding.completedContainer.visibility = View.VISIBLE
            checkIfShouldShowCompleteProfileDialog()
        } else {
            binding.completedContainer.visibility = View.GONE
        }
    }

    private fun checkIfShouldShowCompleteProfileDialog() {
        // The use case decides whether to show the dialog, and onDialogShown is recorded before
        // the dialog is built.
        if (showCompleteProfileDialogUseCase.shouldDisplayCompleteYourProfileDialog()) {
            showCompleteProfileDialogUseCase.onDialogShown()

            // The dialog cannot be cancelled, so the user leaves it only through one of the two
            // buttons, and each button reports its own tracking event.
            HerModalDialog
                .Builder()
                .setImage(R.drawable.flaming_heart)
                .setTitle(R.string.want_more_matches)
                .setSubtitle(R.string.users_with_complete_profiles_get_more_matches)
                .setPrimaryButtonText(R.string.complete_my_profile)
                .setIsCancelable(false)
                .setPrimaryCallback {
                    ProfileCompletionActivity.start(this)
                    showCompleteProfileDialogUseCase.trackCompletionNudgeCtaTapped()
                }
                .setSecondaryButtonText(R.string.ask_me_later)
                .setSecondaryCallback {
                    showCompleteProfileDialogUseCase.trackCompletionNudgeDismissed()
                }
                .build()
                .displayModalDialog(this)
        }
    }

    companion object {
        // Edit mode opens edit directly, without showing the read-only screen first
        const val EXTRA_EDIT_MODE = "edit_mode"
        /**
         * These keys are not read in this class; when the launching intent carries them in edit
         * mode, they are passed on to EditProfileActivity with it.
         */
        const val EXTRA_PROPERTY_ID = "property_id"
        const val EXTRA_QUESTION_PICKER_MODE = "question_picker_mode"
        const val EXTRA_TOP_ARTISTS_MODE = "top_artists_mode"
        const val EXTRA_QUESTION_ID = "question_id"

        /**
         * Used both when opening EditProfileActivity and to match its result in onActivityResult.
         */
        const val EDIT_PROFILE_REQUEST_CODE = 43267

        /**
         * Opens this activity with edit mode set, so its onResume forwards straight to
         * EditProfileActivity with the top-artists flag.
         */
        fun startTopArtistsEdit(context: Context) {
            context.startActivity(
                Intent(context, MyNewProfileActivity::class.java).apply {
                    putExtra(EXTRA_EDIT_MODE, true)
                    putExtra(EXTRA_TOP_ARTISTS_MODE, true)
                }
            )
        }
    }
}
