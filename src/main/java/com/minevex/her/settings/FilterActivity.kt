/*
 * Hosts the profile filter view with a toolbar that has a reset action and an up arrow. The reset
 * item is enabled or greyed out from FilterStorage.canFiltersBeReset, so it only reflects storage
 * after the menu exists and after each reset. Back and up both go through one dispatcher callback,
 * which clears the meet profiles repository and finishes with RESULT_OK. Tapping share-location
 * asks for fine location, and a refusal sends the user to the app's system settings.
 */
package com.minevex.her.settings

import android.Manifest
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityFilterBinding
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.extensions.showSystemSettingsForApp
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.storedvariables.AndroidMeetFilterStorage
import com.minevex.her.util.HerApplication
import com.minevex.her.util.finishWithResult
import com.minevex.her.util.setTitleColor

class FilterActivity : BaseActivity() {

    private lateinit var binding: ActivityFilterBinding

    private var resetItem: MenuItem? = null

    private val filterStorage: FilterStorage by lazy {
        AndroidMeetFilterStorage(this.getSharedPreferences())
    }

    /**
     * The launcher is registered when the activity is constructed, as registerForActivityResult
     * requires registration before the activity is started.
     */
    private val locationPermissionsResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) binding.profileFilterView.checkIfLocationPermissionIsGranted()
            else this.showSystemSettingsForApp()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        configureToolbar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.filters)
        }

        binding.profileFilterView.onShareLocationClick = {
            locationPermissionsResultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        setBackPressedNavigation()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filters, menu)
        // The item is kept so markButtonDisabled can update it later. Until the menu is created it
        // is null and those updates do nothing.
        resetItem = menu.findItem(R.id.actionReset)
        markButtonDisabled()
        return true
    }

    private fun setBackPressedNavigation() {
        onBackPressedDispatcher.addCallback(this) {
            // Clearing the repository happens before finishing, on both back and up.
            HerApplication.instance.newMeetProfilesRepository.clear()
            this@FilterActivity.finishWithResult(RESULT_OK)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is routed through the dispatcher so it runs the same callback as back.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.actionReset -> {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.reset_filters)
                    .setMessage(R.string.reset_filter_content)
                    .setPositiveButton(R.string.reset) { _, _ ->
                        binding.profileFilterView.resetAllFilters()
                        // Storage is checked again after the reset, so the item follows whatever
                        // canFiltersBeReset now returns.
                        markButtonDisabled()
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    .show()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun markButtonDisabled() {
        // Despite the name, this both enables and disables the item and recolors its title to
        // match.
        when (filterStorage.canFiltersBeReset()) {
            true -> {
                resetItem?.isEnabled = true
                resetItem?.setTitleColor(resources.getColor(R.color.premium_filters_upgrade))
            }
            false -> {
                resetItem?.isEnabled = false
                resetItem?.setTitleColor(resources.getColor(R.color.colorTextGrayDisabled))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the filter view.
        binding.profileFilterView.onResume()
    }
}
