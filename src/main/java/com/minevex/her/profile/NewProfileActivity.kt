/*
 * Shows another member's profile, loaded either by numeric id or by username taken from the launch
 * intent. onCreate reads the extras written by the companion starters and picks a loader. The id
 * takes priority over the username, and if neither is present a toast is shown and the screen
 * closes. Each load runs on the io scheduler and delivers on the main thread. The result fills the
 * profile view, or an error dialog appears that closes the screen. Event bus subscriptions close
 * the screen on a block event and reload on a refresh event.
 */
package com.minevex.her.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.Navigator
import com.minevex.coreui.navigator.NavigatorRoutes
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.R
import com.minevex.her.databinding.ActivityNewProfileBinding
import com.minevex.her.extensions.gone
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.util.HerApplication
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

@AndroidEntryPoint
class NewProfileActivity : Hilt_NewProfileActivity() {

    private lateinit var binding: ActivityNewProfileBinding

    @Inject
    lateinit var navigator: Navigator

    private var origin: String? = null

    /**
     * Built in a field initializer from the application singleton, so that instance must already
     * exist when this activity is constructed.
     */
    private val profileDomainService = ProfileDomainService(
        HerApplication.instance.retroCalls.profilesService,
        HerApplication.instance,
    )

    /**
     * Defaults to true and is overwritten from the intent in onCreate before any load starts.
     */
    private var showLikeButton = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar(binding.toolbar)

        // Origin and the like-button flag are read before loading because both loaders pass the
        // flag to the profile view.
        origin = intent.getStringExtra(EXTRA_ORIGIN)
        showLikeButton = intent.getBooleanExtra(EXTRA_SHOW_LIKE_BUTTON, true)

        // An id of 0 counts as missing. For example, startWithUsername puts no id, so this returns
        // 0 and the username branch runs.
        val profileId = intent.getLongExtra(EXTRA_PROFILE_ID, 0)
        val profileUsername = intent.getStringExtra(EXTRA_PROFILE_USERNAME)
        if (profileId != 0L) {
            loadProfileFromId(profileId)
        } else if (profileUsername != null) {
            loadProfileFromUsername(profileUsername)
        } else {
            showProfileNotAvailable()
        }

        // Every UserBlocked event closes this screen, with no check of which profile it concerns.
        subscribeUntilDestroyed(EventBus.observeUserEvents(Event.UserBlocked::class)) {
            ui { finish() }
        }

        // Reloads using the event's profileId, which may differ from the profile currently shown.
        subscribeUntilDestroyed(EventBus.observeUserEvents(Event.RefreshProfile::class)) {
            loadProfileFromId(it.profileId)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the edit-profile request refreshes the shown view.
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCode.EDIT_PROFILE.id) {
            binding.newProfileView.requestProfileRefresh()
        }
    }

    private fun loadProfileFromId(id: Long) {
        // The signed-in user's own id goes to the member hub instead of fetching a profile.
        if (id == HerApplication.instance.userId) return goToMembersHub()

        val profileObservable = profileDomainService.profileV4ById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { binding.newProfileLoadingIndicator.gone() }

        subscribeUntilDestroyed(
            rxObservable = profileObservable,
            onSuccess = { profile ->
                binding.newProfileView.initWithProfile(
                    profile = profile,
                    likeButtons = showLikeButton,
                    origin = origin,
                )
            },
            onError = {
                showError(it)
            }
        )
    }

    private fun loadProfileFromUsername(username: String) {
        // If the current user or their profile is null, this comparison is false and the lookup
        // proceeds.
        if (username == HerApplication.instance.user?.profile?.username) return goToMembersHub()

        val profileObservable = profileDomainService.profileByUsername(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach { binding.newProfileLoadingIndicator.gone() }
        subscribeUntilDestroyed(
            profileObservable,
            onSuccess = { profile ->
                binding.newProfileView.initWithProfile(profile, showLikeButton)
            },
            onError = {
                showError(it)
            }
        )
    }

    /**
     * Logs the error as a warning, then builds a dialog whose OK button dismisses it and finishes
     * the activity.
     */
    private fun showError(error: Throwable) {
        Timber.w(error)
        val alertDialog = MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.error_dialog_title))
            .setMessage((error as? HerApiException)?.cause?.localizedMessage
                ?: getString(R.string.this_user_is_not_available))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                finish()
            }

        // Any exception from show is discarded so the error path cannot itself crash. In that case
        // no dialog appears and the activity stays open.
        runCatching {
            alertDialog.show()
        }
    }

    private fun showProfileNotAvailable() {
        // Reached when the intent has neither a non-zero id nor a username.
        toast(getString(R.string.user_not_available_text))
        finish()
    }

    private fun goToMembersHub() {
        navigator.navigate(this, NavigatorRoutes.MemberHub)
    }

    companion object {

        /**
         * Keys shared between the starter functions and onCreate.
         */
        const val EXTRA_PROFILE_ID = "profile_id"
        const val EXTRA_PROFILE_NAME = "profile_name"
        const val EXTRA_PROFILE_USERNAME = "profile_username"
        const val EXTRA_SHOW_LIKE_BUTTON = "show_like_button"
        const val EXTRA_ORIGIN = "origin"
        const val EDIT_PROFILE_REQUEST_CODE = 6784

        /**
         * Origin may be null, and onCreate then reads it back as null.
         */
        fun startWithId(
            context: Context,
            id: Long,
            name: String,
            origin: String? = null,
            showLikeButton: Boolean = true
        ) = context.startActivity(
            Intent(context, NewProfileActivity::class.java)
                .putExtra(EXTRA_PROFILE_ID, id)
                .putExtra(EXTRA_PROFILE_NAME, name)
                .putExtra(EXTRA_ORIGIN, origin)
                .putExtra(EXTRA_SHOW_LIKE_BUTTON, showLikeButton)
        )

        /**
         * Sets only the username, so onCreate sees id 0, a null origin and showLikeButton at its
         * default of true.
         */
        fun startWithUsername(
            context: Context,
            username: String
        ) = context.startActivity(
            Intent(context, NewProfileActivity::class.java)
                .putExtra(EXTRA_PROFILE_USERNAME, username)
        )
    }
}
