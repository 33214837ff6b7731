package com.minevex.her.onlinenow

import android.os.Bundle
import android.view.View
import com.minevex.corecontracts.discover.DiscoverPaginationData
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.imageloader.ImageLoader
import com.minevex.coreui.views.NoProfilesOnlineNowView
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.di.DiscoverComponent
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.her.R
import com.minevex.her.di.HerOnlineNowComponent
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.onlinenow.domain.OnlineNowInfoStrategy
import dagger.hilt.android.EntryPointAccessors

class HerOnlineNowFragment : DiscoverFragment() {

    interface OnlineNowEntryPoint {
        fun onlineNowSubComponent(): HerOnlineNowComponent.Builder
    }

    override val discoverFeature: DiscoverFeature = DiscoverFeature.OnlineNow
    /**
     * The list starts from page 0.
     */
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)
    override val pppOrigin: String = "button-online-banner"

    /**
     * Builds a new subcomponent on every call, always from the application context so it does not
     * hold the fragment's context.
     */
    override fun getDiscoverComponent(): DiscoverComponent {
        val entryPoint = EntryPointAccessors.fromApplication(requireContext().applicationContext, OnlineNowEntryPoint::class.java)
        return entryPoint
            .onlineNowSubComponent()
            .context(requireContext().applicationContext)
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation of the fragment injects from its own freshly built component.
        getDiscoverComponent().inject(this)
    }

    /**
     * Profile clicks always go to navigateToProfile, and cards get their info from
     * OnlineNowInfoStrategy.
     */
    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy?,
        onProfileClickListener: (NewProfile) -> Unit
    ) = DiscoverAdapter(
        profilesItems,
        imageLoaderBuilder,
        blurStrategy,
        OnlineNowInfoStrategy()
    ) { navigateToProfile(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.discoverCtaButton.text = getString(R.string.see_who_is_online)
    }

    /**
     * The empty-state CTA asks the view model for more profiles. The container is made visible
     * only after the view has been added.
     */
    override fun showEmptyState() {
        val emptyStateView = NoProfilesOnlineNowView(requireContext()).apply {
            setOnEmptyStateCtaClick { viewModel.onViewMoreProfilesClick() }
        }
        addEmptyStateView(emptyStateView)
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }
}
