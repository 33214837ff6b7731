/*
 * Shows one page of profile completion at a time for ProfileCompletionPresenter, which decides
 * what each page holds and calls back into the view methods here. Each show method only makes its
 * own editor visible, and hideInputArea clears the previous one. User input returns to the
 * presenter through Rx observables: clicks, bio text changes and several PublishRelays. Selections
 * from the editors are routed through selectionRelay by quickAdvanceMode. Results from the
 * Spotify, image, selfie and location screens come back in onActivityResult and are handed to the
 * matching view.
 */
package com.minevex.her.profile.completion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.hideKeyboard as hideSoftKeyboard
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.BaseActivity
import com.minevex.her.R
import com.minevex.her.databinding.ActivityProfileCompletionBinding
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.models.login.ProfileCompletionStep
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.models.profiles.ProfileQuestionsSection
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.users.NewUser
import com.minevex.her.profile.ProfileCompletionPresenter
import com.minevex.her.util.HerApplication
import com.spotify.sdk.android.auth.AuthorizationClient
import rx.Observable

/**
 * Walks the user through the steps the API asks for to complete the profile: one property,
 * the pictures, the questions, Spotify or the verification selfie per page, with the
 * completion percentage on top.
 */
class ProfileCompletionActivity : BaseActivity(), ProfileCompletionPresenter.View {

    private lateinit var binding: ActivityProfileCompletionBinding

    /**
     * Built on first use, which is onViewAttached in onCreate, from services on the HerApplication
     * instance.
     */
    private val presenter by lazy {
        ProfileCompletionPresenter(
            ProfileDomainService(HerApplication.instance.retroCalls.profilesService, HerApplication.instance),
            HerApplication.instance.userLocalRepository,
            HerApplication.instance.threadSpec
        )
    }

    /**
     * Every selection made in the property editors goes through here and is handed on as a quick
     * advance or as a plain selection, depending on the mode the presenter set.
     */
    private val selectionRelay = PublishRelay.create<ProfileValue>()
    /**
     * Receives editor selections only while quickAdvanceMode is true; the presenter reads it
     * through onQuickAdvanceTapped.
     */
    private val quickAdvanceRelay = PublishRelay.create<ProfileValue>()
    /**
     * Fed by editor selections when quick advance is off, and at all times by pride pin changes
     * and picked places, so these never count as a quick advance.
     */
    private val nonAdvanceSelectionRelay = PublishRelay.create<ProfileValue>()
    /**
     * Fires once, when the user confirms leaving in the exit dialog.
     */
    private val closeConfirmedRelay = PublishRelay.create<Unit>()
    /**
     * Forwards close requests from the questions view, including null ones.
     */
    private val questionClosedRelay = PublishRelay.create<ProfileQuestion?>()

    /**
     * True until the presenter calls setQuickAdvanceMode, so selections advance by default.
     */
    private var quickAdvanceMode = true

    /**
     * The location property being edited, so the place picked in ChangeLocationActivity can be
     * stored in it.
     */
    private var locationProperty: ProfileProperty? = null

    /**
     * The list currently shown, kept so removeQuestion can redraw it without one entry.
     */
    private var shownQuestions: List<ProfileQuestion> = emptyList()

