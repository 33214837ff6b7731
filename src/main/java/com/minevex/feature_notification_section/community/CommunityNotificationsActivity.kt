/*
 * Hosts the community notifications screen. onCreate inflates the view binding, turns on
 * edge-to-edge display and sets the binding as content. It then installs the toolbar as the action
 * bar with an up arrow, and adds the community tab fragment. The up arrow is routed to back
 * handling.
 */
package com.minevex.feature_notification_section.community

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.minevex.coreui.extensions.addFragment
import com.minevex.feature_notification_section.R
import com.minevex.feature_notification_section.databinding.ActivityCommunityNotificationsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommunityNotificationsActivity : Hilt_CommunityNotificationsActivity() {

    private lateinit var binding: ActivityCommunityNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityNotificationsBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        setupToolbar()
        // On recreation the fragment manager restores the fragment already added, so adding it
        // only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) setupFragment()
    }

    /**
     * Every item returns true, so all selections are reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupFragment() {
        addFragment(R.id.fragmentContainer, CommunityTabFragment.newInstance())
    }
}
