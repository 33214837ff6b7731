/*
 * Runs the Instagram OAuth login in a web view and returns the outcome to the launching activity.
 * The web view client sends each navigation to onRedirect. An authorization code found there is
 * pushed into a relay, which the presenter reads through instagramCodeReception. The presenter
 * then calls back one of the terminate, finish or continue methods. The login mode is passed
 * through a static field that start sets, because the launch intent carries no extras.
 */
package com.minevex.her.instagram

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.BaseActivity
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.RequestCode
import com.minevex.her.databinding.ActivityInstagramBinding
import com.minevex.her.login.instagram.InstagramLoginPresenter
import com.minevex.her.login.instagram.InstagramLoginPresenter.InstagramConstants
import com.minevex.her.login.instagram.InstagramLoginPresenter.InstagramParams
import com.minevex.her.login.instagram.InstagramLoginPresenter.InstagramValues
import com.minevex.her.login.phonenumber.TransitionScreenActivity
import com.minevex.her.models.ErrorResponse
import com.minevex.her.models.instagram.InstagramLoginMode
import com.minevex.her.models.instagram.InstagramSession
import com.minevex.her.onboarding.AndroidOnboardingPreferences
import com.minevex.her.util.HerApplication
import retrofit2.HttpException
import timber.log.Timber

class InstagramLoginActivity : BaseActivity(), InstagramCodeRedirectListener, InstagramLoginPresenter.View {

    private lateinit var binding: ActivityInstagramBinding

    /**
     * Built on first use, which is the onViewAttached call in onCreate.
     */
    private val presenter by lazy {
        InstagramLoginPresenter(
            HerApplication.instance.userStorage,
            HerApplication.instance.buildInstagramLoginService(),
            HerApplication.instance.abTestsService,
            HerApplication.instance.threadSpec,
        )
    }

    /**
     * Carries authorization codes to the presenter. A PublishRelay replays nothing, so only codes
     * emitted after the presenter subscribes reach it.
     */
    private val instagramCodeRelay = PublishRelay.create<String>()

    /**
     * Rebuilt from the presenter's constants on every read; setUpWebView loads it each time the
     * flow restarts.
     */
    private val instagramUrl: Uri
        get() = Uri.parse(InstagramConstants.OAUTH_URL.value + InstagramConstants.OAUTH_PATH.value)
            .buildUpon()
            .appendQueryParameter(
                InstagramValues.CLIENT_ID.value,
                InstagramConstants.APP_ID.value,
            )
            .appendQueryParameter(
                InstagramValues.REDIRECT_URI.value,
                InstagramParams.REDIRECT_URI.key,
            )
            .appendQueryParameter(
                InstagramParams.PERMISSIONS.key,
                InstagramValues.PERMISSIONS.value,
            )
            .appendQueryParameter(
                InstagramValues.RESPONSE_TYPE.value,
                InstagramParams.RESPONSE_TYPE_CODE.key,
            )
            .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstagramBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter.onViewAttached(this)

