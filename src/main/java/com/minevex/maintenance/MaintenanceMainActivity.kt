/*
 * Shows a maintenance screen driven by MaintenanceViewModel's state and one-off events. onCreate
 * starts two collectors, inflates the layout and wires the refresh button to the view model. State
 * updates swap the progress bar for the refresh button while loading and rebuild the description.
 * Events either reopen the splash route and close this screen or show a toast. start() opens the
 * screen in a fresh, cleared task.
 */
package com.minevex.maintenance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setInvisible
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.maintenance.databinding.ActivityMaintenanceMainBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MaintenanceMainActivity : Hilt_MaintenanceMainActivity() {

    private lateinit var binding: ActivityMaintenanceMainBinding

    @Inject lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenCreated holds both collectors until the lifecycle reaches CREATED, so they can
        // be started before binding is assigned below.
        observeUiState()
        observeUiEvent()
        binding = ActivityMaintenanceMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        binding.maintenanceRefreshButton.setOnClickListener { viewModel.onRefreshClick() }
    }

    private fun observeUiState() {
        lifecycleScope.launchWhenCreated {
            viewModel.maintenanceUiState.collect { maintenanceUiState ->
                binding.maintenanceProgressBar.visibility =
                    if (maintenanceUiState.isLoading) View.VISIBLE else View.GONE

                // The button becomes invisible rather than gone, so it keeps its layout space
                // while loading.
                with(binding.maintenanceRefreshButton) {
                    if (maintenanceUiState.isLoading) setInvisible() else setVisible()
                }

                // The testing message is appended directly to the base text, so an empty message
                // leaves only the base string.
                binding.maintenanceDescription.text =
                    getString(R.string.app_down_for_expected_maintenance) +
                            maintenanceUiState.testingMessage
            }
        }
    }

    private fun observeUiEvent() {
        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect {
                when(it) {
                    MaintenanceViewModel.MaintenanceUiEvent.OpenApp -> openAppAndFinish()
                    is MaintenanceViewModel.MaintenanceUiEvent.ShowNotYetMessage -> toast(R.string.app_not_available_yet)
                }
            }
        }
    }

    /**
     * finish() after navigating removes this screen so Back does not return to it.
     */
    private fun openAppAndFinish() {
        navigator.navigate(this, NavigatorRoutes.SplashScreen)
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MaintenanceMainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops the caller's existing task, leaving this
                // activity alone in it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
        }
    }

    private val viewModel: MaintenanceViewModel by viewModels()
}
