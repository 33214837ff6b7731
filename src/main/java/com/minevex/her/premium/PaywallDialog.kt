/*
 * Shows a full-screen subscription paywall for either the gold or the platinum tier, built from a
 * products array and options passed in through the fragment arguments. The tier pill selector
 * switches between the two setups, and each switch repopulates the offer carousel and the feature
 * pager. Tapping an offer maps its carousel position to an index in the products array and updates
 * the continue button. Continue reports that index through a callback kept in the companion
 * object, and back presses are routed to the close button's callback.
 */
package com.minevex.her.premium

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.minevex.coreui.extensions.setSpannableLink
import com.minevex.coreui.extensions.toScrollableTextView
import com.minevex.her.R
import com.minevex.her.databinding.DialogPaywallBinding
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.TierType

@Suppress("TooManyFunctions", "UndocumentedPublicClass", "UndocumentedPublicFunction")
class PaywallDialog : DialogFragment() {

    private var _binding: DialogPaywallBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val products by lazy {
        // Missing or mistyped arguments give an empty array, and the paywall setup would then
        // throw on its fixed indexes.
        arguments?.getSerializable(ARG_PRODUCTS) as? Array<PremiumPriceLocalised> ?: emptyArray()
    }
    private val knowPremiumFeature by lazy {
        arguments?.getSerializable(ARG_KNOWN_PREMIUM_FEATURE) as? KnownPremiumFeatures ?: KnownPremiumFeatures.NONE
    }
    private val showFullPrice by lazy {
        // Defaults to showing the price on the continue button when the flag is absent.
        arguments?.getSerializable(ARG_SHOW_FULL_PRICE) as? Boolean ?: true
    }

    private var tierType: TierType = TierType.PLATINUM
    /**
     * Holds an index into products, not a carousel position. Both paywall setups overwrite it
     * through setContinueButton before the user can press continue.
     */
    private var selectedProduct: Int = SECOND_POSITION

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogPaywallBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupViewPager, which reads tierType's name.
        tierType = TierType.fromString(arguments?.getString(ARG_TIER_TYPE))
        setupTerms()
        setupListeners()
        handleBackButtonPresses()
        setupViewPager()

