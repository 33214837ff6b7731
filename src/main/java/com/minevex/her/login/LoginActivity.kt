/*
 * Runs the sign-in screen: it offers phone, Facebook, Google and a hidden email/password dialog,
 * sends the chosen credential to the backend user service, stores the returned user and routes on
 * to the main, consent or profile-completion screen. onCreate wires the views, the Facebook
 * callback, a throttled account-suspension stream and a one-time notification permission request.
 * onResume either jumps straight to MainActivity for a logged-in user or runs age verification
 * first. Every successful login ends in saveUserAndContinueToCheckGdpr or
 * savePreUserAndContinueToCompleteProfile, chosen by the response's preuser flag. The Facebook and
 * email paths share emailDialog and loggingInDialog and close them at each exit.
 */
package com.minevex.her.login

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Email
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Password
import com.minevex.core_android.permission.GetPostNotificationStateUseCaseImpl
import com.minevex.corecontracts.permission.PushNotificationPermissionState
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.navigator.RequestCode
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.BranchHer
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.analytics.remoteconfig.RemoteConfigHer
import com.minevex.her.databinding.ActivityLoginBinding
import com.minevex.her.extensions.getPreferencesEditor
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.extensions.setHerAppPermissions
import com.minevex.her.gdpr.HerAdConsentManager
import com.minevex.her.login.ageverification.AgeAssuranceActivity
import com.minevex.her.login.google.GoogleAuthenticator
import com.minevex.her.login.phonenumber.PhoneNumberVerificationActivity
import com.minevex.her.login.phonenumber.TransitionScreenActivity
import com.minevex.her.maintenance.ApiHealthCheck
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.AppsFlyerHer
import com.minevex.her.models.analytics.EventFacebookLoginCancelled
import com.minevex.her.models.analytics.EventFacebookLoginError
import com.minevex.her.models.facebook.FacebookLoginResult
import com.minevex.her.models.login.AgeSignalsVerifier
import com.minevex.her.models.login.EmailLoginRequest
import com.minevex.her.models.notifications.FcmToken
import com.minevex.her.models.orDefault
import com.minevex.her.models.profiles.SuspendedAccount
import com.minevex.her.models.users.GsonUserResponse
import com.minevex.her.models.users.NewUser
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.util.HerApplication
import com.minevex.her.util.RestCallback
import com.minevex.her.util.ui.SimpleFourFingerLongPressDetector
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Response
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Also acts as the Saripaar validation listener, so email/password validation results come back
 * through onValidationSucceeded and onValidationFailed.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), Validator.ValidationListener {
    private lateinit var binding: ActivityLoginBinding
    /**
     * These view fields stay null until setupLoginDialog first inflates the email dialog, and each
     * later dialog rebinds them.
     */
    private var loginLayout: TextInputLayout? = null

    @field:NotEmpty
    @field:Email
    private var mLogin: TextInputEditText? = null
    private var passwordLayout: TextInputLayout? = null

    /**
     * Scheme ANY accepts any characters, so the only strength rule is a minimum length of 3.
     */
    @field:NotEmpty
    @field:Password(scheme = Password.Scheme.ANY, min = 3)
    private var mPassword: EditText? = null
    /**
     * Holds the most recently shown email dialog so that both the Facebook path and a successful
     * validation can dismiss it.
     */
    private var emailDialog: MaterialDialog? = null
    /**
     * Shown while a Facebook or email login request is in flight; each result handler dismisses
     * it, and so does onDestroy.
     */
    internal var loggingInDialog: AlertDialog? = null
    /**
     * Assigned in checkForNotificationPermissions, which onCreate calls, because result launchers
     * have to be registered before the activity is started.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Created lazily on the first Google button click or the first Google result.
     */
    private val googleAuthenticator by lazy {
        GoogleAuthenticator(
            this
        )
    }

    /**
     * The Validator scans this activity's annotated fields and reports back to it. Being lazy, it
     * is built on the first OK press in the email dialog.
     */
    private val validator by lazy {
        val validator = Validator(this)
        validator.setValidationListener(this)
        validator
    }
    /**
     * Shared by the Facebook widget's callback registration and onActivityResult; without the
     * forwarding there, the Facebook callback would never fire.
     */
    private val callbackManager = CallbackManager.Factory.create()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var ageVerifier: com.minevex.her.models.login.AgeSignalsVerifier

    @Inject
    lateinit var appsFlyerHer: AppsFlyerHer

    private var suspendedDialog: AlertDialog? = null

    /**
     * These getters read from the application object on every access rather than caching a
     * reference.
     */
    private val analyticsService: AnalyticsService
        get() = HerApplication.instance.androidAnalytics

    private val abTestsService: ABTestsService
        get() = HerApplication.instance.abTestsService

    private val userLocalRepository: UserLocalRepository
        get() = HerApplication.instance.userLocalRepository

    /**
     * The application object serves as the UserStorage.
     */
    private val userStorage: UserStorage
        get() = HerApplication.instance


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        // These run inside the remote-config init callback, so the phone and Facebook buttons and
        // the troubleshooting link keep their layout state until it is invoked.
        RemoteConfigHer.init {
            setLoginMethodsVisibility()
            setupTroubleshootingLink()
        }

        Glide.with(this)
            .load(R.drawable.login_background_jul2023)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.loginBackgroundImage)

        Glide.with(this)
            .load(R.drawable.splash_logo)
            .transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.defaultCornerRadius)))
            .into(binding.loginMainLogo)

        AnalyticsScreenVisibleHelper(ScreenTracked.LOGIN).screenOpen(analyticsService)

        // Needed so that links inside the terms text respond to taps.
        binding.loginTermsOfService.movementMethod = LinkMovementMethod.getInstance()

        configureUserNamePwdLogin()
        checkForPendingDeeplinks()
        initLoginButtons()
        binding.loginFacebookWidget.setHerAppPermissions()
        // Success hands the raw token to doFbLogin. Cancel and error are tracked and shown as a
        // long snackbar whose OK action does nothing beyond closing it.
        binding.loginFacebookWidget.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                doFbLogin(loginResult.accessToken.token)
            }

            override fun onCancel() {
                trackFacebookLoginCancelled()
                Snackbar.make(binding.loginFragmentLayout, R.string.login_cancelled_msg, Snackbar.LENGTH_LONG)
                    .setAction(R.string.ok) { }
                    .show()
            }

            override fun onError(exception: FacebookException) {
                trackFacebookLoginError(exception)
                Snackbar.make(
                    binding.loginFragmentLayout,
                    exception.localizedMessage ?: getString(R.string.error_logging_in),
                    Snackbar.LENGTH_LONG
                )
                    .setAction(R.string.ok) { }
                    .show()
            }
        })

        // throttleLast emits at most the latest suspension event in each 5-second window, so a
        // burst of events opens one dialog rather than several.
        EventBus.observePastEvents(Event.UserAccountSuspended::class)
            .throttleLast(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeUntilDestroyed {
                showSuspendedMessage(it.suspendedAccount)
            }

        checkForNotificationPermissions()
    }

    /**
     * Runs every time the screen returns to the front, so coming back from AgeAssuranceActivity
     * repeats the age check.
     */
    override fun onResume() {
        super.onResume()
        if (HerApplication.instance.isLoggedIn()) {
            openMainActivity()
        } else {
            // Stores the enum ordinal, so reordering AgeStatus constants would change the meaning
            // of values already saved under "age_status".
            ageVerifier.verify { ageState ->
                getPreferencesEditor().putInt(
                    "age_status",
                    ageState.ordinal
                ).apply()
                when (ageState) {
                    // These three states let login continue to the API health check; every other
                    // state sends the user to the age assurance screen instead.
                    AgeSignalsVerifier.AgeStatus.OK,
                    AgeSignalsVerifier.AgeStatus.SERVICES_UNAVAILABLE,
                    AgeSignalsVerifier.AgeStatus.INELIGIBLE -> {
                        ApiHealthCheck.runHealthCheck(this)
                    }
                    else -> {
                        displayAgeAssuranceScreen(ageState)
                    }
                }
            }
        }
    }

    private fun displayAgeAssuranceScreen(ageStatus: AgeSignalsVerifier.AgeStatus) {
        startActivity(AgeAssuranceActivity.getIntent(this, ageStatus))
    }

    private fun setLoginMethodsVisibility() {
        binding.loginPhoneButton.isVisible = RemoteConfigHer.enableSmsLogin
        binding.loginCustomFacebookButton.isVisible = RemoteConfigHer.enableFacebookLogin
    }

    /**
     * The request is made at most once per install: the flag is written right after launch,
     * whatever the user answers, and the result is ignored. If permission is already GRANTED, the
     * flag is not written, so the check repeats on the next onCreate.
     */
    private fun checkForNotificationPermissions() {
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _ -> /* ignore */ }

        val sharedPrefs = this.getSharedPreferences()
        if (!sharedPrefs.getBoolean("KEY_HAS_ASKED_PUSH_PERMISSION_LOGIN", false)) {
            val permissionState = GetPostNotificationStateUseCaseImpl(this).invoke()
            when(permissionState) {
                PushNotificationPermissionState.GRANTED -> {
                    //do nothing
                }
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    getPreferencesEditor().putBoolean(
                        "KEY_HAS_ASKED_PUSH_PERMISSION_LOGIN", true
                    ).apply()
                }
            }
        }
    }

    private fun initLoginButtons() {
        binding.loginPhoneButton.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PhoneNumberVerificationActivity::class.java
                )
            )
        }
        binding.loginCustomFacebookButton.setOnClickListener {
            // An unexpired current Facebook token is reused directly. Otherwise the Facebook
            // widget is clicked programmatically, and its result reaches the callback registered
            // in onCreate.
            AccessToken.getCurrentAccessToken()?.takeIf { !it.isExpired }?.token?.let {
                // Use current token
                doFbLogin(it)
                return@setOnClickListener
            }
            binding.loginFacebookWidget.performClick()
        }
        // Unlike the phone and Facebook buttons, this visibility is read at onCreate time rather
        // than inside the remote-config init callback.
        binding.loginGoogleButton.isVisible = RemoteConfigHer.isGoogleLoginEnabled
        binding.loginGoogleButton.setOnClickListener {
            // The first lambda receives an IntentSender to launch; the second receives a
            // throwable, which is logged and shown as a generic error toast.
            googleAuthenticator.performGoogleSignIn(
                { startGoogleLoginIntent(it) },
                {
                    Timber.w(it)
                    binding.loginGoogleButton.toast(getString(R.string.error_logging_in))
                }
            )
        }
        // These two listeners swap between the main and social login layouts, keeping exactly one
        // of them visible.
        binding.textViewContinueWithSocial.setOnClickListener {
            binding.mainLoginLayout.isVisible = false
            binding.socialLoginLayout.isVisible = true
        }
        binding.backToMainLoginImageView.setOnClickListener {
            binding.mainLoginLayout.isVisible = true
            binding.socialLoginLayout.isVisible = false
        }

    }

    private fun setupTroubleshootingLink() {
        val config = RemoteConfigHer.loginTroubleshootingConfig
        // The link shows only when the config flag is on and the URL is non-empty. The config is
        // captured here, so a later change is not picked up by the click handler.
        binding.textViewTroubleshooting.isVisible =
            config.isTroubleshootingLinkVisible &&
                config.troubleshootUrl.length > 0
        binding.textViewTroubleshooting.setOnClickListener {
            val checkIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(config.troubleshootUrl)
            )
            startActivity(checkIntent)
        }
    }

    private fun onLoginBackgroundLongPress(view: View): Boolean {
        setupLoginDialog()
        return true
    }

    private fun configureUserNamePwdLogin() {
        // A four-finger long press on the background image is the only way shown here to reach the
        // email/password dialog.
        binding.loginBackgroundImage.setOnTouchListener(object : SimpleFourFingerLongPressDetector() {
            override fun onFourFingerLongPress(view: View) {
                setupLoginDialog()
            }

            override fun onFirstTouch(view: View) {
                //do nothing
            }
        })
    }

    /**
     * Each call inflates a fresh layout and rebinds the input fields, so the validator always
     * reads the inputs of the latest dialog.
     */
    private fun setupLoginDialog() {
        val rootView: View = layoutInflater.inflate(R.layout.item_email_login, null)
        loginLayout = rootView.findViewById(R.id.login_input_layout)
        passwordLayout = rootView.findViewById(R.id.password_input_layout)
        mLogin = rootView.findViewById(R.id.login_email)
        mPassword = rootView.findViewById(R.id.login_password)

        MaterialDialog(rootView.context).show {
            title(R.string.login_email_pasword)
            customView(view = rootView)
            positiveButton(R.string.ok) {
                // validate() reports back through onValidationSucceeded or onValidationFailed
                // rather than returning a result.
                validator.validate()
            }
            negativeButton(R.string.cancel) { dialog ->
                dialog.dismiss()
            }
            // Inside the show block `this` is the dialog, so the reference is kept for later
            // dismissal.
            emailDialog = this
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded to the Facebook callback manager first; the Google branch then
        // handles only the GOOGLE_LOGIN request code used in startGoogleLoginIntent.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RequestCode.GOOGLE_LOGIN.id) {
            googleAuthenticator.handleGoogleSignIn(
                data,
                { token -> doGoogleLogin(token) },
                {
                    toast(getString(R.string.error_logging_in))
                }
            )
        }

    }

    private fun doFbLogin(fbToken: String) {
        emailDialog?.dismiss()
        // The loading dialog is skipped when the activity is already finishing, but the network
        // request still goes out.
        if (!isFinishing) {
            loggingInDialog = LoadingDialog(this, R.string.logging_in).show()
        }

        HerApplication.instance.retroCalls.userService.fbSignupUser(FacebookLoginResult.LoginSuccess(fbToken))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach {
                loggingInDialog?.dismiss()
            }
            .subscribe(
                {
                    // preuser is compared with true, so both null and false take the full-user
                    // path.
                    if (it.preuser == true) {
                        savePreUserAndContinueToCompleteProfile(it.toPreUser())
                    } else {
                        saveUserAndContinueToCheckGdpr(it.toUser())
                    }
                },
                {
                    Timber.w(it)
                    // On failure the Facebook session is logged out, so the next button press
                    // cannot reuse the cached token and goes through the widget again.
                    HerApplication.instance.sessionManager.logoutFacebook()
                    toast(getString(R.string.error_logging_in))
                }
            )
    }

    /**
     * Unlike the Facebook path, no loading dialog is shown. The Google token is sent wrapped in
     * FcmToken, and the pre-user branching is the same.
     */
    private fun doGoogleLogin(googleToken: String) {
        HerApplication.instance.retroCalls.userService.googleLogin(FcmToken(googleToken))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.preuser == true) {
                    savePreUserAndContinueToCompleteProfile(it.toPreUser())
                } else {
                    saveUserAndContinueToCheckGdpr(it.toUser())
                }
            }, {
                Timber.w(it)
                toast(getString(R.string.error_logging_in))
            })
    }


    override fun onValidationSucceeded() {
        // The fields can be null only if no dialog has been inflated yet, in which case nothing
        // happens.
        if (mLogin != null && mPassword != null) {
            passwordLayout?.error = null
            loginLayout?.error = null

            emailDialog?.dismiss()

            val call = HerApplication.instance.retroCalls.userService.loginUser(
                EmailLoginRequest(
                    mLogin?.text?.toString(),
                    mPassword?.text?.toString()
                )
            )

            loggingInDialog = LoadingDialog(this, R.string.logging_in).show()

            call.enqueue(object : RestCallback<GsonUserResponse>(this) {
                override fun onResponse(call: Call<GsonUserResponse>, response: Response<GsonUserResponse>) {
                    super.onResponse(call, response)
                    loggingInDialog?.dismiss()
                    // Only a 200 with a non-null body logs in. Other codes get only what
                    // RestCallback's own onResponse does, plus the dialog dismissal.
                    if (response.code() == 200) {
                        response.body()?.let { saveUserAndContinueToCheckGdpr(it.toUser()) }
                    }
                }

                override fun onFailure(call: Call<GsonUserResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    loggingInDialog?.dismiss()
                }
            })
        }
    }

    override fun onValidationFailed(errors: List<ValidationError>) {
        // The backgrounds of both inputs are replaced with new drawables built from their current
        // constant state.
        mLogin?.let {
            val drawable = it.background?.constantState?.newDrawable()
            it.setBackgroundDrawable(drawable)
        }

        mPassword?.let {
            val drawable = it.background?.constantState?.newDrawable()
            it.setBackgroundDrawable(drawable)
        }

        var usernameMessage: String? = null
        var passwordMessage: String? = null
        // Messages are matched to inputs by view id, and a later error for the same view
        // overwrites an earlier one. An input with no error ends up with a null message, which
        // clears any earlier error on its layout.
        for (error in errors) {
            if (error.view.id == R.id.login_email) {
                usernameMessage = error.getCollatedErrorMessage(this)
            } else if (error.view.id == R.id.login_password) {
                passwordMessage = error.getCollatedErrorMessage(this)
            }
        }

        passwordLayout?.error = passwordMessage
        loginLayout?.error = usernameMessage
    }

    /**
     * The override never calls super, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {
        // DO Nothing
    }

    override fun onDestroy() {
        // Dismissed before super so a loading dialog still showing is not left attached to a
        // destroyed window.
        loggingInDialog?.dismiss()
        super.onDestroy()
    }

    private fun checkForPendingDeeplinks() {
        BranchHer.deferDeeplink(intent)
    }

    private fun showSuspendedMessage(suspendedAccount: SuspendedAccount) {
        // Dismissing the previous dialog keeps at most one suspension dialog on screen when events
        // arrive after the throttle window.
        suspendedDialog?.dismiss()
        suspendedDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.account_frozen)
            .setMessage(getSuspendSuggestionMessageByCode(suspendedAccount.reasonCode))
            .setNegativeButton(R.string.close) {  _, _ -> /* Dismiss */ }
            .setPositiveButton(R.string.contact_support) { _, _ -> openSupportPage(suspendedAccount) }
            .show()
        // Recorded on every suspension dialog shown, not only the first.
        SharedPreferencesStoredVariables().setHasExperiencedASuspension()
    }

    private fun trackFacebookLoginCancelled() =
        analyticsService.sendEvent(EventFacebookLoginCancelled())

    private fun trackFacebookLoginError(exception: FacebookException) =
        analyticsService.sendEvent(EventFacebookLoginError())

    private fun checkGdprAndContinue() {
        // Fire-and-forget. The empty error handler keeps a failure from reaching RxJava's default
        // handler, which would otherwise throw for a missing onError.
        prefetchAbTests()
        if (HerAdConsentManager.needsToSeeConsentScreen) {
            openGdprActivity()
        } else {
            openMainActivity()
        }
    }

    private fun openGdprActivity() {
        navigator.navigate(this, NavigatorRoutes.FeatureGdpr)
        // Finishing here removes the login screen from the back stack once consent or main takes
        // over.
        finish()
    }

    /**
     * Unlike the other exits, this one does not finish, so LoginActivity stays underneath
     * TransitionScreenActivity.
     */
    private fun continueToCompleteProfile() = startActivity(Intent(this, TransitionScreenActivity::class.java))

    private fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun openSupportPage(suspendedAccount: SuspendedAccount) {
        val username = suspendedAccount.username
        // A null reason code is replaced through orDefault before being embedded in the localized
        // subject line.
        val reasonCode = suspendedAccount.reasonCode.orDefault().toString()
        val myAccountFrozenCopy = getString(R.string.account_frozen_my_account_is_frozen, reasonCode)

        // Any throwable from building the URI or starting the activity, such as no app being able
        // to handle the view intent, is swallowed.
        try {
            val uri = buildSupportUri(username, myAccountFrozenCopy)
            val openSupportIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(openSupportIntent)
        } catch (throwable: Throwable) {
            // Failing to open the support page is ignored
        }
    }

    /**
     * Two specific reason codes get dedicated messages; null and every other code get the default
     * message.
     */
    private fun getSuspendSuggestionMessageByCode(reasonCode: Int?): String {
        return if (reasonCode == 4008) {
            getString(R.string.account_frozen_my_account_4008_message)
        } else if (reasonCode == 4015) {
            getString(R.string.account_frozen_my_account_4015_message)
        } else {
            getString(R.string.account_frozen_my_account_default_message)
        }
    }

    private fun buildSupportUri(userName: String, subject: String): Uri {
        // appendQueryParameter encodes each value, so usernames and localized text with spaces or
        // symbols stay valid. The subject text is reused as the description.
        return Uri.parse("https://helpdesk.example/hc/en-us/requests/new")
            .buildUpon()
            .appendQueryParameter(KEY_ISSUE_TYPE_FIELD, FROZEN_ACCOUNT_FORM)
            .appendQueryParameter(KEY_USERNAME_FIELD, userName)
            .appendQueryParameter(KEY_SUBJECT_FIELD, subject)
            .appendQueryParameter(KEY_DESCRIPTION, subject)
            .build()
    }

    private fun startGoogleLoginIntent(intentSender: IntentSender) {
        // Uses the GOOGLE_LOGIN request code so onActivityResult can route the result to
        // googleAuthenticator; there is no fill-in intent and no flag changes.
        startIntentSenderForResult(
            intentSender,
            RequestCode.GOOGLE_LOGIN.id,
            null, 0, 0, 0
        )
    }

    private fun prefetchAbTests() {
        abTestsService.abTests()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                {}
            )
    }

    internal fun saveUserAndContinueToCheckGdpr(user: NewUser) {
        // The subscription is set up before saveNewUser, so the first update that follows the save
        // triggers the continuation. ATTESTATION_PENDING is cleared before the consent check runs.
        userStorage.observeFirstUserUpdate()
            .subscribe {
                getPreferencesEditor().putBoolean(
                    "ATTESTATION_PENDING", false
                ).apply()
                checkGdprAndContinue()
            }

        userLocalRepository.saveNewUser(user)
    }

    private fun savePreUserAndContinueToCompleteProfile(user: NewUser) {
        // Same ordering as the full-user path: subscribe first, then save, then open the
        // profile-completion transition on the first update.
        userStorage.observeFirstUserUpdate()
            .subscribe {
                continueToCompleteProfile()
            }

        userLocalRepository.saveNewUser(user)
    }

    companion object {
        /**
         * Keys and the form id are the query parameter names and values that buildSupportUri puts
         * on the support request URL.
         */
        private const val KEY_ISSUE_TYPE_FIELD = "ticket_form_id"
        private const val FROZEN_ACCOUNT_FORM = "8296925198356"
        private const val KEY_USERNAME_FIELD = "tf_36990426689435"
        private const val KEY_SUBJECT_FIELD = "tf_4559831302427"
        private const val KEY_DESCRIPTION = "tf_4559831303451"
    }
}
