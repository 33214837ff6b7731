/*
 * Hosts the self-profile screen. It inflates the layout, adds SelfProfileFragment on first
 * creation and wires the close and edit buttons. When started with a deeplink string, it routes
 * that string through handleEditProfileDeeplinkRoutes. Each route callback turns its values into a
 * NavigatorRoutes.EditProfileScreen.
 */
package com.minevex.feature_memberhub.selfprofile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.setTranslucency
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_memberhub.R
import com.minevex.feature_memberhub.databinding.SelfProfileActivityBinding
import com.minevex.feature_memberhub.membershub.handleEditProfileDeeplinkRoutes
import com.minevex.feature_memberhub.selfprofile.fragment.SelfProfileFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelfProfileActivity: Hilt_SelfProfileActivity() {

    private lateinit var binding: SelfProfileActivityBinding

    /**
     * Hilt injects this during super.onCreate, so it may be used only after that call.
     */
    @Inject
    lateinit var navigator: Navigator
    /**
     * A missing extra or a non-String value gives an empty string, and handleDeeplink then does
     * nothing.
     */
    private val stringUri : String by lazy { intent.extras?.get(EXTRA_STRING_URI) as? String ?: "" }

    companion object {
        private const val EXTRA_STRING_URI = "EXTRA_STRING_URI"

        fun getIntent(context: Context, stringUri: String? = null) =
            Intent(context, SelfProfileActivity::class.java).apply {
                // Uses the same literal as EXTRA_STRING_URI. A null stringUri stores a null extra,
                // which reads back as empty.
                putExtra("EXTRA_STRING_URI", stringUri)
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelfProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) setupFragment()
        setupListeners()
        setTranslucency()
        // Runs last, after the fragment and listeners are set up, so any edit screen opens above
        // this one. It runs only on the first onCreate, since the intent extra stays the same when
        // the activity is recreated.
        if (savedInstanceState == null) handleDeeplink()
    }


    private fun setupFragment() {
        addFragment(R.id.fragmentContainerView, SelfProfileFragment.getInstance())
    }

    private fun handleDeeplink() {
        if (stringUri.isNotEmpty()) {
            // Take a URI whose unified segments after the first are edit, questions, 12. The
            // edit-profile callback gets (false, -1, 12), so the screen opens with question 12 and
            // no property. Missing or non-numeric ids arrive as -1, and paths without a known edit
            // segment take the default route. The top-artists callback always receives true.
            handleEditProfileDeeplinkRoutes(
                stringUri,
                onDeepLinkToTopArtists = {
                    val hideBottomNavigation = it
                    navigator.navigate(this, NavigatorRoutes.EditProfileScreen(hideBottomNavigation))
                },
                onDeepLinkToEditProfile = {
                    val openDefaultScreen = it.first
                    val propertyDeeplinkId = it.second
                    val questionDeeplinkId = it.third

                    // These will be passed to the EditProfileActivity so that question/property will be preselected in the category
                    navigator.navigate(
                        this,
                        NavigatorRoutes.EditProfileScreen(
                            isDeepLinkToTopArtists = null,
                            editPropertyId = propertyDeeplinkId,
                            questionId = questionDeeplinkId,
                            questionPickerMode = openDefaultScreen
                        )
                    )
                },
                onDefaultDeepLink = {
                    navigator.navigate(this, NavigatorRoutes.EditProfileScreen())
                }
            )
        }
    }
    private fun setupListeners() {
        binding.textViewClose.setOnClickListener {
            onBackPressed()
        }
        // Opens the edit screen with default arguments, the same route the default deeplink
        // callback uses.
        binding.textViewEditProfile.setOnClickListener {
            navigator.navigate(
                this,
                NavigatorRoutes.EditProfileScreen()
            )
        }
    }
}
