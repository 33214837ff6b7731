/*
 * Shows a screen for editing one profile property and acts as the passive view for
 * EditPropertyPresenter. Callers pass a property id or a full ProfileProperty through the init
 * methods. These push into BehaviorRelays, which the presenter reads as observables alongside
 * click, text, option, height, pill, pride pin and location streams. The presenter drives the
 * screen back through the display, hide and show callbacks. Results go out through
 * profileUpdatedRelay and savedEmptyRelay. BehaviorRelays replay their latest value to new
 * subscribers, so init calls made before the presenter subscribes still reach it.
 */
package com.minevex.her.profile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.extensions.doOnSuccess
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.toast
import com.minevex.coreui.modal.HerModalDialog
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.R
import com.minevex.her.analytics.AndroidAnalytics
import com.minevex.her.changelocation.ChangeLocationActivity
import com.minevex.her.databinding.EditPropertyViewBinding
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.getSharedPreferences
import com.minevex.her.extensions.visible
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.EventBus
import com.minevex.her.models.location.SelectedPlace
import com.minevex.her.models.profiles.EditProfileProperty
import com.minevex.her.models.profiles.EditPropertySelection
import com.minevex.her.models.profiles.PillTagCategory
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.storedvariables.AndroidMeetFilterStorage
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findActivity
import com.minevex.her.util.getString
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.util.ui.HeightPickerView
import rx.Observable

class EditPropertyView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EditPropertyPresenter.View {

  private val binding: EditPropertyViewBinding =
    EditPropertyViewBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Set only by the two init methods that take a relay. While it is null, goBackToMyProfile does
   * nothing.
   */
  private var profileUpdatedRelay: BehaviorRelay<Boolean>? = null
  private val onLocationTextChangedRelay: BehaviorRelay<SelectedPlace> = BehaviorRelay.create()
  /**
   * Shared sink for every selection source: list adapter rows, the height picker, pill tags and
   * pride pins. All of them reach the presenter through onOptionSelected().
   */
  private val selectOptionRelay: BehaviorRelay<EditPropertySelection> = BehaviorRelay.create()
  private val initWithPropertyIdRelay: BehaviorRelay<Int> = BehaviorRelay.create()
  private val initWithPropertyRelay: BehaviorRelay<ProfileProperty> = BehaviorRelay.create()
  private val initIsRequiredSelectionRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
  private val saveEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
  /**
   * Unlike the other relays, a PublishRelay does not replay. Only subscribers already attached to
   * onSavedEmpty() when a value is pushed receive it.
   */
  private val savedEmptyRelay = PublishRelay.create<ProfileProperty>()
  private val isEditProfileViewRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
  /**
   * Starts as continue_button until initWithPropertyData replaces it.
   * showSaveButtonLoadingIndicator reads it to restore the button label.
   */
  @StringRes private var saveButtonCopyRes: Int = R.string.continue_button

  private val analyticsService =
      AndroidAnalytics(HerApplication.instance.retroCalls.analyticsService)

  /**
   * Built on first attach, with the application instance as the ProfileRepository.
   */
  private val presenter by lazy {
    // Each presenter gets its own filter storage and answers tracker, but shares this view's
    // analyticsService instance.
    EditPropertyPresenter(
        HerApplication.instance.abTestsService,
        AndroidMeetFilterStorage(context.getSharedPreferences()),
        ProfileDomainService(
            HerApplication.instance.retroCalls.profilesService,
            HerApplication.instance),
        analyticsService,
        OnboardingAnswersTracker(analyticsService),
        EventBus,
        HerApplication.instance.userLocalRepository,
        HerApplication.instance.threadSpec)
  }

  override fun onInitWithPropertyId(): Observable<Int> = initWithPropertyIdRelay

  override fun onInitWithProperty(): Observable<ProfileProperty> = initWithPropertyRelay

  override fun onInitIsRequiredSelection(): Observable<Boolean> = initIsRequiredSelectionRelay

  override fun onCloseClicked(): Observable<Unit> = binding.closeButton.clicks()

  override fun onResetClicked(): Observable<Unit> = binding.resetButton.clicks()

  override fun onSaveClicked(): Observable<Unit> = binding.saveButton.clicks()

