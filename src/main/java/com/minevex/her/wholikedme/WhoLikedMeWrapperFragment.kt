/*
 * A fragment that hosts a single WhoLikedMeView filling its container and asks it to load profiles
 * as soon as the view is built. The view is created anew on each onCreateView. The binding is
 * valid from onCreateView until onDestroyView.
 */
package com.minevex.her.wholikedme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.minevex.her.databinding.FragmentWhoLikedMeWrapperBinding

class WhoLikedMeWrapperFragment : Fragment() {

    private var _binding: FragmentWhoLikedMeWrapperBinding? = null
    /**
     * Throws NullPointerException until onCreateView has set _binding and after onDestroyView.
     */
    val binding: FragmentWhoLikedMeWrapperBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWhoLikedMeWrapperBinding.inflate(inflater, container, false)

        // With no context nothing is added.
        context?.let {
            with(binding.whoLikedMeContainer) {
                // The container is emptied first, so it holds exactly one WhoLikedMeView.
                removeAllViewsInLayout()
                val whoLikedMeView = createWhoLikedMeView(it)
                addView(whoLikedMeView)
                // Profiles are requested before the root is returned, that is, before the
                // fragment's view is shown.
                whoLikedMeView.refreshProfiles()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the view tree; any later access to binding throws.
        _binding = null
    }

    private fun createWhoLikedMeView(context: Context): WhoLikedMeView =
        WhoLikedMeView(context).apply {
            // Fills the container in both directions.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
}
