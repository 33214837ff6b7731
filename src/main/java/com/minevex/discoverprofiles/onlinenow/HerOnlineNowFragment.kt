/*
 * Shows the online-now version of the discover screen on top of DiscoverFragment. It supplies an
 * OnlineNowViewModel, the OnlineNow feature tag, a start at page 0 and an adapter that draws rows
 * with OnlineNowInfoStrategy. A tap on a row calls navigateToProfile. When there are no profiles,
 * it adds an empty-state view whose button calls the view model's onViewMoreProfilesClick.
 */
package com.minevex.discoverprofiles.onlinenow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.R
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.emptystates.NoProfilesOnlineNowView
import com.minevex.coreui.extensions.setVisible
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.onlinenow.domain.OnlineNowInfoStrategy
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.her.models.profiles.NewProfile

class HerOnlineNowFragment : DiscoverFragment() {

    override val viewModel: OnlineNowViewModel by viewModels()

    override val discoverFeature: DiscoverFeature = DiscoverFeature.OnlineNow
    override val pppOrigin: String = "button-online-banner"

    /**
     * Loading starts at page 0. OnlineNowViewModel maps PageData to a getProfilesPage call.
     */
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)

    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy?,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter {
        // The adapter gets a new mutable copy of the list, so its changes do not reach the
        // caller's list.
        return DiscoverAdapter(
            profilesItems.toMutableList(),
            imageLoaderBuilder,
            blurStrategy,
            OnlineNowInfoStrategy()
        ) {
            navigateToProfile(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the CTA button label with the online-now wording after the base setup has run.
        binding.discoverCtaButton.text = getString(R.string.see_who_is_online)
    }

    override fun showEmptyState() {
        val noProfilesDiscoverView = NoProfilesOnlineNowView(requireContext()).apply {
            setOnEmptyStateCtaClick {
                viewModel.onViewMoreProfilesClick()
            }
        }
        // The view is added before the container is made visible, so the container is never shown
        // empty.
        addEmptyStateView(noProfilesDiscoverView)
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }
}
