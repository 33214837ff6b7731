/*
 * Drives a screen that edits one profile property, keeping a working copy in profileProperty that
 * every input stream from the View reads and replaces. A property arrives either directly or by id
 * through ProfileDomainService, then displayProperty picks which widgets to show from its category
 * key. Option selections, text and location edits rewrite that copy and recompute
 * isSaveButtonEnabled, which the save handler checks before it either deletes the property, when
 * it has no values, or updates it. Loading indicators go out on the EventBus around the save. The
 * editing and required flags should arrive before the property and selections, because the save
 * rules read them when those events fire.
 */
package com.minevex.her.profile

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.orDefault
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOpenInfo
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.models.profiles.EditPropertySelection
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyCategoryKey
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.profiles.ProfilePropertySelection
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.storedvariables.FilterStorage
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * One instance holds the state of a single edit session in mutable fields, and every subscription
 * made in onViewAttached reads and writes them.
 */
class EditPropertyPresenter(
    private val abTestsService: ABTestsService,
    private val meetFilterStorage: FilterStorage,
    private val profileDomainService: ProfileDomainService,
    private val analyticsService: AnalyticsService,
    private val onboardingAnswersTracker: OnboardingAnswersTracker,
    private val eventBus: EventBus,
    private val userLocalRepository: UserLocalRepository,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<EditPropertyPresenter.View>(threadSpec) {

    /**
     * Set from the view. It relaxes the save rule for identity keys to an upper-limit check, shows
     * the save spinner, limits update-error toasts to edit mode and hides the bio disclaimer.
     */
    private var isEditingProfile: Boolean = false
    /**
     * Defaults to false, so until the view says otherwise an empty selection can still be saved.
     */
    private var isRequiredSelection: Boolean = false
    /**
     * Set only when option HIM_PRONOUN_PROPERTY_ID is toggled on an identity key. Together with
     * the next flag it decides whether the gender list keeps the man option.
     */
    private var hasSelectedPronounHeHim: Boolean = false
    private var hasSelectedPronounTheyThem: Boolean = false
    /**
     * Mirrors the button state the presenter last pushed. Save does nothing unless it is true.
     */
    private var isSaveButtonEnabled: Boolean = false

    /**
     * Starts EMPTY. Text edits are ignored while it is still EMPTY, and save treats id -1 as a
     * property that never loaded.
     */
    private var profileProperty: ProfileProperty = ProfileProperty.EMPTY

    /**
     * Only these keys send an open-info analytics event when the overlay opens.
     */
    private val analyticsItems = listOf(
        ProfilePropertyKey.GENDER,
        ProfilePropertyKey.SEXUALITY,
        ProfilePropertyKey.PRONOUN,
        ProfilePropertyKey.LOOKING_FOR
    )

    // Bio and height values are saved without an option id
    private fun ProfileValue.setId(): Int {
        // Reads category and key from the presenter's current profileProperty, not from the
        // receiver. For example, a HEIGHT value with id 5 gets id 0. Only the single-selection
        // value uses this; the multi-selection values list keeps raw ids.
        return with(profileProperty) {
            if (categoryKey == ProfilePropertyCategoryKey.BIO || key == ProfilePropertyKey.HEIGHT)
                0
            else this@setId.id
        }
    }

    /**
     * These are compared with option ids from the loaded property's options.
     */
    companion object {
        private const val HIM_PRONOUN_PROPERTY_ID: Int = 2
        private const val THEIR_PRONOUN_PROPERTY_ID: Int = 3
        private const val MAN_GENDER_PROPERTY_ID: Int = 298
    }

    /**
     * The methods returning Observable are user and host inputs the presenter subscribes to. The
     * rest are render commands it calls.
     */
    interface View : Presenter.View {

        fun onSetIsEditingProfile(): Observable<Boolean>
        fun onInitWithPropertyId(): Observable<Int>
        fun onInitWithProperty(): Observable<ProfileProperty>
        fun onInitIsRequiredSelection(): Observable<Boolean>
        fun onSaveButtonStateChanged(): Observable<Boolean>
        fun onOptionSelected(): Observable<EditPropertySelection>
        fun onTextChanged(): Observable<String>
        fun onLocationTextChanged(): Observable<SelectedPlace>

        fun onCloseClicked(): Observable<Unit>
        fun onSaveClicked(): Observable<Unit>
        fun onSaveDisabledClicked(): Observable<Unit>

        fun onResetClicked(): Observable<Unit>
        fun onShowOverlayClicked(): Observable<Unit>
        fun onHideOverlayClicked(): Observable<Unit>

        fun openErrorToast(message: String?)
        fun openErrorLoadingProperty()

        fun enableSaveButton()
        fun disableSaveButton()

        fun displayProperty(profileProperty: ProfileProperty)
        fun notifyPropertySelectionChanged(position: Int)
        fun displayFunFactImage(imageUrl: String?)

        fun goBackToMyProfile(isUpdated: Boolean)
        fun displayFunFacts(profileProperty: ProfileProperty)
        fun displayPridePins(profileProperty: ProfileProperty)
        fun hideEditText()
        fun displayEditText(text: String, hint: String, legalText: String?)
        fun displayHeight(selected: Float?, min: Int?, max: Int?, profilePropertyId: Int)
        fun displayLocation(selected: String, profilePropertyId: Int)
        fun hideOverlay()
        fun showOverlay()
        fun hideContentLength()
        fun displayContentLength(length: Int, limit: Int?)
        fun displayListView(profileProperty: ProfileProperty)
        fun hideListView()
        fun showIsPropertyRequiredToast()
        fun showMaxSelectionReached()
        fun hideFunFactImage()
        fun hideFunFacts()
        fun hideHeight()
        fun hidePridePins()
        fun displayTitleAndSubtitle(title: String?, subTitle: String?)
        fun onSavedEmpty(profileProperty: ProfileProperty)
        fun showSaveButtonLoadingIndicator(show: Boolean)
        fun showTextTooLongToast()
    }

    /**
     * Wires every input once per attach. Each handler updates profileProperty or the flags first
     * and then re-renders or pushes the button state.
     */
    override fun onViewAttached(view: View): Unit = with(view) {
        super.onViewAttached(view)

        // Save stays disabled until a property loads or a selection recomputes it.
        ui { disableSaveButton() }

        subscribeUntilDetached(onSetIsEditingProfile()) {
            isEditingProfile = it
        }

        // The id path loads the property asynchronously through a nested subscription. A load
        // error only shows a toast with its message, leaving the EMPTY property in place.
        subscribeUntilDetached(onInitWithPropertyId()) {
            bg {
                subscribeUntilDetached(
                    profileDomainService.getPropertyById(it),
                    { profileProperty -> onPropertyLoaded(profileProperty, view) },
                    { ui { openErrorToast(it.message) } }
                )
            }
        }

        subscribeUntilDetached(onInitWithProperty()) {
            onPropertyLoaded(it, this)
        }

        subscribeUntilDetached(onInitIsRequiredSelection()) {
            isRequiredSelection = it
        }

        subscribeUntilDetached(onCloseClicked()) {
            ui { goBackToMyProfile(isUpdated = false) }
        }

        subscribeUntilDetached(onResetClicked()) {
            // Reset clears every option flag and both value fields. Save is then allowed only when
            // a selection is not required.
            profileProperty = profileProperty.copy(
                options = profileProperty.options.map { option -> option.copy(isSelected = false) },
                value = ProfileValue.EMPTY,
                values = emptyList()
            )
            displayProperty(view, profileProperty)
            isSaveButtonEnabled = !isRequiredSelection
            enableSaveButton(isSaveButtonEnabled, view)
        }

        subscribeUntilDetached(onShowOverlayClicked()) {
            // takeIf keeps the key only if it is one of the analytics keys, and the event name is
            // built from its propertyKey.
            profileProperty.key
                .takeIf { analyticsItems.contains(profileProperty.key) }
                ?.let { analyticsService.sendEvent(EventOpenInfo("open-info-${it.propertyKey}")) }
            ui { showOverlay() }
        }

        subscribeUntilDetached(onHideOverlayClicked()) {
            ui { hideOverlay() }
        }

        // The destructured fields are the toggled option, its new state, its list position (which
        // may be null) and whether the change came from text input.
        subscribeUntilDetached(onOptionSelected()) { (selectedProperty, isSelected, position, isOnTextChange) ->
            profileProperty = profileProperty.copy(
                options = profileProperty.options.map { property ->
                    property.copy(
                        isSelected = if (property.id == selectedProperty.id) {
                            isSelected
                        } else {
                            // Single selection deselects every other option, while multi selection
                            // leaves the others as they were.
                            if (profileProperty.selection == ProfilePropertySelection.SINGLE) false else property.isSelected
                        }
                    )
                },
                value = if (isSelected) {
                    // Only single selection stores the choice in value. Multi selection keeps
                    // value empty and uses values instead.
                    when (profileProperty.selection) {
                        ProfilePropertySelection.SINGLE -> ProfileValue(
                            id = selectedProperty.setId(),
                            display = selectedProperty.display,
                            custom = selectedProperty.custom
                        )
                        else -> ProfileValue.EMPTY
                    }
                } else {
                    ProfileValue.EMPTY
                },
                values = if (isSelected) {
                    // Multi selection drops any entry with the same id, then appends the new one,
                    // so there are no duplicates. For example, values [A, B] with A selected again
                    // become [B, A].
                    when (profileProperty.selection) {
                        ProfilePropertySelection.SINGLE -> emptyList()
                        else -> profileProperty.values
                            .filter { it.id != selectedProperty.id } +
                                ProfileValue(
                                    id = selectedProperty.id,
                                    display = selectedProperty.display,
                                    custom = selectedProperty.custom
                                )
                    }
                } else {
                    // Deselecting removes the option's entry from values and clears value.
                    profileProperty.values.filter { it.id != selectedProperty.id }
                }
            )

            // These keys refresh only the touched row, or nothing at all for height, instead of
            // re-rendering the whole property. That means the man-option filter is not re-applied
            // here.
            if (profileProperty.key == ProfilePropertyKey.HEIGHT
                || profileProperty.key == ProfilePropertyKey.PRIDE_PINS
                || profileProperty.categoryKey == ProfilePropertyCategoryKey.IDENTITY
            ) {
                when {
                    // Any height pick makes the property savable, so no limit or required check
                    // runs.
                    profileProperty.key == ProfilePropertyKey.HEIGHT -> {
                        isSaveButtonEnabled = true
                        enableSaveButton(isSaveButtonEnabled, view)
                    }
                    profileProperty.key == ProfilePropertyKey.PRONOUN
                            || profileProperty.key == ProfilePropertyKey.GENDER
                            || profileProperty.key == ProfilePropertyKey.RELATIONSHIP_GOAL
                            || profileProperty.key == ProfilePropertyKey.RELATIONSHIP_STYLE -> {

                        val optionsSelected = profileProperty.options.count { it.isSelected }
                        // A null limit falls back through orDefault here, unlike
                        // hasLowerThanLimitSelected, where null means unlimited.
                        val limit = profileProperty.limit.orDefault()

                        // The pronoun flags are remembered for later renders of the gender
                        // property in this session.
                        if (selectedProperty.id == HIM_PRONOUN_PROPERTY_ID) {
                            hasSelectedPronounHeHim = isSelected
                        }

                        if (selectedProperty.id == THEIR_PRONOUN_PROPERTY_ID) {
                            hasSelectedPronounTheyThem = isSelected
                        }

                        // Rows changed by text input, or with no position, are not notified.
                        if (!isOnTextChange && position != null) {
                            notifyOptionPositionSelectionChanged(view, position)
                        }

                        // While editing the profile, only the upper limit is checked, so zero
                        // selections still enable save. Outside editing, save needs at most limit
                        // options chosen, and at least 1 when the selection is required. Every
                        // other case shows the max-selection message and disables save.
                        if (isEditingProfile) {
                            if (optionsSelected <= limit) {
                                isSaveButtonEnabled = true
                            } else {
                                isSaveButtonEnabled = false
                                showMaxSelectionReached(view)
                            }
                        } else {
                            // For example, with the selection not required, limit 3 and 2 options
                            // selected, save is enabled.
                            if ((!isRequiredSelection || optionsSelected > 0) && optionsSelected <= profileProperty.limit.orDefault()) {
                                isSaveButtonEnabled = true
                            } else {
                                showMaxSelectionReached(view)
                                isSaveButtonEnabled = false
                            }
                        }
                        enableSaveButton(isSaveButtonEnabled, view)
                    }
                    else -> {
                        // The remaining keys need at least one selected option, within the limit,
                        // when the selection is required. When it is not required, save stays
                        // enabled.
                        isSaveButtonEnabled = hasMinimumOptionsSelected()
                        enableSaveButton(isSaveButtonEnabled, view)

                        if (!isOnTextChange && position != null) {
                            notifyOptionPositionSelectionChanged(view, position)
                        }
                    }
                }
            } else {
                // Other categories re-render fully. For a property without options, any() is
                // false, so save depends only on the selection not being required.
                displayProperty(view, profileProperty)
                isSaveButtonEnabled =
                    profileProperty.options.any { it.isSelected } || !isRequiredSelection
                enableSaveButton(isSaveButtonEnabled, view)
            }
        }

        subscribeUntilDetached(onSaveClicked()) {
            // The spinner is shown only in edit mode, before any checks run.
            if (isEditingProfile) ui { showSaveButtonLoadingIndicator(true) }
            // A property with id -1 is treated as failed to load: an error shows and the screen
            // closes unchanged, without a server call.
            if (profileProperty.id == -1) {
                ui {
                    openErrorLoadingProperty()
                    goBackToMyProfile(false)
                }
            } else if (isSaveButtonEnabled) {
                bg {
                    // Every path that sends LoadingIndicator(true) sends false in both its success
                    // and error callbacks.
                    eventBus.send(Event.LoadingIndicator(true))

                    eventBus.send(Event.PhoneNumberLogInSteps.ContinueButtonClicked)

                    // When every entry from values() equals EMPTY, which is also true when it
                    // returns none, the property is deleted instead of updated.
                    if (profileProperty.values().all { it == ProfileValue.EMPTY }) {
                        // The copy is captured so the ui block renders the property as it was at
                        // save time, even if the field changes later.
                        val emptyProperty = profileProperty
                        ui { onSavedEmpty(emptyProperty) }

                        // doOnEach hides the spinner on every notification, so errors hide it as
                        // well.
                        profileDomainService.deletePropertyById(profileProperty.id)
                            .doOnEach { ui { showSaveButtonLoadingIndicator(false) } }
                            .subscribe(
                                {
                                    ui {
                                        goBackToMyProfile(true)
                                        eventBus.send(Event.LoadingIndicator(false))
                                    }
                                },
                                {
                                    ui { this.openErrorToast(it.message) }
                                    eventBus.send(Event.LoadingIndicator(false))
                                }
                            )
                    } else {
                        // Answers are tracked before the update runs and whatever its outcome.
                        trackOnboardingAnswers(profileProperty)

                        profileDomainService.updatePropertyById(profileProperty)
                            .doOnEach { ui { showSaveButtonLoadingIndicator(false) } }
                            .subscribe(
                                {
                                    ui {
                                        goBackToMyProfile(true)
                                        eventBus.send(Event.LoadingIndicator(false))
                                    }
                                },
                                {
                                    // Update errors toast only in edit mode, while delete errors
                                    // always toast.
                                    if (isEditingProfile) ui { this.openErrorToast(it.message) }
                                    eventBus.send(Event.LoadingIndicator(false))
                                }
                            )
                    }
                }
            }
        }

        subscribeUntilDetached(onSaveDisabledClicked()) {
            showIsPropertyRequiredToast()
        }

        // Lets the view override the save state. It acts only on a real change, so repeated states
        // cause no redundant render calls.
        subscribeUntilDetached(onSaveButtonStateChanged()) { isEnabled ->
            if (isSaveButtonEnabled != isEnabled) {
                isSaveButtonEnabled = isEnabled
                enableSaveButton(isEnabled, view)
            }
        }

        // Only value.display changes and nothing re-renders. The counter shows the new length
        // against the limit, which may be null.
        subscribeUntilDetached(onTextChanged()) { text ->
            if (profileProperty != ProfileProperty.EMPTY) {
                profileProperty = profileProperty.copy(value = profileProperty.value.copy(display = text))

                ui { displayContentLength(profileProperty.value.display.length, profileProperty.limit) }
            }
        }

        subscribeUntilDetached(onLocationTextChanged()) {
            // For example, city Lyon with area ARA gives "Lyon, ARA", and an empty area gives just
            // "Lyon".
            val text = if (it.administrativeArea.isNotEmpty()) {
                "${it.city}, ${it.administrativeArea}"
            } else {
                it.city
            }

            // A location replaces any multi values with a single value whose id is the property
            // id, not an option id.
            profileProperty = profileProperty.copy(
                values = listOf(),
                value = profileProperty.value.copy(
                    display = text,
                    id = profileProperty.id,
                    city = it.city,
                    administrativeArea = it.administrativeArea,
                    country = it.country,
                    text = text,
                    latitude = it.lat,
                    longitude = it.lon
                )
            )

            displayProperty(view, profileProperty)
        }
    }

    private fun showMaxSelectionReached(view: View) {
        ui { view.showMaxSelectionReached() }
    }

    /**
     * Returns true whenever the selection is not required. Otherwise it needs 1 to limit selected
     * options. For example, required with limit 2 and 3 selected gives false.
     */
    private fun hasMinimumOptionsSelected(): Boolean {
        return ((profileProperty.options.count { it.isSelected } >= 1 && hasLowerThanLimitSelected(profileProperty)) || !isRequiredSelection)
    }

    private fun notifyOptionPositionSelectionChanged(view: View, optionPosition: Int) {
        ui { view.notifyPropertySelectionChanged(optionPosition) }
    }

    /**
     * A null limit means no upper bound.
     */
    private fun hasLowerThanLimitSelected(profileProperty: ProfileProperty): Boolean {
        return profileProperty.limit?.let {
            profileProperty.options.count { option -> option.isSelected } <= it
        } ?: true
    }

    /**
     * Replaces the working copy, dropping any earlier edits, and resets save to the required rule,
     * so isRequiredSelection must already be set.
     */
    private fun onPropertyLoaded(profileProperty: ProfileProperty, view: View) {
        this@EditPropertyPresenter.profileProperty = profileProperty
        displayProperty(view, profileProperty)

        isSaveButtonEnabled = !isRequiredSelection
        enableSaveButton(isSaveButtonEnabled, view)
    }

    /**
     * This only renders. Callers keep isSaveButtonEnabled in step themselves.
     */
    private fun enableSaveButton(isEnabled: Boolean, view: View) {
        if (isEnabled) {
            ui { view.enableSaveButton() }
        } else {
            ui { view.disableSaveButton() }
        }
    }

    /**
     * Every render first hides the overlay and shows the base property, then shows or hides
     * widgets per category.
     */
    private fun displayProperty(view: View, profileProperty: ProfileProperty) = with(view) {
        ui {
            hideOverlay()
            displayProperty(profileProperty)
            when (profileProperty.categoryKey) {

                ProfilePropertyCategoryKey.LOCATION -> {
                    // Prefers the outline icon and falls back to the edit image.
                    displayFunFactImage(profileProperty.iconOutlineUrl ?: profileProperty.editImageUrl)
                    displayLocation(profileProperty.value.display, profileProperty.id)
                    hideEditText()
                    hideHeight()
                    hideFunFacts()
                    hideContentLength()
                    hideListView()
                }
                ProfilePropertyCategoryKey.BIO -> {
                    // The user is read on every bio render. The disclaimer appears only outside
                    // edit mode.
                    val disclaimer = userLocalRepository.retrieveUser().criminalBackgroundCheckDisclaimer
                        .takeIf { !isEditingProfile }

                    hideListView()
                    hideHeight()
                    hideFunFactImage()
                    hideFunFacts()
                    hidePridePins()
                    displayEditText(profileProperty.value.display, profileProperty.description, disclaimer)
                    displayContentLength(profileProperty.value.display.length, profileProperty.limit)
                }
                ProfilePropertyCategoryKey.IDENTITY -> {
                    // This call can replace the working copy with one that lacks the man option,
                    // so later saves use the filtered options.
                    displayListView(
                        profileProperty = removeOptionManInGenderDependingOnPronounsSelection()
                    )
                    hideEditText()
                    hideHeight()
                    hideFunFactImage()
                    hideFunFacts()
                    hideContentLength()
                    hidePridePins()
                }
                ProfilePropertyCategoryKey.FUN_FACTS -> {
                    displayFunFactImage(profileProperty.iconOutlineUrl ?: profileProperty.editImageUrl)
                    hideEditText()
                    hideListView()
                    hideContentLength()
                    hidePridePins()

                    when (profileProperty.key) {
                        ProfilePropertyKey.HEIGHT -> {
                            // A display that does not parse as a number gives a null selection.
                            // max is limit minus one, so a limit of 221 gives 220.
                            val selected = profileProperty.value.display.toFloatOrNull()
                            displayHeight(
                                selected = selected,
                                min = profileProperty.min,
                                max = profileProperty.limit?.minus(1),
                                profilePropertyId = profileProperty.id
                            )
                            hideFunFacts()
                        }
                        ProfilePropertyKey.LOCATION_RESIDES, ProfilePropertyKey.LOCATION_HOMETOWN -> {
                            // A null text shows as an empty string.
                            displayLocation(profileProperty.value.text ?: "", profileProperty.id)
                        }
                        else -> {
                            // Only INTERESTS also gets a title and subtitle.
                            if (profileProperty.key == ProfilePropertyKey.INTERESTS) {
                                displayTitleAndSubtitle(profileProperty.title, profileProperty.description)
                            }
                            displayFunFacts(profileProperty)
                            hideHeight()
                        }
                    }
                }
                ProfilePropertyCategoryKey.PRIDE_PINS -> {
                    hideEditText()
                    hideHeight()
                    hideFunFactImage()
                    hideFunFacts()
                    hideContentLength()
                    hideListView()
                    displayPridePins(profileProperty)
                }
                // A NONE category closes the screen as not updated.
                ProfilePropertyCategoryKey.NONE -> goBackToMyProfile(false)
            }
        }
    }

    /**
     * On gender, the man option stays only if he/him or they/them was selected earlier in this
     * presenter, because both flags start false. The filtered list is written back into
     * profileProperty.
     */
    private fun removeOptionManInGenderDependingOnPronounsSelection(): ProfileProperty {
        if (profileProperty.key == ProfilePropertyKey.GENDER
            && !hasSelectedPronounHeHim && !hasSelectedPronounTheyThem
        ) {
            profileProperty = profileProperty.copy(
                options = profileProperty.options.filterNot { it.id == MAN_GENDER_PROPERTY_ID }
            )
        }

        return profileProperty
    }

    /**
     * Passes edit mode so the tracker can tell onboarding answers from profile edits.
     */
    private fun trackOnboardingAnswers(profileProperty: ProfileProperty) {
        onboardingAnswersTracker.trackContinueOnBoarding(profileProperty, isEditingProfile)
    }
}
