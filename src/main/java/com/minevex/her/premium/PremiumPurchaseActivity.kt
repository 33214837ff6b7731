/*
 * Runs the premium paywall screen as the view half of PremiumPurchasePresenter. User actions flow
 * out through relays and RxBinding observables that the presenter subscribes to, and the presenter
 * calls back into the display methods to show one of several paywall, free-trial or restore
 * dialogs. Launch options are read lazily from the intent extras. Purchase progress from
 * BillingClientService sets a flag and shows a loading dialog, which also blocks leaving the
 * screen until onCompleted or an error path clears it. On completion every stored dialog is
 * removed, and the post-purchase notifier is called whether or not the purchase succeeded.
 */
package com.minevex.her.premium

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.revenuecat.purchases.Purchases
import com.minevex.corecontracts.billing.PostPurchaseNotifier
import com.minevex.corecontracts.remoteconfig.HideFullPrice
import com.minevex.corecontracts.remoteconfig.RemoteConfigRepository
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.removeSafeDialog
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.FreeTrialDialog
import com.minevex.coreui.modal.FreeTrialWithTimerDialog
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.R
import com.minevex.her.billing.BillingClientService
import com.minevex.her.databinding.ActivityPremiumPurchaseBinding
import com.minevex.her.extensions.closeKeyboard
import com.minevex.her.models.analytics.EventPremiumSwipeToFeature
import com.minevex.her.models.billing.PostPurchaseActionType
import com.minevex.her.models.observables.PurchaseResponse
import com.minevex.her.models.orDefault
import com.minevex.her.models.subscription.BillingService
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.PremiumTieredFeature
import com.minevex.her.models.subscription.TierType
import com.minevex.her.premium.fourproductspaywall.FourProductsPaywallDialog
import com.minevex.her.premium.fourproductspaywall.PaywallImagesViewPager2
import com.minevex.her.storedvariables.SharedPreferencesStoredVariables
import com.minevex.her.subscription.PremiumPurchasePresenter
import com.minevex.her.util.HerApplication
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.Observable
import timber.log.Timber

@AndroidEntryPoint
class PremiumPurchaseActivity : Hilt_PremiumPurchaseActivity(), PremiumPurchasePresenter.View {

    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPremiumPurchaseBinding
    /**
     * Dialog references are kept so onCompleted can remove them later, and so the paywall can be
     * hidden and re-shown around the voucher form.
     */
    private var paywallDialog: PaywallDialog? = null
    private var fourProductsPaywallDialog: FourProductsPaywallDialog? = null
    private var freeTrialDialogWithTimer: FreeTrialWithTimerDialog? = null
    private var restoreSubscriptionDialog: RestoreSubscriptionDialog? = null
    private var freeTrialDialog: FreeTrialDialog? = null
    /**
     * True from a successful store purchase until onCompleted, onNotifyPurchaseError or an error
     * path resets it; while true, onBackPressed does nothing.
     */
    private var isUpdatingPurchaseToApi = false

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var postPurchaseNotifier: PostPurchaseNotifier

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    // Missing origin is allowed, but an origin extra of the wrong type is not
    private val originTrackingCode: String? by lazy {
        // Being lazy, the throw happens on first read, which is in onCreate; getIntent always
        // stores a String here, so that path does not throw.
        intent.extras?.get(ARG_ORIGIN)?.let {
            it as? String ?: throw IllegalStateException("An origin must be set")
        }
    }

    private val initialVoucherCode: String by lazy {
        // A missing or non-String extra gives an empty code.
        intent.extras?.get(ARG_VOUCHER_CODE)?.let { it as? String } ?: ""
    }

    /**
     * getIntent lowercases this value. Its last path segment is used as the offer code, e.g.
     * "offers/abc" gives "abc", and an empty token gives "".
     */
    private val crmOfferToken: String by lazy {
        intent.extras?.get(ARG_CRM_OFFER_TOKEN)?.let { it as? String } ?: ""
    }

    private val initialFeature: KnownPremiumFeatures by lazy {
        // Drives getTierType and the preselected feature in the paywalls.
        intent.extras?.get(ARG_KNOW_PREMIUM_FEATURE)?.let { it as? KnownPremiumFeatures }
            ?: KnownPremiumFeatures.NONE
    }

    private val postPurchaseActionType: PostPurchaseActionType by lazy {
        // Passed to the post-purchase notifier; it defaults to REFRESH when the extra is absent,
        // including launches through Builder.
        intent.extras?.get(ARG_POST_PURCHASE_ACTION)?.let { it as? PostPurchaseActionType }
            ?: PostPurchaseActionType.REFRESH
    }

