/*
 * Quick-tip screen of the cancellation flow. Continue opens the support-community description
 * screen for a result, cancel goes through the base class's secondary action, and the back layout
 * acts as the back button. When the launched screen returns RESULT_OK, this activity also returns
 * RESULT_OK and finishes, so the success result travels back up the chain of screens.
 */
package com.minevex.cancellationflow.main.image.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.minevex.cancellationflow.databinding.ActivityQuickTipCancellationFlowBinding
import com.minevex.cancellationflow.main.BaseCancellationFlowActivity
import com.minevex.cancellationflow.main.description.ui.SupportCommunityCancellationFlowDescriptionActivity

class QuickTipCancellationFlowActivity : BaseCancellationFlowActivity() {

    companion object {
        /**
         * Request code used to recognise the support-community screen's result in
         * onActivityResult.
         */
        private const val QUICK_TIP_RESULT_CODE = 121212
    }

    private lateinit var binding: ActivityQuickTipCancellationFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuickTipCancellationFlowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.continueButton.setOnClickListener {
            startSupportCommunity()
        }
        binding.cancelButton.setOnClickListener {
            secondaryButtonClick()
        }
        binding.backLayout.rootBackLayout.setOnClickListener {
            onBackPressed()
        }
    }

    private fun startSupportCommunity() {
        startActivityForResult(
            Intent(
                this,
                SupportCommunityCancellationFlowDescriptionActivity::class.java
            ),
            QUICK_TIP_RESULT_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results are ignored, which leaves this screen open.
        if (requestCode == QUICK_TIP_RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
