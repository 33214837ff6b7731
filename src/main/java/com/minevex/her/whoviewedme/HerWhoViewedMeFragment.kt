/*
 * Adapts the shared DiscoverFragment to the who-viewed-me list. The base fragment handles loading
 * and layout. This subclass hides the call-to-action button, though it still gives it a label. It
 * builds each adapter with WhoViewedMeInfoStrategy to decide what each card shows. When the list
 * is empty, it shows an empty-state view whose button calls viewModel.onGoToMeetClick. It supplies
 * the feature type, the "viewed-me" origin label and page-based paging that starts at page 0.
 */
package com.minevex.her.whoviewedme

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.core.view.isVisible
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.emptystates.NoProfilesWhoViewedMeView
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.discoverprofiles.whoviewedme.WhoViewedMeViewModel
import com.minevex.her.R
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.whoviewedme.domain.WhoViewedMeInfoStrategy

class HerWhoViewedMeFragment : DiscoverFragment() {

    override val viewModel: WhoViewedMeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is hidden for this screen, and it is still given its label below, so it has
        // text if something makes it visible again.
        binding.discoverCtaButton.isVisible = false
        binding.discoverCtaButton.text = getString(R.string.see_who_viewed_me)
    }

    /**
     * The input list is copied into a new mutable list that the adapter owns, and a profile click
     * goes to navigateToProfile.
     */
    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy?,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter =
        DiscoverAdapter(
            profilesItems.toMutableList(),
            imageLoaderBuilder,
            blurStrategy,
            WhoViewedMeInfoStrategy(requireContext())
        ) { profile -> navigateToProfile(profile) }

    /**
     * Builds a new empty-state view on each call, registers it with addEmptyStateView and makes
     * the empty-state container visible.
     */
    override fun showEmptyState() {
        val emptyStateHerDiscoverView = NoProfilesWhoViewedMeView(requireContext())
        emptyStateHerDiscoverView.setOnEmptyStateCtaClick {
            viewModel.onGoToMeetClick()
        }
        addEmptyStateView(emptyStateHerDiscoverView)

        binding.discoverEmptyStateFragmentContainer.setVisible()
    }

    override val discoverFeature: DiscoverFeature =
        DiscoverFeature.WhoViewedMe

    override val pppOrigin: String = "viewed-me"

    /**
     * Uses page-number paging from page 0, while the who-liked-me screen uses an offset.
     */
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)
}