    /**
     * Created on first show or dismiss, so dismissLoadingDialog before any show still builds the
     * dialog.
     */
    private val loadingDialog: AlertDialog by lazy {
        LoadingDialog(this@PremiumPurchaseActivity, R.string.loading).create()
    }

    /**
     * BehaviorRelays replay their latest value to a new subscriber, so a value emitted before the
     * presenter subscribes is not lost.
     */
    private val voucherCodeRelay: BehaviorRelay<Unit> = BehaviorRelay.create<Unit>()
    private val restoreSubscriptionRelay: BehaviorRelay<String> = BehaviorRelay.create<String>()
    private val continueRelay: BehaviorRelay<Unit> = BehaviorRelay.create<Unit>()
    private val initInVoucherCodeRelay: BehaviorRelay<Pair<String, String>> =
        BehaviorRelay.create<Pair<String, String>>()
    /**
     * A PublishRelay keeps nothing, so only subscribers present at emission see the product;
     * onContinueClick depends on this.
     */
    private val productSelectedRelay: PublishRelay<PremiumPriceLocalised> = PublishRelay.create<PremiumPriceLocalised>()
    private val originTrackingSetRelay: BehaviorRelay<String> = BehaviorRelay.create<String>()

    /**
     * Built from the application singleton on first access, which is the onViewAttached call in
     * onCreate.
     */
    private val presenter: PremiumPurchasePresenter by lazy {
        PremiumPurchasePresenter(
            HerApplication.instance.subscriptionsDomainService,
            HerApplication.instance.androidAnalytics,
            HerApplication.instance.abTestsService,
            SharedPreferencesStoredVariables(),
            HerApplication.instance.userLocalRepository,
            HerApplication.instance,
            HerApplication.instance.threadSpec
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()

        // The view is attached before the initial values are emitted; the origin and voucher
        // relays are BehaviorRelays, so the presenter gets them either way.
        presenter.onViewAttached(this)
        originTrackingCode?.let { originTrackingSetRelay.call(it) }
        // The CRM offer code is the last path segment of the offer token
        initInVoucherCodeRelay.call(
            Pair(
                initialVoucherCode,
                Uri.parse(crmOfferToken)
                    ?.lastPathSegment
                    .orEmpty()
            )
        )

        // Success means the store purchase went through but still has to be sent to the API, so
        // back is blocked and the loading dialog stays up until the presenter reports the outcome.
        // Error and UserCanceled both release the screen.
        BillingClientService.getPurchaseResponseObservable().subscribe { purchaseResponse ->
            when (purchaseResponse) {
                PurchaseResponse.Error -> {
                    isUpdatingPurchaseToApi = false
                    dismissLoadingDialog()
                }
                PurchaseResponse.Success -> {
                    isUpdatingPurchaseToApi = true
                    loadingDialog.show()
                }
                PurchaseResponse.UserCanceled -> {
                    isUpdatingPurchaseToApi = false
                    dismissLoadingDialog()
                }
            }
        }
    }

    /**
     * Detaches the presenter first so it stops driving views before the billing subscription is
     * dropped.
     */
    override fun onDestroy() {
        presenter.onViewDetached(this)
        BillingClientService.getPurchaseResponseObservable().unSubscribe()
        super.onDestroy()
    }

    // Leaving is blocked while a purchase is being sent to the API
    override fun onBackPressed() {
        // The dialogs' close buttons also route here, so they are blocked too while the flag is
        // set.
        if (!isUpdatingPurchaseToApi) {
            finish()
        }
    }

    override fun continueClicked(): Observable<Unit> = continueRelay

    override fun restoreSubscription(): Observable<String> = restoreSubscriptionRelay

    override fun requestsDisplayEnterVoucher(): Observable<Unit> = voucherCodeRelay

    /**
     * Emits on each tap of the close-voucher button; the presenter answers with hideEnterVoucher.
     */
    override fun requestsHideEnterVoucher(): Observable<Unit> =
        binding.premiumPurchaseCloseVoucherButton.clicks()

    override fun productSelected(): Observable<PremiumPriceLocalised> = productSelectedRelay

    override fun initInVoucherCodeScreen(): Observable<Pair<String, String>> = initInVoucherCodeRelay

    override fun originTrackingCode(): Observable<String> = originTrackingSetRelay

    /**
     * The offer code comes from the chosen product, not from the activity's crmOfferToken extra.
     */
    override fun requestPurchase(product: PremiumPriceLocalised): Observable<BillingService.RequestPurchaseResult> {
        return BillingClientService.requestPurchase(product, context = this, crmOfferToken = product.crmOfferCode)
    }

    override fun displayFourProductsPaywallDialog(
        products: List<PremiumPriceLocalised>,
        images: List<PremiumTieredFeature>
    ) {

        // With tier GOLD, only products whose store id contains "gold" in any case are kept, along
        // with only GOLD features. With PLATINUM, products must contain "platinum" but every
        // feature is kept.
        val tierType = getTierType(images)
        val filteredProducts = products.filter { it.premiumProduct.playStoreId.contains(if (tierType == TierType.PLATINUM) "platinum" else "gold", true) }
        val filteredFeatures = images.filter { tierType == TierType.PLATINUM || it.tierType == tierType }
        val carouselItems = filteredFeatures.map {
            // A carousel item is marked selected when its feature matches the one the screen was
            // opened for.
            PaywallImagesViewPager2.CarouselImageItem(
                id = it.featureId,
                imageUrl = it.image,
                title = it.copyTitle,
                body = it.copySubtitle,
                isSelected = it.knownPremiumFeatures == initialFeature
            )
        }

        // The preselected index is the first product that carries an offer code, or -1 when none
        // does.
        FourProductsPaywallDialog.newInstance(
            tierType,
            carouselItems,
            filteredProducts,
            filteredProducts.indexOfFirst { it.crmOfferCode.isNotEmpty() },
            onImageClick = {
                if (it > -1) {
                    // Values below zero are not reported; any other value is sent as the feature
                    // id.
                    HerApplication.instance.androidAnalytics.sendEvent(
                        EventPremiumSwipeToFeature(
                            featureId = it
                        )
                    )
                }
            },
            onContinueButtonClick = {
                onContinueClick(filteredProducts[it])
            },
            onClosedButtonClicked = {
                onBackPressed()
            }
        ).also {
            showSafeDialog(it)
            fourProductsPaywallDialog = it
        }
    }

    override fun displayPremiumPrices(
        products: List<PremiumPriceLocalised>,
        images: List<PremiumTieredFeature>
    ) {
        // Unlike the four-product dialog, this one receives every product without tier filtering.
        val tierType = getTierType(images)

        // The HideFullPrice flag is inverted, so a true flag hides the full price.
        PaywallDialog.newInstance(
            products = products.toTypedArray(),
            knownPremiumFeatures = initialFeature,
            showFullPrice = !(remoteConfigRepository.getFlagValue(HideFullPrice)),
            tierType = tierType,
            onVouchedCodeClicked = {
                voucherCodeRelay.call(Unit)
            },
            onContinueButtonClicked = {
                onContinueClick(products[it])
            },
            onClosedButtonClicked = {
                onBackPressed()
            }
        ).also {
            showSafeDialog(it)
            paywallDialog = it
        }
    }

    override fun displayFreeTrialWithTimerDialog(product: PremiumPriceLocalised) {
        // The offer time is the product's expiration millis, or the orDefault fallback when that
        // is missing.
        FreeTrialWithTimerDialog.newInstance(
            offerTime = product.premiumProduct.expirationTimeMillis.orDefault(),
            monthlyPrice = product.formattedMonthlyPrice,
            onContinueButtonClicked = {
                onContinueClick(product)
            },
            onClosedButtonClicked = {
                onBackPressed()
            }
        ).also {
            showSafeDialog(it)
            freeTrialDialogWithTimer = it
        }
    }

    override fun displayFreeTriaDialog(product: PremiumPriceLocalised) {
        FreeTrialDialog.newInstance(
            monthlyPrice = product.formattedMonthlyPrice,
            onContinueButtonClicked = {
                onContinueClick(product)
            },
            onClosedButtonClicked = {
                onBackPressed()
            }
        ).also {
            showSafeDialog(it)
            freeTrialDialog = it
        }
    }

    override fun showRetrievePricesError(errorMessage: String?) {
        showFrameLayoutOverlay(false)
        // A null message from the presenter falls back to the generic price-loading error string.
        val message = errorMessage ?: getString(R.string.premium_load_prices_error)
        toast(message)
    }

    override fun showRestoreSubscriptionProgress() {
        loadingDialog.show()
    }

    /**
     * Only the loading dialog is dismissed here; the purchase flag is not touched.
     */
    override fun showRestoreSubscriptionExpiredError() {
        dismissLoadingDialog()
        Toast.makeText(this, R.string.premium_restore_expired, Toast.LENGTH_LONG).show()
    }

    override fun showProductAlreadyOwnedError() {
        toast(getString(R.string.purchase_error_already_owned))
        // Resetting the flag lets the user leave the screen again.
        isUpdatingPurchaseToApi = false
        dismissLoadingDialog()
    }

    override fun showErrorOpeningPurchase() {
        toast(getString(R.string.purchase_error_unknown))
        isUpdatingPurchaseToApi = false
        dismissLoadingDialog()
    }

    override fun displayRestoreSubscription() {
        // Continue emits the offer code taken from the launch token, so restore uses the same code
        // as the initial voucher setup.
        RestoreSubscriptionDialog.newInstance(
            knownPremiumFeatures = initialFeature,
            onContinueButtonClicked = {
                restoreSubscriptionRelay.call(
                    Uri.parse(crmOfferToken)
                        ?.lastPathSegment
                        .orEmpty()
                )
            },
            onClosedButtonClicked = {
                onBackPressed()
            }
        ).also {
            showSafeDialog(it)
            restoreSubscriptionDialog = it
        }
    }

    override fun showRestoreSubscriptionFailed(errorMessage: String?) {
        dismissLoadingDialog()
        val message = "${getString(R.string.restore_subscription_error_message)} $errorMessage"
        toast(message)
    }

    override fun showRestoreSubscriptionSuccess() {
        toast(getString(R.string.restore_subscription_success_message))
    }

    override fun displayEnterVoucher(voucherCode: String) {
        // The paywall dialog is taken down while the voucher form is shown, and hideEnterVoucher
        // shows the same instance again.
        paywallDialog?.also { removeSafeDialog(it) }
        binding.premiumVoucherLayout.voucherWrapper.setVisible()
        // Prefills the field with whatever code the presenter passes, such as the launch voucher.
        binding.premiumVoucherLayout.voucherCodeEditText.setText(voucherCode)
        binding.premiumPurchaseCloseVoucherButton.setVisible()
    }

    override fun hideEnterVoucher() {
        paywallDialog?.also { showSafeDialog(it) }
        binding.premiumPurchaseCloseVoucherButton.setGone()
        binding.premiumVoucherLayout.voucherWrapper.setGone()
    }

    /**
     * RxBinding emits the current text on subscribe and on every edit after that; map discards the
     * text so only the event is passed on.
     */
    override fun userTypingVoucherCode(): Observable<Unit> =
        binding.premiumVoucherLayout.voucherCodeEditText.textChanges().map { }

    override fun displayVoucherCodeIsInvalid() {
        binding.premiumVoucherLayout.voucherCodeTextInputLayout.error =
            getString(R.string.voucher_invalid_error)
    }

    override fun hideVoucherCodeIsInvalid() {
        binding.premiumVoucherLayout.voucherCodeTextInputLayout.error =
            null
    }

    override fun voucherCodeIsValid() {
        toast("Valid voucher code")
    }

    override fun displayValidatingVoucherCode() {
        binding.premiumVoucherLayout.redeemCodeFormWrapper.setGone()
        binding.premiumVoucherLayout.redeemCodeProgressWrapper.setVisible()
    }

    override fun hideValidatingVoucherCode() {
        binding.premiumVoucherLayout.redeemCodeFormWrapper.setVisible()
        binding.premiumVoucherLayout.redeemCodeProgressWrapper.setGone()
    }

    override fun clearCurrentCode() {
        binding.premiumVoucherLayout.voucherCodeEditText.setText("")
    }

    override fun redeemsVoucherCode(): Observable<String> {
        // The code is read from the field at tap time, not when the form was shown.
        return binding.premiumVoucherLayout.redeemVoucherCodeButton.clicks()
            .map { binding.premiumVoucherLayout.voucherCodeEditText.text.toString() }
            .doOnNext {
                // Closes the keyboard before the presenter starts validation, which swaps the form
                // for a progress view.
                binding.premiumVoucherLayout.redeemVoucherCodeButton.closeKeyboard()
                Timber.i("Redeeming voucher")
            }
    }

    override fun onCompleted(success: Boolean, product: PremiumPriceLocalised?) {
        // Always releases back navigation and the loading dialog, whatever the result.
        dismissRequestPurchaseDialog()
        if (success) {
            // Only a successful purchase is synced with RevenueCat and leads to the
            // congratulations overlay.
            Purchases.sharedInstance.syncPurchases()
            showCongratulationsScreen()
        }
        // Every stored dialog is removed, including ones never shown; null references are skipped.
        freeTrialDialogWithTimer?.also { removeSafeDialog(it) }
        freeTrialDialog?.also { removeSafeDialog(it) }
        paywallDialog?.also { removeSafeDialog(it) }
        fourProductsPaywallDialog?.also { removeSafeDialog(it) }
        restoreSubscriptionDialog?.also { removeSafeDialog(it) }

        // Runs on failure too, so subscribers hear of every completed paywall flow.
        notifyPostPurchase()
    }

    override fun onNotifyPurchaseError() {
        // Clears the flag and loading dialog but leaves the paywall dialogs up so the user can try
        // again.
        dismissRequestPurchaseDialog()
    }

    private fun dismissRequestPurchaseDialog() {
        isUpdatingPurchaseToApi = false
        dismissLoadingDialog()
    }

    private fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showFrameLayoutOverlay(isVisible: Boolean) {
        binding.frameLayoutOverlay.isVisible = isVisible
    }

    private fun showCongratulationsScreen() {
        binding.premiumCongratulationsLayout.congratulationsLayout.setVisible()
        // The overlay is the only exit on success; tapping anywhere on it closes the screen.
        binding.premiumCongratulationsLayout.congratulationsLayout.setOnClickListener {
            finish()
        }
    }

    private fun notifyPostPurchase() {
        // Launched in lifecycleScope, so the notification is cancelled if the activity is
        // destroyed before it finishes.
        lifecycleScope.launch {
            postPurchaseNotifier.notifyNewPaywallPurchase(postPurchaseActionType)
        }
    }

    private fun onContinueClick(product: PremiumPriceLocalised) {
        // The product is emitted before continue because the PublishRelay keeps nothing; the
        // presenter must already have the product when the continue event arrives.
        productSelectedRelay.call(product)
        continueRelay.call(Unit)
    }

    /**
     * The two NONE_ tier values force a tier. Any other feature takes the tier of the first image
     * for that feature and falls back to PLATINUM, e.g. NONE has no matching image and gives
     * PLATINUM.
     */
    private fun getTierType(images: List<PremiumTieredFeature>) = when (initialFeature) {
        KnownPremiumFeatures.NONE_PLATINUM -> TierType.PLATINUM
        KnownPremiumFeatures.NONE_GOLD -> TierType.GOLD
        else -> images.firstOrNull { it.knownPremiumFeatures == initialFeature }?.tierType
            ?: TierType.PLATINUM
    }

    companion object {
        private const val ARG_ORIGIN = "ARG_ORIGIN"
        private const val ARG_KNOW_PREMIUM_FEATURE = "ARG_KNOW_PREMIUM_FEATURE"
        private const val ARG_VOUCHER_CODE = "ARG_VOUCHER_CODE"
        private const val ARG_CRM_OFFER_TOKEN = "ARG_CRM_OFFER_TOKEN"
        private const val ARG_POST_PURCHASE_ACTION = "ARG_POST_PURCHASE_ACTION"

        /**
         * Builds the launch intent. A null feature or action is stored as a null extra, and the
         * activity then falls back to NONE or REFRESH.
         */
        fun getIntent(
            context: Context,
            origin: String,
            knownPremiumFeatures: KnownPremiumFeatures? = KnownPremiumFeatures.NONE,
            voucherCode: String? = "",
            crmOfferToken: String? = "",
            postPurchaseAction: PostPurchaseActionType? = null
        ): Intent {
            return Intent(context, PremiumPurchaseActivity::class.java).apply {
                putExtra(ARG_ORIGIN, origin)
                putExtra(ARG_KNOW_PREMIUM_FEATURE, knownPremiumFeatures)
                putExtra(ARG_VOUCHER_CODE, voucherCode)
                // The token is lowercased before it is stored, and a null token is stored as an
                // empty string.
                putExtra(ARG_CRM_OFFER_TOKEN, crmOfferToken.orEmpty().lowercase())
                putExtra(ARG_POST_PURCHASE_ACTION, postPurchaseAction)
            }
        }
    }

    /**
     * Starts this screen through getIntent; only the origin is required.
     */
    class Builder private constructor(private val origin: String) {
        /**
         * Left null unless set; the activity then reads an empty voucher code.
         */
        private var voucherCode: String? = null
        private var initialFeature = KnownPremiumFeatures.NONE

        fun withVoucherCode(code: String) = apply { voucherCode = code }

        fun withInitialFeature(feature: KnownPremiumFeatures) = apply { initialFeature = feature }

        fun start(context: Context) {
            // The offer token and post-purchase action are not passed, so getIntent's defaults
            // apply: an empty token, and REFRESH in the activity.
            context.startActivity(getIntent(context, origin, initialFeature, voucherCode))
        }

        companion object {
            /**
             * The only way to get a Builder, which makes the origin required.
             */
            fun withOrigin(origin: String) = Builder(origin)
        }
    }
}
