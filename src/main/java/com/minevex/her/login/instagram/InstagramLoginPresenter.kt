/*
 * Turns each code the view pushes into an access token, then branches on the view's init mode:
 * LOGIN logs the user in against the app's API, while IMAGE_PICK and GRAB_TOKEN return the token
 * to the view. Every request runs through subscribeUntilDetached, tying it to the view's
 * attachment, and view calls go through ui. The three enums hold the URL parts, parameter names
 * and values that build the token request.
 */
package com.minevex.her.login.instagram

import com.jakewharton.rxrelay.PublishRelay
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.models.instagram.InstagramLoginMode
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec

/**
 * Turns the code Instagram redirects with into an access token. In LOGIN mode the token logs the
 * user in; in the other modes it is handed back to the caller.
 */
class InstagramLoginPresenter(
    private val userLocalRepository: UserLocalRepository,
    private val instagramLoginService: InstagramLoginService,
    private val abTestsService: ABTestsService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<InstagramLoginPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each emitted code starts its own token request, so two codes mean two requests and two
        // outcomes.
        view.instagramCodeReception().subscribeUntilDetached { code ->
            ui { view.showLoading(true) }
            // The URL is the base plus TOKEN_PATH; the map is the form of an authorization-code
            // exchange, keyed by InstagramValues names.
            subscribeUntilDetached(
                instagramLoginService.getInstagramAccessToken(
                    InstagramConstants.OAUTH_URL.value + InstagramConstants.TOKEN_PATH.value,
                    mapOf(
                        InstagramValues.CLIENT_ID.value to InstagramConstants.APP_ID.value,
                        InstagramValues.CLIENT_SECRET.value to InstagramConstants.APP_SECRET.value,
                        InstagramValues.GRANT_TYPE.value to InstagramParams.AUTHORIZATION_CODE.key,
                        InstagramValues.REDIRECT_URI.value to InstagramParams.REDIRECT_URI.key,
                        InstagramValues.CODE.value to code
                    )
                ),
                { token ->
                    when (view.initMode()) {
                        // Loading stays visible here; logIn hides it once the login call ends.
                        InstagramLoginMode.LOGIN -> logIn(view, token)
                        // These modes end the screen with the token and never call the app's
                        // login.
                        InstagramLoginMode.IMAGE_PICK, InstagramLoginMode.GRAB_TOKEN ->
                            ui { view.terminateWithSuccess(token) }
                    }
                },
                { error -> ui { view.terminateWithError(error) } }
            )
        }
    }

    /**
     * On success the user is saved locally before navigation; preUser sends the user to complete
     * the profile, otherwise to meet.
     */
    private fun logIn(view: View, token: String) {
        subscribeUntilDetached(
            instagramLoginService.loginWithInstagram(token),
            { user ->
                userLocalRepository.saveNewUser(user)
                // Prefetching tests for the next screens
                abTestsService.abTests().subscribe({}, {})
                ui {
                    view.showLoading(false)
                    if (user.preUser) view.continueToCompleteProfile() else view.continueToMeet()
                    view.finishSuccess()
                }
            },
            { error ->
                ui {
                    // The message may be null; the view decides what to show then.
                    view.showLoading(false)
                    view.showErrorMessage(error.message)
                }
            }
        )
    }

    /**
     * Fixed parts of Instagram's OAuth flow.
     */
    enum class InstagramConstants(val value: String) {
        OAUTH_URL("https://api.instagram.com/"),
        OAUTH_PATH("oauth/authorize"),
        TOKEN_PATH("oauth/access_token"),
        APP_ID("her-android"),
        APP_SECRET(""),
        // Instagram appends this to the code in the redirect
        CODE_EXCLUDE("#_")
    }

    /**
     * Values sent with the OAuth requests.
     */
    enum class InstagramParams(val key: String) {
        /**
         * Despite the enum's name, REDIRECT_URI holds the redirect address and AUTHORIZATION_CODE
         * the grant type value sent in the token request.
         */
        REDIRECT_URI("https://app.example/instagram/auth/"),
        PERMISSIONS("scope"),
        RESPONSE_TYPE_CODE("code"),
        AUTHORIZATION_CODE("authorization_code")
    }

    /**
     * Names of the OAuth parameters, and the scope asked for.
     */
    enum class InstagramValues(val value: String) {
        /**
         * Parameter names, except PERMISSIONS, which is the scope value itself.
         */
        CLIENT_ID("client_id"),
        CLIENT_SECRET("client_secret"),
        GRANT_TYPE("grant_type"),
        REDIRECT_URI("redirect_uri"),
        PERMISSIONS("user_profile,user_media"),
        RESPONSE_TYPE("response_type"),
        CODE("code"),
        ERROR_REASON("error_reason")
    }

    interface View : Presenter.View {
        fun initMode(): InstagramLoginMode
        /**
         * The view feeds this relay; the presenter subscribes to it on attach.
         */
        fun instagramCodeReception(): PublishRelay<String>
        fun terminateWithSuccess(instagramAccessToken: String)
        fun terminateWithError(error: Throwable)
        fun finishSuccess()
        fun continueToMeet()
        fun continueToCompleteProfile()
        fun showErrorMessage(message: String?)
        fun showLoading(show: Boolean)
    }
}
