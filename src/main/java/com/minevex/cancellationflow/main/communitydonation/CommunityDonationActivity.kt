/*
 * Shows a donation screen that loads a community product's price, lets the user buy it and reports
 * the result. onCreate inflates the layout, registers three LiveData observers and the click
 * listeners, then asks the view model to fetch the product and logs an open event. The fetch state
 * switches between a loading dialog, an error text and the content group. A tap asks the view
 * model to purchase, and a purchase value it emits is passed to the launcher on the IO dispatcher.
 * The purchase response then shows a toast and closes the screen on success.
 */
package com.minevex.cancellationflow.main.communitydonation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.cancellationflow.R
import com.minevex.cancellationflow.databinding.ActivityCommunityDonationBinding
import com.minevex.cancellationflow.main.common.data.ProductRequestLauncher
import com.minevex.coreui.extensions.build
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toBold
import com.minevex.coreui.extensions.toSpannable
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.models.analytics.EventDonateToSupportOurCommunity
import com.minevex.her.models.analytics.EventDonateToSupportOurCommunitySuccessPurchase
import com.minevex.her.models.analytics.EventOpenSupportOurCommunity
import com.minevex.her.models.observables.PurchaseResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class CommunityDonationActivity : Hilt_CommunityDonationActivity() {
    private lateinit var binding: ActivityCommunityDonationBinding

    /**
     * Hilt sets this through its setter during super.onCreate, so it must not be read before that
     * call.
     */
    @set:Inject
    internal lateinit var productRequestLauncher: ProductRequestLauncher

    private val viewModel by viewModels<CommunityDonationViewModel>()

    /**
     * Built on first use, which may be a dismiss in the Error or Success branch if no Loading
     * state came first.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this, R.string.loading).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityDonationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
        setupListeners()
        viewModel.fetchCommunityProduct()
        viewModel.sendEvent(EventOpenSupportOurCommunity())
    }

    private fun observeViewModel() = with(binding) {
        viewModel.fetchCommunityProductLiveData.observe(this@CommunityDonationActivity) { state ->
            when (state) {
                CommunityDonationViewState.Loading -> {
                    groupContent.setGone()
                    textViewCommunityDonationError.setGone()
                    loadingDialog.show()
                }
                CommunityDonationViewState.Error -> {
                    groupContent.setGone()
                    textViewCommunityDonationError.setVisible()
                    loadingDialog.dismiss()
                }
                is CommunityDonationViewState.Success -> {
                    groupContent.setVisible()
                    textViewCommunityDonationError.setGone()
                    loadingDialog.dismiss()
                    // Rebuilt from string resources on every Success state.
                    binding.textViewCommunityDonationBody.text = communityDonationBodyText
                    // The price from the state fills the placeholder in the button's format
                    // string.
                    val buttonText = getString(
                        R.string.activity_community_donation_button_donate,
                        state.price
                    )
                    buttonCommunityDonation.text = buttonText
                }
            }
        }

        // The purchase flow is started off the main thread
        viewModel.purchaseCommunityProductLiveData.observe(this@CommunityDonationActivity) {
            // Launched in lifecycleScope, so the coroutine is cancelled if the activity is
            // destroyed while the purchase call is running.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    productRequestLauncher.getPurchaseResultByProduct(
                        this@CommunityDonationActivity,
                        it
                    )
                }
            }
        }

        viewModel.onPurchaseResponse.observe(this@CommunityDonationActivity) {
            // Response types other than Success and Error give null, so no toast is shown for
            // them.
            val message = when (it) {
                is PurchaseResponse.Success -> {
                    viewModel.sendEvent(EventDonateToSupportOurCommunitySuccessPurchase())
                    // finish only schedules closing, so the success toast below is still shown
                    // after this call.
                    finish()
                    getString(R.string.activity_community_donation_success)
                }
                is PurchaseResponse.Error -> {
                    getString(R.string.generic_error)
                }
                else -> null
            }
            message?.let { str ->
                Toast.makeText(this@CommunityDonationActivity, str, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun setupListeners() {
        binding.buttonCommunityDonation.setOnClickListener {
            // Every tap logs the donate event before asking the view model to start the purchase.
            viewModel.sendEvent(EventDonateToSupportOurCommunity())
            viewModel.purchaseProduct()
        }
        binding.backLayout.rootBackLayout.setOnClickListener { onBackPressed() }
    }

    /**
     * Recomputed on each read: the first part is plain and the second part is bold, and build
     * joins them into one builder.
     */
    private val communityDonationBodyText: SpannableStringBuilder
        get() {
            val communityDonationBodyTextParts = listOf(
                getString(R.string.activity_community_donation_body_s1).toSpannable(),
                getString(R.string.activity_community_donation_body_s2).toSpannable().toBold(),
            )
            return communityDonationBodyTextParts.build()
        }

    companion object {
        /**
         * Callers start the returned explicit intent with their own context.
         */
        fun newIntent(context: Context) = Intent(context, CommunityDonationActivity::class.java)
    }
}
