/*
 * Runs the onboarding screen where a newly registered user fills in profile steps, acting as the
 * View side of FillNewProfilePresenter. User and pager events are pushed into Rx relays, and the
 * presenter reaches them through the Observable-returning overrides once it is attached in
 * onCreate. The presenter drives the screen back through the view methods: it moves the pager,
 * toggles skip buttons, shows progress and dialogs, and opens the next activity. Step setup is
 * delayed on a shared Timer and posted back to the UI thread. Results from Spotify authorization,
 * image picking and location picking are handed to child views, and small helpers send onboarding
 * analytics events.
 */
package com.minevex.her.login.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.spotify.sdk.android.auth.AuthorizationClient
import com.minevex.core_android.permission.GetPostNotificationStateUseCaseImpl
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.modal.HerModalDialog
import com.minevex.coreui.navigator.RequestCode
import com.minevex.coreui.views.LoadingDialog
import com.minevex.gdpr.GdprActivity
import com.minevex.her.BaseActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityPhoneLoginFillProfileBinding
import com.minevex.her.gdpr.HerAdConsentManager
import com.minevex.her.login.phonenumber.AndroidMLKitFaceDetector
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.CustomOnboardingAnswerEvent
import com.minevex.her.models.analytics.EventOnboardingPropertySkipped
import com.minevex.her.models.analytics.EventOnboardingSkipped
import com.minevex.her.models.analytics.GsonPropertyValues
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.models.login.OnboardingStep
import com.minevex.her.models.login.OnboardingStepType
import com.minevex.her.models.login.phonenumber.HerFaceDetector
import com.minevex.her.models.onboarding.FillProfileStepState
import com.minevex.her.models.onboarding.ViewPagerItems
import com.minevex.her.models.onboarding.toFillProfileState
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.permission.RequestNotificationPermissionActivity
import com.minevex.her.profile.EditPropertyView
import com.minevex.her.profile.EditTopArtistsContainer
import com.minevex.her.profile.images.ProfileImagesRecycler
import com.minevex.her.profile.questions.ProfileQuestionsView
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import java.util.Timer
import java.util.TimerTask
import rx.Observable
import rx.Subscription
import timber.log.Timber

class FillNewProfileActivity : BaseActivity(), FillNewProfilePresenter.View {
    private lateinit var binding: ActivityPhoneLoginFillProfileBinding
    /**
     * Read lazily from the launch intent. It is null when start was called without startAt, and
     * also when the extra is not a ViewPagerItems, because of the as? cast.
     */
    private val startViewPagerIndex: ViewPagerItems? by lazy {
        intent.getSerializableExtra(EXTRA_VIEW_PAGER_START_INDEX) as? ViewPagerItems
    }
    /**
     * Read by trackSkippedQuestionIfNeeded to choose between the skipped and continue events, and
     * set back to zero by resetAnsweredQuestions.
     */
    var answeredQuestions = 0
    /**
     * PublishRelays deliver only to subscribers present when a value is pushed. The BehaviorRelays
     * below replay their latest value to a subscriber that arrives later.
     */
    val confirmProfileSubmissionRelay: PublishRelay<Unit> = PublishRelay.create()
    private val addImageRelay: PublishRelay<Int> = PublishRelay.create()
    /**
     * Fired once at the end of onCreate. Because it is a PublishRelay, the value reaches the
     * presenter only if the presenter subscribed during onViewAttached, which runs earlier in
     * onCreate.
     */
    private val onStartAtSpecificProfileStep: PublishRelay<FillProfileStepState> = PublishRelay.create()
    private val pageChangesRelay: PublishRelay<FillProfileStepState> = PublishRelay.create()
    val stepSkippedRelay: BehaviorRelay<OnboardingStep> = BehaviorRelay.create()
    val profileImageSaveRelay: BehaviorRelay<OnProfileImageSaveEvent> = BehaviorRelay.create()
    /**
     * Handed to AndroidMLKitFaceDetector when the presenter is built and also returned by
     * profileFaceDetectedObservable. Detection results therefore come back to the presenter
     * through this view.
     */
    private val facesDetectedRelay: PublishRelay<HerFaceDetector.FacesDetected> = PublishRelay.create()
    var emptySavesSubscription: Subscription? = null
    var questionClosedSubscription: Subscription? = null
    var questionRemovedSubscription: Subscription? = null
    /**
     * Created by the first addStepItem call, reused by later calls, and cancelled in onDestroy.
     */
    private var stepTimer: Timer? = null

    /**
     * Each of these getters runs findViewById again on every access instead of caching the view.
     * The result is null when no view with that id is in the current hierarchy, which is why
     * several callers use ?. on them.
     */
    val editProfileTopArtistsContainer
        get() = findViewById<EditTopArtistsContainer>(R.id.editProfileTopArtistsContainer)

