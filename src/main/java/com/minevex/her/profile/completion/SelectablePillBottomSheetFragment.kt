/*
 * Shows a bottom sheet of selectable pills for one profile property, whose Int id arrives through
 * the arguments set by getInstance. onViewCreated wires the listeners, the adapter and two
 * collectors, then tells the view model which property to load. Each UI state drives the pill
 * list, spinner, title and save button. One-off events either dismiss the sheet, show an error
 * toast, or show a success snackbar and then ask the view model to dismiss after a delay.
 */
package com.minevex.her.profile.completion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.modal.CustomFloatingSnackbar
import com.minevex.her.R
import com.minevex.her.databinding.BottomSheetSelectablePillBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class SelectablePillBottomSheetFragment : Hilt_SelectablePillBottomSheetFragment() {

    private var _binding: BottomSheetSelectablePillBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel: SelectablePillBottomSheetViewModel by viewModels()

    // Falls back to -1 when the argument is missing or not an Int
    @Suppress("DEPRECATION")
    private val propertyId: Int by lazy { arguments?.getSerializable(ARG_PROPERTY_ID) as? Int ?: -1 }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSelectablePillBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        // Must run before observeUiState, because the state collector calls submitList on the
        // lateinit adapter created here.
        setupAdapter()
        observeUiState()
        observeUiEvents()

        // Called last so both collectors are already active when loading starts and its first
        // states and events are not missed.
        viewModel.onViewCreated(propertyId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun observeUiState() {
        launchRepeatOnLifecycle {
            viewModel.uiState.collect {
                adapter.submitList(it.selectablePills)
                binding.progressBar.isVisible = it.isLoading
                binding.textViewTitle.text = it.title
                binding.buttonSave.isEnabled = it.isSaveButtonEnabled
            }
        }
    }

    private fun observeUiEvents() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collectLatest {
                when (it) {
                    SelectablePillUiEvent.DismissSilently -> dismiss()
                    // This branch does not dismiss directly; showCustomToast ends with
                    // dismissWithDelay, which leaves time for the snackbar to be seen.
                    SelectablePillUiEvent.DismissWithSuccessSnackbar -> showCustomToast()
                    SelectablePillUiEvent.ShowErrorTryAgain -> showGenericErrorToast()
                }
            }
        }
    }

    private fun setupListeners() {
        binding.imageViewClose.setOnClickListener { dismiss() }

        binding.buttonSave.setOnClickListener { viewModel.onSaveClicked() }
    }

    private lateinit var adapter: SelectablePillAdapter

    private fun setupAdapter() {
        activity?.let { nonNullActivity ->
            adapter = SelectablePillAdapter { viewModel.onOptionClicked(it) }
            binding.recyclerView.adapter = adapter
            // With ROW direction and FLEX_START justification, pills flow left to right and wrap
            // onto new rows aligned to the start.
            val flexboxLayoutManager = FlexboxLayoutManager(nonNullActivity)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            binding.recyclerView.layoutManager = flexboxLayoutManager
        }
    }

    private fun showGenericErrorToast() {
        Toast.makeText(context, R.string.something_wrong_try_again, Toast.LENGTH_LONG).show()
    }

    private fun showCustomToast() {
        val snackbar = CustomFloatingSnackbar(
            bodyText = getString(R.string.drinking_habits_saved),
            icon = R.drawable.ic_check_blue,
            backgroundColor = R.color.success,
            textColor = R.color.white,
            iconTint = R.color.white
        )

        // Anchored to the sheet's own root, so the snackbar appears inside the sheet before the
        // delayed dismissal.
        snackbar.start(binding.root)

        viewModel.dismissWithDelay()
    }

    companion object {
        @Suppress("unused")
        val TAG: String = this::class.java.simpleName
        const val PROPERTY_ID_NICOTINE = 10

        private const val ARG_PROPERTY_ID = "ARG_PROPERTY_ID"

        fun getInstance(propertyId: Int): SelectablePillBottomSheetFragment {
            val fragment = SelectablePillBottomSheetFragment()
            val bundle = Bundle()
            // Stored with putInt and read back lazily as propertyId, which falls back to -1 when
            // absent.
            bundle.putInt(ARG_PROPERTY_ID, propertyId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
