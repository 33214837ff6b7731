package com.minevex.her.nearby

import android.os.Bundle
import android.view.View

import com.minevex.corecontracts.discover.DiscoverPaginationData
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.imageloader.ImageLoader
import com.minevex.coreui.views.NoProfilesNearbyView
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.di.DiscoverComponent
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.her.R
import com.minevex.her.di.HerNearbyComponent
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.nearby.domain.NearbyInfoStrategy

import dagger.hilt.android.EntryPointAccessors

class HerNearByFragment : DiscoverFragment() {

    override val discoverFeature: DiscoverFeature = DiscoverFeature.Nearby

    /**
     * Origin tag that identifies this screen as the source of profile traffic.
     */
    override val pppOrigin: String = "nearby-profiles"

    /**
     * Nearby paging always starts from page 0.
     */
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)

    /**
     * A new subcomponent is built on each call. It gets the application context, so the component
     * never holds this fragment's Activity.
     */
    override fun getDiscoverComponent(): DiscoverComponent =
        EntryPointAccessors.fromApplication(requireContext().applicationContext, NearbyEntryPoint::class.java)
            .nearbySubComponent()
            .context(requireContext().applicationContext)
            .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields declared by DiscoverFragment are injected here from a freshly built Nearby
        // component.
        getDiscoverComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, so this label replaces any text the base class set.
        binding.discoverCtaButton.text = getString(R.string.see_who_is_nearby)
    }

    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy?,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter {
        // Profile cells show the distance through NearbyInfoStrategy.
        return DiscoverAdapter(
            profilesItems = profilesItems,
            imageLoaderFactory = imageLoaderBuilder,
            blurStrategy = blurStrategy,
            profileInfoStrategy = NearbyInfoStrategy(requireContext()),
            onItemClicked = { navigateToProfile(it) },
        )
    }

    override fun showEmptyState() {
        // A new empty-state view is created on every call.
        val noProfilesNearbyView = NoProfilesNearbyView(requireContext())
        noProfilesNearbyView.setOnEmptyStateCtaClick {
            viewModel.onGoToMeetClick()
        }
        // The view is added before the container is made visible.
        this.addEmptyStateView(noProfilesNearbyView)

        binding.discoverEmptyStateFragmentContainer.setVisible()
    }

    /**
     * Exposes the Nearby subcomponent builder from the application graph.
     */
    interface NearbyEntryPoint {
        fun nearbySubComponent(): HerNearbyComponent.Builder
    }
}
