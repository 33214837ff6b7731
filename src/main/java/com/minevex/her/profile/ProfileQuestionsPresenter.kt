/*
 * Drives a screen where the user views profile questions and writes, saves or deletes answers. The
 * view sets the screen up through one of three init streams: a full list, a question to edit with
 * an optional list, or a question id fetched from the domain service. Each of them then calls
 * listenToQuestionClicks, which adds the click, save and delete subscriptions only once per
 * attach. Network calls run on the io scheduler, and their view updates go through ui. A failed
 * save or delete becomes an error message, so later clicks still work.
 */
package com.minevex.her.profile

import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventOpenEditQuestions
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class ProfileQuestionsPresenter(
    private val analyticsService: AnalyticsService,
    private val profileDomainService: ProfileDomainService,
    threadSpec: ThreadSpec
) : Presenter<ProfileQuestionsPresenter.View>(threadSpec) {

    /**
     * Holds the last value from the view's onboard relay and stays false until the relay emits, so
     * the edit-questions analytics event is sent if the list arrives before any relay value.
     */
    private var isUserOnboard: Boolean = false
    private var listeningToClicks = false

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Reset on each attach because the previous attach's subscriptions end at detach; without
        // the reset a reattached view would get no click handling.
        listeningToClicks = false

        subscribeUntilDetached(view.isUserOnboardRelay()) {
            isUserOnboard = it
        }

        subscribeUntilDetached(view.initsWithQuestions()) { questions ->
            view.setupQuestionsList(questions)
            // Click subscriptions are registered once per attach and last until the view
            // detaches.
            listenToQuestionClicks(view)

            // Read when the list arrives, so only a relay value emitted before then stops the
            // event.
            if (!isUserOnboard) {
                analyticsService.sendEvent(EventOpenEditQuestions())
            }
        }

        // A null list leaves the current list as it is and only opens the input section for the
        // given question.
        subscribeUntilDetached(view.initsWithEditingQuestion()) { (question, questions) ->
            if (questions != null) {
                view.setupQuestionsList(questions)
            }
            view.showInputSection(question)
            listenToQuestionClicks(view)
        }

        // Ids of zero or below are dropped without a fetch; an id of 0, for example, opens nothing
        // and adds no click handlers through this stream.
        subscribeUntilDetached(view.initsWithQuestionId()
                .filter { it > 0 }
                .flatMap { profileDomainService.getQuestionById(it).subscribeOn(Schedulers.io()) },
                onNext = {
                    ui {
                        view.showInputSection(it)
                        listenToQuestionClicks(view)
                    }
                },
                onError = {
                    ui {
                        // A failed fetch ends this subscription, shows an error and closes the
                        // screen with no edited question.
                        view.showErrorMessage()
                        view.closeQuestionsScreen(null)
                    }
                }
        )
    }

    private fun listenToQuestionClicks(view: View) {
        // Several init streams can emit during one attach; returning here keeps each click from
        // being handled twice.
        if (listeningToClicks) return
        listeningToClicks = true

        //handle question clicked
        subscribeUntilDetached(view.questionClicks()) {
            ui {
                view.showInputSection(it)
            }
        }

        //handle save answer
        subscribeUntilDetached(
                view.saveAnswerClicks()
                        .doOnNext {
                            ui {
                                view.showProgressIndicator(true)
                            }
                        }
                        .flatMap { pair ->
                            val updatedQuestion = pair.first.copy(answer = pair.second)
                            // The copy carries the typed text as its answer, and map swaps the
                            // service result for that copy, so onNext below receives the edited
                            // question.
                            profileDomainService.editAnswer(updatedQuestion)
                                    .subscribeOn(Schedulers.io())
                                    .map { updatedQuestion }
                                    .onErrorResumeNext {
                                        ui {
                                            view.showProgressIndicator(false)
                                            view.showErrorMessage()
                                        }
                                        // Emitting nothing drops this save without any error
                                        // reaching the outer stream.
                                        Observable.empty()
                                    }
                        }
                        .doOnEach {
                            // A successful save hides the indicator here; a failed one hides it
                            // in flatMap above.
                            ui {
                                view.showProgressIndicator(false)
                            }
                        },
                onNext = { question ->
                    ui {
                        // A successful save closes the screen and passes back the question with
                        // its new answer.
                        view.closeQuestionsScreen(question)
                    }
                },
                onError = {
                    ui {
                        // A failed save is caught in flatMap, so it no longer ends this
                        // subscription; later save clicks are still handled.
                        view.showErrorMessage()
                    }
                }
        )

        //handle delete answer
        subscribeUntilDetached(
                view.removeAnswerClicks()
                        .doOnNext { question ->
                            view.updateQuestion(question.copy(answer = null))
                        }
                        .flatMap { question ->
                            profileDomainService.deleteAnswer(question.id)
                                    .subscribeOn(Schedulers.io())
                                    .onErrorResumeNext {
                                        ui {
                                            // The captured question still holds its old answer, so
                                            // passing it back undoes the local clear done in
                                            // doOnNext.
                                            view.updateQuestion(question)
                                            view.showErrorMessage()
                                        }
                                        Observable.empty()
                                    }
                        },
                onNext = { },
                onError = {
                    it.printStackTrace()
                }
        )
    }

    interface View : Presenter.View {
        fun isUserOnboardRelay(): Observable<Boolean>

        /**
         * Clears an answer locally before the delete request is sent. A failed delete restores
         * the answer and shows an error.
         */
        fun updateQuestion(question: ProfileQuestion)
        fun showErrorMessage()

        /** inits set the list of questions*/
        fun initsWithQuestions(): Observable<List<ProfileQuestion>>

        /** inits set the list of questions and also shows the input section for the given question */
        fun initsWithEditingQuestion(): Observable<Pair<ProfileQuestion, List<ProfileQuestion>?>>

        fun questionClicks(): Observable<ProfileQuestion>
        /**
         * Each emission pairs the question being edited with the answer text to save.
         */
        fun saveAnswerClicks(): Observable<Pair<ProfileQuestion, String>>

        fun removeAnswerClicks(): Observable<ProfileQuestion>

        fun setupQuestionsList(questions: List<ProfileQuestion>)
        fun showInputSection(question: ProfileQuestion)
        fun showProgressIndicator(show: Boolean)
        /**
         * Receives null after a failed question fetch and the saved question after a successful
         * save.
         */
        fun closeQuestionsScreen(editedQuestion: ProfileQuestion?)

        fun initsWithQuestionId(): Observable<Int>
    }
}
