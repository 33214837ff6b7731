/*
 * A custom LinearLayout forms the view half of an edit-profile screen and forwards user actions
 * and host calls to an EditProfilePresenter through Rx relays. The host pushes a user in with
 * initWithUser, initQuestionPickerWithUser or initWithUserAndQuestionEdit, and those calls go into
 * BehaviorRelays. Because of that, values sent before onAttachedToWindow hands the view to the
 * presenter still reach it. The presenter answers through the View interface methods, such as
 * displayProperties, editProperty and updateAnswers. Those methods rebuild the identity, bio,
 * fun-fact, pride-pin, question and Spotify sections. Taps on those sections feed
 * editPropertyRelay and the question relays, and property edits run in a full-screen dialog that
 * reports back through propertyEditedRelay.
 */
package com.minevex.her.profile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.spotify.sdk.android.auth.AuthorizationResponse
import com.minevex.her.R
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.scheduleOnUiThread
import com.minevex.her.extensions.scrollToBottom
import com.minevex.her.extensions.visible
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.EventBus
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyCategoryKey
import com.minevex.her.models.profiles.ProfilePropertyGroup
import com.minevex.her.models.profiles.ProfilePropertyGroupKey
import com.minevex.her.models.profiles.ProfilePropertyKey
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.models.profiles.ProfileSpotifySection
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.users.NewUser
import com.minevex.her.profile.images.ProfileImagesRecycler
import com.minevex.her.profile.pridepins.PridePinPickerActivity
import com.minevex.her.profile.pridepins.PridePinsView
import com.minevex.her.profile.questions.ProfileAnswersAdapter
import com.minevex.her.profile.questions.ProfileQuestionsActivity
import com.minevex.her.util.HerApplication
import com.minevex.her.util.alert
import com.minevex.her.util.children
import com.minevex.her.util.displayHeight
import com.minevex.her.util.findActivity
import com.minevex.her.util.getString
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.withGlide
import java.util.Timer
import rx.Observable

class EditProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), EditProfilePresenter.View {

