package com.minevex.her.whoviewedme

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.minevex.corecontracts.discover.DiscoverPaginationData
import com.minevex.coreui.blur.BlurStrategy
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.imageloader.ImageLoader
import com.minevex.coreui.views.NoProfilesWhoViewedMeView
import com.minevex.discoverprofiles.data.DiscoverFeature
import com.minevex.discoverprofiles.di.DiscoverComponent
import com.minevex.discoverprofiles.ui.DiscoverFragment
import com.minevex.discoverprofiles.ui.adapter.DiscoverAdapter
import com.minevex.her.R
import com.minevex.her.di.HerWhoViewedMeComponent
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.whoviewedme.domain.WhoViewedMeInfoStrategy
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class HerWhoViewedMeFragment : DiscoverFragment() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WhoViewedMeEntryPoint {
        fun whoViewedMeSubComponent(): HerWhoViewedMeComponent.Builder
    }

    /**
     * Same pattern as who-liked-me, but through the who-viewed-me subcomponent. A new graph is
     * built per call from the application context. It throws if the fragment is not attached.
     */
    override fun getDiscoverComponent(): DiscoverComponent =
        EntryPointAccessors.fromApplication(
            requireContext().applicationContext,
            WhoViewedMeEntryPoint::class.java
        ).whoViewedMeSubComponent()
            .context(requireContext().applicationContext)
            .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the view model and dependencies exist before onViewCreated.
        getDiscoverComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The call-to-action button is hidden on this screen. Its label is still set in case other
        // code makes it visible.
        binding.discoverCtaButton.isVisible = false
        binding.discoverCtaButton.text = getString(R.string.see_who_viewed_me)
    }

    override fun getDiscoverAdapter(
        profilesItems: List<NewProfile>,
        imageLoaderBuilder: ImageLoader.Builder,
        blurStrategy: BlurStrategy?,
        onProfileClickListener: (NewProfile) -> Unit
    ): DiscoverAdapter =
        DiscoverAdapter(
            profilesItems,
            imageLoaderBuilder,
            blurStrategy,
            WhoViewedMeInfoStrategy(requireContext())
        ) { profile -> navigateToProfile(profile) }

    /**
     * Builds a new who-viewed-me empty-state view on each call. Its call-to-action goes to the
     * meet flow, as on who-liked-me.
     */
    override fun showEmptyState() {
        val emptyStateHerDiscoverView = NoProfilesWhoViewedMeView(requireContext())
        emptyStateHerDiscoverView.setOnEmptyStateCtaClick {
            viewModel.onGoToMeetClick()
        }
        addEmptyStateView(emptyStateHerDiscoverView)

        // Shown only after the empty-state view has been added.
        binding.discoverEmptyStateFragmentContainer.setVisible()
    }

    override val discoverFeature: DiscoverFeature =
        DiscoverFeature.WhoViewedMe

    /**
     * Origin tag sent for this screen, distinct from who-liked-me's.
     */
    override val pppOrigin: String = "viewed-me"

    /**
     * Paging is by page number starting at 0, not by item offset.
     */
    override val startPagination: DiscoverPaginationData = DiscoverPaginationData.PageData(0)
}