  /**
   * The overlay covers the save button only while disableSaveButton has made it visible. Taps on a
   * disabled button therefore land here instead of on onSaveClicked.
   */
  override fun onSaveDisabledClicked(): Observable<Unit> =
      binding.saveButtonDisabledOverlay.clicks()

  override fun onShowOverlayClicked(): Observable<Unit> =
      binding.whatDoesThisMean.clicks()

  override fun onHideOverlayClicked(): Observable<Unit> =
      binding.overlayContainer.clicks()

  override fun onOptionSelected(): Observable<EditPropertySelection> = selectOptionRelay

  override fun onSaveButtonStateChanged(): Observable<Boolean> = saveEnabledRelay

  /**
   * Text is converted to String so the presenter never holds the EditText's mutable CharSequence.
   */
  override fun onTextChanged(): Observable<String> =
      binding.contentEditText.textChanges().map { it.toString() }

  override fun onLocationTextChanged(): Observable<SelectedPlace> = onLocationTextChangedRelay

  override fun onSetIsEditingProfile(): Observable<Boolean> = isEditProfileViewRelay

  /**
   * The presenter is created lazily on the first attach. It is handed this view on every attach
   * and released on every detach.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter.onViewAttached(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter.onViewDetached(this)
  }

  /**
   * Lets the presenter load the property by id. The relay receives the outcome later through
   * goBackToMyProfile.
   */
  fun initWithPropertyIdAndRelay(propertyId: Int, relay: BehaviorRelay<Boolean>) {
    this@EditPropertyView.profileUpdatedRelay = relay
    initWithPropertyIdRelay.call(propertyId)
  }

  /**
   * Only the relay and the button copy are used. Required selection, exit and reset fall back to
   * the defaults of initWithPropertyData.
   */
  fun initWithPropertyDataAndRelay(
      profileProperty: ProfileProperty,
      relay: BehaviorRelay<Boolean>,
      saveAsUserNeeded: Boolean,
      doTrackSaveProperty: Boolean,
      @StringRes saveButtonCopy: Int
  ) {
    this@EditPropertyView.profileUpdatedRelay = relay
    initWithPropertyData(profileProperty, saveButtonCopy = saveButtonCopy)
  }

  fun initWithPropertyData(
      profileProperty: ProfileProperty,
      isRequiredSelection: Boolean = false,
      showExit: Boolean = true,
      showReset: Boolean = true,
      @StringRes saveButtonCopy: Int = R.string.save
  ) {
    // Both values go through BehaviorRelays, so this works whether it runs before or after the
    // view is attached.
    initIsRequiredSelectionRelay.call(isRequiredSelection)
    initWithPropertyRelay.call(profileProperty)

    binding.closeButton.visibility = if (showExit) VISIBLE else GONE
    binding.resetButton.visibility = if (showReset) VISIBLE else GONE
    saveButtonCopyRes = saveButtonCopy
    // The copy is stored as well as shown, because the loading indicator blanks the label and
    // later restores it from saveButtonCopyRes.
    binding.saveButton.text = getString(saveButtonCopy)
  }

  fun setIsEditProfileView(isEditingProfile: Boolean) = isEditProfileViewRelay.call(isEditingProfile)

  fun onSavedEmpty(): Observable<ProfileProperty> = savedEmptyRelay

  override fun openErrorToast(message: String?) {
    toast(message ?: context.getString(R.string.error_default_text))
  }

  override fun openErrorLoadingProperty() {
    toast(context.getString(R.string.error_updating_profile))
  }

