/*
 * Community notifications tab, with a view model scoped to this fragment. Showing the empty state
 * adds a community empty-state view whose button opens the feed, and hiding it removes every child
 * of that frame.
 */
package com.minevex.feature_notification_section.community

import androidx.fragment.app.viewModels
import com.minevex.coreui.navigator.NavigatorRoutes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CommunityTabFragment : Hilt_CommunityTabFragment() {

    override val viewModel: CommunityTabViewModel by viewModels()

    override fun showEmptyState() {
        // When the fragment has no activity, no view is added.
        activity?.let {
            binding.frameLayoutEmptyState.addView(
                CommunityNotificationsEmptyState(it).apply {
                    setOnEmptyStateCtaClick { goToFeed() }
                }
            )
        }
    }

    override fun hideEmptyState() {
        binding.frameLayoutEmptyState.removeAllViews()
    }

    private fun goToFeed() {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.FeedWrapperScreen)
        }
    }

    companion object {
        fun newInstance() = CommunityTabFragment()
    }
}