    /**
     * The presenter is built only on first access, which happens when onAttachedToWindow calls
     * onViewAttached, so each reattach reuses the same presenter and its services.
     */
    private val presenter: EditProfilePresenter by lazy {
        EditProfilePresenter(
            ProfileDomainService(
                HerApplication.instance.retroCalls.profilesService,
                HerApplication.instance
            ),
            HerApplication.instance.userLocalRepository,
            EventBus,
            HerApplication.instance.threadSpec
        )
    }
    /**
     * This and the getters below run findViewById on every access and cache nothing, so they
     * always resolve against the current children.
     */
    private val imageRecyclerView get() = findViewById<ProfileImagesRecycler>(R.id.imageRecyclerView)
    private val editProfileTopArtistsContainer get() = findViewById<EditTopArtistsContainer>(R.id.editProfileTopArtistsContainer)
    private val scrollView get() = findViewById<NestedScrollView>(R.id.scrollView)
    private val pridePinsContainerOverlay get() = findViewById<View>(R.id.pridePinsContainerOverlay)
    private val pridePinsContainer get() = findViewById<FrameLayout>(R.id.pridePinsContainer)
    private val identityContainer get() = findViewById<LinearLayout>(R.id.identityContainer)
    private val pridePinsView get() = findViewById<PridePinsView>(R.id.pridePinsView)
    private val pridePinsEmptyView get() = findViewById<FrameLayout>(R.id.pridePinsEmptyView)
    private val bioTitleView get() = findViewById<TextView>(R.id.bioTitleView)
    private val bioTextView get() = findViewById<TextView>(R.id.bioTextView)
    private val bioContainer get() = findViewById<LinearLayout>(R.id.bioContainer)
    private val bioContentView get() = findViewById<LinearLayout>(R.id.bioContentView)
    private val funFactEditLayout get() = findViewById<LinearLayout>(R.id.funFactEditLayout)
    private val questionsAddItemView get() = findViewById<ConstraintLayout>(R.id.questionsAddItemView)
    private val questionsMaximumLabel get() = findViewById<TextView>(R.id.questionsMaximumLabel)
    private val questionsRecyclerView get() = findViewById<RecyclerView>(R.id.questionsRecyclerView)
    private val questionsContainer get() = findViewById<LinearLayout>(R.id.questionsContainer)
    private val questionItemTitle get() = findViewById<TextView>(R.id.questionItemTitle)
    private val questionItemAnswer get() = findViewById<TextView>(R.id.questionItemAnswer)
    private val questionItemCloseButton get() = findViewById<ImageView>(R.id.questionItemCloseButton)
    private val questionItemFirstPlaceholder get() = findViewById<View>(R.id.questionItemFirstPlaceholder)
    private val questionItemSecondPlaceholder get() = findViewById<View>(R.id.questionItemSecondPlaceholder)
    private val questionItemAddButton get() = findViewById<ImageView>(R.id.questionItemAddButton)
    private val questionItemCardView get() = findViewById<CardView>(R.id.questionItemCardView)
    /**
     * A BehaviorRelay replays its latest value to each new subscriber, so a user pushed before
     * attach is delivered once the presenter subscribes. The Int is a property id to open for
     * editing, and -1 means none.
     */
    private val initWithUserRelay = BehaviorRelay.create<Pair<NewUser, Int>>()
    private val initWithQuestionsPicker = BehaviorRelay.create<Unit>()
    /**
     * A PublishRelay delivers only to current subscribers, so a delete position confirmed while
     * nothing is subscribed is lost.
     */
    internal val confirmDeleteRelay = PublishRelay.create<Int>()
    private val editPropertyRelay = BehaviorRelay.create<Int>()
    /**
     * The relay is subscribed to editPropertyRelay at construction, so every property tap is
     * forwarded. Being a PublishRelay, it does not replay the last tapped id to a presenter that
     * subscribes later.
     */
    private val editPropertyClicks = PublishRelay.create<Int>().also { editPropertyRelay.subscribe(it) }
    /**
     * This relay is handed to each EditPropertyView opened by editProperty, and the presenter
     * reads it through onPropertyEdited, getting the latest value on subscription.
     */
    private val propertyEditedRelay = BehaviorRelay.create<Boolean>()
    private val removeQuestionRelay = PublishRelay.create<ProfileQuestion>()
    private val editQuestionRelay = PublishRelay.create<ProfileQuestion>()
    private val questionEditedRelay = PublishRelay.create<ProfileQuestion>()
    private val addQuestionRelay = PublishRelay.create<Unit>()
    /**
     * This field is replaced every time editProperty opens a dialog and is never cleared, so it
     * holds the most recently created edit view.
     */
    private var editPropertyView: EditPropertyView? = null
    /**
     * This field is lateinit because no dialog exists until the first non-pride-pin editProperty
     * call, and closeEditDialog checks isInitialized before dismissing.
     */
    private lateinit var editDialog: Dialog

    override fun initWithUser(): rx.Observable<Pair<NewUser, Int>> = initWithUserRelay

    override fun initWithQuestionsPicker(): rx.Observable<Unit> = initWithQuestionsPicker

    override fun onPropertyContainerClicked(): rx.Observable<Int> = editPropertyClicks

    override fun onPropertyEdited(): rx.Observable<Boolean> = propertyEditedRelay

    override fun onQuestionEdited(): rx.Observable<ProfileQuestion> = questionEditedRelay

    override fun onAddQuestionClicked(): rx.Observable<Unit> = addQuestionRelay

    override fun onDeleteAnswerClicked(): Observable<ProfileQuestion> = removeQuestionRelay

    override fun onEditAnswerClicked(): Observable<ProfileQuestion> = editQuestionRelay

    fun getEditPropertyView() = editPropertyView

    fun imageURIsSelected(selectedImagesUri: List<Uri>) = imageRecyclerView.imagesUriSelected(selectedImagesUri)

