/*
 * Shows a full-screen offer for the thirst mode consumable and leaves every decision to
 * ThirstModePurchaseViewModel. The activity forwards close, back and purchase taps to the view
 * model. It renders two streams the view model exposes: a UI state flow that sets the loading,
 * body and button visibility and fills in the price subtitle, and an event channel that triggers
 * animations, the Play Billing flow, analytics, user updates, errors and navigation. Launch
 * parameters arrive as intent extras written by the nested Builder and read back by the lazy
 * fields.
 */
package com.minevex.her.thirstmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setAnimatorListener
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.HerBottomBarViewPresenter
import com.minevex.her.MainActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityThirstModePurchaseBinding
import com.minevex.her.extensions.animateCircleReveal
import com.minevex.her.extensions.animateCircularExit
import com.minevex.her.extensions.animateFadeIn
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.visible
import com.minevex.her.models.analytics.AnalyticsEvent
import com.minevex.her.models.analytics.ConsumablesEventOpenCPPThirstMode
import com.minevex.her.models.analytics.ConsumablesEventThirstModeBought
import com.minevex.her.models.analytics.ConsumablesEventThirstModeClickPurchase
import com.minevex.her.models.consumables.ActivateBoostResponse
import com.minevex.her.util.HerApplication
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThirstModePurchaseActivity : Hilt_ThirstModePurchaseActivity() {

    @VisibleForTesting
    internal lateinit var binding: ActivityThirstModePurchaseBinding

    /**
     * Falls back to 0 when the extra is missing or not an Int; Builder always writes both
     * coordinates, so 0 here means no start point was given.
     */
    private val animationX: Int by lazy {
        intent.extras?.get(ANIMATION_START_X) as? Int ?: 0
    }

    private val animationY: Int by lazy {
        intent.extras?.get(ANIMATION_START_Y) as? Int ?: 0
    }

    /**
     * An absent origin becomes an empty string rather than null, so the view model always receives
     * a non-null origin.
     */
    private val trackingOrigin: String by lazy {
        intent.extras?.get(ORIGIN_FLAG) as? String ?: ""
    }
    /**
     * The view model outlives configuration changes, while onCreate runs again on each recreation
     * and calls viewModel.onCreate again.
     */
    private val viewModel: ThirstModePurchaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThirstModePurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        // Listeners and both collectors are in place before the view model is told to start, so
        // state and events produced by onCreate and startConnection have a consumer attached.
        setupListeners()

        observeUiEvent()

        observeUiState()

        viewModel.onCreate(animationX, animationY, trackingOrigin)

        viewModel.startConnection()
    }

    /**
     * super is not called; the view model chooses between a plain close and an animated exit by
     * sending an event back.
     */
    override fun onBackPressed() {
        viewModel.closeScreen()
    }


    private fun observeUiState() {
        lifecycleScope.launch {
            // Body and button show only when neither loading nor error. The progress bar shows
            // only when loading without error. Any error hides all three, e.g. isLoading=true,
            // isError=true leaves only the error dialog.
            viewModel.thirstModeUiState.collectLatest { uiState ->
                if (uiState.isLoading.not() && uiState.isError.not()) {
                    binding.bodyTextView.visible()
                } else {
                    binding.bodyTextView.invisible()
                }

                if (uiState.isLoading.not() && uiState.isError.not()) {
                    binding.purchaseButton.visible()
                } else {
                    binding.purchaseButton.invisible()
                }

                binding.progressBar.isVisible = uiState.isLoading && uiState.isError.not()

                // The subtitle is rebuilt on every state, even while hidden, so it already holds
                // the current price and duration when it becomes visible.
                binding.bodyTextView.text = getString(
                    R.string.bpp_subtitle,
                    uiState.price,
                    uiState.duration
                )
            }
        }
    }

    private fun observeUiEvent() {
            lifecycleScope.launch {
                // Each event maps to exactly one activity action; the view model owns the ordering
                // of these events.
                viewModel.eventChannel.collectLatest {
                    when (it) {
                        ThirstModePurchaseUiEvent.CreateScreen -> {
                            binding.thirstModePurchaseLayout.visibility = View.VISIBLE
                        }
                        is ThirstModePurchaseUiEvent.CreateScreenAndAnimate -> performCircleReveal(
                            it.animationStartX,
                            it.animationStartY
                        )
                        // Fades in the body and button that observeUiState has made visible.
                        ThirstModePurchaseUiEvent.AnimatePurchaseButtonAndText -> animatePurchaseButtonAndText()
                        is ThirstModePurchaseUiEvent.LaunchBillingFlow -> launchBillingFlow(it.billingClient, it.params)
                        ThirstModePurchaseUiEvent.CloseScreen -> closeScreen()

                        is ThirstModePurchaseUiEvent.CloseScreenWithAnimation -> performCircularExit(it.animationStartX, it.animationStartY)

                        is ThirstModePurchaseUiEvent.TrackEventWhenPurchaseIsAcknowledged -> {
                            trackEvent(ConsumablesEventThirstModeBought(it.origin, it.productId))
                        }
                        is ThirstModePurchaseUiEvent.TrackEventWhenScreenIsOpen -> trackEvent(
                            ConsumablesEventOpenCPPThirstMode(it.origin)
                        )

                        is ThirstModePurchaseUiEvent.TrackEventWhenUserTapsOnPurchase -> trackEvent(
                            ConsumablesEventThirstModeClickPurchase(it.origin, it.productId)
                        )

                        is ThirstModePurchaseUiEvent.UpdateUser -> {
                            // Pushes the new boost and inventory returned after a purchase into
                            // the app-wide user.
                            updateUser(it.activeBoosts)
                        }

                        ThirstModePurchaseUiEvent.NavigateToMeet -> {
                            goToMeet()
                        }

                        // Plays the full-screen success animation, then goes to Meet once it ends.
                        ThirstModePurchaseUiEvent.ShowAnimationAndFinish -> runSuccessAnimationAndFinish()
                        ThirstModePurchaseUiEvent.ShowGenericError -> showError(R.string.thirst_mode_load_error_message)
                        ThirstModePurchaseUiEvent.ShowPurchaseError -> showError(R.string.thirst_mode_purchase_error_message)
                    }
                }
            }
    }

    private fun setupListeners() {
        binding.closeImageView.setOnClickListener {
            viewModel.closeScreen()
        }
        binding.purchaseButton.setOnClickListener {
            viewModel.startBillingFlow()
        }
    }

    @VisibleForTesting
    internal fun showError(stringResource: Int) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_dialog_title)
            .setMessage(stringResource)
            .setPositiveButton(R.string.ok) { _, _ -> finish() }
            .show()
    }

    @VisibleForTesting
    internal fun runSuccessAnimationAndFinish() {
        binding.mainFullscreenLottieAnimation.setVisible()
        // The end listener is attached before playAnimation so the navigation to Meet is not
        // missed.
        binding.mainFullscreenLottieAnimation.setAnimatorListener(onAnimationEnd = {
            goToMeet()
        })
        binding.mainFullscreenLottieAnimation.playAnimation()
    }

    @VisibleForTesting
    internal fun goToMeet() {
        val intent = Intent(this, MainActivity::class.java)
        // MainActivity reads the tab position from the "destination" extra. CLEAR_TOP removes
        // activities above an existing MainActivity, this one included.
        intent.putExtra("destination", HerBottomBarViewPresenter.BottomNavTabs.MEET.position)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        this.startActivity(intent)
    }

    @VisibleForTesting
    internal fun launchBillingFlow(billingClient: BillingClient, params: BillingFlowParams) {
        // The purchase result is delivered to the listener registered on the BillingClient, not
        // back to this activity.
        billingClient.launchBillingFlow(this, params)
    }

    @VisibleForTesting
    internal fun animatePurchaseButtonAndText() {
        binding.bodyTextView.animateFadeIn()
        binding.purchaseButton.animateFadeIn()
    }

    @VisibleForTesting
    internal fun performCircleReveal(x: Int, y: Int) {
        binding.thirstModePurchaseLayout.animateCircleReveal(x, y)
    }

    @VisibleForTesting
    internal fun performCircularExit(x: Int, y: Int) {
        // Finishes only after the circle shrinks. overridePendingTransition(0, 0) suppresses the
        // default close transition so the circle exit stays the last visual.
        binding.thirstModePurchaseLayout.animateCircularExit(x, y) {
            this.finish()
            this.overridePendingTransition(0, 0)
        }
    }

    @VisibleForTesting
    internal fun closeScreen() {
        finish()
    }

    @VisibleForTesting
    internal fun trackEvent(event: AnalyticsEvent) {
        HerApplication.instance.androidAnalytics.sendEvent(event)
    }

    @VisibleForTesting
    internal fun updateUser(activateBoostResponse: ActivateBoostResponse) {
        // No-op when no user is cached; only the two boost-related fields are replaced on the
        // copy.
        HerApplication.instance.user?.let { user ->
            HerApplication.instance.user = user.copy(
                activeBoost = activateBoostResponse.active_boost,
                consumablesInventory = activateBoostResponse.consumables_inventory,
            )
        }
    }

    /**
     * withOrigin must be called before start, because origin is lateinit and start reads it.
     */
    class Builder {
        private lateinit var origin: String
        private var xStartPoint: Int = 0
        private var yStartPoint: Int = 0
        fun withOrigin(anOrigin: String) = apply { this.origin = anOrigin }
        fun animateFrom(x: Int, y: Int) = apply {
            this.xStartPoint = x
            this.yStartPoint = y
        }
        fun start(context: Context) {
            val intent = Intent(context, ThirstModePurchaseActivity::class.java)
            intent.putExtra(ORIGIN_FLAG, origin)
            // A non-zero x disables the system enter transition because the screen reveals itself
            // with a circle. Only x is checked, so animateFrom(0, 300) keeps the default
            // transition.
            if (xStartPoint != 0) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            intent.putExtra(ANIMATION_START_X, xStartPoint)
            intent.putExtra(ANIMATION_START_Y, yStartPoint)
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * These keys are shared by Builder, which writes the extras, and the lazy fields, which
         * read them.
         */
        private const val ANIMATION_START_X = "animation_x"
        private const val ANIMATION_START_Y = "animation_y"
        private const val ORIGIN_FLAG = "boost_screen_origin"
    }
}
