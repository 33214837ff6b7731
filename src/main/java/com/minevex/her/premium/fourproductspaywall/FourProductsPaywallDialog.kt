/*
 * Shows a full-screen paywall dialog that offers subscription products as price cards under an
 * auto-scrolling image carousel, styled for the platinum or gold tier. The companion factory packs
 * the tier, images, products and a preselected index into the fragment arguments and stores the
 * three callbacks in companion fields. Lazy properties read those arguments back when setup first
 * touches them. onViewCreated runs the setup steps in a fixed order, and close, back, continue,
 * card and image taps are all reported through the callbacks. The shown code never dismisses the
 * dialog itself.
 */
package com.minevex.her.premium.fourproductspaywall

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

import com.minevex.coreui.extensions.getColorCompat
import com.minevex.coreui.extensions.getDrawableCompat
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.removeCurrency
import com.minevex.coreui.extensions.setGradientText
import com.minevex.coreui.extensions.setSpannableLink
import com.minevex.coreui.paywall.PaywallCarouselPriceCard.PriceCardUiConfig
import com.minevex.her.R
import com.minevex.her.databinding.DialogFourProductsPaywallBinding
import com.minevex.her.models.orDefault
import com.minevex.her.models.subscription.PremiumPriceLocalised
import com.minevex.her.models.subscription.TierType
import com.minevex.her.premium.fourproductspaywall.PaywallImagesViewPager2.CarouselImageItem
import com.minevex.her.premium.fourproductspaywall.PaywallProductsRecyclerView.PaywallCarouselItem

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.delay

class FourProductsPaywallDialog : DialogFragment() {

    /**
     * Backing field for the view binding; the non-null getter below throws if it is used before
     * onCreateView has inflated the layout.
     */
    private var _binding: DialogFourProductsPaywallBinding? = null
    private val binding get() = _binding!!
    /**
     * Falls back to PLATINUM when the argument is missing or is not a TierType.
     */
    private val tierType: TierType by lazy {
        arguments?.getSerializable(ARG_TIER_TYPE) as? TierType ?: TierType.PLATINUM
    }
    private val carouselImages: ArrayList<CarouselImageItem> by lazy {
        arguments?.getSerializable(ARG_CAROUSEL_IMAGES) as? ArrayList<CarouselImageItem> ?: arrayListOf()
    }
    private val products: ArrayList<PremiumPriceLocalised> by lazy {
        arguments?.getSerializable(ARG_PRODUCTS) as? ArrayList<PremiumPriceLocalised> ?: arrayListOf()
    }
    /**
     * Stored with putInt but read as a Serializable, which works because the boxed Int is
     * Serializable. -1 when absent means no product is preselected and no click is simulated.
     */
    private val performClickAt by lazy {
        arguments?.getSerializable(ARG_PERFORM_CLICK_AT) as? Int ?: -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFourProductsPaywallBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackButtonPresses()
        setContinueButtonStyle()
        setupHyperLink()
        setupGradientPill()
        // setupListeners must run before setupProductsRecyclerView, because the latter may call
        // performClick on the continue button and expects its listener to be set.
        setupListeners()
        setupProductsRecyclerView()
        setupImagesViewPager()
    }

    /**
     * The continue button background follows the tier: the platinum gradient for PLATINUM, the
     * gold one for every other tier.
     */
    private fun setContinueButtonStyle() {
        binding.textViewContinue.background =
            activity?.getDrawableCompat(
                if (tierType == TierType.PLATINUM) {
                    R.drawable.rounded_platinum_gradient
                } else {
                    R.drawable.rounded_gold_gradient
                }
            )
    }

    private fun setupImagesViewPager() {
        // On each page change the title and body swap to that item's text. getOrNull leaves them
        // empty for a position past the list, and an image tap reports that item's id, or -1 for
        // such a position.
        binding.viewPagerImages.init(
            images = carouselImages.map { it.imageUrl },
            tabLayout = binding.tabLayout,
            onPageScrolled = { position ->
                binding.textViewTitle.text = carouselImages.getOrNull(position)?.title.orEmpty()
                binding.textViewBody.text = carouselImages.getOrNull(position)?.body.orEmpty()
                binding.textViewTitle.requestLayout()
                binding.textViewBody.requestLayout()
            },
            onImageClick = { position ->
                onImageClick?.invoke(carouselImages.getOrNull(position)?.id ?: -1)
            })

        // Starts on the first item flagged as selected. If none is flagged, the pager keeps its
        // default start.
        val selectedPosition = carouselImages.indexOfFirst { it.isSelected }
        if (selectedPosition > -1) {
            binding.viewPagerImages.startAtSelectedPosition(selectedPosition)
        }

        // Auto-scroll begins only after a 5 second delay, run in a coroutine started through the
        // activity's launchRepeatOnLifecycle helper.
        activity?.launchRepeatOnLifecycle {
            delay(5_000)
            binding.viewPagerImages.startAutoScroll()
        }
    }

