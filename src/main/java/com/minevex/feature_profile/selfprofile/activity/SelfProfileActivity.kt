/*
 * Hosts the self-profile fragment and wires its close and edit buttons. On a fresh start it turns
 * an optional deep-link string from the launching intent into navigation to the edit-profile
 * screen. The string travels from getIntent through the intent extra to stringUri, then to
 * handleEditProfileDeeplinkRoutes, whose callbacks choose the EditProfileScreen arguments.
 */
package com.minevex.feature_profile.selfprofile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.minevex.coreui.extensions.addFragment
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.setTranslucency
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.feature_profile.R
import com.minevex.feature_profile.databinding.SelfProfileActivityBinding
import com.minevex.feature_profile.selfprofile.fragment.SelfProfileFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelfProfileActivity : Hilt_SelfProfileActivity() {

    companion object {
        private const val EXTRA_STRING_URI = "EXTRA_STRING_URI"

        /**
         * stringUri may be null; the lazy reader below turns a null, missing or non-string extra
         * into an empty string.
         */
        fun getIntent(context: Context, stringUri: String? = null): Intent =
            Intent(context, SelfProfileActivity::class.java).apply {
                putExtra(EXTRA_STRING_URI, stringUri)
            }
    }

    private lateinit var binding: SelfProfileActivityBinding
    private val stringUri by lazy { intent.extras?.get(EXTRA_STRING_URI) as? String ?: "" }

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelfProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        setupFragment()
        setupListeners()
        setTranslucency()
        // Deeplink handling runs only on the first onCreate, not after recreation, because
        // savedInstanceState is checked.
        if (savedInstanceState == null) handleDeeplink()
    }

    private fun setupFragment() {
        addFragment(
            R.id.fragmentContainerView,
            SelfProfileFragment.getInstance()
        )
    }

    private fun handleDeeplink(){
        // An empty string means the activity was opened without a deep link, so no navigation
        // happens and only the profile shows.
        if (stringUri.isNotEmpty()){
            handleEditProfileDeeplinkRoutes(
                stringUri = stringUri,
                onDeepLinkToTopArtists = {
                    navigator.navigate(this, NavigatorRoutes.EditProfileScreen(it))
                },
                onDeepLinkToEditProfile = { infoTriple ->
                    with(infoTriple){
                        // The Triple is reordered so its flag goes last and both indices follow a
                        // null first argument: (false, -1, 2) becomes EditProfileScreen(null, -1,
                        // 2, false).
                        navigator.navigate(
                            this@SelfProfileActivity,
                            NavigatorRoutes.EditProfileScreen(null, second, third, first)
                        )
                    }
                },
                onDefaultDeepLink = {
                    navigator.navigate(this, NavigatorRoutes.EditProfileScreen())
                }
            )
        }
    }

    private fun setupListeners() {
        binding.textViewClose.setOnClickListener {
            // Close goes through the normal back handling rather than finishing the activity
            // directly.
            onBackPressed()
        }

        binding.textViewEditProfile.setOnClickListener {
            navigator.navigate(this, NavigatorRoutes.EditProfileScreen())
        }
    }
}