    /**
     * Looked up in the edit view on each access, so it needs binding to be set in onCreate first.
     */
    private val bioEditText: EditText
        get() = binding.profileCompletionPropertyEditView.findViewById(R.id.completionBioEditText)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileCompletionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The mode is checked for each selection as it comes, so a mode change applies from the
        // next selection on.
        selectionRelay.subscribe {
            if (quickAdvanceMode) quickAdvanceRelay.call(it) else nonAdvanceSelectionRelay.call(it)
        }
        // Pins are sent as values with isSelected true or false, so the presenter learns both
        // adding and removing.
        binding.profileCompletionPridePinsView.pinSelectedRelay.subscribe {
            nonAdvanceSelectionRelay.call(ProfileValue(id = it.id, display = it.name, isSelected = true))
        }
        binding.profileCompletionPridePinsView.pinUnselectedRelay.subscribe {
            nonAdvanceSelectionRelay.call(ProfileValue(id = it.id, display = it.name, isSelected = false))
        }
        binding.profileCompletionQuestionsView.onCloseRequested().subscribe {
            questionClosedRelay.call(it)
        }
        // The page opens loading with back hidden, and the presenter undoes both once it has a
        // step to show.
        showLoadingIndicator(true)
        enableBackButton(false)
        presenter.onViewAttached(this)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, while the views are still in place.
        presenter.onViewDetached(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled or failed Spotify login is ignored here.
            RequestCode.SPOTIFY_CONNECTION.id -> if (resultCode == Activity.RESULT_OK) {
                binding.profileCompletionEditTopArtistsSection.editProfileTopArtistsContainer
                    .onSpotifyResponseReceived(AuthorizationClient.getResponse(resultCode, data))
            }
            RequestCode.SELECT_IMAGE_EDIT_PROFILE.id -> if (resultCode == Activity.RESULT_OK) {
                // A missing extra, or one of another type, turns into an empty list, which is
                // still passed on.
                val uris = data?.getSerializableExtra("EXTRA_CROPPED_URIS") as? ArrayList<Uri?> ?: emptyList<Uri>()
                binding.profileCompletionImages.imagesUriSelected(uris)
            }
            RequestCode.SELECT_IMAGE_VERIFICATION.id -> if (resultCode == Activity.RESULT_OK) {
                // The selfie comes back as the intent's data Uri; without it nothing happens.
                data?.data?.let { binding.profileCompletionVerificationUserImageView.onImageTaken(it) }
            }
            RequestCode.EDIT_PROFILE_LOCATION.id -> {
                // A cancelled picker brings no place and leaves the location as it was.
                (data?.getSerializableExtra("CHANGE_LOCATION_DATA") as? SelectedPlace)?.let { onPlaceSelected(it) }
            }
        }
    }

    private fun onPlaceSelected(place: SelectedPlace) {
        // With no location property being edited the place is dropped. For example, city Lyon and
        // area Rhône give "Lyon, Rhône", and an empty area gives "Lyon".
        val property = locationProperty ?: return
        // "city, area", or only the city when there is no area, as in the profile editor.
        val text = if (place.administrativeArea.isNotEmpty()) "${place.city}, ${place.administrativeArea}" else place.city
        val editView = binding.profileCompletionPropertyEditView
        // The hometown key fills the grow-up field, and any other key fills the current location
        // field.
        if (property.key == com.minevex.her.models.profiles.ProfilePropertyKey.LOCATION_HOMETOWN) {
            editView.setWhereDidYouGrowUp(text)
        } else {
            editView.setCurrentLocation(text)
        }
        // Keeps the rest of the property's value and replaces the text and place fields. It goes
        // out as a non-advance selection, so a picked place does not leave the page.
        nonAdvanceSelectionRelay.call(
            property.value.copy(
                id = property.id,
                display = text,
                text = text,
                city = place.city,
                administrativeArea = place.administrativeArea,
                country = place.country,
                latitude = place.lat,
                longitude = place.lon
            )
        )
    }

    override fun showNextButton(show: Boolean) {
        binding.profileCompletionNext.isVisible = show
    }

    override fun showSkipButton(show: Boolean) {
        binding.profileCompletionSkip.isVisible = show
    }

    override fun showStepInfo(step: ProfileCompletionStep) {
        binding.profileCompletionTitle.text = step.subtitle.orEmpty()
    }

    override fun showLoadingIndicator(show: Boolean) {
        binding.profileCompletionLoading.isVisible = show
    }

    /**
     * Hides every input view and the bio field, so the next show call starts from a clean page.
     */
    override fun hideInputArea() {
        with(binding) {
            profileCompletionPropertyEditView.visibility = View.GONE
            profileCompletionPropertyEditView.hideCompletionBioEditText()
            profileCompletionImages.visibility = View.GONE
            profileCompletionQuestionsView.visibility = View.GONE
            profileCompletionPridePinsView.visibility = View.GONE
            profileCompletionEditTopArtistsSection.root.visibility = View.GONE
            profileCompletionVerificationIntro.visibility = View.GONE
            profileCompletionVerificationFirstStep.visibility = View.GONE
            profileCompletionVerificationUserImageView.visibility = View.GONE
        }
    }

    override fun showPropertyEditing() {
        binding.profileCompletionPropertyEditView.visibility = View.VISIBLE
    }

    override fun displayListView(property: ProfileProperty) {
        with(binding.profileCompletionPropertyEditView) {
            displayItemTitleAndHelp(property)
            displayList(property, selectionRelay)
        }
    }

    /**
     * Stores the property for onPlaceSelected, which runs when the location picker returns.
     */
    override fun showLocationResides(property: ProfileProperty) {
        with(binding.profileCompletionPropertyEditView) {
            locationProperty = property
            displayItemTitleAndHelp(property)
            displayYourCurrentLocation()
            setCurrentLocation(property.value.display)
        }
    }

    override fun showLocationHomeTown(property: ProfileProperty) {
        with(binding.profileCompletionPropertyEditView) {
            locationProperty = property
            displayItemTitleAndHelp(property)
            displayWhereDidYouGrowUp()
            setWhereDidYouGrowUp(property.value.display)
        }
    }

    override fun showHeight(property: ProfileProperty) {
        with(binding.profileCompletionPropertyEditView) {
            displayItemTitleAndHelp(property)
            // A display that is not a number, an empty one for example, passes null as the current
            // height.
            displayHeight(property.value.display.toFloatOrNull(), property.min, property.limit, property.id, selectionRelay)
        }
    }

    override fun showFunFact(property: ProfileProperty) {
        with(binding.profileCompletionPropertyEditView) {
            displayItemTitleAndHelp(property)
            displayFunFact(property, selectionRelay)
        }
    }

    override fun displayBio(property: ProfileProperty) {
        with(binding.profileCompletionPropertyEditView) {
            displayItemTitleAndHelp(property)
            displayBio(property)
        }
    }

    override fun displayBioLength(currentLength: Int, limit: Int) {
        binding.profileCompletionPropertyEditView.displayBioLength(currentLength, limit)
    }

    override fun displayPridePins(property: ProfileProperty) {
        with(binding.profileCompletionPridePinsView) {
            visibility = View.VISIBLE
            initWithPropertyId(property.id)
            // Every value of the property counts as a pin already selected.
            initWithSelectedPinIds(property.values().map { it.id })
        }
    }

    /**
     * The step is not used; the images view gets its data from loadImages.
     */
    override fun showImages(step: ProfileCompletionStep) {
        binding.profileCompletionImages.visibility = View.VISIBLE
    }

    override fun loadImages(user: NewUser) {
        binding.profileCompletionImages.setUser(user)
    }

    override fun showQuestions(questionsSection: ProfileQuestionsSection) {
        binding.profileCompletionQuestionsView.visibility = View.VISIBLE
        shownQuestions = questionsSection.questions
        binding.profileCompletionQuestionsView.initWithQuestions(shownQuestions, showCloseButton = false)
    }

    override fun removeQuestion(question: ProfileQuestion) {
        // Matches by id and redraws the whole list; an id not in the list redraws it unchanged.
        shownQuestions = shownQuestions.filter { it.id != question.id }
        binding.profileCompletionQuestionsView.initWithQuestions(shownQuestions, showCloseButton = false)
    }

    override fun closeQuestionInput() {
        binding.profileCompletionQuestionsView.clearInput()
    }

    override fun showSpotifyIntegration() {
        binding.profileCompletionEditTopArtistsSection.root.visibility = View.VISIBLE
    }

    override fun setQuickAdvanceMode(enable: Boolean) {
        quickAdvanceMode = enable
    }

    /**
     * These return the relays and click streams themselves, so the presenter subscribes to live
     * views.
     */
    override fun onQuickAdvanceTapped(): Observable<ProfileValue> = quickAdvanceRelay

    override fun onNonAdvanceSelection(): Observable<ProfileValue> = nonAdvanceSelectionRelay

    override fun onNextTapped(): Observable<Unit> = binding.profileCompletionNext.clicks()

    override fun onSkipTapped(): Observable<Unit> = binding.profileCompletionSkip.clicks()

    override fun onBackTapped(): Observable<Unit> = binding.profileCompletionBack.clicks()

    override fun onCloseTapped(): Observable<Unit> = binding.profileCompletionClose.clicks()

    override fun onCloseConfirmed(): Observable<Unit> = closeConfirmedRelay

    override fun onQuestionClosed(): Observable<ProfileQuestion?> = questionClosedRelay

    /**
     * Reads bioEditText at call time, so the bio view must already be inflated in the binding.
     */
    override fun onBioTextChanged(): Observable<String> = bioEditText.textChanges().map { it.toString() }

    override fun showCompletionPercentage(percentage: Float) {
        binding.completionGradientView.setVisiblePercentage(percentage)
    }

    override fun updatePageCounter(count: Int, total: Int) {
        binding.profileCompletionPageCount.text =
            getString(R.string.two_words_template_slash, count.toString(), total.toString())
    }

    override fun showFlowCompletionScreen() {
        // Opens the success screen, then reports RESULT_OK and closes this one.
        ProfileCompletionSuccessActivity.start(this)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun enableBackButton(enable: Boolean) {
        binding.profileCompletionBack.isEnabled = enable
        // Invisible rather than gone, so the back button keeps its space and the header does not
        // shift.
        binding.profileCompletionBack.isInvisible = !enable
    }

    override fun onStartVerificationTapped(): Observable<Unit> =
        binding.profileCompletionVerificationIntro.verifyMyAccountClicks

    override fun showVerificationIntro() {
        // The intro replaces whatever input was showing.
        hideInputArea()
        binding.profileCompletionVerificationIntro.visibility = View.VISIBLE
    }

    override fun showVerificationFirstStep() {
        binding.profileCompletionVerificationFirstStep.visibility = View.VISIBLE
    }

    override fun onVerificationSelfieRequested(): Observable<String> =
        binding.profileCompletionVerificationFirstStep.takeSelfieRequestsRelay

    override fun showVerificationSelfieView(challengeUrl: String) {
        with(binding.profileCompletionVerificationUserImageView) {
            visibility = View.VISIBLE
            initWithChallengeImage(challengeUrl)
        }
    }

    override fun onVerificationCompleted(): Observable<Unit> =
        binding.profileCompletionVerificationUserImageView.successDismissRelay

    /**
     * Leaving is confirmed here, so the presenter can report where the user stopped.
     */
    override fun showExitDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.confirm_exit_profile_completion_title)
            .setMessage(R.string.confirm_exit_profile_completion_text)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Emitted before finish, so the presenter gets the confirmation while the activity
                // is still alive.
                closeConfirmedRelay.call(Unit)
                finish()
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun hideKeyboard() {
        // The alias is needed: a bare hideKeyboard() here would call this override itself and
        // never return.
        hideSoftKeyboard()
    }

    companion object {
        fun start(context: Context) {
            // Started as a plain activity, not for a result.
            context.startActivity(Intent(context, ProfileCompletionActivity::class.java))
        }
    }
}
