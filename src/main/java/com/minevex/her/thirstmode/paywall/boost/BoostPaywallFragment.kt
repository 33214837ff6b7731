/*
 * Shows the boost paywall: the user's photo, a carousel of prebuilt price items, a terms link and
 * close and continue buttons. newInstance packs the photo and the item array into arguments, and
 * the fragment reads them lazily on first use. onCreateView inflates the binding, onViewCreated
 * wires insets, link, listeners, carousel and photo, and onDestroyView clears the binding. Close
 * and purchase handling is left to the host through two callback properties, which must be set
 * before the user taps.
 */
package com.minevex.her.thirstmode.paywall.boost

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.loadLarge
import com.minevex.coreui.extensions.setSpannableLink
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.R
import com.minevex.her.databinding.FragmentBoostPaywallBinding
import com.minevex.her.premium.fourproductspaywall.PaywallProductsRecyclerView

class BoostPaywallFragment : Fragment() {

    private var _binding: FragmentBoostPaywallBinding? = null

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; using it
     * outside that window throws a NullPointerException.
     */
    private val binding: FragmentBoostPaywallBinding
        get() = _binding!!

    /**
     * Stored with putString but read with getSerializable, which still works because String is
     * Serializable; a missing argument becomes an empty string.
     */
    private val userPhoto: String by lazy {
        (arguments?.getSerializable(ARG_USER_PHOTO) as? String).orEmpty()
    }

    /**
     * Unchecked cast of the serialized array; a missing argument or one of another type gives an
     * empty carousel.
     */
    @Suppress("UNCHECKED_CAST")
    private val products: Array<PaywallProductsRecyclerView.PaywallCarouselItem> by lazy {
        (arguments?.getSerializable(ARG_CONSUMABLES) as? Array<PaywallProductsRecyclerView.PaywallCarouselItem>) ?: emptyArray()
    }

    /**
     * Host-set callbacks; while they are null, taps on close or continue do nothing.
     * onContinueClick receives a position in the carousel.
     */
    var onClosedButtonClick: (() -> Unit)? = null
    var onContinueClick: ((Int) -> Unit)? = null

    companion object {
        private const val ARG_CONSUMABLES = "ARG_CONSUMABLES"
        private const val ARG_USER_PHOTO = "ARG_USER_PHOTO"

        fun newInstance(
            userPhoto: String,
            consumables: Array<PaywallProductsRecyclerView.PaywallCarouselItem>
        ): BoostPaywallFragment {
            return BoostPaywallFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_PHOTO, userPhoto)
                    putSerializable(ARG_CONSUMABLES, consumables)
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()

        setupHyperLink()

        setupListeners()

        setupProductsRecyclerView()

        // The photo loads only while the fragment is attached to an activity.
        activity?.let {
            binding.imageViewProfilePhoto.withGlide {
                loadLarge(userPhoto)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imageViewProfilePhoto)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBoostPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable while the
        // fragment lives on.
        _binding = null
    }

    private fun setupProductsRecyclerView() {
        // The carousel's own selection callback forwards its position straight to onContinueClick,
        // just as the continue button does.
        binding.recyclerViewPaywall.init(products.toList()) {
            onContinueClick?.invoke(it)
        }
    }

    private fun setupHyperLink() {
        val fullText = getString(R.string.terms_consumables)
        val hyperLink = getString(R.string.paywall_terms_hyperlink)
        // Only the hyperlink substring of the disclaimer becomes tappable, tinted with the boost
        // color, and it opens the terms page in an external viewer.
        binding.textViewDisclaimer.setSpannableLink(fullText, hyperLink, R.color.boost) {
            val paywallDisclaimerHyperLink =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.app.example/terms/"))
            startActivity(paywallDisclaimerHyperLink)
        }
    }

    private fun setupListeners() {
        binding.imageViewClose.setOnClickListener {
            onClosedButtonClick?.invoke()
        }

        binding.textViewContinue.setOnClickListener {
            // Sends the position currently selected in the carousel, not a product id.
            onContinueClick?.invoke(binding.recyclerViewPaywall.getSelectedProductPosition())
        }
    }
}
