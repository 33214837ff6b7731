/*
 * Shared screen for the cancellation flow description steps: a subclass names a
 * CancellationDescriptionType, and onCreate fills the title, descriptions and buttons from it. It
 * also watches the flow view model's state, showing a loading dialog during Loading and, once a
 * price arrives, replacing the continue button text with a price-bearing label. Button and back
 * clicks are routed to inherited handlers that subclasses may extend.
 */
package com.minevex.cancellationflow.main.description.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.minevex.cancellationflow.R
import com.minevex.cancellationflow.databinding.ActivityCancellationFlowBaseDescriptionBinding
import com.minevex.cancellationflow.main.BaseCancellationFlowActivity
import com.minevex.cancellationflow.main.CancellationFlowState
import com.minevex.cancellationflow.main.description.entity.CancellationDescriptionType
import com.minevex.coreui.extensions.toHtml
import com.minevex.coreui.views.LoadingDialog

abstract class BaseCancellationFlowDescriptionActivity : BaseCancellationFlowActivity() {

    internal lateinit var binding: ActivityCancellationFlowBaseDescriptionBinding
    /**
     * Read during onCreate; subclass initializers run at construction, before onCreate, so the
     * overriding value is already set.
     */
    abstract val screenType: CancellationDescriptionType


    /**
     * Built on first use, which may be a dismiss call from StandBy or FetchedPrice before anything
     * was shown.
     */
    private val loadingDialog: AlertDialog by lazy { LoadingDialog(this, R.string.loading).create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViewByType and the observer, which both write to its
        // views.
        binding = ActivityCancellationFlowBaseDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewByType()
        initContinueButtonObservable()
        initViews()
    }

    private fun initContinueButtonObservable() {
        flowViewModel.state.observe(this, {
            when (it) {
                is CancellationFlowState.FetchedPrice -> {
                    // Overwrites the static continueButtonId text set by setupViewByType.
                    binding.continueButton.text =
                        getString(R.string.keep_premium_for_month, it.priceText)
                    loadingDialog.dismiss()
                }
                CancellationFlowState.Loading -> {
                    loadingDialog.show()
                }
                CancellationFlowState.StandBy -> {
                    loadingDialog.dismiss()
                }
                else -> Unit
            }
        })
    }

    private fun initViews() {
        binding.continueButton.setOnClickListener { primaryButtonClick() }
        binding.cancelButton.setOnClickListener { secondaryButtonClick() }
        binding.backLayout.rootBackLayout.setOnClickListener { onBackPressed() }
    }

    private fun setupViewByType() = with(binding) {
        titleTextView.text = getString(screenType.titleId)
        firstDescriptionTextView.text = getString(screenType.firstDescriptionId).toHtml()
        secondDescriptionTextView.text = getString(screenType.secondDescriptionId).toHtml()
        continueButton.text = getString(screenType.continueButtonId)
        cancelButton.text = getString(screenType.cancelButtonId)
    }
}
