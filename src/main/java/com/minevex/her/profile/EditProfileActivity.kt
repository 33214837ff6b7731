/*
 * Runs the profile editor screen. It loads the signed-in user's profile through
 * ProfileDomainService off the main thread, stores it in UserLocalRepository and hands it to
 * EditProfileView in one of three modes. The same load runs on pull-to-refresh, on RefreshUser and
 * AddYoursToQuestionClick bus events, and after an edited property comes back. Results from other
 * screens (cropped images, an edited question, Spotify authorization, a chosen location) are
 * routed to EditProfileView by request code. Back and Up only close the screen when the stored
 * profile has an image.
 */
package com.minevex.her.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.spotify.sdk.android.auth.AuthorizationClient
import com.spotify.sdk.android.auth.AuthorizationResponse
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.applySystemBarInsets
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityEditProfileBinding
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.gallery.GalleryActivity
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.gallery.GalleryItem
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.util.HerApplication
import com.minevex.her.util.finishWithResult
import java.util.Timer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EditProfileActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated first in onCreate; the bus handlers and every renderView callback touch it, so it
     * must be set before any of them is registered.
     */
    private lateinit var binding: ActivityEditProfileBinding
    /**
     * Built as soon as the activity is constructed, with the application instance as the
     * ProfileRepository.
     */
    private val profileDomainService = ProfileDomainService(
        HerApplication.instance.retroCalls.profilesService,
        HerApplication.instance
    )

    /**
     * Read from the application on every access, so it always returns whatever repository the
     * application currently holds.
     */
    private val userLocalRepository: UserLocalRepository get() = HerApplication.instance.userLocalRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applySystemBarInsets()
        configureToolbar(binding.toolbar)
        // -1 is the "none" value, matching the defaults of renderView.
        val propertyId = intent.getIntExtra(EXTRA_PROPERTY_ID, -1)
        val questionId = intent.getIntExtra(EXTRA_QUESTION_ID, -1)
        renderView(
            editPropertyId = propertyId,
            questionId = questionId,
            questionPickerMode = intent.getBooleanExtra(EXTRA_QUESTION_PICKER_MODE, false)
        ) {
            binding.swipeToRefreshLayout.isRefreshing = false
        }

        supportActionBar?.title = getString(R.string.edit_profile)
        bg {
            // Reloads with renderView's defaults, so the property, question or picker mode passed
            // in the intent is not reapplied.
            subscribeUntilDestroyed(EventBus.observeUserEvents(Event.RefreshUser::class)) {
                ui {
                    renderView {
                        binding.swipeToRefreshLayout.isRefreshing = false
                    }
                }
            }
            subscribeUntilDestroyed(EventBus.observeUserEvents(Event.AddYoursToQuestionClick::class))
            {
                ui {
                    // Question picker mode is checked first in renderView, so the picker opens
                    // even though questionId is above 0.
                    renderView(questionId = 1, questionPickerMode = true) {
                        binding.swipeToRefreshLayout.isRefreshing = false
                    }
                }
            }
            // Sets the spinner straight from event.isLoading, without loading anything.
            subscribeUntilDestroyed(EventBus.observeUserEvents(Event.LoadingIndicator::class)) { event ->
                ui { binding.swipeToRefreshLayout.isRefreshing = event.isLoading }
            }
        }
        binding.swipeToRefreshLayout.setOnRefreshListener(this)
        // Spotify authorization redirect delivered as a deep link
        intent.data?.takeIf { it.host?.contains(SPOTIFY) == true }?.let {
            binding.editProfileView.onSpotifyResponseReceived(AuthorizationResponse.fromUri(it))
        }
    }

    /**
     * super is not called, so Back only closes the screen through checkUserImageAndFinish.
     */
    override fun onBackPressed() {
        checkUserImageAndFinish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            checkUserImageAndFinish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks the user saved by the last successful renderView. An empty profile image keeps the
     * screen open and shows the error dialog instead.
     */
    private fun checkUserImageAndFinish() {
        if (userLocalRepository.retrieveUser().profile.profileImage == NewProfileImage.EMPTY) {
            binding.imageRecyclerView.openTooFewImagesErrorDialog(1)
        } else {
            finishWithResult(Activity.RESULT_OK)
        }
    }

    override fun onRefresh() {
        renderView { binding.swipeToRefreshLayout.isRefreshing = false }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for every request code, including Spotify.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCode.EDIT_PROPERTY.id -> {
                    // Shown by hand because this reload does not come from the swipe gesture.
                    binding.swipeToRefreshLayout.isRefreshing = true
                    renderView {
                        binding.swipeToRefreshLayout.isRefreshing = false
                    }
                }
                RequestCode.SELECT_IMAGE_EDIT_PROFILE.id -> {
                    // A missing or wrongly typed extra gives an empty list.
                    val imagesPaths = data
                        ?.getSerializableExtra("EXTRA_CROPPED_URIS") as? ArrayList<Uri>
                        ?: listOf()
                    findViewById<EditProfileView>(R.id.editProfileView)?.imageURIsSelected(imagesPaths)
                }
                EDIT_QUESTION_CODE -> {
                    val questionEdited =
                        data?.getSerializableExtra("edited_question") as? ProfileQuestion
                    binding.editProfileView.questionEdited(questionEdited)
                }
                RequestCode.SPOTIFY_CONNECTION.id -> {
                    val response = AuthorizationClient.getResponse(resultCode, data)
                    binding.editProfileView.onSpotifyResponseReceived(response)
                }
                RequestCode.EDIT_PROFILE_LOCATION.id -> {
                    (data?.getSerializableExtra("CHANGE_LOCATION_DATA") as? SelectedPlace)?.let {
                        binding.editProfileView.getEditPropertyView()?.setLocation(it)
                    }
                }
            }
        }
    }

    /**
     * Loads the own profile on the IO scheduler and delivers it on the main thread. finishCallback
     * runs through doOnEach, so it fires on success, on error and on completion, and it can fire
     * more than once per load. The modes are checked in order: picker mode first, then a
     * questionId above 0 (question edit), then the plain editor opened at editPropertyId.
     */
    private fun renderView(
        editPropertyId: Int = -1,
        questionId: Int = -1,
        questionPickerMode: Boolean = false,
        finishCallback: () -> Unit
    ) {
        subscribeUntilDestroyed(
            profileDomainService.ownLoginProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach { finishCallback.invoke() },
            { user ->
                val showQuestionEdit = questionId > 0
                // Saved before rendering, so checkUserImageAndFinish sees the profile now on
                // screen.
                userLocalRepository.saveNewUser(user)
                when {
                    questionPickerMode -> binding.editProfileView.initQuestionPickerWithUser(user)
                    showQuestionEdit -> binding.editProfileView.initWithUserAndQuestionEdit(
                        user,
                        questionId
                    )
                    else -> binding.editProfileView.initWithUser(user, editPropertyId)
                }
            },
            { error ->
                val message = error.message
                // Falls back to a generic string when the error has no message.
                if (message != null) {
                    toast(message)
                } else {
                    toast(getString(R.string.this_user_is_not_available))
                }
                // The screen closes 1500 ms after the error toast, on the UI thread.
                Timer().scheduleOnUiThread(1500) {
                    finish()
                }
            }

        )
    }

    /**
     * Wraps each path as an image item; position picks the item the gallery opens on.
     */
    private fun goToGallery(photos: List<String>, position: Int) {
        val items = photos.map { GalleryItem.ImageGalleryItem(it) }
        GalleryActivity.start(this, ArrayList(items), position)
    }

    companion object {
        const val EXTRA_TOP_ARTISTS_MODE = "top_artists_mode"
        private const val SPOTIFY = "spotify"
        private const val EXTRA_PROPERTY_ID = "property_id"
        private const val EXTRA_QUESTION_ID = "question_id"
        private const val EXTRA_QUESTION_PICKER_MODE = "question_picker_mode"
        /**
         * Request code matched in onActivityResult for the edited question result.
         */
        const val EDIT_QUESTION_CODE = 9134

        /**
         * The nullable parameters are stored as boxed extras. A null is stored as no value, so
         * getIntExtra and getBooleanExtra in onCreate fall back to -1 and false.
         */
        fun getIntent(
            context: Context,
            isDeepLinkToTopArtists: Boolean? = null,
            editPropertyId: Int? = -1,
            questionId: Int? = -1,
            questionPickerMode: Boolean? = false
        ): Intent {
            return Intent(context, EditProfileActivity::class.java).apply {
                putExtra(EXTRA_TOP_ARTISTS_MODE, isDeepLinkToTopArtists)
                putExtra(EXTRA_PROPERTY_ID, editPropertyId)
                putExtra(EXTRA_QUESTION_ID, questionId)
                putExtra(EXTRA_QUESTION_PICKER_MODE, questionPickerMode)
            }
        }
    }
}
