/*
 * Shows the user's Facebook, Google and phone-number sign-in methods as toggles and lets the user
 * link or unlink each one through the connected-accounts presenter. User actions and login results
 * are pushed into relays, which the presenter reads through the View observables; the presenter
 * calls back into the View methods here to set switches, show dialogs, toggle loading and start
 * login flows. In onCreate the views and login callbacks are set up first, then the presenter is
 * attached, and only then does initView emit the first event.
 */
package com.minevex.her.settings.connectedaccounts

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.corecontracts.sessionmanager.SessionManager
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.RequestCode
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityConnectedAccountsBinding
import com.minevex.her.extensions.getInformationForSupport
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.launchSendEmailIntent
import com.minevex.her.extensions.registerLoginCallBack
import com.minevex.her.extensions.setHerAppPermissions
import com.minevex.her.extensions.visible
import com.minevex.her.login.UserStorage
import com.minevex.her.login.google.GoogleAuthenticator
import com.minevex.her.login.phonenumber.PhoneNumberVerificationActivity
import com.minevex.her.models.EventBus
import com.minevex.her.models.login.connectedaccounts.ConnectedAccount
import com.minevex.her.models.login.connectedaccounts.LoginMethodType
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication
import rx.Observable

/**
 * Any View method that touches binding needs onCreate to have run first, because binding is only
 * assigned there.
 */
class ConnectedAccountsActivity : BaseActivity(), ConnectedAccountsPresenter.View {

    private lateinit var binding: ActivityConnectedAccountsBinding

    private val presenter: ConnectedAccountsPresenter by lazy {
        // The application instance serves both as the source of the services and, through the
        // cast, as the UserStorage; the cast throws if the application does not implement that
        // interface.
        with(HerApplication.instance) {
            ConnectedAccountsPresenter(
                accountsService,
                userLocalRepository,
                this as UserStorage,
                EventBus,
                retroCalls.profilesService,
                threadSpec
            )
        }
    }

    private val googleAuthenticator: GoogleAuthenticator by lazy { GoogleAuthenticator(this) }
    /**
     * Created eagerly so it is ready when setupFacebookLoginCallback registers the login widget
     * against it in onCreate.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * A PublishRelay keeps no past values, so anything pushed into these relays before a
     * subscriber exists is not delivered to it.
     */
    private val deepLinkObtained: PublishRelay<String> = PublishRelay.create<String>()
    private val viewInitiated: PublishRelay<Unit> = PublishRelay.create<Unit>()
    private val facebookTokenObtained: PublishRelay<String> = PublishRelay.create<String>()
    private val googleTokenObtained: PublishRelay<String> = PublishRelay.create<String>()
    private val loginMethodClicks: PublishRelay<LoginMethodType> = PublishRelay.create<LoginMethodType>()
    private val confirmUnlinkingClick: PublishRelay<LoginMethodType> = PublishRelay.create<LoginMethodType>()
    private val loadingDialog: AlertDialog by lazy { LoadingDialog(this, R.string.loading).create() }

    private val sessionManager: SessionManager
        get() = HerApplication.instance.sessionManager

    override fun onDeepLinkObtained(): Observable<String> = deepLinkObtained

    override fun onFacebookTokenObtained(): Observable<String> = facebookTokenObtained

    override fun onGoogleTokenObtained(): Observable<String> = googleTokenObtained

    override fun onLoginMethodClicked(): Observable<LoginMethodType> = loginMethodClicks

    override fun onConfirmUnlinkingClick(): Observable<LoginMethodType> = confirmUnlinkingClick

    override fun onRetryClick(): Observable<Unit> =
        binding.connectedAccountsRetryText.clicks()

    override fun onViewInitiated(): Observable<Unit> = viewInitiated

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConnectedAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()

