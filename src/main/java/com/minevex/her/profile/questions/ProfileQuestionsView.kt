/*
 * Shows a list of profile questions and lets the user answer, edit or remove them through a bottom
 * input sheet, all driven by ProfileQuestionsPresenter. Callers pass start-up data through the
 * init methods, which push it into BehaviorRelays. The presenter reads those relays and the click
 * relays once onAttachedToWindow hands it this view. It then calls back into the view to fill the
 * list, open the sheet, toggle progress, report errors or ask to close. Close requests leave
 * through onCloseRequested, which callers subscribe to.
 */
package com.minevex.her.profile.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.setVisible
import com.minevex.coreui.extensions.showSafeDialog
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.analytics.AndroidAnalytics
import com.minevex.her.databinding.ProfileQuestionsViewBinding
import com.minevex.her.extensions.gone
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.profile.ProfileQuestionsPresenter
import com.minevex.her.util.HerApplication
import rx.Observable

class ProfileQuestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ProfileQuestionsPresenter.View {

    /**
     * Holds the most recently opened sheet so progress and clear calls reach it; stays null until
     * showInputSection runs.
     */
    private var answerInputSheet: QuestionAnswerInputSheet? = null
    private var onQuestionClickedListener: ((ProfileQuestion) -> Unit)? = null
    /**
     * Inflating with this as parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding = ProfileQuestionsViewBinding.inflate(LayoutInflater.from(context), this)

    private val onQuestionClickedRelay = PublishRelay.create<Pair<ProfileQuestion, View?>>()
    private val onSaveAnswerClicked = PublishRelay.create<Pair<ProfileQuestion, String>>()
    /**
     * The init relays are BehaviorRelays because callers may set data before the view is attached;
     * each replays its latest value to the presenter when it subscribes later.
     */
    private val initWithQuestionsRelay = BehaviorRelay.create<List<ProfileQuestion>>()
    private val isUserOnboardRelay = BehaviorRelay.create<Boolean>()
    private val initWithEditingQuestionRelay = BehaviorRelay.create<Pair<ProfileQuestion, List<ProfileQuestion>?>>()
    private val initWithQuestionIdRelay = BehaviorRelay.create<Int>()
    private val onCloseRequestedRelay = PublishRelay.create<ProfileQuestion?>()
    private var showCloseButton = true

    /**
     * Built once per view from the application singleton's shared services and thread settings.
     */
    private val presenter: ProfileQuestionsPresenter = HerApplication.instance.let { instance ->
        ProfileQuestionsPresenter(
            analyticsService = AndroidAnalytics(instance.retroCalls.analyticsService),
            profileDomainService = ProfileDomainService(
                retrofitProfilesService = instance.retroCalls.profilesService,
                profileRepository = instance
            ),
            threadSpec = instance.threadSpec
        )
    }
    /**
     * At construction onQuestionClickedListener is still null, so the adapter starts without a
     * listener until setQuestionClickedListener assigns one to it directly.
     */
    val listAdapter = ProfileQuestionListAdapter(
        onQuestionClickedRelay,
        onQuestionClickedListener = onQuestionClickedListener
    )

    val onRemoveAnswerRelay = PublishRelay.create<ProfileQuestion>()

    fun setQuestionClickedListener(questionClickListener: (ProfileQuestion) -> Unit) {
        this.onQuestionClickedListener = questionClickListener
        listAdapter.onQuestionClickedListener = questionClickListener
    }

    /**
     * Feeds the same relay as list taps, so the presenter cannot tell a programmatic click from a
     * real one; the attached View is dropped by questionClicks.
     */
    fun executeQuestionClick(question: ProfileQuestion) {
        onQuestionClickedRelay.call(Pair(question, this))
    }