    /**
     * Builds one card per product, with the first product as the baseline for savings. An empty
     * product list yields no cards, so first() is never reached.
     */
    private fun setupProductsRecyclerView() {
        val carouselProducts = mutableListOf<PaywallCarouselItem>()
        products.forEachIndexed { index, priceLocalised ->
            val shortestSubscription: PremiumPriceLocalised = products.first()
            // The baseline card shows no savings. Prices are parsed from their display strings
            // once the currency is removed, and toBigDecimal throws if the text left over is not a
            // plain number.
            val savings =
                if (index == 0) {
                    ""
                } else {
                    calculateSavings(
                        shortestDuration = shortestSubscription.durationInDays.orDefault(),
                        shortestTotalPrice = shortestSubscription.price
                            .removeCurrency(shortestSubscription.currency).toBigDecimal(),
                        durationInDays = priceLocalised.durationInDays,
                        totalPrice = priceLocalised.price
                            .removeCurrency(priceLocalised.currency).toBigDecimal()
                    )
                }

            // Weekly products (1 to 7 days) show the unit "1"; all others show their month count.
            val period =
                if (priceLocalised.premiumProduct.duration in 1..7) {
                    "1"
                } else {
                    priceLocalised.durationInMonths.toString()
                }
            // The first matching range wins: 1 to 7 days gives week, 8 to 31 gives month, and
            // anything else, including 0 or negative, gives months.
            val subscriptionPeriod = getString(
                when (priceLocalised.durationInDays) {
                    in 1..7 -> R.string.week
                    in 1..31 -> R.string.month
                    else -> R.string.months
                }
            )
            val price = priceLocalised.price
            // Weekly products show their full price per week; longer ones use the precomputed
            // monthly price.
            val pricePerMonth =
                if (priceLocalised.premiumProduct.duration in 1..7) {
                    getString(R.string.price_by_week, priceLocalised.price)
                } else {
                    getString(R.string.price_by_month, priceLocalised.formattedMonthlyPrice)
                }
            // Selects the card at performClickAt when it is set, otherwise the first card. An
            // index past the end leaves no card selected.
            val selected = if (performClickAt > -1) index == performClickAt else index == 0

            val config = if (tierType == TierType.PLATINUM)
                PriceCardUiConfig.platinum else PriceCardUiConfig.gold

            carouselProducts.add(
                PaywallCarouselItem(
                    save = savings,
                    periodUnit = period,
                    periodLabel = subscriptionPeriod,
                    price = price,
                    splitPrice = pricePerMonth,
                    isSelected = selected,
                    priceCardUiConfig = config
                )
            )
        }
        // Tapping a card reports its index straight to the continue callback, without using the
        // continue button.
        binding.recyclerViewPaywall.init(carouselProducts) { productIndex ->
            onContinueButtonClick?.invoke(productIndex)
        }
        // Simulates a continue tap so that a caller-chosen product is reported as soon as the
        // cards exist.
        if (performClickAt > -1) {
            binding.textViewContinue.performClick()
        }
    }

    private fun setupGradientPill() {
        // Skips all styling when the fragment is not attached to a context.
        val context = context ?: return
        val gradient =
            if (tierType == TierType.PLATINUM) R.array.platinumGradientArray
            else R.array.goldGradientArray

        val startColor =
            if (tierType == TierType.PLATINUM) R.color.startPlatinumGradient
            else R.color.startGoldGradient

        val endColor =
            if (tierType == TierType.PLATINUM) R.color.endPlatinumGradient
            else R.color.endGoldGradient

        val name =
            if (tierType == TierType.PLATINUM) R.string.platinum
            else R.string.gold

        binding.textViewPill.text = context.getString(name)
        binding.textViewPill.setGradientText(
            colors = resources.getIntArray(gradient),
            positions = floatArrayOf(0f, 1f),
        )
        // The start colour is passed twice, so the outline holds it over the first two stops
        // before it blends to the end colour.
        binding.outlinedGradientContainer.setGradientColors(
            context.getColorCompat(startColor),
            context.getColorCompat(startColor),
            context.getColorCompat(endColor)
        )
    }

