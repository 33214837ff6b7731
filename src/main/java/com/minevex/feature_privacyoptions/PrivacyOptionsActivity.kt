/*
 * Shows a privacy screen where the user can ask to be sent their data, to have its use stopped, or
 * to have it deleted, and carries out the view model's replies. onCreate inflates the binding,
 * then starts two collectors: one for the view model's UI state and one for its one-off events. It
 * also wires row taps to the view model and sets up the toolbar. Each tap is forwarded to the view
 * model. The view model answers through eventFlow with a request for a confirm dialog, a snackbar,
 * navigation or the AppLovin consent flow. Dialog buttons call back into the view model, so every
 * decision passes through it.
 */
package com.minevex.feature_privacyoptions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.core_android.applovin.HerAppLovin
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.showSnackBar
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_privacyoptions.databinding.ActivityPrivacyOptionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
internal class PrivacyOptionsActivity : Hilt_PrivacyOptionsActivity() {

    /**
     * Created lazily through Hilt's view model factory and scoped to this activity, so it outlives
     * configuration changes while the binding and dialogs are rebuilt.
     */
    private val viewModel: PrivacyOptionsViewModel by viewModels()

    /**
     * Filled in by Hilt; read only in navigateToAccountSettings, after an event has arrived.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Filled in by Hilt; read only in showAppLovinGoogleCmpFlow.
     */
    @Inject
    lateinit var herAppLovin: HerAppLovin

