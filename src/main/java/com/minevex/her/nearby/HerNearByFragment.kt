/*
 * Adapts the shared discover screen to nearby profiles by overriding hooks of DiscoverFragment. It
 * fixes the feature, the origin tag, the first page and the view model, relabels the
 * call-to-action button, and supplies the list adapter and the empty state. Cards show distance
 * and pronouns through NearbyInfoStrategy, and taps on a card open that profile.
 */
package com.minevex.her.nearby

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels

import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.emptystates.NoProfilesNearbyView
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.discoverprofiles.nearby.NearByViewModel
import com.minevex.her.R
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.nearby.domain.NearbyInfoStrategy

class HerNearByFragment : DiscoverFragment() {

    override val discoverFeature: DiscoverFeature = DiscoverFeature.Nearby

    override val pppOrigin: String = "nearby-profiles"

    /**
     * Nearby pagination is page-based and starts at page index 0.
     */
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)

    override val viewModel: NearByViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so the button label is set once the base setup has
        // run.
        binding.discoverCtaButton.text = getString(R.string.see_who_is_nearby)
    }

    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy?,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter {
        return DiscoverAdapter(
            profilesItems = profilesItems.toMutableList(),
            imageLoaderBuilder = imageLoaderBuilder,
            blurStrategy = blurStrategy,
            profileInfoStrategy = NearbyInfoStrategy(requireContext()),
            onProfileClickListener = { navigateToProfile(it) },
        )
    }

    override fun showEmptyState() {
        // A new empty-state view is built on every call, and its call-to-action calls the view
        // model's onGoToMeetClick.
        val noProfilesNearbyView = NoProfilesNearbyView(requireContext())
        noProfilesNearbyView.setOnEmptyStateCtaClick {
            viewModel.onGoToMeetClick()
        }
        this.addEmptyStateView(noProfilesNearbyView)

        // The container is shown only after the empty-state view has been added to it.
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }
}
