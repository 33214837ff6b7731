/*
 * Shows a paywall of consumable products and reports the user's choices back to the host through
 * two callback properties. The host builds it with newInstance and then sets onClosedButtonClick
 * and onContinueClick. The products are read lazily from the arguments and handed to the products
 * list. Both the list's callback and the continue button forward a product position to
 * onContinueClick. The view binding exists only from onCreateView until onDestroyView.
 */
package com.minevex.her.thirstmode.paywall.superlike

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setSpannableLink
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.R
import com.minevex.her.databinding.FragmentSuperLikePaywallBinding
import com.minevex.her.premium.fourproductspaywall.PaywallProductsRecyclerView

class SuperLikePaywallFragment : Fragment() {

    companion object {
        private const val ARG_CONSUMABLES = "ARG_CONSUMABLES"

        fun newInstance(
            consumables: Array<PaywallProductsRecyclerView.PaywallCarouselItem>
        ): SuperLikePaywallFragment {
            return SuperLikePaywallFragment().apply {
                arguments = Bundle().apply {
                    // The array goes into the arguments bundle so the products property below can
                    // read it back, including after the fragment is recreated.
                    putSerializable(ARG_CONSUMABLES, consumables)
                }
            }
        }
    }

    /**
     * Plain properties, not arguments: a recreated fragment starts with both callbacks null, and
     * clicks do nothing until the host sets them again.
     */
    var onClosedButtonClick: (() -> Unit)? = null
    var onContinueClick: ((position: Int) -> Unit)? = null

    private var _binding: FragmentSuperLikePaywallBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSuperLikePaywallBinding get() = _binding!!

    private val products: Array<PaywallProductsRecyclerView.PaywallCarouselItem> by lazy {
        // Read once on first access; a missing or differently typed argument gives an empty array,
        // so the list is initialised with no products.
        arguments?.getSerializable(ARG_CONSUMABLES)
            as? Array<PaywallProductsRecyclerView.PaywallCarouselItem> ?: emptyArray()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSuperLikePaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()
        setBackground()
        setupHyperLink()
        setupListeners()
        setupProductsRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later use of binding throws.
        _binding = null
    }

    private fun setupProductsRecyclerView() {
        // The list calls handleOnContinueClick with a position, which is passed straight on to
        // onContinueClick.
        binding.recyclerViewPaywall.init(products.toList(), ::handleOnContinueClick)
    }

    private fun handleOnContinueClick(position: Int) {
        onContinueClick?.invoke(position)
    }

    private fun setupHyperLink() {
        val contentColor = R.color.wildflower
        //Terms
        binding.textViewDisclaimer.setSpannableLink(
            getString(R.string.terms_consumables),
            getString(R.string.paywall_terms_hyperlink),
            contentColor
        ) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.dating-app.example/terms/")))
        }
    }

    private fun setupListeners() {
        //Close button
        binding.imageViewClose.setOnClickListener {
            onClosedButtonClick?.invoke()
        }

        binding.textViewContinue.setOnClickListener {
            // Sends whichever position the list reports as selected at the moment of the click.
            onContinueClick?.invoke(binding.recyclerViewPaywall.getSelectedProductPosition())
        }
    }

    private fun setBackground() {
        binding.root.withGlide {
            load(R.drawable.wildflower_paywall_background)
                .transition(withCrossFade())
                .into(binding.viewBackground)
        }
    }
}
