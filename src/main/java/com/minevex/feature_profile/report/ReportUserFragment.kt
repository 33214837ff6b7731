/*
 * Runs a user-reporting flow for another user. It reads the report type, the offender id and the
 * offender name from its arguments, opens the one dialog, bottom sheet or route that the type
 * selects, and passes the user's choice on to ReportUserViewModel. The view model answers through
 * two flows: uiState shows or hides a loading dialog on the activity, and uiEvent shows an error
 * or success snackbar or removes this fragment. Arguments are set by getInstance, and the lazy
 * readers throw if the type or id is missing. Both flows are collected before the first dialog
 * opens in onViewCreated.
 */
package com.minevex.feature_profile.report

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.minevex.coreui.R
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.removeFragment
import com.minevex.coreui.extensions.setLoadingDialogVisible
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.modal.ActionMenuBottomSheet
import com.minevex.coreui.modal.CustomFloatingSnackbar
import com.minevex.coreui.modal.HerBottomSheetFragment
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_profile.databinding.FragmentReportUserBinding
import com.minevex.feature_profile.profile.fragment.ReportType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReportUserFragment : Hilt_ReportUserFragment() {

    private var _binding: FragmentReportUserBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is only
     * non-null between those two calls.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: ReportUserViewModel by viewModels()

    /**
     * This is resolved on first access in onViewCreated. A missing or wrongly typed argument
     * throws IllegalArgumentException before any dialog is shown.
     */
    private val reportType: ReportType by lazy {
        arguments?.getSerializable(ARG_REPORT_TYPE) as? ReportType ?: throw IllegalArgumentException(
            "ARG_REPORT_TYPE is missing"
        )
    }

    /**
     * This is only read when a callback or route needs it. If getInstance did not supply the id,
     * it throws a plain Exception at that moment.
     */
    private val offenderUserId: Long by lazy {
        val offenderUserId = arguments?.getSerializable(ARG_OFFENDER_USER_ID) as? Long
        offenderUserId ?: throw Exception("ARG_OFFENDER_USER_ID is required")
    }

    /**
     * Unlike the type and the id, a missing name does not fail. It becomes an empty string.
     */
    private val offenderName: String by lazy {
        (arguments?.getSerializable(ARG_OFFENDER_NAME) as? String).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applySystemBarInsets()

        collectUiEvent()
        collectUiState()

        // The when covers every ReportType, so a new type must add a branch here. Each branch
        // opens exactly one surface.
        when (reportType) {
            ReportType.ABCD -> showAnyoneButCisDudesDialog()
            ReportType.BLOCK -> showBlockingUserDialog()
            ReportType.DEFAULT_REPORT -> showActionMenuReportDialog()
            ReportType.EMBEDDED -> showEmbeddedReportingBottomSheet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReportUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive through the
        // binding.
        _binding = null
    }

    private fun collectUiState() {
        launchRepeatOnLifecycle {
            // Each state emission sets the activity's loading dialog from isLoading, so the dialog
            // goes away as soon as isLoading is false again.
            viewModel.uiState.collect { uiState ->
                activity?.setLoadingDialogVisible(uiState.isLoading)
            }
        }
    }

    private fun collectUiEvent() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collect { uiEvent ->
                when (uiEvent) {
                    is ReportUserUiEvent.ShowErrorSnackBar -> {
                        showErrorSnackBar(uiEvent.message)
                    }

                    ReportUserUiEvent.ShowSuccessSnackBar -> {
                        showSuccessSnackBar()
                    }

                    // The fragment removes itself from the activity, which ends the reporting
                    // flow.
                    ReportUserUiEvent.Finish -> {
                        activity?.removeFragment(this@ReportUserFragment)
                    }
                }
            }
        }
    }

    /**
     * A null message from the view model falls back to the generic error string.
     */
    private fun showErrorSnackBar(message: String?) {
        val snackBarText =
            message ?: getString(R.string.generic_error_message_2)

        CustomFloatingSnackbar(
            snackBarText,
            R.drawable.warning_alert_exclamation_black,
            backgroundColor = R.color.error
        ).start(binding.root)
    }

    /**
     * The text says the profile was removed, and this same snackbar follows both block and report
     * outcomes.
     */
    private fun showSuccessSnackBar() {
        CustomFloatingSnackbar(
            getString(R.string.profile_successfuly_removed),
            R.drawable.ic_check_silver,
            backgroundColor = R.color.success,
            textColor = R.color.white
        ).start(binding.root)
    }

    /**
     * Confirming calls onBlockUserClick with the offender id and dismissing does nothing. "Learn
     * more" opens a support page through ACTION_VIEW in whatever app handles the URI.
     */
    private fun showBlockingUserDialog() {
        activity?.let {
            it.showBlockingUserDialog(
                userName = offenderName,
                blockConfirmedCallback = { viewModel.onBlockUserClick(offenderUserId) },
                dismissCallback = {},
                learnMoreCallback = {
                    activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://support.example/hc/en-us/articles/36994412840731-Blocking-Reporting")
                        )
                    )
                })
        }
    }

    private fun showAnyoneButCisDudesDialog() {
        // The primary button reports the offender through onReportGenderClick. The sheet is shown
        // with showSafeDialog and is not kept as a field.
        val bottomSheet = HerBottomSheetFragment.getInstance(
            imageIconResource = R.drawable.reporting_abcd_sign,
            titleResource = R.string.anyone_but_cis_dudes,
            subtitleResource = R.string.sapphic_reporting_description,
            primaryButtonResource = R.string.remove_this_profile,
            primaryCallback = { viewModel.onReportGenderClick(offenderUserId) }
        )

        activity?.showSafeDialog(bottomSheet)
    }

    /**
     * A null reportingOptionId opens the embedded report route with no option id. The action menu
     * passes MISLEADING_PROFILE_ID for its first entry.
     */
    private fun showEmbeddedReportingBottomSheet(reportingOptionId: Int? = null) {
        activity?.let {
            navigator.navigate(it, NavigatorRoutes.EmbeddedReport(offenderName, offenderUserId, reportingOptionId))
        }
    }

    private fun showActionMenuReportDialog() {
        val options = listOf(
            getString(R.string.misleading_profile),
            getString(R.string.report),
            getString(R.string.block)
        )
        ActionMenuBottomSheet.newInstance(
            options = options
        ).apply {
            // Option positions follow the order of the list above
            onOptionClickListener { option ->
                when (option) {
                    // Index 0 is the misleading-profile entry, 1 is the plain report, and 2 reuses
                    // the block dialog. Reordering the options list requires changing these
                    // indices too.
                    0 -> showEmbeddedReportingBottomSheet(MISLEADING_PROFILE_ID)
                    1 -> showEmbeddedReportingBottomSheet()
                    2 -> showBlockingUserDialog()
                }
            }
        }.also {
            activity?.showSafeDialog(it)
        }
    }

    companion object {
        /**
         * Option id passed to the embedded report route when "misleading profile" is picked from
         * the action menu.
         */
        private const val MISLEADING_PROFILE_ID = 1

        private const val ARG_OFFENDER_USER_ID = "ARG_OFFENDER_USER_ID"
        private const val ARG_OFFENDER_NAME = "ARG_OFFENDER_NAME"
        private const val ARG_REPORT_TYPE = "ARG_REPORT_TYPE"
        /**
         * Builds the fragment with the name, id and type under the keys that the lazy properties
         * read. Because the id is stored as a Long, getSerializable returns it as one.
         */
        fun getInstance(
            type: ReportType,
            name: String,
            id: Long
        ): ReportUserFragment {
            return ReportUserFragment().apply {
                arguments = bundleOf(
                    ARG_OFFENDER_NAME to name,
                    ARG_OFFENDER_USER_ID to id,
                    ARG_REPORT_TYPE to type
                )
            }
        }
    }
}
