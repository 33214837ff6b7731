/*
 * Full-screen dialog that shows a new match's photo, name and feeling and lets the user send a
 * text reply. The match arrives through the fragment arguments and is handed to
 * MatchFeelingViewModel. The dialog renders each uiState emission and reacts to uiEvent emissions.
 * It dismisses itself when sending succeeds and shows a toast when it fails. Callers create it
 * through getDialog so that the match is stored in the arguments.
 */
package com.minevex.her.match

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.minevex.coreui.extensions.getColor
import com.minevex.coreui.extensions.onTextChanged
import com.minevex.coreui.extensions.setVisible
import com.minevex.her.util.withGlide
import com.minevex.her.R
import com.minevex.her.databinding.FeelingMatchDialogBinding
import com.minevex.her.extensions.animateScaleIn
import com.minevex.her.extensions.animateScaleOut
import com.minevex.her.extensions.loadLarge
import com.minevex.her.models.feelings.Feeling
import com.minevex.her.models.profiles.NewMatch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FeelingMatchDialog : Hilt_FeelingMatchDialog() {

    private val viewModel: MatchFeelingViewModel by viewModels()

    private var _binding: FeelingMatchDialogBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroy, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val match by lazy {
        // If the arguments are missing or hold another type, the dialog falls back to
        // NewMatch.EMPTY rather than crashing.
        arguments?.getSerializable(ARG_MATCH) as? NewMatch ?: NewMatch.EMPTY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate so that it applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FeelingMatchDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiState()
        observeUiEvents()
        setListeners()
        // Both collectors are launched first, so whatever the view model emits in response to this
        // call is rendered.
        viewModel.onViewCreated(match = match)
        setGradientBackground()
    }

    override fun onDestroy() {
        // Clears the binding reference so the inflated view hierarchy is not held after the
        // fragment is destroyed.
        _binding = null
        super.onDestroy()
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            viewModel.uiState.collect {
                setPhoto(it.photoUrl)
                setCopy(it.name)
                setFeeling(it.feeling)
            }
        }
    }

    private fun observeUiEvents() {
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                when (it) {
                    MatchFeelingUiEvent.DismissWithSuccess -> dismiss()
                    MatchFeelingUiEvent.DisplayErrorTryAgain -> displayErrorTryAgain()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun setPhoto(url: String?) {
        // A null url loads nothing, leaving whatever image the view already shows.
        binding.root.withGlide { requestManager ->
            url?.let {
                requestManager.loadLarge(
                    url = url
                )
                    .circleCrop()
                    .transition(withCrossFade())
                    .into(binding.profileImage)
            }
        }
    }

    @VisibleForTesting
    internal fun setCopy(name: String?) {
        // Both strings format the name in, so a null name is rendered as the text produced for a
        // null format argument.
        binding.feelingMatchTitle.text = getString(R.string.you_matched_with, name)
        binding.feelingMatchSubtitle.text = getString(R.string.feeling_match_subtitle, name)
    }

    @VisibleForTesting
    internal fun setFeeling(feeling: Feeling?) {
        // With a null feeling the bubble is neither filled nor made visible and keeps its layout
        // default.
        feeling?.let {
            binding.feelingBubble.setContent(feeling = feeling)
            binding.feelingBubble.setVisible()
        }
    }

    private fun setListeners() {
        binding.feelingMatchSendButton.setOnClickListener {
            // Sends the edit text's current contents; the view model decides what happens with
            // that text.
            viewModel.onSendClicked(binding.feelingMatchEditText.text.toString())
        }
        binding.feelingMatchEditText.onTextChanged {
            // The send button scales out while the field is empty and scales back in once text is
            // typed.
            if (it.isEmpty()) {
                binding.feelingMatchSendButton.animateScaleOut()
            } else {
                binding.feelingMatchSendButton.animateScaleIn()
            }
        }

        binding.closeButton.setOnClickListener { dismiss() }
    }

    private fun setGradientBackground() {
        with(binding.root) {
            // The gradient runs from top to bottom, starting at colorPrimaryDisabled and turning
            // white by the middle, with two white stops filling the lower half.
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    getColor(R.color.colorPrimaryDisabled),
                    getColor(R.color.white),
                    getColor(R.color.white)
                )
            )
        }
    }

    @VisibleForTesting
    internal fun displayErrorTryAgain() {
        Toast.makeText(context, R.string.generic_error_message_2, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val TAG = "FeelingMatchDialog"
        private const val ARG_MATCH = "match_param"

        fun getDialog(
            match: NewMatch
        ) = FeelingMatchDialog().apply {
            arguments = Bundle().apply {
                // Storing the match in the arguments lets it be read again after the fragment is
                // recreated.
                putSerializable(ARG_MATCH, match)
            }
        }
    }
}