    /**
     * Assigned in onCreate before any collector or listener that reads it is set up; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPrivacyOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()

        // The collectors are launched after the binding is assigned, because their blocks write to
        // binding views.
        observeUiState()
        observeUiEvent()
        setupListeners()
        setupToolbar()
    }

    private fun observeUiState() {
        // launchWhenCreated pauses the block while the lifecycle is below CREATED and cancels it
        // when the activity is destroyed, so stale collectors never touch a dead binding.
        lifecycleScope.launchWhenCreated {
            viewModel.privacyOptionsUiState.collectLatest { state ->
                binding.loadingOverlayView.isVisible = state.isLoading
                // toolbarTitle is a string resource id, resolved on every emission so the title
                // follows the current state.
                binding.toolbar.title = getString(state.toolbarTitle)
            }
        }
    }

    private fun observeUiEvent() {
        lifecycleScope.launchWhenCreated {
            // Each event is routed to exactly one handler below; with collectLatest, a new event
            // cancels a handler that is still suspended, but every handler here is synchronous.
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    PrivacyOptionsUiEvent.ShowGenericError -> showErrorMessage()
                    PrivacyOptionsUiEvent.ShowDeleteMyDataDialog -> showDeleteMyDataDialog()
                    PrivacyOptionsUiEvent.ShowSendMeMyDataDialog -> showSendMeMyDataDialog()
                    PrivacyOptionsUiEvent.ShowStopUsingMyDataDialog -> showStopUsingMyDataDialog()
                    PrivacyOptionsUiEvent.ShowAddEmailDialog -> showAddEmailDialog()
                    PrivacyOptionsUiEvent.ShowSuccessToastForSendingMyData -> showSuccessToastForSendingMyData()
                    PrivacyOptionsUiEvent.ShowSuccessToastForStopUsingMyData -> showSuccessToastForStopUsingMyData()
                    PrivacyOptionsUiEvent.NavigateToAccountSettings -> navigateToAccountSettings()
                    PrivacyOptionsUiEvent.ShowAppLovinGoogleCmpFlow -> showAppLovinGoogleCmpFlow()
                }
            }
        }
    }

    private fun navigateToAccountSettings() {
        // Hands this activity to the navigator as the starting context for the account settings
        // route.
        navigator.navigate(this, NavigatorRoutes.AccountSettings)
    }

    private fun showSuccessToastForStopUsingMyData() {
        // Confirmation that the stop-using request went through, shown only when the view model
        // emits the matching event.
        showSnackBar(
            getString(R.string.gdpr_stop_using_my_data_confirmation_message),
            0,
        )
    }

    private fun showSuccessToastForSendingMyData() {
        showSnackBar(
            getString(R.string.gdpr_send_my_data_confirmation_message),
            0,
        )
    }

    /**
     * Uses the shared cancel_confirm_dialog layout with an error title. Cancel only closes the
     * dialog, while confirm closes it and then calls onAddEmail. The four casts throw if the
     * layout lacks any of the looked-up ids.
     */
    private fun showAddEmailDialog() {
        val context: Context = this
        val title = getString(R.string.error_dialog_title)
        val description = getString(R.string.add_email_description)
        val cancelTitle = getString(R.string.cancel)
        val confirmTitle = getString(R.string.add_email)
        // Inflated with a null parent, because the dialog supplies the container once setView is
        // called.
        val dialogView = LayoutInflater.from(context).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        // create() builds the dialog without showing it, so the view and click listeners can be
        // attached first.
        val dialog: AlertDialog = MaterialAlertDialogBuilder(context).create()
        val titleView = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
        val descriptionView = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
        val cancelButton = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
        val confirmButton = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button
        titleView.text = title
        descriptionView.text = description
        cancelButton.text = cancelTitle
        cancelButton.setOnClickListener {
            // Closes the dialog without telling the view model.
            dialog.dismiss()
        }
        confirmButton.text = confirmTitle
        confirmButton.setOnClickListener {
            dialog.dismiss()
            viewModel.onAddEmail()
        }
        // Back press or an outside tap also closes the dialog, and like the cancel button this
        // does not reach the view model.
        dialog.setCancelable(true)
        dialog.setView(dialogView)
        // A dialog shown on a finishing activity can fail to attach its window, so it is skipped
        // then.
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    private fun setupListeners() {
        // Taps carry no data. The view model's reply comes back through eventFlow, usually as one
        // of the dialog events.
        binding.sendMeMyDataTextView.setOnClickListener {
            viewModel.onSendMeMyDataClick()
        }
        binding.stopUsingMyDataTextView.setOnClickListener {
            viewModel.onStopUsingMyDataClick()
        }
        binding.deleteMyDataTextView.setOnClickListener {
            viewModel.onDeleteMyDataClick()
        }
    }

    private fun showErrorMessage() {
        // Fallback message for ShowGenericError.
        showSnackBar(getString(R.string.generic_error_message_2), 0)
    }

    /**
     * Unlike the other dialogs, cancelling here reports back through onCancelDeleteMyData, but
     * dismissal by back press or an outside tap bypasses that call.
     */
    private fun showDeleteMyDataDialog() {
        val context: Context = this
        val title = getString(R.string.gdpr_delete_my_data_title)
        val description = getString(R.string.gdpr_delete_my_data_description)
        val cancelTitle = getString(R.string.cancel)
        val confirmTitle = getString(R.string.confirm)
        val dialogView = LayoutInflater.from(context).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val dialog: AlertDialog = MaterialAlertDialogBuilder(context).create()
        val titleView = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
        val descriptionView = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
        val cancelButton = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
        val confirmButton = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button
        titleView.text = title
        descriptionView.text = description
        cancelButton.text = cancelTitle
        cancelButton.setOnClickListener {
            dialog.dismiss()
            viewModel.onCancelDeleteMyData()
        }
        confirmButton.text = confirmTitle
        confirmButton.setOnClickListener {
            dialog.dismiss()
            // Deletion is requested only after the user confirms in this dialog.
            viewModel.onConfirmDeleteMyData()
        }
        dialog.setCancelable(true)
        dialog.setView(dialogView)
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    /**
     * The confirm button sends onConfirmSendMeMyData; cancel just closes the dialog.
     */
    private fun showSendMeMyDataDialog() {
        val context: Context = this
        val title = getString(R.string.gdpr_send_my_data_title)
        val description = getString(R.string.gdpr_send_my_data_description)
        val cancelTitle = getString(R.string.cancel)
        val confirmTitle = getString(R.string.confirm)
        val dialogView = LayoutInflater.from(context).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val dialog: AlertDialog = MaterialAlertDialogBuilder(context).create()
        val titleView = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
        val descriptionView = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
        val cancelButton = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
        val confirmButton = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button
        titleView.text = title
        descriptionView.text = description
        cancelButton.text = cancelTitle
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        confirmButton.text = confirmTitle
        confirmButton.setOnClickListener {
            dialog.dismiss()
            viewModel.onConfirmSendMeMyData()
        }
        dialog.setCancelable(true)
        dialog.setView(dialogView)
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    /**
     * The confirm button sends onConfirmStopUsingMyData, the same call that both consent-flow
     * callbacks make.
     */
    private fun showStopUsingMyDataDialog() {
        val context: Context = this
        val title = getString(R.string.gdpr_stop_using_my_data_title)
        val description = getString(R.string.gdpr_stop_using_my_data_description)
        val cancelTitle = getString(R.string.cancel)
        val confirmTitle = getString(R.string.confirm)
        val dialogView = LayoutInflater.from(context).inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
        val dialog: AlertDialog = MaterialAlertDialogBuilder(context).create()
        val titleView = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogTitle) as TextView
        val descriptionView = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogDescription) as TextView
        val cancelButton = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogCancelButton) as Button
        val confirmButton = dialogView.findViewById<View>(com.minevex.coreui.R.id.dialogConfirmButton) as Button
        titleView.text = title
        descriptionView.text = description
        cancelButton.text = cancelTitle
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        confirmButton.text = confirmTitle
        confirmButton.setOnClickListener {
            dialog.dismiss()
            viewModel.onConfirmStopUsingMyData()
        }
        dialog.setCancelable(true)
        dialog.setView(dialogView)
        if (!(context as Activity).isFinishing) {
            dialog.show()
        }
    }

    private fun setupToolbar() {
        // Must run before the title collector writes to the toolbar, so the title shows in the
        // action bar this toolbar becomes.
        setSupportActionBar(binding.toolbar)
        // The up arrow reports android.R.id.home, which onOptionsItemSelected turns into a back
        // press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only home is consumed; other items fall through to the default handling.
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs for ShowAppLovinGoogleCmpFlow and passes this activity as the host for the consent UI.
     */
    private fun showAppLovinGoogleCmpFlow() {
        // Whether the consent flow finishes or fails, stopping data use is confirmed
        herAppLovin.showCmpForExistingUser(
            this,
            {
                viewModel.onConfirmStopUsingMyData()
            },
            {
                viewModel.onConfirmStopUsingMyData()
            },
        )
    }
}