    val signupQuestionsPickerView
        get() = findViewById<ProfileQuestionsView>(R.id.signupQuestionsPickerView)

    val signupEditPropertyView
        get() = findViewById<EditPropertyView>(R.id.signupEditPropertyView)

    val signupStepCompleteLaterButton
        get() = findViewById<TextView>(R.id.signupQuestionCompleteLaterButton)

    val signupSkipButton
        get() = findViewById<TextView>(R.id.signupSkipButton)

    val signupSkipIcon
        get() = findViewById<ImageView>(R.id.signupSkipIcon)

    val profileImagesView
        get() = findViewById<ProfileImagesRecycler>(R.id.profileImagesView)

    val signupQuestionsPickerViewSaveButton
        get() = findViewById<Button>(R.id.signupQuestionsPickerViewSaveButton)

    /**
     * Built on first use. If hideProgressDialog runs before showLoadingDialog, the dialog is
     * created only to be dismissed.
     */
    private val loadingDialog: AlertDialog by lazy {
        LoadingDialog(this, R.string.loading).create()
    }

    /**
     * Looked up on the application object on every access rather than stored.
     */
    private val analytics: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    private val userStorage: UserLocalRepository
        get() = HerApplication.instance.userLocalRepository

    /**
     * The application object also serves as the ProfileRepository; the service is built the first
     * time it is used.
     */
    private val profileDomainService by lazy {
        ProfileDomainService(
            HerApplication.instance.retroCalls.profilesService,
            HerApplication.instance
        )
    }

    /**
     * Default ML Kit face detector client, created when the presenter is first built.
     */
    private val faceDetector: FaceDetector by lazy {
        FaceDetection.getClient()
    }

    /**
     * Built on first access, which happens in onCreate through onViewAttached. It receives this
     * activity as the Context for reading the notification permission state.
     */
    val presenter: FillNewProfilePresenter by lazy {
        val application = HerApplication.instance
        FillNewProfilePresenter(
            application.userLocalRepository,
            EventBus,
            SharedPreferencesStoredVariables(),
            HerAdConsentManager,
            application.buildLoginWithPhoneNumberService(),
            profileDomainService,
            application.abTestsService,
            AndroidMLKitFaceDetector(faceDetector, facesDetectedRelay),
            GetPostNotificationStateUseCaseImpl(this),
            analytics,
            HerApplication.instance.appsFlyerHer,
            application.threadSpec
        )
    }

