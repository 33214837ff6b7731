/*
 * Hosts a screen where the user picks a new location, either from a Places autocomplete search
 * limited to cities or from the choices that ChangeLocationView shows itself. The activity reads
 * from its launch intent whether the location should apply to the user and passes that flag to the
 * view. It then connects the autocomplete fragment to the view as its selection listener and
 * subscribes to the view's closes() stream. When that stream emits, the chosen SelectedPlace is
 * returned as a Serializable extra under CHANGE_LOCATION_DATA with RESULT_OK, and the activity
 * finishes.
 */
package com.minevex.her.changelocation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityChangeLocationBinding
import com.minevex.her.util.HerApplication
import java.io.Serializable

class ChangeLocationActivity : BaseActivity() {

    private lateinit var binding: ActivityChangeLocationBinding

    private val applyLocationToUser: Boolean by lazy {
        // A missing extra or a non-Boolean value falls back to true, the same default that
        // newIntent uses.
        intent.extras?.get(ARG_APPLY_LOCATION_TO_USER) as? Boolean ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeLocationBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        configureToolbar(binding.toolbar)
        supportActionBar?.title = getString(R.string.change_location_feature_title)

        // Must be set here, before the view is attached, because the view copies the flag into its
        // presenter only in onAttachedToWindow.
        binding.changeLocationView.applyLocationToUser = applyLocationToUser
    }

    override fun onStart() {
        // Runs on every start, so Places is initialized and the fragment is configured again each
        // time the screen returns to the foreground.
        setUpSearchAutocomplete()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // closes() is a BehaviorRelay, so it replays its latest place to a new subscriber; a
        // selection made while the screen was paused still arrives here.
        subscribeUntilDestroyed(binding.changeLocationView.closes()) { searchResult ->
            val resultIntent = Intent().putExtra(CHANGE_LOCATION_DATA, searchResult as Serializable)
            // The new-meet profiles repository is cleared only when the location applies to the
            // user, and this happens before the result is returned.
            if (applyLocationToUser) {
                HerApplication.instance.newMeetProfilesRepository.clear()
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun setUpSearchAutocomplete() {
        Places.initialize(this, getString(R.string.google_api_key))
        val autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.changeLocationAutocompleteFragment) as AutocompleteSupportFragment
        autocompleteFragment
            .setHint(getString(R.string.where_do_you_want_to_go))
            .setPlaceFields(listOf(Place.Field.LAT_LNG, Place.Field.NAME, Place.Field.ADDRESS_COMPONENTS))
            .setTypeFilter(TypeFilter.CITIES)
        // The view receives each place pick directly and turns it into a SelectedPlace event for
        // its presenter.
        autocompleteFragment.setOnPlaceSelectedListener(binding.changeLocationView)
    }

    companion object {
        const val CHANGE_LOCATION_DATA = "CHANGE_LOCATION_DATA"
        private const val ARG_APPLY_LOCATION_TO_USER = "ARG_APPLY_LOCATION_TO_USER"

        /**
         * Callers start this intent for a result and read the SelectedPlace from
         * CHANGE_LOCATION_DATA in the returned intent.
         */
        fun newIntent(context: Context, applyLocationToUser: Boolean = true) =
            Intent(context, ChangeLocationActivity::class.java).apply {
                putExtra(ARG_APPLY_LOCATION_TO_USER, applyLocationToUser)
            }
    }
}