    private fun setupHyperLink() {
        // The link part of the terms text takes the tier's start colour, and tapping it opens the
        // terms page in an external viewer through ACTION_VIEW.
        binding.textViewDisclaimer.setSpannableLink(
            fullText = getString(R.string.paywall_terms),
            linkText = getString(R.string.paywall_terms_hyperlink),
            linkColor = if (tierType == TierType.PLATINUM) R.color.startPlatinumGradient else R.color.startGoldGradient,
            onClick = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.company.example/terms/")))
            }
        )
    }

    private fun setupListeners() {
        binding.imageViewClose.setOnClickListener {
            onClosedButtonClicked?.invoke()
        }
        binding.textViewContinue.setOnClickListener {
            onContinueButtonClick?.invoke(binding.recyclerViewPaywall.getSelectedProductPosition())
        }
    }

    /**
     * Resizing happens on every resume, when the dialog window exists, so the dialog fills the
     * screen each time it returns.
     */
    override fun onResume() {
        super.onResume()
        adjustDialogSize()
    }

    private fun adjustDialogSize() {
        val layoutParams = WindowManager.LayoutParams().apply {
            // Copies the current window attributes so that only the width and height change.
            copyFrom(dialog?.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }

        context?.resources?.let {
            dialog?.window?.apply {
                // A transparent background replaces the default dialog frame, so the layout
                // reaches the window edges.
                setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 0))
                attributes = layoutParams
            }
        }
    }

    private fun handleBackButtonPresses() {
        // Turns off the default cancel on back or outside touch, so dismissal is left to the close
        // callback.
        isCancelable = false
        dialog?.apply {
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    binding.imageViewClose.performClick()
                }
                false
            }
        }
    }

    // Percentage saved per day compared with the shortest subscription, empty when there is no saving.
    private fun calculateSavings(
        shortestDuration: Int,
        shortestTotalPrice: BigDecimal,
        durationInDays: Int,
        totalPrice: BigDecimal
    ): String {
        // Both daily rates keep 4 decimal places and round up. A zero duration makes divide throw
        // ArithmeticException. Example: 7.00 over 7 days gives 1.0000, and 15.00 over 30 days
        // gives 0.5000.
        val shortestDailyRate = shortestTotalPrice.divide(BigDecimal(shortestDuration), 4, RoundingMode.UP)
        val otherDailyRate = totalPrice.divide(BigDecimal(durationInDays), 4, RoundingMode.UP)
        // Continuing the example, 0.5000 / 1.0000 = 0.5000, and (1 - 0.5000) * 100 = 50.0000,
        // truncated to 50, so the card shows a 50 percent saving.
        val percentageSaved = BigDecimal.ONE.subtract(otherDailyRate.divide(shortestDailyRate, 4, RoundingMode.UP))
            .multiply(BigDecimal(100)).setScale(0, RoundingMode.DOWN)
        // A zero or negative result, meaning no saving, produces an empty label.
        return if (percentageSaved > BigDecimal.ZERO) {
            getString(R.string.paywall_save, percentageSaved.toString())
        } else {
            ""
        }
    }

    companion object {

        private const val ARG_TIER_TYPE = "ARG_TIER_TYPE"
        private const val ARG_CAROUSEL_IMAGES = "ARG_CAROUSEL_IMAGES"
        private const val ARG_PRODUCTS = "ARG_PRODUCTS"
        private const val ARG_PERFORM_CLICK_AT = "ARG_PERFORM_CLICK_AT"

        /**
         * These callbacks live in the companion, so all instances share them and each newInstance
         * call replaces them. They are not carried in the arguments bundle.
         */
        private var onClosedButtonClicked: (() -> Unit)? = null
        private var onImageClick: ((Int) -> Unit)? = null
        private var onContinueButtonClick: ((Int) -> Unit)? = null

        fun newInstance(
            tierType: TierType,
            carouselImages: List<CarouselImageItem>,
            products: List<PremiumPriceLocalised>,
            performClickAt: Int,
            onImageClick: (position: Int) -> Unit,
            onContinueButtonClick: (position: Int) -> Unit,
            onClosedButtonClicked: () -> Unit
        ): FourProductsPaywallDialog {
            // Builds the dialog with all setup data in its arguments, so the lazy properties above
            // can read it back when the view is built.
            return FourProductsPaywallDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TIER_TYPE, tierType)
                    // The cast requires the caller to pass an ArrayList; any other List
                    // implementation throws ClassCastException here.
                    putSerializable(ARG_CAROUSEL_IMAGES, carouselImages as ArrayList<CarouselImageItem>)
                    putSerializable(ARG_PRODUCTS, products as Serializable)
                    putInt(ARG_PERFORM_CLICK_AT, performClickAt)
                    this@Companion.onClosedButtonClicked = onClosedButtonClicked
                    this@Companion.onImageClick = onImageClick
                    this@Companion.onContinueButtonClick = onContinueButtonClick
                }
            }
        }
    }

}
