/*
 * Shows a terms-of-use screen that the user cannot leave with Back, so the only way out is to
 * agree. The button and body clicks go to the view model. The view model answers with one-off
 * events, which are collected while the activity is at least started. Agreed finishes the
 * activity, and OpenTermsLink opens the full terms in an external viewer. In onCreate the binding
 * has to be set before the listeners are wired, because the listeners reach the views through it.
 */
package com.minevex.gdpr.termsofuse

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calmetec.feature_gdpr.databinding.ActivityTermsOfUseBinding
import com.minevex.coreui.extensions.applySystemBarInsets
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TermsOfUseActivity : Hilt_TermsOfUseActivity() {

    /**
     * Assigned in onCreate, and any access before that throws.
     */
    private lateinit var binding: ActivityTermsOfUseBinding
    /**
     * Kept across configuration changes, so a rotation does not reset pending events.
     */
    private val viewModel: TermsOfUseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsOfUseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        disableBackNavigation()
        setUiListeners()
        observeUiState()
        observeUiEvents()
    }

    private fun setUiListeners() {
        binding.termsOfUseCta.setOnClickListener { viewModel.onCtaClick() }
        binding.termsOfUseBody.setOnClickListener { viewModel.onBodyClick() }
    }

    private fun observeUiState() = Unit

    private fun observeUiEvents() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and events sent in between
            // wait in the view model's buffered channel.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect {
                    when (it) {
                        // Finishing is the only exit, because Back is consumed.
                        TermsOfUseUiEvent.Agreed -> finish()
                        TermsOfUseUiEvent.OpenTermsLink -> openTermsLink()
                    }
                }
            }
        }
    }

    fun openTermsLink() {
        // The system resolves ACTION_VIEW with this web Uri to whatever app handles it.
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://privacy.datingapp.example/terms/"),
        )
        startActivity(intent)
    }

    private fun disableBackNavigation() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The enabled callback consumes every back press, so the screen is never dismissed
                // this way.
                override fun handleOnBackPressed() { /* Do Nothing */ }
            },
        )
    }
}
