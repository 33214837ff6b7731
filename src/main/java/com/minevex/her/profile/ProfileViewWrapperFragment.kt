/*
 * Hosts an expanded profile view whose content comes from the likes tab view model it shares with
 * its parent fragment. Each ShowNewProfile event makes the view visible, loads the profile, resets
 * its scroll and sets the rewind button. Like, skip, rewind and report-complete actions on the
 * view go back to that same view model. Listeners are attached in onViewCreated before collection
 * starts, and the binding is valid only between onCreateView and onDestroyView.
 */
package com.minevex.her.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.minevex.coreui.extensions.setVisible
import com.minevex.feature_notification_section.likes.LikesTabViewModel
import com.minevex.feature_notification_section.likes.ProfileViewWrapperUiEvent
import com.minevex.her.databinding.FragmentNewProfileBinding

class ProfileViewWrapperFragment : Fragment() {

    private var _binding: FragmentNewProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding: FragmentNewProfileBinding
        get() = _binding!!

    /**
     * Scoped to the parent fragment, so this fragment gets the parent's view model instance
     * instead of its own.
     */
    private val likesTabViewModel: LikesTabViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupExpandedProfileListeners()
        observeUiEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept alive while the
        // fragment instance lives on.
        _binding = null
    }

    private fun observeUiEvent() {
        // Runs on the view lifecycle, so collection is cancelled with the view and the binding
        // read inside stays valid.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            likesTabViewModel.newProfileEvent.collect { showProfileEvent: ProfileViewWrapperUiEvent.ShowNewProfile ->
                with(binding) {
                    spotlightExpandedProfile.setVisible()
                    spotlightExpandedProfile.initWithProfile(showProfileEvent.newProfile, false)
                    spotlightExpandedProfile.enableFloatingActionButtons(true, fixedFloatingButton = false, showWildflowerTooltip = false)
                    // A reused view would otherwise keep the previous profile's scroll position.
                    spotlightExpandedProfile.scrollToTop()
                    spotlightExpandedProfile.enableRewindButton(showProfileEvent.enableRewind)
                }
            }
        }
    }

    private fun setupExpandedProfileListeners() {
        with(binding) {
            // Each click is forwarded to the view model; the rewind click goes to onRewindClick.
            spotlightExpandedProfile.setActionListener(object : NewProfileView.ActionListener {
                override fun onActionLikeClick() {
                    likesTabViewModel.onActionLikeClick()
                }

                override fun onActionSkipClick() {
                    likesTabViewModel.onActionSkipClick()
                }

                override fun onActionRewindClick() {
                    likesTabViewModel.onRewindClick()
                }

                // The likes tab offers no super like, so the click does nothing here.
                override fun onActionSuperlikeClick() = Unit
            })
            spotlightExpandedProfile.setOnReportCompleteCallback(
                onReportSuccessListener = { likesTabViewModel.onReportCompletedListener() }
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; all data arrives through the shared view model.
         */
        fun newInstance() = ProfileViewWrapperFragment()
    }
}
