/*
 * Hosts a paywall for buying consumables. It reads an origin string and a paywall type from its
 * launch intent, passes them to the view model and then starts the view model's connection. It
 * collects two view-model streams: state toggles a loading dialog, and one-off events either add a
 * super-like or boost fragment, launch a billing flow with a client and parameters supplied in the
 * event, show an error toast, or close the screen. Each fragment sends the user's selection back
 * to the view model through a click callback. Start it through getIntent, because both extras are
 * required.
 */
package com.minevex.her.thirstmode.paywall

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.setLoadingDialogVisible
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.model.ConsumablePaywallType
import com.minevex.her.R
import com.minevex.her.databinding.ActivityConsumablesPaywallBinding
import com.minevex.her.thirstmode.paywall.boost.BoostPaywallFragment
import com.minevex.her.thirstmode.paywall.superlike.SuperLikePaywallFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConsumablesPaywallActivity : Hilt_ConsumablesPaywallActivity() {

    private lateinit var binding: ActivityConsumablesPaywallBinding

    /**
     * Read lazily on first use, which is in onCreate. A missing extra, or one that is not a
     * String, throws IllegalArgumentException and crashes the screen.
     */
    private val origin by lazy {
        intent.extras?.get(EXTRA_ORIGIN) as? String
            ?: throw IllegalArgumentException("Missing argument EXTRA_ORIGIN")
    }

    /**
     * The safe cast means an extra of any other type is treated as missing and throws in the same
     * way as an absent one.
     */
    private val paywallType by lazy {
        intent.extras?.get(EXTRA_PAYWALL_TYPE) as? ConsumablePaywallType
            ?: throw IllegalArgumentException("Missing argument EXTRA_PAYWALL_TYPE")
    }

    private val viewModel: ConsumablesPaywallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsumablesPaywallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        // The event and state collectors are registered before the view model is given its inputs
        // and asked to connect.
        observeUiEvent()
        observeUiState()

        setFullScreen()

        viewModel.onViewCreated(origin, paywallType)
        viewModel.startConnection()
    }

    private fun observeUiState() {
        launchRepeatOnLifecycle {
            viewModel.uiState.collect {
                setLoadingDialogVisible(it.isLoading)
            }
        }
    }

    private fun observeUiEvent() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is ConsumablePaywallUiEvent.DisplaySuperLikePaywall ->
                        displaySuperLikePaywall(event)
                    is ConsumablePaywallUiEvent.DisplayBoostPaywall ->
                        displayBoostPaywall(event)
                    is ConsumablePaywallUiEvent.LaunchBillingFlow ->
                        launchBillingFlow(event)
                    ConsumablePaywallUiEvent.ShowGenericError ->
                        toast(R.string.generic_error)
                    // Finishing goes through onBackPressed, which is the same path the fragments'
                    // close buttons use.
                    ConsumablePaywallUiEvent.Finish ->
                        onBackPressed()
                }
            }
        }
    }

    private fun launchBillingFlow(uiEvent: ConsumablePaywallUiEvent.LaunchBillingFlow) {
        uiEvent.billingClient.launchBillingFlow(this, uiEvent.flowParams)
    }

    private fun displaySuperLikePaywall(uiEvent: ConsumablePaywallUiEvent.DisplaySuperLikePaywall) {
        // Items are built from the type taken from the intent, combined with the products and SKU
        // details carried by the event.
        val superLikePaywallFragment = SuperLikePaywallFragment.newInstance(
            toPaywallItems(
                context = this,
                consumablePaywallType = paywallType,
                products = uiEvent.products,
                skuDetails = uiEvent.skuDetails
            )
        ).apply {
            // The fragment's selection is forwarded unchanged to the view model.
            onContinueClick = { viewModel.onConsumableClick(it) }
            onClosedButtonClick = { onBackPressed() }
        }

        // The fragment is added to the shared container. The boost variant below uses the same
        // container.
        addFragment(R.id.fragmentContainerConsumables, superLikePaywallFragment)
    }

    private fun displayBoostPaywall(uiEvent: ConsumablePaywallUiEvent.DisplayBoostPaywall) {
        // This differs from the super-like variant only in also passing the user photo from the
        // event.
        val boostPaywallFragment = BoostPaywallFragment.newInstance(
            uiEvent.userPhoto,
            toPaywallItems(
                context = this,
                consumablePaywallType = paywallType,
                products = uiEvent.products,
                skuDetails = uiEvent.skuDetails
            )
        ).apply {
            onContinueClick = { viewModel.onConsumableClick(it) }
            onClosedButtonClick = { onBackPressed() }
        }

        addFragment(R.id.fragmentContainerConsumables, boostPaywallFragment)
    }

    private fun setFullScreen() {
        window?.decorView?.apply {
            // Lets the layout extend under the status bar. The next line makes that bar
            // transparent so the content shows through it.
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    companion object {

        private const val EXTRA_ORIGIN = "EXTRA_ORIGIN"
        private const val EXTRA_PAYWALL_TYPE = "EXTRA_PAYWALL_TYPE"

        /**
         * The keys written here must match the ones the lazy properties read, or those properties
         * throw.
         */
        fun getIntent(context: Context, origin: String, paywallType: ConsumablePaywallType) =
            Intent(context, ConsumablesPaywallActivity::class.java).apply {
                putExtra(EXTRA_ORIGIN, origin)
                putExtra(EXTRA_PAYWALL_TYPE, paywallType)
            }
    }
}