  /**
   * editTitle wins over title when present. The subtitle stays hidden unless
   * displayTitleAndSubtitle later shows it.
   */
  override fun displayProperty(profileProperty: ProfileProperty) {
    binding.propertyTitle.text = profileProperty.editTitle ?: profileProperty.title
    binding.propertySubTitle.visibility = GONE

    binding.overlayTitle.text = profileProperty.helpTitle

    // A null or blank help description leaves overlayText exactly as it was. It is neither hidden
    // nor cleared.
    profileProperty.helpDescription
        .takeUnless { it.isNullOrBlank() }
        ?.let { helpDescription ->
          with(binding.overlayText) {
            text = helpDescription
            visibility = VISIBLE
          }
        }

    binding.whatDoesThisMean.visibility = if (profileProperty.withHelp) VISIBLE else GONE

    // One overlay row is built per option with a non-blank help description. For example, with
    // three options of which two have descriptions, two rows are added and the second has no
    // divider. filter never returns null, so the takeUnless only catches an empty list, which
    // hides the layout.
    profileProperty.options
        .filter { option ->
          option.helpDescription.isNotBlank()
        }
        .takeUnless {
          it.isNullOrEmpty()
        }
        ?.also { options ->
          val lastOption = options.last()
          options.forEach { option ->
            val overlayItemLayout = binding.overlayItemLayout
            overlayItemLayout.addView(
                (LayoutInflater.from(context)
                    .inflate(R.layout.edit_property_overlay_item, null, false) as? LinearLayout)
                    ?.apply {
                      findViewById<TextView>(R.id.overlayItemTitle)
                          .text = option.name
                      findViewById<TextView>(R.id.overlayItemText)
                          .text = option.helpDescription

                      // Compares with ==, so the divider is hidden on any option equal to the last
                      // one.
                      if (option == lastOption) {
                        findViewById<View>(R.id.overlayItemDivider)
                            .visibility = GONE
                      }
                    })
          }

          binding.overlayItemLayout.visibility = VISIBLE
        }
        ?: run {
          binding.overlayItemLayout.visibility = GONE
        }

    // Closing from inside the overlay uses the same fade-out as hideOverlay. It does not pass
    // through the presenter.
    binding.overlayDismiss.setOnClickListener {
      hideOverlay()
    }
  }

  /**
   * Each option becomes an EditProfileProperty row. Its custom text comes from the property's
   * current value with the same id, or is null when none matches. The adapter gets
   * selectOptionRelay so row picks reach the presenter.
   */
  override fun displayListView(profileProperty: ProfileProperty) {
    binding.contentListView.visibility = VISIBLE
    binding.contentListView?.adapter =
        EditPropertyAdapter(context,
        profileProperty.options.map { option ->
              EditProfileProperty(
                  option.id,
                  option.name,
                  option.isSelected,
                  option.isFreeText,
                  option.freeTextPlaceholder,
                  option.freeTextDescription,
                  option.limit,
                  profileProperty.values().firstOrNull { it.id == option.id }?.custom)
            },
            selectOptionRelay)
  }

  override fun hideListView() {
    binding.contentListView.visibility = GONE
  }

  /**
   * Showing the editor also reveals the fun fact top offset. The legal text view is hidden when
   * legalText is null or blank.
   */
  override fun displayEditText(text: String, hint: String, legalText: String?) {
    binding.contentEditText.hint = hint
    binding.contentEditText.setText(text)
    binding.contentEditText.visibility = VISIBLE

    binding.funFactImageOffsetTop.visibility = VISIBLE

    binding.legalTextView.visibility = if (legalText.isNullOrBlank()) GONE else VISIBLE
    binding.legalTextView.text = legalText
  }

  override fun showIsPropertyRequiredToast() {
    Toast.makeText(context, R.string.this_is_a_required_question, Toast.LENGTH_LONG).show()
  }

  override fun hideEditText() {
    binding.contentEditText.visibility = GONE
  }

  override fun showTextTooLongToast() {
    toast(context.getString(R.string.text_too_long))
  }

  override fun showMaxSelectionReached() {
    toast(context.getString(R.string.max_selection_dialog_title))
  }

  override fun goBackToMyProfile(isUpdated: Boolean) {
    // The relay is only present when the view was set up through initWithPropertyIdAndRelay
    profileUpdatedRelay?.call(isUpdated)
  }

  /**
   * Re-emits to anyone subscribed through the public onSavedEmpty(), which is how the host learns
   * that an empty value was saved.
   */
  override fun onSavedEmpty(profileProperty: ProfileProperty) = savedEmptyRelay.call(profileProperty)

  /**
   * The offset appears at once. The image view is made visible only from the success callback, so
   * after a failed load it keeps its previous visibility.
   */
  override fun displayFunFactImage(imageUrl: String?) {
    binding.funFactImageOffsetTop.visible()

    withGlide {
      load(imageUrl)
          .transition(DrawableTransitionOptions.withCrossFade())
          .doOnSuccess {
            binding.funFactImageView.visible()
            false
          }
          .into(binding.funFactImageView)
    }
  }

