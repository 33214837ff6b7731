/*
 * Runs the settings screen. Intent extras pick which fragment fills the content area and what the
 * toolbar title says. The boost, super-like, travel and incognito upsells are wired to navigator
 * routes and kept in step with the stored user. onCreate builds the views first, and only then
 * starts collectUserChanges, a lifecycle-bound collection of the user flow. onResume rechecks
 * premium status each time the screen returns. Activity results are passed on to the first
 * SettingsFragment found.
 */
package com.minevex.her.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.setGone
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.R
import com.minevex.her.databinding.ActivitySettingsBinding
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.orDefault
import com.minevex.her.premium.PremiumPurchaseActivity
import com.minevex.her.util.openOsNotificationSettingsForApp
import com.minevex.coreui.views.ConsumablesUpsell
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.onStart

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    private lateinit var binding: ActivitySettingsBinding

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userLocalRepository: UserLocalRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)

        // Only the static look of each upsell is set here; counts, timers and visibility come
        // later from handleConsumableUpsellChanges once the user flow emits.
        setupUpsells()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        configureToolbar(binding.settingsToolbar)

        var pushNotificationsEnabled = false
        var showSupport = false
        // A missing extra reads as false. When several are true, support wins over manage account,
        // which wins over push notifications. For example, SUPPORT and MANAGE_ACCOUNT both true
        // gives the support title and SupportFragment. Push notifications alone keeps the default
        // title.
        var isManageAccount = intent?.getBooleanExtra(MANAGE_ACCOUNT, false) ?: false

        intent?.getBooleanExtra(SUPPORT, false)?.let {
            showSupport = (it)
        }

        intent?.getBooleanExtra(PUSH_NOTIFICATIONS, false)?.let {
            pushNotificationsEnabled = (it)
        }

        supportActionBar?.apply {
            val title = when {
                showSupport -> R.string.support_title
                isManageAccount -> R.string.manage_account
                else -> R.string.title_activity_settings
            }
            setTitle(getString(title))
            setDisplayHomeAsUpEnabled(true)
        }

        setupConsumablesButton()
        setUpPremiumButton()

        // replace swaps out whatever fragment is already in the container, so on recreation the
        // restored fragment is replaced by a fresh one chosen from the same extras.
        supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.content,
                        when {
                            showSupport -> SupportFragment()
                            isManageAccount -> AccountManageFragment()
                            pushNotificationsEnabled -> PushNotificationsFragment()
                            else -> SettingsFragment()
                        }
                )
                .commit()

        // The URI is lowercased and matched anywhere in its text, so any path containing
        // account_settings/push opens the OS notification settings on top of this screen. A null
        // URI makes the chain null, and orDefault turns that into a Boolean.
        if (isPushNotificationsSettingsDeepLink(intent.data)) {
            openOsNotificationSettingsForApp()
        }

        collectUserChanges()
    }

    override fun onResume() {
        super.onResume()
        showPremiumButtonIfNotSubscribed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a SettingsFragment gets the result. When the support, account or push fragment
        // fills the screen, nothing is forwarded.
        val settingsFragment = supportFragmentManager.fragments.firstOrNull { it is SettingsFragment }
        settingsFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The button is hidden only when a premium status exists and reports premium and not
     * grandfathered. A null status or a grandfathered user keeps it visible.
     */
    private fun showPremiumButtonIfNotSubscribed() {
        userLocalRepository.retrieveUser().premiumStatus?.let {
            if (it.isPremiumAndNotGrandfathered()) {
                binding.buttonSettingsPremium.setGone()
            } else {
                binding.buttonSettingsPremium.setVisible()
            }
        } ?: binding.buttonSettingsPremium.setVisible()
    }

    private fun setupConsumablesButton() {
        // This count is read on each tap, so both routes follow the current boost inventory.
        fun hasBoostsLeft() = userLocalRepository.retrieveUser().consumablesInventory.boosts > 0
        binding.upsellBoost.setOnClickListener {
            navigator.navigate(
                this,
                if (hasBoostsLeft()) {
                    NavigatorRoutes.BoostBottomSheet("settings")
                } else {
                    NavigatorRoutes.BoostPaywall("settings")
                }
            )
        }

        // This view replaces upsellBoost while a boost is running, so both routes are the same.
        // With boosts at 0 either one opens BoostPaywall; with 1 or more it opens
        // BoostBottomSheet.
        binding.boostProgressUpsell.setOnClickListener {
            navigator.navigate(
                this,
                if (hasBoostsLeft()) {
                    NavigatorRoutes.BoostBottomSheet("settings")
                } else {
                    NavigatorRoutes.BoostPaywall("settings")
                }
            )
        }

        binding.upsellWildflowers.setOnClickListener {
            navigator.navigate(this, NavigatorRoutes.SuperLikeBottomSheet("settings"))
        }

        // Travel and incognito both go to the premium purchase screen, each tagged with its own
        // source string and the feature to present.
        binding.travelUpsell.setOnClickListener {
            navigator.navigate(this, NavigatorRoutes.PremiumPurchaseScreen(
                "travel-mode",
                KnownPremiumFeatures.CHANGE_LOCATION)
            )
        }

        binding.incognitoUpsell.setOnClickListener {
            navigator.navigate(this, NavigatorRoutes.PremiumPurchaseScreen(
                "incognito",
                KnownPremiumFeatures.INCOGNITO)
            )
        }
    }

    private fun setUpPremiumButton() {
        binding.buttonSettingsPremium.setOnClickListener {
            startActivity(
                PremiumPurchaseActivity.getIntent(this, "settings-header")
            )
        }
    }

    private fun isPushNotificationsSettingsDeepLink(dataUri: Uri?) =
        (dataUri?.toString()?.lowercase(Locale.getDefault())?.contains("account_settings/push")).orDefault()

    private fun collectUserChanges() {
        // onStart emits the stored user before any flow update, so counts and visibility render
        // right away rather than waiting for the first change.
        launchRepeatOnLifecycle {
            userLocalRepository.userFlow
                .onStart { emit(userLocalRepository.retrieveUser()) }
                .collect { user ->
                    handleConsumableUpsellChanges(user)
                    handleGoldConsumableUpsellChanges(user)
                }
        }
    }

    private fun handleConsumableUpsellChanges(user: NewUser) {
        val activeBoostTimer = user.activeBoost?.boostTimer

        with(user.consumablesInventory) {
            // With a running boost, the progress view shows the timer pair as start and end.
            // Otherwise the plain count is shown and the timer is stopped, so a finished boost
            // stops ticking. The super-like count is updated in both branches.
            if (activeBoostTimer != null) {
                binding.boostProgressUpsell.setVisible()
                binding.upsellBoost.setGone()
                binding.boostProgressUpsell.setBoostedStartAndEndTime(
                    activeBoostTimer.first,
                    activeBoostTimer.second
                )
            } else {
                binding.boostProgressUpsell.setGone()
                binding.upsellBoost.setVisible()
                binding.upsellBoost.setBoostsLeft(boosts)
                binding.boostProgressUpsell.stopTimer()
            }

            binding.upsellWildflowers.setSuperLikesLeft(superlikes)
        }
    }

    private fun handleGoldConsumableUpsellChanges(user: NewUser) {
        // The gold row is hidden only when the user has both features; missing either one keeps it
        // visible.
        val hasBothGoldUpsellFeatures = user.has(KnownPremiumFeatures.CHANGE_LOCATION) &&
                user.has(KnownPremiumFeatures.INCOGNITO)
        binding.linearLayoutGoldUpsell.visibility = if (hasBothGoldUpsellFeatures) View.GONE else View.VISIBLE
    }

    private fun setupUpsells() {
        binding.upsellWildflowers.setConsumableType(ConsumablesUpsell.ConsumableUpsellType.WILDFLOWERS)
        binding.upsellBoost.setConsumableType(ConsumablesUpsell.ConsumableUpsellType.BOOST)

        binding.incognitoUpsell.setTitle(getString(R.string.incognito_upsell_title))
        binding.incognitoUpsell.setBody(getString(R.string.incognito_upsell_body))
        binding.incognitoUpsell.setIcon(R.drawable.ic_incognito)
        binding.incognitoUpsell.setBorderColor(R.color.colorTextGray)

        binding.travelUpsell.setTitle(getString(R.string.travel_upsell_title))
        binding.travelUpsell.setBody(getString(R.string.travel_upsell_body))
        binding.travelUpsell.setIcon(R.drawable.ic_airplane)
        binding.travelUpsell.setBorderColor(R.color.error)
    }

    companion object {
        const val RESULT_FILTERS_UPDATED = 2846
        /**
         * These are the extra keys that onCreate reads to choose the title and fragment.
         */
        const val PUSH_NOTIFICATIONS = "push_notifications"
        const val SUPPORT = "support"
        const val MANAGE_ACCOUNT = "MANAGE_ACCOUNT"
    }
}
