/*
 * Hosts the account-information preferences under a toolbar with an up arrow and its own title.
 * onCreate inflates the settings layout, hides the upsell views, applies system-bar insets and
 * places AccountInformationFragment in the content container. The boost button's listener opens
 * the thirst-mode purchase flow, tagged with the origin "settings-button".
 */
package com.minevex.her.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setGone
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivitySettingsBinding
import com.minevex.her.thirstmode.ThirstModePurchaseActivity

class AccountInformationActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // binding must be assigned before setupConsumableUpsells and setUpThirstModeButton run,
        // because both read it.
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupConsumableUpsells()
        binding.root.applySystemBarInsets()
        configureToolbar(binding.settingsToolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.account_information)
        }

        // replace, not add, so a fragment restored after recreation is swapped out rather than
        // joined by a second copy in the same container.
        supportFragmentManager.beginTransaction()
                .replace(R.id.content, AccountInformationFragment())
                .commit()

        setUpThirstModeButton()
    }

    private fun setUpThirstModeButton() {
        binding.upsellBoost.setOnClickListener {
            ThirstModePurchaseActivity.Builder()
                .withOrigin("settings-button")
                .start(this)
        }
    }



    private fun setupConsumableUpsells() {
        binding.upsellWildflowers.setGone()
        binding.upsellBoost.setGone()
        binding.linearLayoutGoldUpsell.setGone()
    }

    companion object {

        /**
         * Launches this screen from any context and passes no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountInformationActivity::class.java))
        }
    }
}
