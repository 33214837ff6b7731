/*
 * Shows the tabbed feed as its own screen. onCreate inflates the binding, applies system bar
 * insets, sets up a toolbar with an up arrow and the feed title, and puts a newly built
 * FeedTabbedViewV3 in the container. The options menu opens community notifications through the
 * injected navigator, or starts the feed filters screen directly.
 */
package com.minevex.her.feed

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.R
import com.minevex.her.databinding.ActivityFeedWrapperBinding
import com.minevex.her.feed.filters.FeedFiltersActivity
import com.minevex.her.feed.v3.FeedTabbedViewV3
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedWrapperActivity : Hilt_FeedWrapperActivity() {

    /**
     * This is assigned in onCreate, and any access before that throws.
     */
    private lateinit var binding: ActivityFeedWrapperBinding

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedWrapperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()

        setupToolbar()
        addFeedViewToContainer()
    }

    private fun setupToolbar() {
        configureToolbar(binding.toolbar)
        // Because of the safe call, the up arrow and title are skipped when no action bar is
        // present.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.feed)
        }
    }

    private fun addFeedViewToContainer() {
        // The container is cleared first so that it holds only the newly built feed view.
        binding.frameLayoutContainer.removeAllViewsInLayout()
        binding.frameLayoutContainer.addView(FeedTabbedViewV3(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_feed_wrapper_activity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_community_notifications -> navigator.navigate(
                this,
                NavigatorRoutes.CommunityNotifications
            )

            R.id.action_filters -> {
                FeedFiltersActivity.start(this)
            }
        }
        // No item is marked as consumed here. The superclass decides the result for every item,
        // including the two handled above.
        return super.onOptionsItemSelected(item)
    }
}
