/*
 * Hosts the community notifications tab fragment in an edge-to-edge activity whose toolbar
 * navigates up. On create it inflates the binding, applies system bar insets, sets up the toolbar,
 * and adds the fragment only on a fresh start.
 */
package com.minevex.her.feed.communitynotifications

import android.os.Bundle
import android.view.MenuItem
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.R
import com.minevex.her.databinding.ActivityCommunityNotificationsBinding
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommunityNotificationsActivity : Hilt_CommunityNotificationsActivity() {
    private lateinit var binding: ActivityCommunityNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inside `apply`, `enableEdgeToEdge` and `setContentView` still resolve to the activity,
        // while `root` is the binding's.
        binding = ActivityCommunityNotificationsBinding.inflate(layoutInflater).apply {
            enableEdgeToEdge()
            setContentView(root)
            root.applySystemBarInsets()
        }

        setupToolbar()
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) setupFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled, but only the home (up) item leads to back
        // navigation.
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupFragment() {
        addFragment(R.id.fragmentContainer, CommunityTabFragment.newInstance())
    }
}
