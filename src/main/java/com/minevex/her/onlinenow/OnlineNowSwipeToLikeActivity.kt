package com.minevex.her.onlinenow

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.meet.NewOnlineNowFragment

class OnlineNowSwipeToLikeActivity : BaseActivity() {

    override fun getLayoutResource(): Int = R.layout.activity_online_now_swipe_to_like_profiles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).let {
            setSupportActionBar(it)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.online_now_profile_title)
            }
        }

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.onlineNowSwipeToLikeProfilesLayout, NewOnlineNowFragment())
                .disallowAddToBackStack()
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
