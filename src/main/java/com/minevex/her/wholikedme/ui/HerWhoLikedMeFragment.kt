/*
 * Adapts the shared DiscoverFragment to the who-liked-me list. The base fragment drives loading
 * and layout, and this subclass fills in the screen-specific pieces. It relabels the
 * call-to-action button and builds each adapter with WhoLikedMeInfoStrategy, so cards show
 * sexuality and pronouns. When there are no profiles, it installs an empty-state view whose button
 * calls viewModel.onGoToMeetClick. It also supplies the feature type, an origin label and an
 * offset-based starting position for paging.
 */
package com.minevex.her.wholikedme.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.emptystates.NoProfilesWhoLikedMeView
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.discoverprofiles.wholikedme.WhoLikedMeViewModel
import com.minevex.her.R
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.wholikedme.domain.WhoLikedMeInfoStrategy

class HerWhoLikedMeFragment : DiscoverFragment() {

    override val viewModel: WhoLikedMeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs the base setup first so the button text is changed only after the base fragment has
        // prepared its view.
        super.onViewCreated(view, savedInstanceState)
        binding.discoverCtaButton.text = getString(R.string.view_your_likes)
    }

    override fun getDiscoverAdapter(
            profilesItems: List<NewProfile>,
            imageLoaderBuilder: ImageLoader.Builder,
            blurStrategy: BlurStrategy?,
            onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter {
        // The list is copied into a new mutable list, so the adapter can change its own items
        // without touching the caller's list; a profile click opens that profile through
        // navigateToProfile.
        return DiscoverAdapter(
                profilesItems.toMutableList(),
                imageLoaderBuilder,
                blurStrategy,
                WhoLikedMeInfoStrategy(requireContext())
        ) { profile -> navigateToProfile(profile) }
    }

    /**
     * Builds a new empty-state view on each call, hands it to the base fragment through
     * addEmptyStateView, then makes the empty-state container visible.
     */
    override fun showEmptyState() {
        val emptyStateHerDiscoverView = NoProfilesWhoLikedMeView(requireContext())
        emptyStateHerDiscoverView.setOnEmptyStateCtaClick {
            viewModel.onGoToMeetClick()
        }
        addEmptyStateView(emptyStateHerDiscoverView)

        binding.discoverEmptyStateFragmentContainer.setVisible()
    }

    override val discoverFeature: DiscoverFeature = DiscoverFeature.WhoLikedMe

    override val pppOrigin: String = "button-likedme-banner"

    /**
     * Paging starts at offset 0, while the who-viewed-me screen starts from page 0.
     */
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.OffsetData(0)
}
