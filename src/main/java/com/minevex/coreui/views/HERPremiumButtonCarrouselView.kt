/*
 * Shows three subscription offers side by side and keeps one of them highlighted in the current
 * tier's style. setGoldCarrousel or setPlatinumCarrousel records the tier, highlights the second
 * offer and colours every popular label. The setFirstOffer to setThirdOffer methods each fill one
 * button from a PremiumPriceLocalised. A tap unselects all three buttons, highlights the tapped
 * one in the recorded tier and passes the offer's fixed index to its callback. Set the tier before
 * taps or offer data so the right colours appear.
 */
package com.minevex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minevex.coreui.R
import com.minevex.coreui.databinding.HerPremiumButtonCarrouselViewBinding
import com.minevex.her.models.subscription.PremiumPriceLocalised

class HERPremiumButtonCarrouselView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleRes) {

    // These are indices 0, 1 and 2, passed to the first, second and third offer callbacks, so each
    // callback receives its own position.
    companion object{
        private const val FIRST_CARROUSEL_ITEM = 0
        private const val SECOND_CARROUSEL_ITEM = 1
        private const val THIRD_CARROUSEL_ITEM = 2
    }

    private enum class TierType {
        GOLD, PLATINUM
    }

    private val binding: HerPremiumButtonCarrouselViewBinding =
        HerPremiumButtonCarrouselViewBinding.inflate(LayoutInflater.from(context), this)
    // selectOffer and setOffer read this to choose gold or platinum drawables; init replaces the
    // GOLD start value with PLATINUM.
    private var tierType: TierType = TierType.GOLD
    private var onFirstOfferClick: ((Int) -> Unit)? = null
    private var onSecondOfferClick: ((Int) -> Unit)? = null
    private var onThirdOfferClick: ((Int) -> Unit)? = null

    private fun getMonthQuantity(premiumPriceLocalised: PremiumPriceLocalised) =
        premiumPriceLocalised.durationInMonths.toString()

    // Under 30 days counts as days, 30-31 days as one month, anything else as months
    private fun getMonthLabel(premiumPriceLocalised: PremiumPriceLocalised): String {
        // Worked examples: 7 days gives days, 31 gives month and 90 gives months; 0 or a negative
        // count also falls to months.
        val labelId = when (premiumPriceLocalised.durationInDays) {
            in 1..29 -> R.string.days
            in 30..31 -> R.string.month
            else -> R.string.months
        }
        return context.getString(labelId)
    }

    private fun getPrice(premiumPriceLocalised: PremiumPriceLocalised) =
        premiumPriceLocalised.formattedMonthlyPrice

    private fun setOnCarrouselClickListener() {

        binding.premiumButtonFirstOffer.setOnClickListener {
            selectOffer(binding.premiumButtonFirstOffer)
            onFirstOfferClick?.invoke(FIRST_CARROUSEL_ITEM)
        }
        binding.premiumButtonSecondOffer.setOnClickListener {
            selectOffer(binding.premiumButtonSecondOffer)
            onSecondOfferClick?.invoke(SECOND_CARROUSEL_ITEM)
        }
        binding.premiumButtonThirdOffer.setOnClickListener {
            selectOffer(binding.premiumButtonThirdOffer)
            onThirdOfferClick?.invoke(THIRD_CARROUSEL_ITEM)
        }
    }

    // Clearing all three first keeps at most one button highlighted, whichever one was selected
    // before.
    private fun selectOffer(herPremiumButtonView: HERPremiumButtonView) {
        binding.premiumButtonFirstOffer.setUnselected()
        binding.premiumButtonSecondOffer.setUnselected()
        binding.premiumButtonThirdOffer.setUnselected()
        if (tierType == TierType.GOLD) {
            herPremiumButtonView.setGoldTier()
        } else {
            herPremiumButtonView.setPlatinumTier()
        }
    }

    // The caller sets the price because the first offer shows the raw price while the other two
    // wrap it in a per-month string.
    private fun setOffer(
        offerButton: HERPremiumButtonView,
        premiumPriceLocalised: PremiumPriceLocalised
    ) {
        offerButton.setMonthQuantity(getMonthQuantity(premiumPriceLocalised))
        offerButton.setMonthLabel(getMonthLabel(premiumPriceLocalised))

        if (tierType == TierType.GOLD) {
            offerButton.setGoldPopularLabel()
        } else {
            offerButton.setPlatinumPopularLabel()
        }

        // An empty callout hides the popular label but keeps its space, because
        // HERPremiumButtonView.setPopularOffer makes it invisible.
        offerButton.setPopularOffer(premiumPriceLocalised.premiumProduct.calloutText)
    }

    // Only the middle offer starts highlighted, and any earlier tap selection is discarded.
    fun setGoldCarrousel() {
        tierType = TierType.GOLD
        binding.premiumButtonFirstOffer.setUnselected()
        binding.premiumButtonSecondOffer.setGoldTier()
        binding.premiumButtonThirdOffer.setUnselected()

        binding.premiumButtonFirstOffer.setGoldPopularLabel()
        binding.premiumButtonSecondOffer.setGoldPopularLabel()
        binding.premiumButtonThirdOffer.setGoldPopularLabel()
    }

    fun setPlatinumCarrousel() {
        tierType = TierType.PLATINUM
        binding.premiumButtonFirstOffer.setUnselected()
        binding.premiumButtonSecondOffer.setPlatinumTier()
        binding.premiumButtonThirdOffer.setUnselected()

        binding.premiumButtonFirstOffer.setPlatinumPopularLabel()
        binding.premiumButtonSecondOffer.setPlatinumPopularLabel()
        binding.premiumButtonThirdOffer.setPlatinumPopularLabel()
    }

    fun setFirstOffer(
        premiumPriceLocalised: PremiumPriceLocalised
    ) {
        setOffer(binding.premiumButtonFirstOffer, premiumPriceLocalised)
        binding.premiumButtonFirstOffer.setPrice(getPrice(premiumPriceLocalised))
    }

    fun setSecondOffer(
        premiumPriceLocalised: PremiumPriceLocalised
    ) {
        setOffer(binding.premiumButtonSecondOffer, premiumPriceLocalised)
        // The price is wrapped with the price_by_month string resource, unlike setFirstOffer,
        // which sets the formatted price unchanged.
        binding.premiumButtonSecondOffer.setPrice(
            context.getString(
                R.string.price_by_month,
                getPrice(premiumPriceLocalised)
            )
        )
    }

    fun setThirdOffer(
        premiumPriceLocalised: PremiumPriceLocalised
    ) {
        setOffer(binding.premiumButtonThirdOffer, premiumPriceLocalised)
        binding.premiumButtonThirdOffer.setPrice(
            context.getString(
                R.string.price_by_month,
                getPrice(premiumPriceLocalised)
            )
        )
    }

    fun setOnOfferClickListener(
        onFirstOfferClick: (Int) -> Unit,
        onSecondOfferClick: (Int) -> Unit,
        onThirdOfferClick: (Int) -> Unit
    ) {
        this.onFirstOfferClick = onFirstOfferClick
        this.onSecondOfferClick = onSecondOfferClick
        this.onThirdOfferClick = onThirdOfferClick
    }

    // Listeners are attached before the default platinum styling, so the view is interactive and
    // styled as platinum right after construction.
    init {
        setOnCarrouselClickListener()
        setPlatinumCarrousel()
    }
}
