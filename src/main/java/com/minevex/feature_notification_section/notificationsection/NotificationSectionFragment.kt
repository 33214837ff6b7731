/*
 * Hosts the notification section screen. It inflates the view binding and, on first creation, adds
 * a LikesTabFragment as a child fragment in the container. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.minevex.feature_notification_section.notificationsection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.minevex.coreui.extensions.addFragment
import com.minevex.feature_notification_section.R
import com.minevex.feature_notification_section.databinding.FragmentNotificationSectionBinding
import com.minevex.feature_notification_section.likes.LikesTabFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSectionFragment : Fragment() {

    private var _binding: FragmentNotificationSectionBinding? = null
    /**
     * Throws if read outside the view lifetime, because _binding is null then.
     */
    val binding get() = _binding!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skips adding when the child manager has restored a fragment after recreation, which
        // avoids a duplicate likes tab.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainerView) == null) {
            setupLikesFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationSectionBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold on to the destroyed view.
        _binding = null
    }

    private fun setupLikesFragment() {
        addFragment(
            R.id.fragmentContainerView,
            LikesTabFragment()
        )
    }

    companion object {
        fun getInstance() = NotificationSectionFragment()
    }
}
