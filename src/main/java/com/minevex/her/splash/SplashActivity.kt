/*
 * Splash screen that asks SplashViewModel where the app should start, then routes there. onCreate
 * starts collecting sideEffect before it dispatches OnCreate, so the collector is running before
 * the view model reacts. Each side effect maps to one navigation helper. Every helper except the
 * maintenance one finishes the splash, so Back does not return to it.
 */
package com.minevex.her.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.MainActivity
import com.minevex.her.login.profile.FillNewProfileActivity
import com.minevex.her.models.onboarding.ViewPagerItems
import com.minevex.maintenance.MaintenanceMainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * The viewModels delegate creates this lazily and keeps it across configuration changes.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeSideEffects()
        viewModel.dispatch(SplashActivityAction.OnCreate)
    }

    private fun observeSideEffects() {
        // Collection runs in lifecycleScope and stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.sideEffect.collect { sideEffect ->
                when (sideEffect) {
                    SplashActivitySideEffect.NavigateToLogin -> navigateToLoginScreen()
                    SplashActivitySideEffect.NavigateToMainScreen -> navigateToMainScreen()
                    SplashActivitySideEffect.NavigateToGDPRScreen -> navigateToGDPRScreen()
                    SplashActivitySideEffect.NavigateToCreateNewProfileScreen -> navigateToCreateNewProfileScreen()
                    SplashActivitySideEffect.NavigateToOnboardingQuestions -> navigateToOnboardingQuestions()
                    SplashActivitySideEffect.NavigateToMaintenanceScreen -> navigateToMaintenanceScreen()
                }
            }
        }
    }

    private fun navigateToLoginScreen() {
        navigator.navigate(this, NavigatorRoutes.Login)
        finish()
    }

    private fun navigateToMainScreen() {
        val newIntent = Intent(this, MainActivity::class.java)
        // Extras delivered to the splash are forwarded, so MainActivity sees the same launch data.
        // When there are no extras, nothing is copied.
        intent.extras?.let { newIntent.putExtras(it) }
        startActivity(newIntent)
        finish()
    }

    private fun navigateToGDPRScreen() {
        navigator.navigate(this, NavigatorRoutes.FeatureGdpr)
        finish()
    }

    private fun navigateToMaintenanceScreen() {
        // The splash is not finished here, so it stays below the maintenance screen in the back
        // stack.
        MaintenanceMainActivity.start(this)
    }

    private fun navigateToCreateNewProfileScreen() {
        FillNewProfileActivity.start(this)
        finish()
    }

    private fun navigateToOnboardingQuestions() {
        // Opens the same activity as profile creation, but passes
        // ViewPagerItems.ProfileProperties.
        FillNewProfileActivity.start(this, ViewPagerItems.ProfileProperties)
        finish()
    }
}
