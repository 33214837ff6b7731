/*
 * Shows the list of cancellation reasons and sends the user on to a follow-up screen for the
 * chosen one. Checking a radio button maps its view id to a CancellationOptionEvent and hands it
 * to the view model, which publishes it through optionEvent and stores its number. The observer
 * enables the continue button for any event except None. Pressing continue reads that same
 * LiveData value back, picks the matching activity and starts it for result under request code
 * 9090. A successful result from that flow also backs out of this screen.
 */
package com.minevex.cancellationflow.main.optionlist.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.minevex.cancellationflow.R
import com.minevex.cancellationflow.databinding.ActivityCancellationFlowOptionListBinding
import com.minevex.cancellationflow.main.description.ui.GoalsCancellationFlowDescriptionActivity
import com.minevex.cancellationflow.main.description.ui.ShootingOurShotCancellationFlowDescriptionActivity
import com.minevex.cancellationflow.main.description.ui.TwoTimesMatchesCancellationFlowDescriptionActivity
import com.minevex.cancellationflow.main.image.ui.QuickTipCancellationFlowActivity
import com.minevex.cancellationflow.main.input.ui.ImproveExperienceCancellationFlowActivity
import com.minevex.cancellationflow.main.input.ui.OtherFeaturesCancellationFlowActivity
import com.minevex.cancellationflow.main.input.ui.TellUsMoreCancellationFlowActivity
import com.minevex.cancellationflow.main.optionlist.presentation.CancellationFlowOptionListViewModel
import com.minevex.cancellationflow.main.optionlist.presentation.CancellationOptionEvent
import com.minevex.coreui.extensions.showDisabled
import com.minevex.coreui.extensions.showEnabled
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CancellationFlowOptionListActivity : Hilt_CancellationFlowOptionListActivity() {

    companion object {
        /**
         * Used both to launch the follow-up screen and to check its result, so only results
         * returning under this code are acted on.
         */
        const val REQUEST_CODE_FOR_BASE_CANCELLATION_FLOW = 9090
    }

    private val viewModel by viewModels<CancellationFlowOptionListViewModel>()
    private lateinit var binding: ActivityCancellationFlowOptionListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCancellationFlowOptionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Observing before any radio button can be checked lets the initial None value disable the
        // continue button when the activity starts.
        initObservables()
        initViews()
        viewModel.onViewCreated()
    }

    private fun initObservables() {
        viewModel.optionEvent.observe(this) { event: CancellationOptionEvent ->
            if (event == CancellationOptionEvent.None) {
                binding.continueButton.showDisabled()
            } else {
                binding.continueButton.showEnabled()
            }
        }
    }

    private fun initViews() {
        binding.continueButton.setOnClickListener { getSelectedOption() }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onRadioButtonCheckedChanged(checkedId)
        }

        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from a screen launched by getSelectedOption counts; a cancel or other
        // result leaves the list open so another reason can be chosen.
        if (requestCode == REQUEST_CODE_FOR_BASE_CANCELLATION_FLOW && resultCode == Activity.RESULT_OK) {
            onBackPressed()
        }
    }

    private fun getSelectedOption() {
        // The LiveData value is the only record of the selection; for example, checking the
        // too-expensive button stored GoToTooExpensive, which maps below to the ShootingOurShot
        // description screen.
        viewModel.optionEvent.value?.let { event ->
            val activityToStart: Class<*>? = when(event) {
                is CancellationOptionEvent.GoToIMeetSomeone -> GoalsCancellationFlowDescriptionActivity::class.java
                is CancellationOptionEvent.GoToNotEnoughPeopleInMyArea -> QuickTipCancellationFlowActivity::class.java
                is CancellationOptionEvent.GoToNotHappyWithQualityOfTheApp -> ImproveExperienceCancellationFlowActivity::class.java
                is CancellationOptionEvent.GoToOtherReason -> TellUsMoreCancellationFlowActivity::class.java
                is CancellationOptionEvent.GoToPayingAnotherApp -> OtherFeaturesCancellationFlowActivity::class.java
                is CancellationOptionEvent.GoToTooExpensive -> ShootingOurShotCancellationFlowDescriptionActivity::class.java
                is CancellationOptionEvent.GoToWasNotUsingPremiumFeatures -> TwoTimesMatchesCancellationFlowDescriptionActivity::class.java
                is CancellationOptionEvent.None -> null
            }

            // None maps to null, so pressing continue with nothing chosen starts nothing.
            activityToStart?.let {
                val intent = Intent(this, it)
                startActivityForResult(
                    intent,
                    REQUEST_CODE_FOR_BASE_CANCELLATION_FLOW
                )
            }
        }
    }

    private fun onRadioButtonCheckedChanged(checkedId: Int) {

        // Any id not listed, such as the -1 a radio group reports after its check is cleared,
        // falls through to GoToOtherReason, which records option 6 and enables continue.
        val option : CancellationOptionEvent = when (checkedId) {
            R.id.meetSomeoneButton -> CancellationOptionEvent.GoToIMeetSomeone
            R.id.wasntUsingButton -> CancellationOptionEvent.GoToWasNotUsingPremiumFeatures
            R.id.payingAnotherAppButton -> CancellationOptionEvent.GoToPayingAnotherApp
            R.id.notEnoughPeopleButton -> CancellationOptionEvent.GoToNotEnoughPeopleInMyArea
            R.id.notHappyWithQualityButton -> CancellationOptionEvent.GoToNotHappyWithQualityOfTheApp
            R.id.tooExpensiveButton -> CancellationOptionEvent.GoToTooExpensive
            else -> CancellationOptionEvent.GoToOtherReason
        }

        // The LiveData updates at once, so the button state changes immediately, while the id is
        // saved in the background.
        viewModel.dispatchEvent(option)
    }
}
