/*
 * Shows the online-now discover screen by supplying the settings DiscoverFragment asks for: the
 * feature, a first page of 0, an origin string and an adapter. The adapter uses
 * OnlineNowInfoStrategy, which reports every card as online and describes it by its pronouns. When
 * there are no profiles, a dedicated empty-state view is added whose call-to-action is handled by
 * the view model.
 */
package com.minevex.her.onlinenow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.ImageLoader
import com.minevex.coreui.emptystates.NoProfilesOnlineNowView
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.data.DiscoverPaginationData
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.onlinenow.OnlineNowViewModel
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.her.R
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.onlinenow.domain.OnlineNowInfoStrategy

class HerOnlineNowFragment : DiscoverFragment() {

    override val viewModel: OnlineNowViewModel by viewModels()

    override val discoverFeature: DiscoverFeature = DiscoverFeature.OnlineNow
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)
    override val pppOrigin: String = "button-online-banner"

    /**
     * The profiles are copied into a new mutable list for the adapter, and a tapped card goes
     * straight to navigateToProfile.
     */
    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy?,
        onProfileClickListener: (NewProfile) -> Unit
    ) = DiscoverAdapter(
        profilesItems.toMutableList(),
        imageLoaderBuilder,
        blurStrategy,
        OnlineNowInfoStrategy()
    ) { navigateToProfile(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The label is set after the base setup in super has run, so it replaces whatever text the
        // button had.
        super.onViewCreated(view, savedInstanceState)
        binding.discoverCtaButton.text = getString(R.string.see_who_is_online)
    }

    /**
     * Each call builds a fresh empty-state view, wires its button to onViewMoreProfilesClick,
     * passes it to addEmptyStateView and then reveals the container.
     */
    override fun showEmptyState() {
        val emptyStateView = NoProfilesOnlineNowView(requireContext()).apply {
            setOnEmptyStateCtaClick { viewModel.onViewMoreProfilesClick() }
        }
        addEmptyStateView(emptyStateView)
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }
}
