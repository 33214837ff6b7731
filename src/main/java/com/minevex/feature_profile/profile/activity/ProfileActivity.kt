/*
 * Shows one user's profile in a fragment and forwards its like taps to the view model. onCreate
 * starts collectors for the view model's state and event streams, then requests the user by the id
 * and username taken from the launching intent; the try-again text repeats that request. State
 * only toggles the progress, error and card views, while one-off events add the profile fragment,
 * open the match screen, update the like button, show toasts or finish. Like-button updates reach
 * the screen only through the stored fragment reference, so any that arrive before a fragment is
 * added do nothing.
 */
package com.minevex.feature_profile.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.launchRepeatOnLifecycle
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_profile.R
import com.minevex.feature_profile.databinding.ProfileActivityBinding
import com.minevex.feature_profile.profile.OnLikeSkipRewindListener
import com.minevex.feature_profile.profile.fragment.ProfileFragment
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.activity.viewModels

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(), OnLikeSkipRewindListener {
    private val viewModel: ProfileActivityViewModel by viewModels()
    @Inject lateinit var navigator: Navigator
    private lateinit var binding : ProfileActivityBinding

    private var profileFragment : ProfileFragment? = null

    /**
     * A missing or non-Long extra gives -1. The value is read lazily on first use, which is the
     * first getUser call in onCreate.
     */
    private val userId: Long by lazy { intent.extras?.get(EXTRA_ID) as? Long ?: -1 }
    /**
     * Falls back to an empty string when the extra is absent or not a String.
     */
    private val username: String by lazy { intent.extras?.get(EXTRA_USERNAME) as? String ?: "" }

    companion object {
        private const val EXTRA_ID = "EXTRA_ID"
        private const val EXTRA_USERNAME = "EXTRA_USERNAME"

        /**
         * Both extras are always written, so omitted arguments arrive as the same -1 and ""
         * fallbacks the lazy readers use.
         */
        fun newIntent(context: Context, id: Long = -1, username: String = ""): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_USERNAME, username)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()

        // Both collectors are set up before the first getUser call below.
        collectUiState()
        collectUiEvent()

        binding.textViewTryAgain.setOnClickListener {
            viewModel.getUser(userId, username)
        }

        viewModel.getUser(userId, username)
    }

    /**
     * The tapped position goes to the view model together with this screen's userId. It returns to
     * the fragment through UpdateLikeButtonState events.
     */
    override fun onLikeClick(position: Int) {
        viewModel.onLikeButtonClick(userId, position)
    }

    /**
     * Superlike, skip and rewind do nothing on this screen.
     */
    override fun onSuperlikeClick() = Unit

    override fun onSkipClick() = Unit

    override fun onRewindClick() = Unit


    private fun collectUiState() {
        launchRepeatOnLifecycle {
            viewModel.uiState.collect { uiState ->
                binding.progressBar.isVisible = uiState.isLoading
                binding.textViewTryAgain.isVisible = uiState.isError
                // The card shows only when the screen is neither loading nor in error. For
                // example, isLoading=false and isError=true shows just the try-again text.
                binding.cardView.isVisible = !uiState.isLoading && !uiState.isError
            }
        }
    }

    private fun collectUiEvent() {
        launchRepeatOnLifecycle {
            viewModel.uiEvent.collect { uiEvent ->
                when (uiEvent) {
                    is ProfileActivityUiEvent.NavigateToProfileFragment -> {
                        navigateToProfileFragment(uiEvent.newProfile)
                    }
                    ProfileActivityUiEvent.ShowProfileNotAvailable -> {
                        toast(getString(R.string.user_not_available_text))
                    }
                    is ProfileActivityUiEvent.ShowMatchDialog -> {
                        showMatchDialog(uiEvent.newMatch)
                    }
                    is ProfileActivityUiEvent.UpdateLikeButtonState -> {
                        updateLikeButtonState(uiEvent.position)
                    }
                    ProfileActivityUiEvent.ShowGenericError -> {
                        toast(R.string.generic_error_message_2)
                    }
                    ProfileActivityUiEvent.FinishAfterOnNewReport -> finish()
                }
            }
        }
    }

    private fun updateLikeButtonState(position: Int) {
        profileFragment?.updateLikeButtonState(position)
    }

    private fun showMatchDialog(newMatch: NewMatch) {
        navigator.navigate(this, NavigatorRoutes.MatchScreen(newMatch))
    }

    private fun navigateToProfileFragment(newProfile: NewProfile) {
        // Passing this activity as the listener routes fragment like taps to onLikeClick.
        val fragment = ProfileFragment.getInstance(newProfile, this, false, false, false)
        addFragment(R.id.fragmentContainerView, fragment)
        // Kept so updateLikeButtonState can reach the fragment. A repeated
        // NavigateToProfileFragment adds another fragment and replaces this reference.
        profileFragment = fragment
    }
}