        configureToolbar(binding.connectedAccountsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setClickListeners()
        setupFacebookLoginCallback()

        // Attaching here, after binding is set and before initView, lets onRetryClick find the
        // retry view and gives the first event from initView a chance to reach the presenter.
        presenter.onViewAttached(this@ConnectedAccountsActivity)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDetached(this@ConnectedAccountsActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Google request code is handled here, and resultCode is not checked;
        // handleGoogleSignIn gets the raw data and either pushes the token to the presenter or
        // shows an error toast.
        if (requestCode == RequestCode.GOOGLE_LOGIN.id) googleAuthenticator.handleGoogleSignIn(
            data,
            { token ->
                googleTokenObtained.call(token)
            },
            {
                toast(getString(R.string.error_logging_in))
            }
        )

        // Called for every request code, so results meant for other handlers still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setFacebookSwitch(enabled: Boolean) {
        // The switch and its checkmark icon are always set together so the two never disagree.
        binding.facebookToggle.setSwitchCheck(isChecked = enabled)
        binding.facebookToggle.loadCheckmarkIcon(enabled = enabled)
    }

    override fun setGoogleSwitch(enabled: Boolean) {
        binding.googleToggle.setSwitchCheck(isChecked = enabled)
        binding.googleToggle.loadCheckmarkIcon(enabled = enabled)
    }

    override fun setPnlSwitch(enabled: Boolean) {
        binding.phoneNumberToggle.setSwitchCheck(isChecked = enabled)
        binding.phoneNumberToggle.loadCheckmarkIcon(enabled = enabled)
    }

    override fun showAccountExistingError(user: NewUser) {
        showMaterialDialog(
            title = getString(R.string.connected_account_existing_dialog_title),
            body = getString(R.string.connected_account_existing_dialog_body),
            positiveText = getString(R.string.ok),
            neutralText = getString(R.string.get_help),
            neutralAction = {
                launchSendEmailIntent(
                    subject = "${user.profile.name} - ${user.profile.username} - ${getString(R.string.connected_accounts)}",
                    email = getString(R.string.support_email),
                    body = "\n" + getInformationForSupport(user.profile.id.toInt())
                )
            }
        )
    }

    override fun showUnlinkConfirmationDialog(type: LoginMethodType) {
        // Types with no own label fall back to the generic title, so a GOOGLE request reads as the
        // Google label inside the formatted title.
        val loginType = when (type) {
            LoginMethodType.FACEBOOK -> R.string.facebook
            LoginMethodType.PHONE -> R.string.phone_number
            LoginMethodType.GOOGLE -> R.string.google
            else -> R.string.connected_accounts
        }

        showMaterialDialog(
            title = getString(
                R.string.connected_account_disconnect_account_dialog_title,
                getString(loginType)
            ),
            body = getString(R.string.connected_account_disconnect_account_dialog_body),
            positiveText = getString(R.string.connected_account_disconnect_account_dialog_positive),
            negativeText = getString(R.string.cancel),
            positiveAction = { confirmUnlinkingClick.call(type) }
        )
    }

    override fun endFacebookSession() {
        sessionManager.logoutFacebook()
    }

    override fun startFacebookLogin() {
        // An unexpired current token is reused right away; otherwise the hidden Facebook widget is
        // clicked to start its login flow, whose result comes back through the callback set up in
        // setupFacebookLoginCallback.
        val token = AccessToken.getCurrentAccessToken()?.takeUnless { it.isExpired }
        if (token != null) {
            facebookTokenObtained.call(token.token)
        } else {
            binding.loginFacebookWidget.performClick()
        }
    }

    override fun startPhoneNumberLogin() {
        // The mode string tells the verification screen to link a number instead of signing in.
        PhoneNumberVerificationActivity.start(
            this@ConnectedAccountsActivity,
            "mode_link_account"
        )
    }

    override fun startGoogleLogin() {
        // On success the sign-in client returns an IntentSender, which is launched with the Google
        // request code so onActivityResult can recognise its result.
        googleAuthenticator.performGoogleSignIn(
            { startGoogleLoginIntent(it) },
            { toast(getString(R.string.error_logging_in)) }
        )
    }

    private fun setClickListeners() {
        // The overlay listener reports a tap as a method type only; the presenter decides whether
        // that starts a login or asks to unlink.
        binding.facebookToggle.setOverlayClickListener {
            loginMethodClicks.call(
                LoginMethodType.FACEBOOK
            )
        }
        binding.phoneNumberToggle.setOverlayClickListener {
            loginMethodClicks.call(
                LoginMethodType.PHONE
            )
        }
        binding.googleToggle.setOverlayClickListener {
            loginMethodClicks.call(
                LoginMethodType.GOOGLE
            )
        }
    }

    private fun setupFacebookLoginCallback() {
        binding.loginFacebookWidget.apply {
            setHerAppPermissions()
            // Both login routes end in the same relay, whether the token was reused or just
            // obtained, so the presenter handles one token stream.
            registerLoginCallBack(
                this@ConnectedAccountsActivity.callbackManager,
                { facebookTokenObtained.call(it.accessToken.token) },
                { toast(getString(R.string.error_logging_in)) }
            )
        }
    }

    private fun showMaterialDialog(
        title: String,
        body: String,
        positiveText: String,
        negativeText: String? = null,
        neutralText: String? = null,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null,
        neutralAction: (() -> Unit)? = null
    ) {
        // A null label leaves that button out, so a dialog called with only positiveText shows a
        // single button; AlertDialog closes itself after any button tap.
        MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(positiveText) { dialog, _ ->
                positiveAction?.invoke()
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                negativeAction?.invoke()
            }
            .setNeutralButton(neutralText) { dialog, _ ->
                neutralAction?.invoke()
            }
            .show()
    }

    private fun startGoogleLoginIntent(intentSender: IntentSender) {
        // The request code must match the check in onActivityResult, or the Google result is
        // ignored.
        startIntentSenderForResult(intentSender, RequestCode.GOOGLE_LOGIN.id, null, 0, 0, 0)
    }

    // A deep link carries the token to link; otherwise the screen starts normally
    private fun initView() {
        // The call inside let returns Unit, which is non-null, so the elvis branch runs only when
        // the intent has no data; a link without a token query parameter still goes down the
        // deep-link path with an empty string.
        intent.data?.let { uri ->
            deepLinkObtained.call(uri.getQueryParameter("token") ?: "")
        } ?: viewInitiated.call(Unit)
    }

    override fun showLoading() {
        // The retry text is hidden as well, so a new load after an error does not show it under
        // the dialog.
        binding.connectedAccountsContent.gone()
        binding.connectedAccountsRetryText.gone()
        loadingDialog.show()
    }

    override fun dismissLoading() {
        // The retry text is left as it is; showRetryMessage decides whether it shows.
        binding.connectedAccountsContent.visible()
        loadingDialog.dismiss()
    }

    override fun showUnableToUnlinkDialog() {
        showMaterialDialog(
            title = getString(R.string.connected_account_disconnect_not_able_account_dialog_title),
            body = getString(R.string.connected_account_disconnect_not_able_account_dialog_body),
            positiveText = getString(R.string.ok)
        )
    }

    override fun onLinkNewLoginMethodSuccess(connectedAccounts: List<ConnectedAccount>) {
        // The returned list is not used here; the toggles change only through the switch setters.
        binding.connectedAccountsContent.visible()
    }

    override fun showRetryMessage(show: Boolean) {
        if (show) {
            // The loading dialog is closed here as well, so an error reported mid-load does not
            // leave the spinner on top of the retry text.
            loadingDialog.dismiss()
            binding.connectedAccountsRetryText.visible()
            binding.connectedAccountsContent.gone()
            toast(getString(R.string.generic_error_message_2))
        } else {
            binding.connectedAccountsRetryText.gone()
            binding.connectedAccountsContent.visible()
        }
    }

    companion object {
        fun start(context: Context) {
            with(context) {
                // The intent has no data, so screens opened this way take the viewInitiated path
                // in initView rather than the deep-link path.
                startActivity(Intent(context, ConnectedAccountsActivity::class.java))
            }
        }
    }
}