    /**
     * The presenter gets this view before the superclass attach runs, and is released on detach so
     * its subscriptions end with the window.
     */
    override fun onAttachedToWindow() {
        presenter.onViewAttached(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    /**
     * Pushes the onboarding flag and the question list for the presenter, and adjusts the header
     * when the close button is not wanted.
     */
    fun initWithQuestions(
        questions: List<ProfileQuestion>,
        showCloseButton: Boolean = true,
        isUserOnboard: Boolean = false
    ) {
        isUserOnboardRelay.call(isUserOnboard)
        initWithQuestionsRelay.call(questions)
        this.showCloseButton = showCloseButton
        // Only the false case changes the layout: the button is removed and the top guideline
        // moves to 0 percent, the top edge; a later call with true does not bring the button back.
        if (!showCloseButton) {
            binding.profileQuestionsCloseButton.gone()
            binding.profileQuestionsTopGuideline.setGuidelinePercent(0f)
        }
    }

    fun initEditingQuestion(question: ProfileQuestion, questions: List<ProfileQuestion>?) {
        initWithEditingQuestionRelay.call(Pair(question, questions))
    }

    fun initWithQuestionId(id: Int) {
        initWithQuestionIdRelay.call(id)
    }

    fun onCloseRequested(): PublishRelay<ProfileQuestion?> {
        return onCloseRequestedRelay
    }

    /**
     * If the context is not a FragmentActivity, the sheet is silently not shown.
     */
    private fun showSafeSheet(sheetDialog: QuestionAnswerInputSheet) {
        (context as? FragmentActivity)
            ?.showSafeDialog(sheetDialog, QuestionAnswerInputSheet.TAG)
    }

    override fun isUserOnboardRelay(): BehaviorRelay<Boolean> = isUserOnboardRelay

    override fun initsWithQuestions(): BehaviorRelay<List<ProfileQuestion>> = initWithQuestionsRelay

    override fun initsWithQuestionId(): BehaviorRelay<Int> = initWithQuestionIdRelay

    override fun initsWithEditingQuestion(): BehaviorRelay<Pair<ProfileQuestion, List<ProfileQuestion>?>> =
        initWithEditingQuestionRelay

    override fun saveAnswerClicks(): PublishRelay<Pair<ProfileQuestion, String>> = onSaveAnswerClicked

    override fun questionClicks(): Observable<ProfileQuestion> = onQuestionClickedRelay.map { it.first }

    override fun removeAnswerClicks(): Observable<ProfileQuestion> = onRemoveAnswerRelay

    /**
     * Builds a new sheet for each question, prefilled with its current answer; tapping save emits
     * the question paired with the typed text to saveAnswerClicks.
     */
    override fun showInputSection(question: ProfileQuestion) {

        val answerInputDialogInstance =
            QuestionAnswerInputSheet.getInstance(question.question, question.answer)
        answerInputDialogInstance.setOnSavedClickListener {
            onSaveAnswerClicked.call(Pair(question, it))
        }
        showSafeSheet(answerInputDialogInstance)
        answerInputSheet = answerInputDialogInstance
    }

    /**
     * Does nothing until a sheet has been opened at least once.
     */
    override fun showProgressIndicator(show: Boolean) {
        answerInputSheet?.showProgressIndicator(show)
    }

    /**
     * Sets the layout manager and adapter on every call, hands the adapter a mutable copy of the
     * list and forwards deletions to onRemoveAnswerRelay.
     */
    override fun setupQuestionsList(questions: List<ProfileQuestion>) {
        binding.profileQuestionsList.layoutManager = LinearLayoutManager(context)
        binding.profileQuestionsList.adapter = listAdapter
        listAdapter.setQuestions(questions.toMutableList())
        binding.profileQuestionsList.scheduleLayoutAnimation()
        listAdapter.onQuestionDeleteListener = {
            onRemoveAnswerRelay.call(it)
        }
    }

    override fun showErrorMessage() {
        toast(R.string.generic_error_message_2)
    }

    override fun updateQuestion(question: ProfileQuestion) {
        listAdapter.updateAnswer(question)
    }

    override fun closeQuestionsScreen(editedQuestion: ProfileQuestion?) {
        onCloseRequestedRelay.call(editedQuestion)
    }

    /**
     * Clears the text and then dismisses the sheet; the reference is kept, so later progress calls
     * still target that sheet.
     */
    fun clearInput() {
        answerInputSheet?.clearInput()
        answerInputSheet?.dismiss()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.profileQuestionsTitle).text = title
    }

    /**
     * The subtitle starts hidden and is made visible only once text is set here.
     */
    fun setSubtitle(subtitle: String) {
        val subtitleText = findViewById<TextView>(R.id.profileQuestionsSubtitle)
        subtitleText.setVisible()
        subtitleText.text = subtitle
    }
}
