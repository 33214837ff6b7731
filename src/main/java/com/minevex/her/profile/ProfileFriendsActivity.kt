/*
 * Shows the friends list for the profile id passed in the intent extras and tells the calling
 * screen whether friend counts changed while it was open. onCreate inflates the layout, wires
 * swipe-to-refresh, hands the id to the friends view, and subscribes to friend-count events that
 * set a flag. The back key and the toolbar home button both read that flag to choose between
 * RESULT_OK and RESULT_CANCELED. onStart and onStop mark the screen as visible or hidden for
 * analytics.
 */
package com.minevex.her.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.minevex.coreui.extensions.toast
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.analytics.AnalyticsScreenVisibleHelper
import com.minevex.her.analytics.ScreenTracked
import com.minevex.her.databinding.ActivityProfileFriendsBinding
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.util.HerApplication
import com.minevex.her.util.finishWithResult

class ProfileFriendsActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityProfileFriendsBinding
    /**
     * Set only by FriendCountChanged events and read when leaving, so any change seen while open
     * turns the result into RESULT_OK.
     */
    private var hasFriendCountChanged: Boolean = false
    private val analyticsHelper = AnalyticsScreenVisibleHelper(ScreenTracked.PROFILE_FRIENDS)
    /**
     * A getter, so the analytics service is looked up on each access rather than stored.
     */
    private val analyticsService: AnalyticsService get() = HerApplication.instance.androidAnalytics

    companion object {
        fun startForCurrentUser(context: Context) {
            context.startActivity(
                Intent(context, ProfileFriendsActivity::class.java).apply {
                    putExtra("profile_id", HerApplication.instance.userId)
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar(binding.toolbar)
        supportActionBar?.title = getString(R.string.friends)
        binding.swipeToRefreshLayout.setOnRefreshListener(this)

        // A missing extra falls back to 0, and takeIf turns 0 or a negative value into null, so an
        // id of 0 goes to the toast-and-finish branch.
        val profileId = intent?.getLongExtra("profile_id", 0L)?.takeIf { it > 0 }

        profileId?.let {
            // The second argument is true only when the shown profile belongs to the signed-in
            // user.
            binding.profileFriendsView.initWithProfileId(it, HerApplication.instance.userId == it)
        } ?: run {
            // No valid profile id was passed: tell the user and close
            toast(getString(R.string.user_not_available_text))
            finishWithResult(Activity.RESULT_CANCELED)
        }

        subscribeUntilDestroyed(
            EventBus.observeUserEvents(Event.FriendCountChanged::class),
            onEvent = {
                // Set the flag so the result reported to the previous screen
                // tells it that the friend info might have changed
                hasFriendCountChanged = true
            },
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with screenExit in onStop, so each period the screen is visible is reported as
        // one open and one exit.
        analyticsHelper.screenOpen(analyticsService)
    }
    override fun onStop() {
        analyticsHelper.screenExit(analyticsService)
        super.onStop()
    }

    override fun onRefresh() {
        binding.profileFriendsView?.requestRefresh()
        // The spinner is cleared right after the refresh is requested, without waiting for it to
        // finish.
        binding.swipeToRefreshLayout.isRefreshing = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes with a result but still passes the key to super, so default back handling
            // also runs.
            finishWithResult(if (hasFriendCountChanged) Activity.RESULT_OK else RESULT_CANCELED)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishWithResult(if (hasFriendCountChanged) Activity.RESULT_OK else RESULT_CANCELED)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
