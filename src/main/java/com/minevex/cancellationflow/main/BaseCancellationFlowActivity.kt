/*
 * Hosts a cancellation flow that finishes with RESULT_OK after a successful purchase or on return
 * from the account management screen. onCreate attaches observers to the shared view model and
 * only then calls onViewCreate. Purchase responses close the screen or show an error toast. Each
 * emitted premium product is passed to the product launcher. Subclasses route their buttons
 * through primaryButtonClick and secondaryButtonClick, and may override the tracking hook.
 */
package com.minevex.cancellationflow.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.cancellationflow.R
import com.minevex.cancellationflow.main.common.data.ProductRequestLauncher
import com.minevex.coreui.ManageAccountLauncher
import com.minevex.her.models.observables.PurchaseResponse
import com.minevex.her.models.subscription.PremiumProduct
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BaseCancellationFlowActivity : Hilt_BaseCancellationFlowActivity() {

    companion object {
        const val MANAGE_SUBSCRIPTION_REQUEST_CODE = 8989
    }

    @set:Inject
    internal lateinit var manageAccountLauncher: ManageAccountLauncher

    @set:Inject
    internal lateinit var productRequestLauncher: ProductRequestLauncher

    protected val flowViewModel: BaseCancellationFlowViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        flowViewModel.onViewCreate()
    }

    private fun observeViewModel() {
        flowViewModel.onPurchaseResponse.observe(this) {
            // Only Success closes the screen; UserCanceled leaves it open with no message.
            when (it) {
                is PurchaseResponse.Success -> {
                    trackEventOnPurchaseSuccess()
                    finishWithSuccess()
                }
                is PurchaseResponse.Error -> Toast.makeText(this, R.string.generic_error, Toast.LENGTH_LONG).show()
                is PurchaseResponse.UserCanceled -> Unit
            }
        }

        flowViewModel.premiumProduct.observe(this) {
            // Running in lifecycleScope ties the suspending purchase call to this activity, so it
            // is cancelled if the activity is destroyed.
            lifecycleScope.launch {
                productRequestLauncher.getPurchaseResultByProduct(this@BaseCancellationFlowActivity, it)
            }
        }
    }

    /**
     * Runs just before a successful purchase finishes the screen; the default does nothing.
     */
    open fun trackEventOnPurchaseSuccess() {}

    open fun primaryButtonClick() {
        flowViewModel.onPrimaryButtonClick()
    }

    open fun secondaryButtonClick(reason: String = "") {
        // Opens the manage screen for a result and then reports the cancel to the view model;
        // reason defaults to an empty string.
        startActivityForResult(manageAccountLauncher.launch(), MANAGE_SUBSCRIPTION_REQUEST_CODE)
        flowViewModel.cancelPremium(reason)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // The result code is not checked, so returning from the manage screen by any route
            // finishes with RESULT_OK.
            MANAGE_SUBSCRIPTION_REQUEST_CODE -> {
                finishWithSuccess()
            }
        }
    }

    private fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