        setUpWebView()
    }

    /**
     * Returns true when the URL is handled here and the web view must not load it. A hierarchical
     * URL with the code parameter emits that code with CODE_EXCLUDE removed. A hierarchical URL
     * with neither the code nor the error-reason parameter is an ordinary page, so it returns
     * false. Anything else, such as an opaque URI or an error redirect, is logged and closes the
     * screen without calling setResult.
     */
    override fun onRedirect(redirectUri: Uri): Boolean {
        // takeIf keeps getQueryParameter off opaque URIs such as mailto links, on which it throws.
        val code = redirectUri.takeIf { it.isHierarchical }?.getQueryParameter(InstagramValues.CODE.value)
        return if (code != null) {
            instagramCodeRelay.call(code.replace(InstagramConstants.CODE_EXCLUDE.value, ""))
            true
        } else if (redirectUri.isHierarchical &&
            redirectUri.getQueryParameter(InstagramValues.ERROR_REASON.value) == null
        ) {
            // Not an auth callback, let the web view load it
            false
        } else {
            Timber.e(IllegalArgumentException("Instagram Access Code error: $redirectUri"))
            finish()
            true
        }
    }

    /**
     * A finished load of a URL ending in instagram.com/ restarts the flow from the authorization
     * URL. Other URLs are ignored.
     */
    override fun onPageLoaded(url: String) {
        if (url.endsWith("instagram.com/")) {
            setUpWebView()
        }
    }

    /**
     * Reads the static mode that start last set; a launch that bypasses start gets the previous or
     * default LOGIN mode.
     */
    override fun initMode(): InstagramLoginMode = loginMode

    override fun instagramCodeReception(): PublishRelay<String> = instagramCodeRelay

    /**
     * Stores the token in the session before returning it. The launching intent is reused as the
     * result data under TOKEN_KEY.
     */
    override fun terminateWithSuccess(instagramAccessToken: String) {
        HerApplication.instance.sessionManager.instagramSession = InstagramSession(instagramAccessToken)
        val answer = intent
        answer.putExtra(TOKEN_KEY, instagramAccessToken)
        setResult(Activity.RESULT_OK, answer)
        finish()
    }

    override fun terminateWithError(error: Throwable) {
        // Starts from the throwable's own message. If an HTTP error body parses as ErrorResponse,
        // its error field replaces that message. If parsing fails, runCatching swallows the
        // failure and the original message stays.
        var errorMessage = error.message
        // string() reads the response body, which can be read only once.
        val response = (error as? HttpException)?.response()?.errorBody()?.string()
        if (response != null) {
            runCatching {
                errorMessage = Gson().fromJson(response, ErrorResponse::class.java).error
            }
        }
        val answer = intent.apply {
            putExtra(MESSAGE_KEY, errorMessage)
        }
        setResult(Activity.RESULT_CANCELED, answer)
        Timber.w(error)
        finish()
    }

    /**
     * This is a success without a token, so the caller gets RESULT_OK and no data intent.
     */
    override fun finishSuccess() {
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    override fun continueToMeet() {
        // The welcome onboarding is marked as seen before leaving; this activity is not finished
        // here.
        AndroidOnboardingPreferences.markHasSeenWelcomeOnboarding(this)
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun continueToCompleteProfile() {
        startActivity(Intent(this, TransitionScreenActivity::class.java))
    }

    override fun showErrorMessage(message: String?) {
        Snackbar.make(binding.instagramAuthWebView, message ?: getString(R.string.unknown_error_message), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The change is posted to the UI thread so it can be called from any thread.
     */
    override fun showLoading(show: Boolean) {
        runOnUiThread {
            binding.instagramAuthProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each call installs a fresh client bound to this activity, enables JavaScript and DOM
     * storage, and loads the authorization URL from the start.
     */
    private fun setUpWebView() {
        binding.instagramAuthWebView.webViewClient = InstagramLoginWebViewClient(this, binding.instagramAuthProgressBar)
        binding.instagramAuthWebView.settings.javaScriptEnabled = true
        binding.instagramAuthWebView.settings.domStorageEnabled = true
        binding.instagramAuthWebView.loadUrl(instagramUrl.toString())
    }

    companion object {
        /**
         * Static and shared by every instance; start sets it and initMode reads it.
         */
        var loginMode: InstagramLoginMode = InstagramLoginMode.LOGIN
        const val TOKEN_KEY = "token_ig"
        const val MESSAGE_KEY = "message_error_ig"
        fun start(activity: Activity, mode: InstagramLoginMode) {
            val intent = Intent(activity, InstagramLoginActivity::class.java)
            // Reuses an instance already in the task and clears the activities above it, instead
            // of stacking a second login screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            loginMode = mode
            // The outcome arrives in the caller's onActivityResult under the INSTAGRAM_LOGIN
            // request code.
            activity.startActivityForResult(intent, RequestCode.INSTAGRAM_LOGIN.id)
        }
    }
}
