/*
 * Screen that asks for notification permission and then always moves on, to either marketing
 * opt-in or the main screen. The view's allow callback launches the system POST_NOTIFICATIONS
 * request. Both that request's result and the deny callback route through continueToNextScreen,
 * which reads a remote-config flag to pick the target. Either target finishes this activity, so it
 * leaves the back stack.
 */
package com.minevex.her.permission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.minevex.corecontracts.remoteconfig.EnableMarketingOptInScreen
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.gdpr.marketingoptin.MarketingOptInActivity
import com.minevex.her.BaseActivity
import com.minevex.her.MainActivity
import com.minevex.her.databinding.ActivityRequestNotificationPermissionBinding
import com.minevex.her.util.HerApplication

class RequestNotificationPermissionActivity : BaseActivity() {

    private lateinit var binding: ActivityRequestNotificationPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestNotificationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        setPercentProgressView(percent = 90.0f)

        // Moves on whether or not the permission was granted
        val launcher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                continueToNextScreen()
            }

        // The launcher is registered in onCreate because result registration must happen before
        // the activity starts; the listener only captures it for later taps.
        binding.permissionView.listener = object : PushNotificationPermissionViewListener {
            override fun onAllowClick() {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            override fun onDenyClick() {
                continueToNextScreen()
            }
        }
    }

    private fun continueToNextScreen() {
        // The flag is read each time this runs, not cached at creation.
        if (HerApplication.instance.remoteConfigRepository.getFlagValue(EnableMarketingOptInScreen)) {
            goToMarketingOptIn()
        } else {
            goToMeet()
        }
    }

    private fun goToMarketingOptIn() {
        val intent = Intent(this, MarketingOptInActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun goToMeet() {
        val intent = Intent(this, MainActivity::class.java)
        // Forwards this activity's incoming extras to MainActivity, which the opt-in route does
        // not do; nothing is copied when there are none.
        getIntent().extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
    }

    private fun setPercentProgressView(percent: Float) {
        binding.percentCompleteProgressBar.setVisiblePercentage(percent)
    }
}
