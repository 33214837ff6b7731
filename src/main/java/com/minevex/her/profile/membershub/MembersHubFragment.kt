/*
 * Hosts a single MembersHubView inside the binding's container. The view is first built from the
 * URI argument, then rebuilt each time the view model emits an updated user. Two coroutines tied
 * to the view lifecycle collect the view model's state, which shows or dismisses a loading dialog,
 * and its one-off events, which show an error toast or store the user and rebuild the view. The
 * fragment is passed to each view as its listener, so refresh requests go to the view model. The
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.minevex.her.profile.membershub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.minevex.coreui.extensions.toast
import com.minevex.coreui.views.LoadingDialog
import com.minevex.her.R
import com.minevex.her.databinding.FragmentMembersHubBinding
import com.minevex.her.models.users.NewUser
import com.minevex.her.util.HerApplication

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint()
class MembersHubFragment : Hilt_MembersHubFragment(), MembersHubViewListener {

    companion object {
        private const val ARG_STRING_URI = "ARG_STRING_URI"

        /**
         * A null stringUri is stored as is; the lazy stringUri property below turns a missing or
         * non-String value into "".
         */
        fun getInstance(stringUri: String? = null): MembersHubFragment {
            return MembersHubFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_STRING_URI, stringUri)
                arguments = bundle
            }
        }
    }

    private var _binding: FragmentMembersHubBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding: FragmentMembersHubBinding
        get() = _binding!!

    private val viewModel: MembersHubViewModel by viewModels()

    /**
     * Read once on first access and cached for this fragment instance, so getInstance() with no
     * argument yields "".
     */
    private val stringUri: String by lazy {
        (arguments?.get(ARG_STRING_URI) as? String ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMembersHubBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first view gets the argument URI and no user.
        addMembersHubView(stringUri)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Needs an attached context on first access; the same dialog is then reused for every loading
     * toggle.
     */
    private val loadingDialog: AlertDialog by lazy {
        LoadingDialog(requireContext(), R.string.loading).create()
    }

    private fun setupListeners() {
        // Both collectors stop when the view is destroyed and start again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.membersHubUiState.collect {
                if (it.isLoading) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect {
                when (it) {
                    MemberHubUiEvent.DisplayError -> {
                        activity?.run { toast(R.string.generic_error_message) }
                    }
                    is MemberHubUiEvent.UpdateView -> {
                        updateUser(it.user)
                        // The view is rebuilt with an empty URI, so the received user drives it
                        // instead of the original argument.
                        addMembersHubView("", it.user)
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a context; otherwise it clears the container so only the new view
     * remains, at index 0.
     */
    private fun addMembersHubView(stringUri: String?, user: NewUser? = null) {
        context?.let {
            binding.container.removeAllViewsInLayout()
            val membersHubView = MembersHubView(
                context = it,
                stringUri = stringUri,
                user = user,
                membersHubViewListener = this@MembersHubFragment
            )
            binding.container.addView(membersHubView, 0)
            binding.container.invalidate()
        }
    }

    private fun updateUser(newUser: NewUser) {
        HerApplication.instance.userStorage.run {
            saveNewUser(newUser)
        }
    }

    /**
     * Any result reaches the screen only through the state and event flows collected in
     * setupListeners.
     */
    override fun refreshContent() {
        viewModel.refreshUserRemote()
    }
}