    /**
     * Order matters here: the binding is inflated and set as content before the presenter is
     * attached, so view calls made during attach can reach binding. The start-step event is pushed
     * last so the presenter's subscriptions already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = ActivityPhoneLoginFillProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        presenter.onViewAttached(this)

        title  = ""

        showBackButton(true)

        binding.fillProfileViewPager.adapter = FillProfileAdapter()
        binding.fillProfileViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The !! throws if a selected position has no matching ViewPagerItems. Each
                // selected page is turned into a FillProfileStepState and pushed to the presenter.
                val items = ViewPagerItems.findByIndex(position)!!
                pageChangesRelay.call(items.toFillProfileState())
            }
        })
        startViewPagerIndex?.let {
            onStartAtSpecificProfileStep.call(startViewPagerIndex!!.toFillProfileState())
        }
    }

    /**
     * Overridden without calling super, so the system back press does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    /**
     * Cancelling the timer discards any StepSetupRunnable still waiting in its 300 ms delay, so
     * none runs against a destroyed activity.
     */
    override fun onDestroy() {
        presenter.onViewDetached(this)
        stepTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Three results are handled. A Spotify authorization is forwarded only on RESULT_OK. A picked
     * image is forwarded only when the intent carries a data Uri. A location is applied only when
     * the extra is a SelectedPlace. Any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCode.SPOTIFY_CONNECTION.id && resultCode == Activity.RESULT_OK) {
            val response = AuthorizationClient.getResponse(resultCode, data)
            editProfileTopArtistsContainer.onSpotifyResponseReceived(response)
        } else if (requestCode == RequestCode.SELECT_IMAGE_EDIT_PROFILE.id) {
            if (data?.data != null) {
                // A missing or differently typed cropped-URI extra becomes an empty list rather
                // than failing.
                val croppedUris = data.getSerializableExtra("EXTRA_CROPPED_URIS") as? ArrayList<Uri?> ?: emptyList<Uri>()
                profileImagesView?.imagesUriSelected(croppedUris)
            }
        } else if (requestCode == RequestCode.EDIT_PROFILE_LOCATION.id) {
            val locationSelected = data?.getSerializableExtra("CHANGE_LOCATION_DATA")
            if (locationSelected is SelectedPlace) {
                signupEditPropertyView.setLocation(locationSelected)
            }
        }
    }

    /**
     * These overrides return the relays as plain Observables, so the presenter can subscribe but
     * cannot push values itself.
     */
    override fun pageChanges(): Observable<FillProfileStepState> {
        return pageChangesRelay
    }

    override fun profileFaceDetectedObservable(): Observable<HerFaceDetector.FacesDetected> {
        return facesDetectedRelay
    }

    override fun onProfileImagesSave(): Observable<OnProfileImageSaveEvent> {
        return profileImageSaveRelay
    }

    override fun onSkipTapped(): Observable<OnboardingStep> {
        return stepSkippedRelay
    }

    override fun startAtSpecificProfileStep(): Observable<FillProfileStepState> {
        return onStartAtSpecificProfileStep
    }

    override fun confirmProfileSubmission(): Observable<Unit> {
        return confirmProfileSubmissionRelay
    }

    override fun addProfileImageClicks(): Observable<Int> {
        return addImageRelay
    }

    override fun setToolbarProgressPercentage(percentage: Float) {
        setPercentCompleteView(percentage)
    }

    override fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    /**
     * Switches the pager to the ProfileProperties page at once, then builds the step 300 ms later.
     * For example, two calls made 100 ms apart run their setup at about 300 ms and 400 ms, in call
     * order, on the single timer thread.
     */
    override fun addStepItem(step: OnboardingStep, isRequiredSelection: Boolean) {
        // The timer is cancelled in onDestroy, so a late call from the presenter is dropped.
        if (isDestroyed) return
        binding.fillProfileViewPager.setCurrentItem(ViewPagerItems.ProfileProperties.index)
        // The first call starts a Timer, shared by later calls and cancelled in onDestroy.
        // TimerTask runs on the timer's own thread, so the UI work is posted back with
        // runOnUiThread.
        val timer = stepTimer ?: Timer().also { stepTimer = it }
        timer.schedule(object: TimerTask() {
            override fun run() {
                runOnUiThread(StepSetupRunnable(step, this@FillNewProfileActivity, isRequiredSelection))
            }
        }, 300)
    }

    /**
     * The maximum is formatted into the subtitle; for example, 3 shows the message saying at most
     * 3 questions. The dialog has only a continue button.
     */
    fun displayMaxQuestionReachedDialog(maxAnswersAllowed: Int) {
        HerModalDialog.Builder()
                .setTitle(R.string.answer_max_selection_reached)
                .setSubtitleText(getString(R.string.answer_you_can_have_a_maximum_of_x_questions_on_your_profile, maxAnswersAllowed))
                .setPrimaryButtonText(R.string._continue)
                .build()
                .displayModalDialog(this)
    }

    /**
     * The skip text and its icon are always shown or hidden together.
     */
    override fun showSkipButton(show: Boolean) {
        signupSkipButton?.setVisibleAndEnabled(show)
        signupSkipIcon?.setVisibleAndEnabled(show)
    }

    override fun showSkipCompleteLaterButton(show: Boolean) {
        signupStepCompleteLaterButton?.setVisibleAndEnabled(show)
    }

    override fun showMinimumPhotosAddedError(minimumPhotos: Int) {
        profileImagesView.openTooFewImagesErrorDialog(minimumPhotos)
    }

    private fun View.isVisibleAndEnabled(): Boolean {
        return this.visibility == View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE keeps each view's layout space, so neighbouring views do not
     * shift. Clickability is switched along with visibility.
     */
    private fun View.setVisibleAndEnabled(value: Boolean) {
        if (value) {
            this.visibility = View.VISIBLE
            this.isClickable = true
        } else {
            this.visibility = View.INVISIBLE
            this.isClickable = false
        }
    }

    /**
     * Tracing the cases: a QUESTION step with answeredQuestions 0 sends a "questions" skipped
     * event. The same step with 2 answered sends a continue-onboarding event. A SPOTIFY step sends
     * the Spotify continue-onboarding event. Every other step type sends nothing.
     */
    fun trackSkippedQuestionIfNeeded(questionType: OnboardingStepType) {
        if (questionType == OnboardingStepType.QUESTION) {
            if (answeredQuestions == 0) {
                trackSkippedQuestion()
            } else {
                trackContinueOnboardingWithProfileQuestion()
            }
        } else if (questionType == OnboardingStepType.SPOTIFY) {
            trackAnswerSpotify()
        }
    }

    override fun resetAnsweredQuestions() {
        answeredQuestions = 0
    }

    /**
     * Logs the message, then shows a framework AlertDialog that falls back to the default error
     * text when the message is null. The OK button only closes the dialog.
     */
    override fun showErrorFinalizingUser(message: String?) {
        Timber.e(message)
        android.app.AlertDialog.Builder(this@FillNewProfileActivity)
            .setMessage(message ?: getString(R.string.error_default_text))
            .setPositiveButton(R.string.ok) { _, _ -> }
            .create()
            .show()
    }

    override fun hideProgressDialog() {
        loadingDialog.dismiss()
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts a fresh task and finishes every activity in the
     * current one, so back cannot return to onboarding. The two methods below follow the same
     * pattern.
     */
    override fun openGDPRActivity() {
        val intent = Intent(this, GdprActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun openRequestPushNotificationPermission() {
        val intent = Intent(this, RequestNotificationPermissionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * The button with the cancel id shows "it's me" and confirms the profile, while the button
     * with the confirm id shows "update photo" and leads to changing the picture. The dialog
     * cannot be cancelled, so the user must pick one. It is not shown while the activity is
     * finishing, because showing a dialog on a finishing activity can fail with a window token
     * error.
     */
    override fun openIsThisYouDialog() {
        val context = this@FillNewProfileActivity

        val title = getString(R.string.is_this_you)
        val description = getString(R.string.is_this_you_description)
        val confirm = getString(R.string.its_me)
        val cancel = getString(R.string.update_photo)

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val dialog = MaterialAlertDialogBuilder(context).create()

        val dialogTitleView: TextView = view.findViewById(com.minevex.coreui.R.id.dialogTitle)
        val dialogDescription: TextView = view.findViewById(com.minevex.coreui.R.id.dialogDescription)
        val dialogCancelBtnView: Button = view.findViewById(com.minevex.coreui.R.id.dialogCancelButton)
        val dialogConfirmBtnView: Button = view.findViewById(com.minevex.coreui.R.id.dialogConfirmButton)
        dialogTitleView.text = title
        dialogDescription.text = description
        dialogCancelBtnView.text = confirm
        dialogCancelBtnView.setOnClickListener(ConfirmProfileClickListener(dialog, this))
        dialogConfirmBtnView.text = cancel
        dialogConfirmBtnView.setOnClickListener(ChangePictureClickListener(dialog, this))
        dialog.setCancelable(false)
        dialog.setView(view)

        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    private fun setPercentCompleteView(percent: Float) {
        binding.percentCompleteProgressBar.setVisiblePercentage(percent)
    }

    /**
     * The event is sent as "unknown" when the property or its key is null.
     */
    fun trackSkippedProperty(profileProperty: ProfileProperty?) {
        val identifier = profileProperty?.key?.propertyKey ?: "unknown"
        analytics.sendEvent(EventOnboardingPropertySkipped(item = identifier))
    }

    private fun trackSkippedQuestion() {
        analytics.sendEvent(EventOnboardingPropertySkipped(item = "questions"))
    }

    @Suppress("unused")
    private fun trackSkipOnboarding(itemText: String) {
        analytics.sendEvent(EventOnboardingSkipped(item = itemText))
    }

    /**
     * Sends a continue-onboarding answer event tagged "questions". It is chosen by
     * trackSkippedQuestionIfNeeded once at least one question has been answered.
     */
    private fun trackContinueOnboardingWithProfileQuestion() {
        analytics.sendJsonEvent(CustomOnboardingAnswerEvent(
            GsonPropertyValues(null, null, "questions"),
            "continue-onboarding",
        ))
    }

    /**
     * Sends a skipped event for the Spotify step. Unlike trackAnswerSpotify, it is public and is
     * not reached through trackSkippedQuestionIfNeeded.
     */
    fun trackSkipSpotify() {
        analytics.sendEvent(EventOnboardingPropertySkipped(item = "spotify-onboarding"))
    }

    private fun trackAnswerSpotify() {
        analytics.sendJsonEvent(CustomOnboardingAnswerEvent(
            GsonPropertyValues(null, null, "spotify-onboarding"),
            "continue-onboarding",
        ))
    }

    companion object {
        private const val EXTRA_VIEW_PAGER_START_INDEX = "EXTRA_VIEW_PAGER_START_INDEX"

        /**
         * A null startAt is still put under the key. It reads back as null, so no specific step
         * event is fired in onCreate.
         */
        fun start(sourceContext: Context, startAt: ViewPagerItems? = null) {
            val intent = Intent(sourceContext, FillNewProfileActivity::class.java)
            intent.putExtra(EXTRA_VIEW_PAGER_START_INDEX, startAt)
            sourceContext.startActivity(intent)
        }
    }
}