  override fun hideFunFactImage() {
    binding.funFactImageView.visibility = GONE
    binding.funFactImageOffsetTop.visibility = GONE
  }

  /**
   * Visibility is set when the fade-in starts, so the container is visible while alpha rises from
   * its current value to 1 over 300 ms.
   */
  override fun showOverlay() {
    binding.overlayContainer
        .animate()
        .alpha(1f)
        .setDuration(300)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            binding.overlayContainer.visibility = VISIBLE
          }
        })
  }

  /**
   * GONE is applied only once the fade-out ends. Hiding earlier would cut the animation short.
   */
  override fun hideOverlay() {
    binding.overlayContainer
        .animate()
        .alpha(0f)
        .setDuration(300)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            binding.overlayContainer.visibility = GONE
          }
        })
  }

  override fun hideHeight() {
    binding.heightLayout.visibility = GONE
  }

  /**
   * Missing bounds default to 48 and 84. Each value set on the picker is sent as a selected
   * ProfileValue whose value is the Float as a string; for example, 65.5 becomes "65.5".
   */
  override fun displayHeight(
    selected: Float?,
    min: Int?,
    max: Int?,
    profilePropertyId: Int) {

    // Every call replaces the picker's listener, so only the most recent profilePropertyId is
    // reported.
    binding.heightLayout?.also {
        it.initWithMinMaxAndDefaultValue(min = min ?: 48,
            max = max ?: 84,
            startingValue = selected)

        it.visibility = VISIBLE

        it.onHeightSetListener = object : HeightPickerView.OnHeightSetListener {
          override fun onHeightSet(inches: Float) {
            selectOptionRelay.call(
                EditPropertySelection(
                ProfileValue(profilePropertyId, inches.toString()), true))
          }
        }
      }
  }

  override fun hideContentLength() {
    binding.contentEditTextCount.visibility = GONE
  }

  /**
   * Example: length 120 with limit 100 shows the counter through the slash template, pushes false
   * to saveEnabledRelay and colours the counter herRed. Length 100 pushes true and uses
   * dividerGray. A null limit hides the counter and pushes nothing, so saveEnabledRelay keeps its
   * last value.
   */
  override fun displayContentLength(length: Int, limit: Int?) {
    limit
        ?.let { max ->
          binding.contentEditTextCount.visibility = VISIBLE
          binding.contentEditTextCount.text = context.getString(R.string
              .two_words_template_slash, length.toString(), max.toString())
          saveEnabledRelay.call(length <= max)
          if (length > max) {
            binding.contentEditTextCount.setTextColor(context.resources.getColor(R.color.herRed))
          } else {
            binding.contentEditTextCount.setTextColor(context.resources.getColor(R.color
                .dividerGray))
          }
        }
        ?: run {
          binding.contentEditTextCount.visibility = GONE
        }
  }

  /**
   * The save button and its disabled overlay always switch together, so exactly one of them
   * receives taps.
   */
  override fun enableSaveButton() {
    binding.saveButton.isEnabled = true
    binding.saveButtonDisabledOverlay.visibility = GONE
  }

  override fun disableSaveButton() {
    binding.saveButton.isEnabled = false
    binding.saveButtonDisabledOverlay.visibility = VISIBLE
  }

  /**
   * Redraws only the row at this adapter position, for example after the presenter changes which
   * options are selected.
   */
  override fun notifyPropertySelectionChanged(position: Int) {
    binding.contentListView.adapter?.notifyItemChanged(position)
  }

  override fun showSaveButtonLoadingIndicator(show: Boolean) {
    binding.editPropertyLoadingIndicator.visibility = if (show) VISIBLE else GONE
    // The text is cleared while loading so only the indicator shows. When loading ends, the text
    // is restored to the copy set in initWithPropertyData, or continue_button if none was set.
    binding.saveButton.text = if (show) "" else getString(saveButtonCopyRes)
  }

  override fun hideFunFacts() {
    binding.funFactContainer.gone()
  }

  override fun hidePridePins() {
    binding.propertyEditPridePins.gone()
  }

  /**
   * Pills are grouped into categories by subGroup. When the property has a limit, selections
   * beyond it are blocked and a modal names the limit. Every toggle is forwarded as an
   * EditPropertySelection carrying its selected state.
   */
  override fun displayFunFacts(profileProperty: ProfileProperty) {
    binding.funFactContainer.visibility = VISIBLE

    withGlide {
      binding.pillTagLayout.displayPills(
          fromPropertyToPillTagCategory(profileProperty),
          this
      )
    }

    profileProperty.limit?.also { limit ->
      binding.pillTagLayout.enableMaxItemsSelection(limit)
      binding.pillTagLayout.onMaxItemsSelectionReached = {
        HerModalDialog
            .Builder()
            .setTitle(R.string.max_selection_dialog_title)
            .setSubtitleText(context.getString(R.string.max_selection_dialog_body, limit))
            .setPrimaryButtonText(R.string._continue)
            .build()
            .displayModalDialog(context)
      }
    }

    binding.pillTagLayout.onSelectOptionChangeListener = { profileValue, isSelected ->
      selectOptionRelay.call(
          EditPropertySelection(
              profileValue,
              isSelected
          )
      )
    }
  }

  /**
   * Pre-selects the pins whose ids appear in the property's current values. Selecting a pin sends
   * its id and name with true, and unselecting sends them with false, both through
   * selectOptionRelay. Stream errors are ignored.
   */
  override fun displayPridePins(profileProperty: ProfileProperty) {
    binding.propertyEditPridePins.visible()

    binding.propertyEditPridePins.initWithPropertyId(profileProperty.id)
    binding.propertyEditPridePins.initWithSelectedPinIds(profileProperty.values.map { it.id })

    binding.propertyEditPridePins.pinSelectedRelay
        .subscribe({ pridePinSelected ->
          selectOptionRelay.call(EditPropertySelection(
              ProfileValue(
                  pridePinSelected.id, pridePinSelected.name
              ), true
          ))
        }, {

        })

    binding.propertyEditPridePins.pinUnselectedRelay
        .subscribe({ pridePinUnselected ->
          selectOptionRelay.call(EditPropertySelection(
              ProfileValue(
                  pridePinUnselected.id, pridePinUnselected.name
              ), false
          ))
        }, {

        })
  }

  /**
   * Also overrides the title that displayProperty set, and makes the subtitle visible even when
   * subTitle is null.
   */
  override fun displayTitleAndSubtitle(title: String?, subTitle: String?) {
    binding.propertySubTitle.visibility = VISIBLE
    binding.propertyTitle.text = title
    binding.propertySubTitle.text = subTitle
  }

  /**
   * Clearing through the end drawable simulates a tap on the reset button, so it goes through the
   * presenter's reset stream. Tapping the field opens ChangeLocationActivity for a result under
   * EDIT_PROFILE_LOCATION. Nothing happens if no Activity can be found from the context.
   */
  override fun displayLocation(selected: String, profilePropertyId: Int) {
    binding.frameLayoutLocation.setVisible()
    binding.herTextInputLayoutLocation.setText(selected)
    binding.herTextInputLayoutLocation.setOnEndDrawableClickListener {
      binding.resetButton.performClick()
    }
    binding.herTextInputLayoutLocation.setOnClickListener {
      context?.findActivity()?.let { activity ->
        activity.startActivityForResult(
            ChangeLocationActivity.newIntent(activity, false),
            RequestCode.EDIT_PROFILE_LOCATION.id)
      }
    }
  }

  /**
   * Entry point for the place chosen elsewhere. The value reaches the presenter through
   * onLocationTextChanged().
   */
  fun setLocation(selectedPlace: SelectedPlace) {
    onLocationTextChangedRelay.call(selectedPlace)
  }

  /**
   * groupBy keeps subgroups in order of first appearance and keeps each group's options in their
   * original order. For example, options in subgroups A, B, A give category A with two options,
   * then category B with one.
   */
  private fun fromPropertyToPillTagCategory(profileProperty: ProfileProperty): List<PillTagCategory> {
    return profileProperty.options
        .groupBy { it.subGroup }
        .map { (subGroup, options) ->
          PillTagCategory(subGroup, options)
        }
  }
}
