/*
 * Runs a rate-the-app screen whose decisions all live in ReviewViewModel. The activity forwards
 * clicks, back presses and returns from the store to the view model, and reacts to two flows it
 * exposes. The state flow shows a loading overlay and disables the rate button; the event flow
 * asks it to finish, show an error toast, open the store listing or reveal the congratulations
 * panel.
 */
package com.minevex.review

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.calmetec.feature_review.R
import com.calmetec.feature_review.databinding.ActivityReviewBinding
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ReviewActivity : Hilt_ReviewActivity() {

    private val viewModel by viewModels<ReviewViewModel>()
    private lateinit var binding: ActivityReviewBinding

    /**
     * The binding must be assigned before setupListeners and the observers run, since they all
     * read it; onViewCreated is called last, after both collectors are launched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        setupListeners()
        observeUiState()
        observeUiEvent()
        viewModel.onViewCreated()
    }

    /**
     * Super is not called, so a back press never closes the screen directly; it closes only when
     * the view model emits Finish.
     */
    override fun onBackPressed() {
        viewModel.onExitClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the store request are passed on; resultCode and data are ignored.
        if (requestCode == PLAY_STORE_REQUEST_CODE) viewModel.onCameBackFromPlayStore()
    }

    private fun observeUiState() {
        lifecycleScope.launchWhenCreated {
            // collectLatest drops work for an older state when a newer one arrives; while loading,
            // the rate button is disabled so it can't be pressed again.
            viewModel.reviewUiState.collectLatest { state ->
                binding.frameLayoutLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                binding.buttonRateTheApp.isEnabled = !state.isLoading
            }
        }
    }

    private fun observeUiEvent() {
        lifecycleScope.launchWhenCreated {
            // Each event maps to one screen action, and a ShowError with a null message falls back
            // to a generic string.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    ReviewUiEvent.Finish -> finish()
                    is ReviewUiEvent.ShowError -> showError(event.errorMessage)
                    ReviewUiEvent.NavigateToPlayStore -> openPlayStoreListing()
                    ReviewUiEvent.ShowCongratulationsScreen -> showCongratulations()
                }
            }
        }
    }

    private fun showCongratulations() {
        binding.buttonRateTheApp.setInvisible()
        binding.includeCongratulations.root.setVisible()
    }

    private fun setupListeners() {
        binding.imageViewClose.setOnClickListener {
            viewModel.onExitClick()
        }

        binding.buttonRateTheApp.setOnClickListener {
            viewModel.onRateTheAppClick()
        }

        // The congratulations close button, the close icon and back all use the same exit path.
        binding.includeCongratulations.congratulationsCloseButton.setOnClickListener {
            viewModel.onExitClick()
        }
    }

    private fun openPlayStoreListing() {
        // The intent is tied to the store app's package, so the listing URL opens there instead of
        // in a browser.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(INTENT_DATA)
            setPackage(PACKAGE)
        }

        // It is started for a result so onActivityResult can tell the view model the user came
        // back.
        startActivityForResult(intent, PLAY_STORE_REQUEST_CODE)
    }

    private fun showError(message: String? = null) {
        val messageToShow = message ?: getString(R.string.generic_error_message_2)
        toast(messageToShow)
    }

    companion object {
        /**
         * This code only has to match the check in onActivityResult.
         */
        private const val PLAY_STORE_REQUEST_CODE = 3763

        private const val INTENT_DATA = "https://play.google.com/store/apps/details?id=com.minevex.her"
        private const val PACKAGE = "com.android.vending"
    }
}
