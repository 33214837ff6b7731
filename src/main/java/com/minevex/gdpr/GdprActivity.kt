/*
 * Shows a consent screen whose grant and revoke buttons and two inline links only report clicks to
 * GdprViewModel, which answers through two flows. gdprUiState drives a row of three progress bars,
 * and eventFlow drives navigation or the consent dialog. Both collectors, the links and the
 * listeners are set up in onCreate after the binding exists, because each of them writes into or
 * reads from that binding. Leaving for login or main finishes this activity, while the two
 * web-view routes keep it open underneath.
 */
package com.minevex.gdpr

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.calmetec.feature_gdpr.R
import com.calmetec.feature_gdpr.databinding.ActivityGdprBinding
import com.minevex.core_android.applovin.HerAppLovin
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.build
import com.minevex.coreui.extensions.toHyperLink
import com.minevex.coreui.extensions.toSpannable
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class GdprActivity : Hilt_GdprActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance and its flows outlive
     * configuration changes.
     */
    private val viewModel: GdprViewModel by viewModels()
    /**
     * Assigned in onCreate before anything reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGdprBinding

    @Inject
    lateinit var herAppLovin: HerAppLovin

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and before any collector or listener touches
        // the views.
        binding = ActivityGdprBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        observeUiState()
        observeUiEvent()
        setupLinks()
        setupListeners()
    }

    private fun observeUiState() {
        // launchWhenCreated suspends this block while the lifecycle is below CREATED, and
        // collectLatest cancels handling of an older state when a newer one arrives.
        lifecycleScope.launchWhenCreated {
            viewModel.gdprUiState.collectLatest { state ->
                binding.includeLoginProgressBar.profileProgressBar1.isVisible =
                    state.showTopProgressBar
                binding.includeLoginProgressBar.profileProgressBar2.isVisible =
                    state.showTopProgressBar
                binding.includeLoginProgressBar.profileProgressBar3.isVisible =
                    state.showTopProgressBar
            }
        }
    }

    private fun observeUiEvent() {
        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    GdprUiEvent.NavigateToLogin -> navigateToLogin()
                    GdprUiEvent.NavigateToMain -> navigateToMain()
                    GdprUiEvent.NavigateToPrivacy -> navigateToPrivacyWebView()
                    GdprUiEvent.NavigateToTerms -> navigateToTermsWebView()
                    is GdprUiEvent.ShowCmpConsentDialog -> {
                        showCmpConsentDialog(event.isConsenting)
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        // Buttons only forward the click; the view model chooses which event, if any, follows.
        binding.grantButton.setOnClickListener {
            viewModel.onGrantPrivacyClick()
        }

        binding.revokeButton.setOnClickListener {
            viewModel.onRevokePrivacyClick()
        }
    }

    private fun setupLinks() {
        // Joins five pieces in order (text, privacy link, text, terms link, text); only the second
        // and fourth call back into the view model.
        val description = getString(R.string.gdpr_description_s1).toSpannable()
        val privacy = getString(R.string.privacy_policy).toSpannable().toHyperLink {
            viewModel.onPrivacyClick()
        }
        val s3 = getString(R.string.gdpr_description_s3).toSpannable()
        val terms = getString(R.string.gdpr_description_s4).toSpannable().toHyperLink {
            viewModel.onTermsClick()
        }
        val s5 = getString(R.string.gdpr_description_s5).toSpannable()

        binding.linksTextView.text = listOf(
            description,
            privacy,
            s3,
            terms,
            s5
        ).build()

        // Without LinkMovementMethod the clickable spans in this text would not receive taps.
        binding.linksTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun navigateToPrivacyWebView() {
        val privacy = getString(R.string.privacy_policy)
        // The web view is titled with the privacy_policy string and this activity is not finished,
        // so back returns here.
        navigator.navigate(
            this,
            NavigatorRoutes.WebView("https://privacy.dating-app.example/privacy/", privacy)
        )
    }

    private fun navigateToTermsWebView() {
        val terms = getString(R.string.terms)
        navigator.navigate(
            this,
            NavigatorRoutes.WebView("https://privacy.dating-app.example/terms/", terms)
        )
    }

    private fun navigateToLogin() {
        // finish() drops the consent screen so back from login does not reopen it.
        navigator.navigate(this, NavigatorRoutes.Login)
        finish()
    }

    private fun navigateToMain() {
        navigator.navigate(this, NavigatorRoutes.Main)
        finish()
    }

    /**
     * The first callback forwards whatever value herAppLovin passes in, while the second falls
     * back to the isConsenting carried by the event.
     */
    private fun showCmpConsentDialog(isConsenting: Boolean) {
        herAppLovin.showCmpForExistingUser(
            this,
            { viewModel.onCmpConsentDialogClick(it) },
            { viewModel.onCmpConsentDialogClick(isConsenting) }
        )
    }
}
