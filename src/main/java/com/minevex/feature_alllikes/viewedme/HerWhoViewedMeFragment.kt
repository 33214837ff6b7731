/*
 * Shows the profiles that viewed the user inside the shared discover screen, giving the parent its
 * view model, feature tag, origin string and a start at page 0. Card text comes from
 * WhoViewedMeInfoStrategy, and a tap on a card opens that profile through navigateToProfile. When
 * the parent finds no profiles, it calls showEmptyState, which adds an empty-state view whose call
 * to action is passed on to the view model.
 */
package com.minevex.feature_alllikes.viewedme

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.R
import com.minevex.coreui.adapters.DiscoverAdapter
import com.minevex.coreui.emptystates.NoProfilesWhoViewedMeView
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.models.profiles.NewProfile

class HerWhoViewedMeFragment : DiscoverFragment() {

    override val viewModel: WhoViewedMeViewModel by viewModels()
    override val discoverFeature = DiscoverFeature.WhoViewedMe
    override val pppOrigin = "viewed-me"
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the parent's call-to-action button on this list. Its label is still set on the
        // next line.
        binding.discoverCtaButton.isVisible = false
        binding.discoverCtaButton.text = getString(R.string.see_who_viewed_me)
    }

    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        isBlurEnabled: Boolean,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter {
        // toMutableList gives the adapter its own list, so changes the adapter makes to it leave
        // the caller's list unchanged.
        return DiscoverAdapter(
            profilesItems = profilesItems.toMutableList(),
            imageLoaderBuilder = imageLoaderBuilder,
            isBlurEnabled = isBlurEnabled,
            profileInfoStrategy = WhoViewedMeInfoStrategy(requireContext()),
            onProfileClickListener = { navigateToProfile(it) }
        )
    }

    override fun showEmptyState() {
        val emptyState = NoProfilesWhoViewedMeView(requireContext())
        // The empty state's button only reports the click to the view model, which decides where
        // to go next.
        emptyState.setOnEmptyStateCtaClick {
            viewModel.onGoToMeetClick()
        }
        addEmptyStateView(emptyState)
        // The container is shown only after the view has been added to it.
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }
}
