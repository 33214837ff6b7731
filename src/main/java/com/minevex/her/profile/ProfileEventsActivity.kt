/*
 * Hosts the events list for a single profile, passing the profile id from its launch intent to the
 * embedded events view and reporting screen visibility to analytics. Callers build the launch
 * intent with getIntent so the id extra is present, and pull-to-refresh is forwarded to the same
 * view.
 */
package com.minevex.her.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.toast
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.AndroidAnalytics
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.databinding.ActivityProfileEventsBinding
import com.minevex.her.util.HerApplication
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProfileEventsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityProfileEventsBinding
    private val analyticsHelper = AnalyticsScreenVisibleHelper(ScreenTracked.PROFILE_EVENTS)
    /**
     * Analytics wrapper built from the application's shared retro calls at construction, used by
     * the screen helper on start and stop.
     */
    private val analyticsService: AndroidAnalytics = AndroidAnalytics(
        HerApplication.instance.retroCalls.analyticsService
    )

    companion object {
        private const val EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"

        fun getIntent(context: Context, profileId: Long): Intent {
            val intent = Intent(context, ProfileEventsActivity::class.java)
            intent.putExtra(EXTRA_PROFILE_ID, profileId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        configureToolbar(binding.toolbar)

        supportActionBar?.title = getString(R.string.events)

        binding.swipeToRefreshLayout.setOnRefreshListener(this)

        // A missing extra reads as 0, and 0 or any negative id becomes null, so the screen shows a
        // toast and closes instead of loading.
        val profileId = intent.getLongExtra(EXTRA_PROFILE_ID, 0).takeIf { it > 0 }

        if (profileId != null) {
            binding.profileEventsView.initWithProfileId(profileId)
        } else {
            toast(getString(R.string.user_not_available_text))
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        analyticsHelper.screenOpen(analyticsService)
    }

    override fun onStop() {
        // Exit is reported before super.onStop, pairing with the open reported in onStart each
        // time the screen becomes visible.
        analyticsHelper.screenExit(analyticsService)
        super.onStop()
    }

    override fun onRefresh() {
        binding.profileEventsView?.requestRefresh()
        // The swipe spinner is cleared at once rather than when new data arrives.
        binding.swipeToRefreshLayout.isRefreshing = false
    }
}