        // Any tier other than GOLD, including whatever fromString returns for an unknown name,
        // gets the platinum layout.
        if(tierType == TierType.GOLD) invokeGoldPaywall()
        else invokePlatinumPaywall()
    }

    override fun onResume() {
        super.onResume()
        // Make the dialog fill the screen
        adjustDialogSize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    private fun setupTerms(){
        binding.textViewTerms.toScrollableTextView()
        binding.textViewTerms.setSpannableLink(
            getString(R.string.purchase_page_terms),
            getString(R.string.purchase_page_terms_hyperlink),
            R.color.colorPrimary
        ) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.datingapp.example/terms/")))
        }
    }

    private fun invokeGoldPaywall(){
        // Set before setContinueButton because getPositionForProduct reads it. This also runs when
        // the pill selector switches tiers.
        tierType = TierType.GOLD
        // Set as default product
        setContinueButton(SECOND_POSITION)
        // Gold uses products 0 to 2 directly, in carousel order.
        binding.apply {
            carrousel.setGoldCarrousel()
            carrousel.setFirstOffer(products[FIRST_POSITION])
            carrousel.setSecondOffer(products[SECOND_POSITION])
            carrousel.setThirdOffer(products[THIRD_POSITION])

            pillSelector.onSelectedGoldTier()
            premiumFeaturesViewPager.showViewPager(TierType.GOLD, knowPremiumFeature)
        }
    }

    private fun invokePlatinumPaywall(){
        tierType = TierType.PLATINUM
        // Set as default product
        setContinueButton(SECOND_POSITION)
        binding.apply {
            carrousel.setPlatinumCarrousel()
            // Platinum uses products 3 to 5, so the array needs at least six entries for this
            // tier.
            carrousel.setFirstOffer(products[DEFAULT_THIRD_POSITION])
            carrousel.setSecondOffer(products[DEFAULT_FOURTH_POSITION])
            carrousel.setThirdOffer(products[DEFAULT_FIFTH_POSITION])

            pillSelector.onSelectedPlatinumTier()
            premiumFeaturesViewPager.showViewPager(TierType.PLATINUM, knowPremiumFeature)

        }
    }

    private fun setupViewPager(){
        binding.premiumTabLayout.setupWithViewPager(binding.premiumFeaturesViewPager, true)
        binding.premiumFeaturesViewPager.initPremiumFeatureViewPager(tierType.tierName.orEmpty(), knowPremiumFeature)
    }

    private fun setContinueButton(position: Int) {
        // For platinum, tapping the second offer (position 1) gives index 4, so the button shows
        // products[4].price and continue reports 4.
        selectedProduct = getPositionForProduct(position)
        binding.buttonContinue.text = if (showFullPrice) {
            getString(R.string.continue_for, products[selectedProduct].price)
        } else {
            getString(R.string.continue_button)
        }
    }

    private fun getPositionForProduct(it: Int): Int {
        // Gold positions pass through unchanged. Platinum shifts 0, 1 and 2 to 3, 4 and 5, and any
        // other value falls back to 4.
        return when(tierType) {
            TierType.PLATINUM -> when (it) {
                0 -> DEFAULT_THIRD_POSITION
                1 -> DEFAULT_FOURTH_POSITION
                2 -> DEFAULT_FIFTH_POSITION
                else -> DEFAULT_FOURTH_POSITION
            }
            else -> it
        }
    }

    private fun setupListeners() {
        binding.apply {
            imageViewVoucher.setOnClickListener {
                onVouchedCodeClicked?.invoke()
            }
            imageViewClose.setOnClickListener {
                onClosedButtonClicked?.invoke()
            }
            buttonContinue.setOnClickListener {
                // Reports the products index of the current selection, not the carousel position.
                onContinueButtonClicked?.invoke(selectedProduct)
            }
            // Switching tier reruns the full setup, so the selection resets to the tier's middle
            // offer.
            pillSelector.setTierClickListener(
                { invokeGoldPaywall() },
                { invokePlatinumPaywall() }
            )

            // All three offers go through the same setter. Each lambda receives the carousel
            // position that getPositionForProduct converts.
            carrousel.setOnOfferClickListener(
                { setContinueButton(it) },
                { setContinueButton(it) },
                { setContinueButton(it) }
            )
        }
    }

    private fun adjustDialogSize(){
        val wlp = WindowManager.LayoutParams().apply {
            // Starts from the window's current attributes so that only the size changes.
            copyFrom(dialog?.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }

        // Applied only while the fragment still has a context.
        context?.resources?.let {
            dialog?.window?.apply {
                // Replaces the default window background with a transparent drawable that has zero
                // inset.
                setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0))
                attributes = wlp
            }
        }
    }

    private fun handleBackButtonPresses() {
        // The dialog can't be cancelled by back or an outside touch, so a back press only has an
        // effect through the key listener below.
        isCancelable = false
        dialog?.setOnKeyListener {
                _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Acts on key release only, so a single press fires the close callback once.
                binding.imageViewClose.performClick()
            }
            // Leaves the event unconsumed. Since the dialog is not cancelable, that does not
            // dismiss it.
            return@setOnKeyListener false
        }
    }

    companion object {
        private const val ARG_PRODUCTS = "ARG_PRODUCTS"
        private const val ARG_KNOWN_PREMIUM_FEATURE = "ARG_KNOWN_PREMIUM_FEATURE"
        private const val ARG_SHOW_FULL_PRICE = "ARG_SHOW_FULL_PRICE"
        private const val ARG_TIER_TYPE = "ARG_TIER_TYPE"

        /**
         * The callbacks live in the companion, so every instance shares them and each newInstance
         * call replaces them. They are not stored in the arguments bundle.
         */
        private var onVouchedCodeClicked: (() -> Unit)? = null
        private var onContinueButtonClicked: ((position: Int) -> Unit)? = null
        private var onClosedButtonClicked: (() -> Unit)? = null

        private const val FIRST_POSITION = 0
        private const val SECOND_POSITION = 1
        private const val THIRD_POSITION = 2

        /**
         * Platinum product indexes, reached through getPositionForProduct.
         */
        private const val DEFAULT_THIRD_POSITION = 3
        private const val DEFAULT_FOURTH_POSITION = 4
        private const val DEFAULT_FIFTH_POSITION = 5


        fun newInstance(
            products: Array<PremiumPriceLocalised>,
            knownPremiumFeatures: KnownPremiumFeatures,
            showFullPrice: Boolean,
            tierType: TierType,
            onVouchedCodeClicked: (() -> Unit)?,
            onContinueButtonClicked: ((position: Int) -> Unit)?,
            onClosedButtonClicked: (() -> Unit)?,
        ): PaywallDialog {
            val fragment = PaywallDialog()
            val args = Bundle()
            args.putSerializable(ARG_PRODUCTS, products)
            args.putSerializable(ARG_KNOWN_PREMIUM_FEATURE, knownPremiumFeatures)
            args.putBoolean(ARG_SHOW_FULL_PRICE, showFullPrice)
            // The tier is stored as its name and parsed back with TierType.fromString in
            // onViewCreated.
            args.putString(ARG_TIER_TYPE, tierType.tierName)

            this.onVouchedCodeClicked = onVouchedCodeClicked
            this.onContinueButtonClicked = onContinueButtonClicked
            this.onClosedButtonClicked = onClosedButtonClicked

            fragment.arguments = args
            return fragment
        }
    }
}
