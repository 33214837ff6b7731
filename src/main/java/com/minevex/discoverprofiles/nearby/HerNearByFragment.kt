/*
 * Shows the nearby-profiles tab by filling in the hooks of a shared discover screen. The base
 * fragment provides the binding, navigation and empty-state helpers. This subclass chooses the
 * view model, the feature, the origin tag and the first page. It also builds an adapter that
 * formats each profile's nearby info in the user's unit system, and supplies its own empty view.
 */
package com.minevex.discoverprofiles.nearby

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.minevex.corecontracts.LocaleRepository
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.R
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.emptystates.NoProfilesNearbyView
import com.minevex.coreui.extensions.setVisible
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.nearby.domain.NearbyInfoStrategy
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HerNearByFragment : Hilt_HerNearByFragment() {
    @Inject
    lateinit var localeRepository: LocaleRepository

    override val viewModel: NearByViewModel by viewModels()

    override val discoverFeature = DiscoverFeature.Nearby

    override val pppOrigin = "nearby-profiles"

    /**
     * Pages start at zero, and the first request carries no eTag.
     */
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.discoverCtaButton.text = getString(R.string.see_who_is_nearby)
    }

    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy?,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter {
        // The unit preference is read each time the adapter is built and is then handed to the
        // strategy, which formats every profile's nearby info.
        val infoStrategy = NearbyInfoStrategy(requireContext(), localeRepository.isMetric())
        return DiscoverAdapter(
            profilesItems.toMutableList(),
            imageLoaderBuilder,
            blurStrategy,
            infoStrategy
        ) { profile ->
            navigateToProfile(profile)
        }
    }

    override fun showEmptyState() {
        val emptyStateView = NoProfilesNearbyView(requireContext())
        // The call-to-action hands the tap to the view model instead of navigating from here.
        emptyStateView.setOnEmptyStateCtaClick { viewModel.onGoToMeetClick() }
        addEmptyStateView(emptyStateView)
        // The empty-state container is made visible only after the view has been added to it.
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }
}
