/*
 * A bottom sheet fragment that shows the user's remaining consumables count and opens a paywall
 * route from its primary button. `getInstance` writes origin and campaign id into the arguments,
 * which are read lazily and handed to the view model when the view is created. Collected UI state
 * updates the count text, and UI events show toast warnings. The binding exists only from
 * `onCreateView` to `onDestroyView`, so observers and listeners are attached in `onViewCreated`.
 */
package com.minevex.her.thirstmode.superlike

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minevex.coreui.databinding.SuperLikeBottomSheetFragmentBinding
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.her.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SuperLikeBottomSheet : Hilt_SuperLikeBottomSheet() {

    /**
     * Throws `IllegalStateException` if read before `onCreateView` or after `onDestroyView`.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: SuperLikeBottomSheetFragmentBinding? = null

    private val viewModel: SuperLikeViewModel by viewModels()

    /**
     * A missing or non-String argument falls back to an empty origin.
     */
    private val origin: String by lazy {
        arguments?.getSerializable(ARG_ORIGIN) as? String ?: ""
    }

    /**
     * Null when no campaign was given, which is the `getInstance` default.
     */
    private val campaignId: String? by lazy {
        arguments?.getSerializable(ARG_CAMPAIGN) as? String
    }

    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SuperLikeBottomSheetFragmentBinding.inflate(inflater)
        // Runs on every view creation; the view model acts only on the first call, so a recreated
        // view does not apply the campaign or track the open again.
        viewModel.onCreateView(origin, campaignId)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the fragment outlive its view without holding view references.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val behavior: BottomSheetBehavior<*>? = bottomSheetDialog?.behavior
        // Runs on every start, so the sheet opens fully expanded rather than at its collapsed
        // height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiState()
        observeUiEvents()
        setupListeners()
    }

    private fun observeUiState() = launchRepeatOnLifecycle {
        viewModel.uiState.collect { state ->
            val message = "${state.remainingConsumables}"
            // The count is turned into text and inserted into the string resource; with no
            // activity the label becomes empty.
            binding.textViewSuperLikeLeft.text = activity?.getString(R.string.wildflowers_left, message).orEmpty()
        }
    }

    private fun observeUiEvents() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collect { event ->
                when (event) {
                    is SuperlikeUiEvent.WarningMessage -> {
                        showMessage(event.message)
                    }
                }

            }
        }
    }

    private fun setupListeners() = binding.apply {
        buttonPrimaryWildflower.setOnClickListener {
            // A tap while detached from an activity does nothing; the sheet's origin is passed on
            // to the paywall.
            activity?.let {
                navigator.navigate(it, NavigatorRoutes.SuperLikePaywall(origin))
            }
        }
    }

    private fun showMessage(message: String) {
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {

        private const val ARG_ORIGIN = "arg_origin"

        private const val ARG_CAMPAIGN = "arg_campaign"

        fun getInstance(
            origin: String,
            campaignId: String? = null
        ): SuperLikeBottomSheet = SuperLikeBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_ORIGIN, origin)
                // A null campaign id is stored as a null entry and reads back as null.
                putString(ARG_CAMPAIGN, campaignId)
            }
        }

    }

}
