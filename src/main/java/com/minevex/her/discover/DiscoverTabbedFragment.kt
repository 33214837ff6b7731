/*
 * Hosts the discover screen: a TabLayout of bubble views above a ViewPager2 of per-tab pages. One
 * view-lifecycle coroutine collects the view model's tab UI state: Loading or Error rebuilds the
 * pager with placeholder tabs for every kind, and Success fills those same tab objects with
 * matching bubble data and rebuilds again. Badge counts are applied by list position, and a second
 * coroutine selects a tab whenever the view model emits an index. Binding and mediator live only
 * between onCreateView and onDestroyView.
 */
package com.minevex.her.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.minevex.discoverprofiles.ui.ImageBubbleView
import com.minevex.her.BaseFragment
import com.minevex.her.api.GlideImageLoaderBuilder
import com.minevex.her.databinding.FragmentDiscoverTabbedBinding
import com.minevex.her.models.bubbles.BubblesTab
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Custom views other than ImageBubbleView are skipped silently by the safe cast.
 */
fun TabLayout.Tab.selectBubble(shouldSelect: Boolean){
    (customView as? ImageBubbleView)?.setBubbleSelected(shouldSelect)
}

fun TabLayout.Tab.setBubbleBadgeCount(count: Int) {
    (customView as? ImageBubbleView)?.setBadgeNotifications(count)
}

private fun TabLayout.Tab.removeBubbleBadgeCount() {
    (customView as? ImageBubbleView)?.removeBadgeNotifications()
}

@AndroidEntryPoint
class DiscoverTabbedFragment : Hilt_DiscoverTabbedFragment() {
    private val viewModel by viewModels<DiscoverTabbedViewModel>()

    @Inject
    lateinit var tabFragmentFactory: DiscoverTabFragmentFactory

    // Falls back to WHO_LIKED_ME when the argument is missing or of another type
    private val selectedTab: BubbleTabType by lazy {
        arguments?.getSerializable(ARG_INITIAL_TAB) as? BubbleTabType
            ?: BubbleTabType.WHO_LIKED_ME
    }

    private var _binding: FragmentDiscoverTabbedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding: FragmentDiscoverTabbedBinding get() = _binding!!

    /**
     * Rebuilt by setLoadingTabLayout, then mutated in place by setTabLayoutWithViewPager, so
     * Success relies on an earlier Loading or Error having created it.
     */
    private var discoverTabList: List<DiscoverTabType>? = null
    private var pagerAdapter: DiscoverPagerAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDiscoverTabbedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservables()
        // Observers are launched first, then the view model receives the initial tab taken from
        // the arguments.
        viewModel.onViewCreated(initialTab = selectedTab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unhooks the mediator from the tab layout and pager before the binding is
        // dropped.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }

    private fun initObservables() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tabsUiStateFlow.collect { uiState ->
                setTabLayoutBubbles(requestState = uiState.requestState)
                setTabLayoutBadge(badgeStateList = uiState.badgeStateList)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is DiscoverTabbedUiEvent.SelectTabIndex -> {
                        // Out-of-range indices fall back to WHO_LIKED_ME through findByIndex.
                        selectTab(bubbleTab = BubbleTabType.findByIndex(event.index))
                    }
                }
            }
        }
    }

    private fun setTabLayoutBadge(badgeStateList: List<BadgeState>) {
        // Matches badges to tabs by list position, not by tabIndex; positions without a tab are
        // skipped, so two badges over four tabs update only the first two.
        badgeStateList.forEachIndexed { index, badgeState ->
            binding.discoverTabLayout.getTabAt(index)?.let { tab ->
                tab.setBubbleBadgeCount(count = badgeState.likesCount)
            }
        }
    }

    private fun setTabLayoutBubbles(requestState: BubblesState) {
        when (requestState) {
            is BubblesState.Loading -> setLoadingTabLayout()
            is BubblesState.Error -> setLoadingTabLayout()
            is BubblesState.Success -> setTabLayoutWithViewPager(bubblesTabList = requestState.bubbles.tabs)
        }
    }

    private fun setLoadingTabLayout() {
        // Each enum constant yields a fresh tab without bubble data, so any earlier Success data
        // is discarded and all tabs show as loading.
        discoverTabList = BubbleTabType
            .values()
            .mapNotNull { bubbleTab ->
                DiscoverTabType.getFromBubbleTab(tabType = bubbleTab)
            }
            .sortedBy { discoverTab ->
                discoverTab.order
            }

        discoverTabList?.let {
            setViewPagerAdapter(discoverTabList = it)
        }
    }

    private fun setTabLayoutWithViewPager(bubblesTabList: List<BubblesTab>) {
        // Tabs without a matching key keep a null bubbleTab and stay in the loading look.
        discoverTabList?.forEach { discoverTab ->
            discoverTab.bubbleTab = bubblesTabList.firstOrNull { it.key == discoverTab.tabType.key }
        }

        discoverTabList?.let {
            setViewPagerAdapter(discoverTabList = it)
        }

        // Keeps the bubble's selected look in step with the tab layout's selection.
        binding.discoverTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.selectBubble(shouldSelect = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.selectBubble(shouldSelect = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Swiping is off, so pages change only through tab selection.
        binding.discoverViewPager.isUserInputEnabled = false
    }

    private fun setViewPagerAdapter(discoverTabList: List<DiscoverTabType>) {
        pagerAdapter = DiscoverPagerAdapter(
            tabTypeList = discoverTabList,
            fragment = this,
            fragmentFactory = tabFragmentFactory
        )
        binding.discoverViewPager.adapter = pagerAdapter

        // The old mediator is detached before a new one attaches to the same views.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.discoverTabLayout, binding.discoverViewPager) { tab, position ->
            val context = requireContext()
            val customView = ImageBubbleView(context)
            tab.customView = customView
            // Image and selected drawable are set only once bubble data exists; title and loading
            // flag are set for every tab.
            discoverTabList[position].bubbleTab?.let { bubble ->
                val url = bubble.profile.url
                customView.loadUrlIntoImageView(url, GlideImageLoaderBuilder(requireContext()))
                customView.selectedImage =
                    requireContext().getDrawable(discoverTabList[position].selectedImageResourceId)
            }
            customView.bubbleTitle = getString(discoverTabList[position].titleId)
            customView.isLoading = discoverTabList[position].isLoading()
        }.also { it.attach() }
    }

    private fun selectTab(bubbleTab: BubbleTabType) {
        // indexOfFirst gives -1 when no tab's bubble key matches, including tabs still loading;
        // getTabAt then returns null and nothing is selected. The 0 applies only while the list is
        // null.
        val index = discoverTabList
            ?.indexOfFirst {
                it.bubbleTab?.key == bubbleTab.key
            } ?: 0
        binding.discoverTabLayout.getTabAt(index)?.run {
            // The bubble is marked directly as well, so it does not depend on the selection
            // listener being registered.
            select()
            selectBubble(shouldSelect = true)
        }
    }

    companion object {
        private const val ARG_INITIAL_TAB = "ARG_INITIAL_TAB"

        fun getInstance(
            initialTab: BubbleTabType = BubbleTabType.WHO_LIKED_ME,
        ): DiscoverTabbedFragment = DiscoverTabbedFragment().apply {
            // The enum is stored as a Serializable and read back by selectedTab.
            arguments = Bundle().apply {
                putSerializable(ARG_INITIAL_TAB, initialTab)
            }
        }
    }
}
