/*
 * Runs the three-step profile setup that follows phone-number signup (name, pictures, then profile
 * properties or questions), with the pages shown in a view pager. The pager reports each selected
 * page to the presenter through a relay. The presenter then calls back through the View methods to
 * move the progress bars, change pages, show questions and finally open the next screen. Answers
 * and skips on the last page flow back as true or false values on profilePropertySavedRelay. The
 * presenter is attached in onCreate, once the adapter and page listener are set up, and detached
 * in onDestroy.
 */
package com.minevex.her.login.phonenumber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.BaseActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.RequestCode
import com.minevex.her.analytics.BranchHer
import com.minevex.her.analytics.FBAppEvents
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.visible
import com.minevex.her.gdpr.GdprActivity
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOnboardingPropertySkipped
import com.minevex.her.models.analytics.EventOnboardingQuestionsSkipped
import com.minevex.her.models.login.OnboardingQuestion
import com.minevex.her.models.login.OnboardingQuestionType
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.profile.EditPropertyView
import com.minevex.her.profile.questions.ProfileQuestionsView
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.ui.PagingDisabledViewPager
import rx.Observable
import rx.Subscription
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class FillNewProfileActivity : BaseActivity(), FillNewProfilePresenter.View {
    /**
     * Kept so each addQuestionItem run can drop the previous subscription before subscribing
     * again; otherwise every earlier question would keep logging empty saves.
     */
    internal var emptySavesSubscription: Subscription? = null
    /**
     * Replaced on each QUESTION setup, for the same reason as emptySavesSubscription, so one close
     * request is handled only once.
     */
    private var closeRequestsSubscription: Subscription? = null

    companion object {
        /**
         * Starts the flow with a plain explicit intent and no extra flags.
         */
        fun start(sourceContext: Context) {
            val intent = Intent(sourceContext, FillNewProfileActivity::class.java)
            sourceContext.startActivity(intent)
        }

        /**
         * onBackPressed and the page moves compare the pager's currentItem against these values,
         * so they name pager pages by position.
         */
        enum class ViewPagerItems(val index: Int) {
            FillNameData(0),
            FillProfilePictures(1),
            FillProfileProperties(2)
        }
    }

    /**
     * Each getter calls findViewById on every read, so no view is cached and each read reflects
     * the current layout.
     */
    private val fillNewProfileToolbar: Toolbar get() = findViewById(R.id.fillNewProfileToolbar)
    private val fillProfileViewPager: PagingDisabledViewPager get() = findViewById(R.id.fillProfileViewPager)
    private val profileProgressBar1: View get() = findViewById(R.id.profileProgressBar1)
    private val profileProgressBar2: View get() = findViewById(R.id.profileProgressBar2)
    private val profileProgressBar3: View get() = findViewById(R.id.profileProgressBar3)
    private val fillProfilePicturesView: FillProfilePictures get() = findViewById(R.id.fillProfilePicturesView)
    private val signupQuestionEditView: EditPropertyView get() = findViewById(R.id.signupQuestionEditView)
    private val signupQuestionsPickerView: ProfileQuestionsView get() = findViewById(R.id.signupQuestionsPickerView)
    private val signupQuestionsPickerViewSaveButton: View get() = findViewById(R.id.signupQuestionsPickerViewSaveButton)
    private val profileQuestionInputBackButton: View get() = findViewById(R.id.profileQuestionInputBackButton)
    private val signupQuestionCompleteLaterButton: View get() = findViewById(R.id.signupQuestionCompleteLaterButton)
    private val signupQuestionSkipButton: View get() = findViewById(R.id.signupQuestionSkipButton)
    private val signupQuestionSkipIcon: View get() = findViewById(R.id.signupQuestionSkipIcon)

    /**
     * A PublishRelay gives values only to current subscribers, so a page selected before the
     * presenter subscribes is not delivered.
     */
    private val pageChangesRelay = PublishRelay.create<Int>()

    /**
     * A BehaviorRelay replays its latest value to new subscribers. True means an answer was saved
     * or enough answers were given. False means the question was skipped or closed without saving.
     */
    internal val profilePropertySavedRelay = BehaviorRelay.create<Boolean>()

    private val analytics: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(fillNewProfileToolbar)
        title = ""
        showBackButton(true)

        fillProfileViewPager.adapter = FillProfileAdapter()
        fillProfileViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Adds one so the value is a 1-based step number: the properties page at index 2
                // is reported as 3.
                pageChangesRelay.call(position + 1)
            }
        })

        presenter.onViewAttached(this)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops talking to this view before it is
        // torn down.
        presenter.onViewDetached(this)
        super.onDestroy()
    }

    /**
     * Called when the hardware back button is pressed
     */
    override fun onBackPressed() {
        // The name page keeps the default back (leaving the activity), the properties page counts
        // as finishing signup, and the pictures page steps back one page (1 to 0).
        val page = fillProfileViewPager.currentItem
        if (page == ViewPagerItems.FillNameData.index) {
            super.onBackPressed()
        } else if (page == ViewPagerItems.FillProfileProperties.index) {
            presenter.onSignupCompleted(this)
        } else {
            fillProfileViewPager.currentItem = fillProfileViewPager.currentItem - 1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for the signup image request is handled here; any other result
        // goes to the superclass.
        val selectedImage =
            requestCode == RequestCode.SELECT_IMAGE_SIGNUP.id && resultCode == Activity.RESULT_OK

        if (selectedImage) {
            if (data != null) {
                val selectedImageUri = data.data
                // A missing intent or missing URI is dropped silently and no picture is added.
                if (selectedImageUri != null) {
                    fillProfilePicturesView?.imageSelected(selectedImageUri)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getLayoutResource() = R.layout.activity_phone_login_fill_profile

    override fun pageChanges(): Observable<Int> = pageChangesRelay

    override fun profilePropertySaved(): Observable<Boolean> {
        // doOnNext runs for each subscriber. Because the relay replays its last value, a new
        // subscriber also closes the keyboard at once.
        return profilePropertySavedRelay
                .doOnNext { closeKeyboard(fillProfileViewPager) }
    }

    // -----------------------------------------------------------
    //
    //  View
    //
    // -----------------------------------------------------------

    override fun moveProgressToStep1() {
        // The bars build up as a stack: step n shows the first n bars and hides the rest.
        profileProgressBar1.visibility = View.VISIBLE
        profileProgressBar2.visibility = View.INVISIBLE
        profileProgressBar3.visibility = View.INVISIBLE
    }

    override fun moveProgressToStep2() {
        profileProgressBar1.visibility = View.VISIBLE
        profileProgressBar2.visibility = View.VISIBLE
        profileProgressBar3.visibility = View.INVISIBLE
    }

    override fun moveProgressToStep3() {
        profileProgressBar1.visibility = View.VISIBLE
        profileProgressBar2.visibility = View.VISIBLE
        profileProgressBar3.visibility = View.VISIBLE
    }

    override fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    override fun moveToFillProfilePicturesPage() {
        // The keyboard is closed before the page change so it does not stay over the pictures
        // page.
        closeKeyboard(fillProfileViewPager)
        fillProfileViewPager.currentItem = ViewPagerItems.FillProfilePictures.index
    }

    override fun addQuestionItem(question: OnboardingQuestion) {
        /* Move to the last page */
        fillProfileViewPager.currentItem = ViewPagerItems.FillProfileProperties.index

        /* Wait for the viewPager to render the Page's view */
        val timer = Timer()
        // The setup runs once, 300 ms later, on the Timer's background thread. It then cancels the
        // Timer to end that thread and moves all view work onto the UI thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                runOnUiThread {
                    /* SetUp edit text view */
                    when (question.questionType) {
                        OnboardingQuestionType.QUESTION -> {
                            // Make EditProperty view go away
                            signupQuestionEditView?.gone()

                            // Show ProfileQuestionsView
                            signupQuestionsPickerView.visible()
                            signupQuestionsPickerViewSaveButton.visible()
                            // If the question list is null, the picker is shown without being
                            // given any questions.
                            question
                                    .questions
                                    ?.questions
                                    ?.let { signupQuestionsPickerView.initWithQuestions(it, false) }

                            closeRequestsSubscription?.unsubscribe()
                            closeRequestsSubscription = signupQuestionsPickerView.onCloseRequested().subscribeUntilDestroyed {
                                // A null item means the picker was closed with no answer, so it
                                // only goes back. A non-null item is an answer: it is counted and
                                // taken out of the list.
                                if (it == null) {
                                    profileQuestionInputBackButton.performClick()
                                    return@subscribeUntilDestroyed
                                }
                                answeredQuestions += 1
                                signupQuestionsPickerView.listAdapter.remove(it)

                                // With maxAnswersAllowed 3, the third answer makes the count 3 and
                                // emits true. When the limit is null the threshold is 0, so any
                                // answer emits true.
                                if (answeredQuestions >= question.questions?.maxAnswersAllowed ?: 0) {
                                    profilePropertySavedRelay.call(true)
                                }
                                profileQuestionInputBackButton.performClick()
                            }
                        }
                        OnboardingQuestionType.PROFILE_PROPERTY -> {
                            // If the property is null, the edit view is not set up again but is
                            // still made visible below.
                            question.property?.let {
                                // Set up EditProperty view
                                signupQuestionEditView?.initWithPropertyDataAndRelay(
                                        it,
                                        profilePropertySavedRelay,
                                        saveAsUserNeeded = false,
                                        doTrackSaveProperty = false,
                                        R.string.log_in_continue)

                            }
                            // Make ProfileQuestionsView go away
                            signupQuestionsPickerView.gone()
                            signupQuestionsPickerViewSaveButton.gone()
                            signupQuestionEditView.visible()
                        }
                        // UNKNOWN leaves both views as they were, but the buttons below are still
                        // rewired for this question.
                        OnboardingQuestionType.UNKNOWN -> Unit
                    }
                    /* Assign the text view listener */
                    val completeLaterOnClickListener = View.OnClickListener {
                        trackSkipOnboardingQuestions(question)
                        presenter.onSignupCompleted(this@FillNewProfileActivity)
                        closeKeyboard(it)
                    }

                    // Used by both the skip button and the skip icon. It hides the edit view only
                    // for property questions, logs the skip and emits false so the presenter moves
                    // on.
                    val skipOnClickListener = View.OnClickListener {
                        if (question.questionType == OnboardingQuestionType.PROFILE_PROPERTY) {
                            signupQuestionEditView.invisible()
                        }
                        trackSkippedProperty(question.property)
                        profilePropertySavedRelay.call(false)
                        closeKeyboard(it)
                    }

                    // setOnClickListener replaces any earlier listener, so only the latest
                    // question's handlers run.
                    signupQuestionCompleteLaterButton.setOnClickListener(completeLaterOnClickListener)
                    signupQuestionSkipButton.setOnClickListener(skipOnClickListener)
                    signupQuestionSkipIcon.setOnClickListener(skipOnClickListener)


                    signupQuestionsPickerViewSaveButton.setOnClickListener {
                        // Saving with no answers is logged as skipping the questions. Either way
                        // false is emitted, which closes the step without the "enough answers"
                        // signal.
                        if (answeredQuestions == 0) {
                            trackSkippedQuestions()
                        }
                        profilePropertySavedRelay.call(false)
                    }
                    emptySavesSubscription?.unsubscribe()
                    // Each property saved with an empty value is logged as a skipped property.
                    emptySavesSubscription = signupQuestionEditView.onSavedEmpty().subscribeUntilDestroyed {
                        trackSkippedProperty(it)
                    }
                }
            }
        }, 300)
    }

    /**
     * Sends the signup, first-login and registration-completed analytics events once the presenter
     * decides signup is final.
     */
    override fun trackSignupFinalized() {
        BranchHer.Wrapper.trackSignUp()
        BranchHer.Wrapper.trackFirstLogin()
        FBAppEvents.Instance.trackRegistrationCompleted()
    }

    override fun showErrorFinalizingUser(message: String?) {
        Timber.e(message)
        // The error is shown through the pictures view's dialog, which also owns the progress
        // dialog hidden below.
        fillProfilePicturesView.openErrorDialog(message)
    }

    override fun hideProgressDialog() {
        fillProfilePicturesView.hideProgressDialog()
    }

    override fun openGDPRActivity() {
        val gdprIntent = Intent(this, GdprActivity::class.java)
        // CLEAR_TASK with NEW_TASK clears the current task, so back cannot return to the signup
        // screens.
        gdprIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(gdprIntent)
    }

    override fun openMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainIntent)
    }

    internal fun trackSkippedProperty(profileProperty: ProfileProperty?) {
        // Uses "unknown" when the property or its key is missing.
        analytics.sendEvent(
                EventOnboardingPropertySkipped(
                        item = profileProperty?.key?.propertyKey ?: "unknown"))
    }

    internal fun trackSkippedQuestions() {
        // Uses the property-skipped event with the fixed item "questions" to mark a skip of the
        // question picker rather than of a single property.
        analytics.sendEvent(
                EventOnboardingPropertySkipped(
                        item = "questions"))
    }

    internal fun trackSkipOnboardingQuestions(question: OnboardingQuestion) {
        // Keyed by the question's property; QUESTION-type items with no property are reported as
        // "unknown".
        analytics.sendEvent(
                EventOnboardingQuestionsSkipped(
                        item = question.property?.key?.propertyKey ?: "unknown"))
    }

    // -----------------------------------------------------------
    //
    //  Internal
    //
    // -----------------------------------------------------------

    // store the selected answers to be able to detect that we skipped some
    internal var answeredQuestions = 0

    /**
     * Created on first use, which is the onViewAttached call in onCreate, with its dependencies
     * taken from the application instance.
     */
    internal val presenter: FillNewProfilePresenter by lazy {
        FillNewProfilePresenter(
                userStorage = HerApplication.instance,
                eventBus = EventBus,
                storedVariables = SharedPreferencesStoredVariables(),
                logInWithPhoneNumberService = HerApplication.instance.buildLoginWithPhoneNumberService(),
                threadSpec = HerApplication.instance.threadSpec)
    }
}