    fun questionEdited(question: ProfileQuestion?) {
        // A null question is ignored, so nothing is emitted.
        question?.let { questionEditedRelay.call(question) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode {
            // The presenter is attached before setUpQuestionsSection installs the
            // ProfileAnswersAdapter. That adapter is the one updateAnswers and
            // removeAnswerFromList cast to.
            presenter.onViewAttached(this)
            ViewCompat.setNestedScrollingEnabled(imageRecyclerView, false)
            setUpQuestionsSection()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notInEditMode {
            presenter.onViewDetached(this)
        }
    }

    /**
     * The default of -1 means no property dialog is requested.
     */
    fun initWithUser(user: NewUser, editPropertyId: Int = -1) = initWithUserRelay.call(user to editPropertyId)

    fun initQuestionPickerWithUser(user: NewUser) = with(initWithUserRelay) {
        // The user is emitted before the picker signal, so the presenter has a user by the time
        // the questions picker request arrives.
        call(user to -1)
        initWithQuestionsPicker.call(Unit)
    }

    fun initWithUserAndQuestionEdit(user: NewUser, questionId: Int) {
        initWithUserRelay.call(user to -1)
        // The question-edit screen is launched directly here rather than through the presenter,
        // right after the user is emitted.
        ProfileQuestionsActivity.startWithQuestionId(context.findActivity(), questionId)
    }

    fun onSpotifyResponseReceived(response: AuthorizationResponse) {
        editProfileTopArtistsContainer.onSpotifyResponseReceived(response)
        // The scroll is deferred 300 ms, presumably so the artists container can update its
        // content before scrolling to the bottom.
        Timer().scheduleOnUiThread(300) { scrollView.scrollToBottom() }
    }

    override fun setUpImages(user: NewUser) = imageRecyclerView.setUser(user)

    override fun setHint(hint: String, position: Int) = imageRecyclerView.imagesAdapter.setHint(hint, position)

    override fun openErrorDialog(message: String?) {
        // A null message falls back to the default error text.
        val errorMessage = message ?: context.getString(R.string.error_default_text)
        val title = context.getString(R.string.error_dialog_title)

        this.alert(errorMessage, title).apply {
            getButton(DialogInterface.BUTTON_POSITIVE)?.let {
                // The positive button, if present, is rebound so it keeps its label but simply
                // dismisses the alert.
                setButton(DialogInterface.BUTTON_POSITIVE, it.text) { _, _ -> dismiss() }
            }
        }
    }

    override fun adjustImageRecyclerViewHeight() = with(imageRecyclerView) {
        val lp = layoutParams
        // Only a fixed positive height is recomputed; WRAP_CONTENT (-2) and MATCH_PARENT (-1) are
        // left alone. For example, a height of 500 with a scroll range of 900 becomes 900 + 60 =
        // 960 px.
        lp.height.takeIf { it > 0 }?.also {
            lp.height = imageRecyclerView.computeVerticalScrollRange() + RECYCLER_OFFSET
        }
        // Reassigning layoutParams makes the changed height take effect.
        layoutParams = lp
        ViewCompat.setNestedScrollingEnabled(imageRecyclerView, false)
    }

    override fun displayProperties(profilePropertyGroups: List<ProfilePropertyGroup>) =
        profilePropertyGroups.forEach {
            // Each group is routed by its key in list order, and each display method rebuilds its
            // own section. A later group with the same key therefore replaces what an earlier one
            // showed.
            when (it.key) {
                ProfilePropertyGroupKey.IDENTITY -> displayIdentities(it)
                ProfilePropertyGroupKey.BIO -> displayBio(it)
                ProfilePropertyGroupKey.FUN_FACTS -> displayFunFacts(it)
                ProfilePropertyGroupKey.PRIDE_PINS -> displayPridePins(it)
                ProfilePropertyGroupKey.QUESTIONS -> displayQuestions(it)
                ProfilePropertyGroupKey.SPOTIFY -> displaySpotifySection(it.spotifySection)
                ProfilePropertyGroupKey.NONE -> { // no-op
                }
            }
        }

    override fun editProperty(propertyId: Int) {
        // Pride pins open their own picker instead of the edit dialog
        if (propertyId == PRIDE_PINS_ID) {
            // The click triggers the listener set in displayPridePins, which opens the pin picker.
            // Before that listener is set, the click does nothing.
            pridePinsContainerOverlay.performClick()
        } else {
            // Each call builds a new full-screen, transparent-themed dialog whose content is a
            // fresh EditPropertyView. That view reports results into propertyEditedRelay.
            val dialog = Dialog(context, R.style.AppTheme_Transparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            editPropertyView = EditPropertyView(dialog.context).apply {
                initWithPropertyIdAndRelay(propertyId, propertyEditedRelay)
                setIsEditProfileView(true)
            }.also {
                dialog.setContentView(it)
            }
            // The dialog is centered and uses the input-method animation, and setAttributes
            // reapplies the modified attributes to the window.
            dialog.window?.apply {
                dialog.window?.attributes?.gravity = Gravity.CENTER
                dialog.window?.attributes?.windowAnimations = android.R.style.Animation_InputMethod
                setAttributes(attributes)
            }
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.show()
            // The dialog is stored so that closeEditDialog can dismiss it later; opening another
            // dialog overwrites this reference.
            editDialog = dialog
        }
    }

    override fun closeEditDialog() {
        if (::editDialog.isInitialized) editDialog.dismiss()
    }

    override fun startQuestionsPicker(questions: List<ProfileQuestion>) =
        ProfileQuestionsActivity.start(context.findActivity(), questions)

    override fun startQuestionEdit(question: ProfileQuestion, fullQuestionList: List<ProfileQuestion>?) =
        ProfileQuestionsActivity.startEditingQuestion(context.findActivity(), question, fullQuestionList)

    /**
     * A null section leaves the Spotify container untouched.
     */
    private fun displaySpotifySection(spotifySection: ProfileSpotifySection?) = spotifySection?.let {
        editProfileTopArtistsContainer.visible()
        editProfileTopArtistsContainer.initTopArtistsSection(it)
        checkScrollToTopArtists()
    }

    private fun displayPridePins(profilePropertyGroup: ProfilePropertyGroup) =
        profilePropertyGroup.properties.first { it.categoryKey == ProfilePropertyCategoryKey.PRIDE_PINS }.let { property ->
            pridePinsContainer.visible()
            pridePinsView.initWithReadOnlyProfileValues(property.values)
            pridePinsContainerOverlay.setOnClickListener {
                // The picker receives the property id and the ids of the currently selected values
                // as its starting selection.
                PridePinPickerActivity.start(context as Activity, property.id, property.values.map(ProfileValue::id))
            }
            // The empty placeholder shows only when no pins are selected.
            pridePinsEmptyView.run { if (property.values.isEmpty()) visible() else gone() }
        }

    private fun displayIdentities(profilePropertyGroup: ProfilePropertyGroup) {
        // Only EditProfileIdentityView children are removed, so any other children of the
        // container survive each rebuild.
        identityContainer.children().filterIsInstance<EditProfileIdentityView>().forEach {
            identityContainer.removeViewInLayout(it)
        }
        // Properties keyed NONE are dropped. If none remain, the container is hidden and the
        // `return` exits displayIdentities, skipping the VISIBLE line below.
        profilePropertyGroup.properties.toMutableList()
            .filter { it.key != ProfilePropertyKey.NONE }
            .run {
                takeIf { it.isNotEmpty() }?.forEach {
                    identityContainer.addView(
                        EditProfileIdentityView(context).apply {
                            initWithPropertyAndRelay(it, editPropertyRelay)
                        }
                    )
                } ?: identityContainer.setVisibility(View.GONE).also { return }
            }
        identityContainer.setVisibility(View.VISIBLE)
    }

    private fun displayBio(profilePropertyGroup: ProfilePropertyGroup) {
        // Only the first property of the group is used, and an empty group hides the whole bio
        // container.
        with(profilePropertyGroup.properties.firstOrNull()) {
            takeIf { it != null }?.let { property ->
                bioTitleView.text = property.title
                // Multiple values are joined with the default ", " separator. When the result is
                // empty, the description set as hint is shown instead.
                bioTextView.text = property.values().joinToString { it.display }
                bioTextView.hint = property.description
                bioContainer.setVisibility(View.VISIBLE)
                bioContentView.setOnClickListener {
                    editPropertyRelay.call(property.id)
                }
            } ?: bioContainer.setVisibility(View.GONE)
        }
    }

    private fun displayFunFacts(profilePropertyGroup: ProfilePropertyGroup) {
        // Views are removed without requesting layout, and the addView calls below trigger the
        // relayout.
        funFactEditLayout.removeAllViewsInLayout()
        // An empty group hides the layout. Otherwise each property with values gets one tag per
        // value, and a property without values gets one empty-styled tag showing its title.
        profilePropertyGroup.takeIf { it.properties.isNotEmpty() }?.also { group ->
            group.properties.forEach { property ->
                property.values().takeIf { it.isNotEmpty() }?.also { factList ->
                    factList.forEach { fact ->
                        funFactEditLayout.addView(
                            buildFunFactTag(
                                value = when (property.key == ProfilePropertyKey.HEIGHT) {
                                    // Height values are parsed as a float and formatted with
                                    // displayHeight, and a non-numeric display string is shown as
                                    // is. For example, "abc" gives null from toFloatOrNull and
                                    // falls through to "abc".
                                    true -> (fact.display).toFloatOrNull()?.displayHeight()
                                        ?: fact.display
                                    false -> fact.display
                                },
                                iconUrl = property.iconOutlineUrl ?: (fact.iconUrl ?: property.iconUrl)
                            ).apply {
                                setOnClickListener {
                                    editPropertyRelay.call(property.id)
                                }
                            }
                        )
                    }
                } ?: funFactEditLayout.addView(
                    buildFunFactTag(
                        value = property.title,
                        iconUrl = property.iconOutlineUrl ?: (property.iconUrl),
                        empty = true
                    ).apply {
                        setOnClickListener {
                            editPropertyRelay.call(property.id)
                        }
                    }
                )
                // This is set once per property, but only the first call has an effect.
                funFactEditLayout.setVisibility(View.VISIBLE)
            }
        } ?: funFactEditLayout.setVisibility(View.GONE)
    }

    private fun displayQuestions(profilePropertyGroup: ProfilePropertyGroup) {
        // A missing section or answer list clears the answers to an empty list.
        updateAnswers(profilePropertyGroup.questionsSection?.answers?.toMutableList() ?: mutableListOf())
    }

    override fun showMaxAnswersLabel(max: Int) {
        questionsAddItemView.gone()
        questionsMaximumLabel.visible()
        // The maximum replaces the add-question card. showAddQuestionItem reverses this by hiding
        // the label again.
        questionsMaximumLabel.text = String.format(getString(R.string.maximum_questions), max)
    }

    override fun updateAnswers(answers: MutableList<ProfileQuestion>) =
        (questionsRecyclerView.adapter as ProfileAnswersAdapter).setAnswers(answers)

    override fun openConfirmDeleteDialog(position: Int) {
        context?.apply {
            val title = getString(R.string.confirm_delete)
            val text = getString(R.string.confirm_delete_text)
            val cancelText = getString(R.string.cancel)
            val deleteText = getString(R.string.delete)

            // The dialog body is inflated from the shared cancel/confirm layout and set as the
            // dialog view below.
            val view = LayoutInflater.from(this)
                .inflate(com.minevex.coreui.R.layout.cancel_confirm_dialog, null)
            val dialog: AlertDialog = MaterialAlertDialogBuilder(this@apply).create()

            val titleView = view.findViewById<TextView>(com.minevex.coreui.R.id.dialogTitle)
            val descriptionView = view.findViewById<TextView>(com.minevex.coreui.R.id.dialogDescription)
            val cancelButton = view.findViewById<Button>(com.minevex.coreui.R.id.dialogCancelButton)
            val confirmButton = view.findViewById<Button>(com.minevex.coreui.R.id.dialogConfirmButton)

            titleView.text = title
            descriptionView.text = text

            cancelButton.text = cancelText
            cancelButton.setOnClickListener { dialog.dismiss() }

            confirmButton.text = deleteText
            // Confirm dismisses first and then emits the row position, while cancel only
            // dismisses.
            confirmButton.setOnClickListener {
                dialog.dismiss()
                confirmDeleteRelay.call(position)
            }

            // The dialog cannot be cancelled, so only one of the two buttons closes it.
            dialog.setCancelable(false)
            dialog.setView(view)
            // The context is cast to Activity, and show is skipped while that activity is
            // finishing.
            if (!(this as Activity).isFinishing) dialog.show()
        }
    }

    override fun removeAnswerFromList(answer: ProfileQuestion) {
        (questionsRecyclerView.adapter as ProfileAnswersAdapter).remove(answer)
    }

    private fun setUpQuestionsSection() {
        questionsContainer.visible()
        questionsRecyclerView.layoutManager = LinearLayoutManager(context)
        // A fresh adapter is created on each attach and wired to the remove and edit relays, so
        // row taps reach the presenter through onDeleteAnswerClicked and onEditAnswerClicked.
        questionsRecyclerView.adapter = ProfileAnswersAdapter(removeQuestionRelay, editQuestionRelay).apply {
            setAnswers(mutableListOf())
        }
        showAddQuestionItem()
    }

    override fun showAddQuestionItem() {
        questionsAddItemView.run {
            visible()
            questionItemTitle.text = getString(R.string.add_a_question)
            // The answer line gets a newline text and is made invisible rather than gone, so the
            // add card keeps the space of an answered card while showing only the title,
            // placeholders and add button.
            questionItemAnswer.text = "\n"
            questionItemAnswer.invisible()
            questionItemCloseButton.invisible()
            questionItemFirstPlaceholder.visible()
            questionItemSecondPlaceholder.visible()
            questionItemAddButton.visible()
            questionItemCardView.setOnClickListener {
                addQuestionRelay.call(Unit)
            }
            // This undoes showMaxAnswersLabel, so the add card and the maximum label are never
            // both visible after either call.
            questionsMaximumLabel.invisible()
        }
    }

    private fun buildFunFactTag(
        value: String,
        iconUrl: String,
        empty: Boolean = false
    ): ViewGroup {
        // The tag is inflated without a parent, so it takes its layout params from
        // funFactEditLayout when added.
        val funFactView = LayoutInflater.from(context)
            .inflate(R.layout.fun_fact_edit_button, null, false) as ViewGroup
        val textView = funFactView.findViewById<TextView>(R.id.funFactButton)
        val iconImage = funFactView.findViewById<ImageView>(R.id.funFactIconImage)
        textView.text = value
        // An empty tag is restyled with a stroke border and gray text to mark an unanswered
        // property.
        empty.takeIf { it }?.also {
            funFactView.setBackgroundResource(R.drawable.border_background_primary_stroke_rounded)
            textView.setTextColor(context.getColor(R.color.colorTextGray))
        }
        // A blank URL skips loading and leaves the icon view as inflated.
        if (!iconUrl.isBlank()) {
            this.withGlide {
                it.load(iconUrl).transition(DrawableTransitionOptions.withCrossFade()).into(iconImage)
            }
        }
        return funFactView
    }

    private fun checkScrollToTopArtists() {
        // The hosting activity's "top_artists_mode" extra, defaulting to false, decides whether to
        // auto-scroll to the artists section after 900 ms.
        if ((context as Activity).intent.getBooleanExtra("top_artists_mode", false)) {
            Timer().scheduleOnUiThread(900) { scrollView.scrollToBottom() }
        }
    }

    companion object {

        /**
         * This value is compared against propertyId in editProperty to route pride pins to their
         * picker.
         */
        private const val PRIDE_PINS_ID = 18
        /**
         * This pixel value is added to the recycler's scroll range in
         * adjustImageRecyclerViewHeight.
         */
        private const val RECYCLER_OFFSET = 60
    }
}
