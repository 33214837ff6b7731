/*
 * Shows a consent screen with two checkbox cards, one for email and one for app notifications, and
 * sends both choices to MarketingOptInViewModel when the user continues or presses back. onCreate
 * installs the layout, fills the progress bar, wires the listeners and launches both collectors
 * before it calls viewModel.onCreate. uiState sets the top progress bar and both checkboxes.
 * eventFlow drives the loading dialog, an error toast and navigation to the main route, which also
 * closes this screen.
 */
package com.minevex.gdpr.marketingoptin

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import com.calmetec.feature_gdpr.R
import com.calmetec.feature_gdpr.databinding.ActivityMarketingOptInBinding
import com.minevex.coreui.databinding.CheckboxCardBinding
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setStylePreservingTypeface
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.views.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarketingOptInActivity : Hilt_MarketingOptInActivity() {

    lateinit var binding: ActivityMarketingOptInBinding
    @Inject
    lateinit var navigator: Navigator

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers need only a context to open this
         * screen.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, MarketingOptInActivity::class.java)
        }
    }

    private val viewModel by viewModels<MarketingOptInViewModel>()

    /**
     * Lazy, so the dialog is built on the first show or dismiss. A HideLoading that arrives before
     * any DisplayLoading still creates the dialog and then dismisses it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this, R.string.loading).create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setWindow runs on the new binding through its receiver before the binding field is
        // assigned. The calls after it read the field, so they must come after this line.
        binding = ActivityMarketingOptInBinding.inflate(layoutInflater).also { it.setWindow() }
        initProgressBar()
        setListeners()
        observeViewModel()

        viewModel.onCreate()
    }

    override fun onBackPressed() {
        // Back submits the current choices, like the continue button
        onContinueClick()
    }

    private fun setListeners() {
        binding.optInContinueButton.setOnClickListener {
            onContinueClick()
        }
        binding.optInEmailCheckbox.checkbox.apply {
            setText(R.string.email)
            // CompoundButton fires this listener only when the checked value really changes. When
            // updateCheckboxState sets the same value again, the listener does not fire a second
            // time.
            setOnCheckedChangeListener { _, isChecked ->
                binding.optInEmailCheckbox.updateCheckboxState(isChecked)
            }
        }
        binding.optInAppNotificationsCheckbox.checkbox.apply {
            setText(R.string.app_notifications)
            setOnCheckedChangeListener { _, isChecked ->
                binding.optInAppNotificationsCheckbox.updateCheckboxState(isChecked)
            }
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                binding.includeLoginProgressBar.root.isVisible = state.showTopProgressBar
                // Each state emission overwrites both checkboxes with the view model's values,
                // which replaces any box the user ticked before that state arrived.
                initCheckboxState(state.enableEmailToggle, state.enableMarketingToggle)
            }
        }

        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when(event) {
                    is MarketingOptInUiEvent.DisplayLoading -> showLoading()
                    is MarketingOptInUiEvent.HideLoading -> hideLoading()
                    is MarketingOptInUiEvent.ShowGenericTryAgain -> showTryAgain()
                    is MarketingOptInUiEvent.NavigateToMain -> navigateToMain()
                }
            }
        }
    }

    private fun initCheckboxState(email: Boolean, notifications: Boolean) {
        binding.optInEmailCheckbox.updateCheckboxState(email)
        binding.optInAppNotificationsCheckbox.updateCheckboxState(notifications)
    }

    /**
     * A checked card gets a colorPrimary border and drawable tint, a colorPrimaryLight fill and a
     * bold label. An unchecked card gets a dividerGray border and tint, a white fill and a
     * normal-weight label.
     */
    private fun CheckboxCardBinding.updateCheckboxState(checked: Boolean) {
        val borderColor =
            if (checked) com.calmetec.feature_gdpr.R.color.colorPrimary else com.calmetec.feature_gdpr.R.color.dividerGray
        val backgroundColor =
            if (checked) com.calmetec.feature_gdpr.R.color.colorPrimaryLight else com.calmetec.feature_gdpr.R.color.white
        // If the value differs, this fires the listener, which calls this method again with the
        // same value. That second pass changes nothing, so the loop stops.
        this.checkbox.isChecked = checked
        this.outerCardView.setCardBackgroundColor(getColorStateList(borderColor))
        this.innerCardView.setCardBackgroundColor(getColorStateList(backgroundColor))
        this.checkbox.setStylePreservingTypeface(if (checked) Typeface.BOLD else Typeface.NORMAL)
        TextViewCompat.setCompoundDrawableTintList(this.checkbox, getColorStateList(borderColor))
    }

    private fun initProgressBar() {
        binding.includeLoginProgressBar.apply {
            // All four segments are made visible.
            profileProgressBar1.setVisible()
            profileProgressBar2.setVisible()
            profileProgressBar3.setVisible()
            profileProgressBar4.setVisible()
        }
    }

    private fun showLoading() {
        loadingDialog.show()
    }

    private fun hideLoading() {
        loadingDialog.dismiss()
    }

    private fun showTryAgain() {
        toast(com.calmetec.feature_gdpr.R.string.generic_error_message_2)
    }

    private fun navigateToMain() {
        navigator.navigate(activity = this, navigatorRoute = NavigatorRoutes.Main)
        // Finishing here takes this screen off the back stack after navigating.
        finish()
    }

    private fun onContinueClick() {
        // The app-notifications choice is passed first and the email choice second, in this order.
        viewModel.onContinueClick(
            binding.optInAppNotificationsCheckbox.checkbox.isChecked,
            binding.optInEmailCheckbox.checkbox.isChecked
        )
    }

    private fun ActivityMarketingOptInBinding.setWindow() {
        enableEdgeToEdge()
        setContentView(root)

        root.applySystemBarInsets()

        // Pads the main layout by the system bar insets on every side, so its content stays clear
        // of the status and navigation bars when the window is drawn edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(optInMainLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )

            // Returns the insets unconsumed, so they are still passed on to other views.
            insets
        }
    }

}
