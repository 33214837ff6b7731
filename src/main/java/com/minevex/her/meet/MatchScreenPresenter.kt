/*
 * Drives the screen shown after a match. It shows the matched profile at once, reveals icebreakers
 * after a delay and sends typed messages to the match's conversation. A clicked icebreaker is kept
 * in shared state that the next successful send tags onto its message and analytics event before
 * clearing it. Keyboard tracking starts only when the delayed icebreakers appear, and detaching
 * cancels that timer. Callers must use the two-argument attach, because the one-argument override
 * does nothing.
 */
package com.minevex.her.meet

import com.minevex.com.core_dto.chat.GsonChatMessage
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.chat.RetrofitChatService
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventMatchSentMessage
import com.minevex.her.models.chat.ChatMessage
import com.minevex.her.models.meet.MatchIcebreaker
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.UUID
import rx.Observable
import rx.schedulers.Schedulers

class MatchScreenPresenter(
    private val analytics: AnalyticsService,
    private val retrofitChatService: RetrofitChatService,
    private val userLocalRepository: UserLocalRepository,
    threadSpec: ThreadSpec
) : Presenter<MatchScreenPresenter.View>(threadSpec) {

    /**
     * Created on first attach. java.util.Timer runs its tasks on its own background thread, which
     * is why the scheduled task posts view work through ui.
     */
    private val icebreakerAnimationTimer by lazy { Timer() }
    /**
     * Null means free text. It is read when the message is built and again in onNext for
     * analytics, then reset only after a send succeeds.
     */
    private var clickedIcebreaker: MatchIcebreaker? = null

    fun onViewAttached(view: View, match: NewMatch) {
        super.onViewAttached(view)

        ui { view.displayProfile(match.profile) }

        // Fires once after 3000 ms. If the view detaches first, cancel drops the pending task, so
        // neither the icebreakers nor the keyboard subscription appear.
        icebreakerAnimationTimer.schedule(object : TimerTask() {
            override fun run() {
                ui { view.displayIcebreakers(match.icebreakers) }
                reactToKeyboardChanges(view)
            }
        }, 3000L)

        subscribeUntilDetached(view.onIcebreakerClicked()) { icebreaker ->
            clickedIcebreaker = icebreaker
            ui { view.editIcebreakerText(icebreaker) }
        }

        // Null or blank text is filtered out before the indicator turns on. Each send runs as an
        // inner request on the io scheduler. A failed request shows the error and completes empty,
        // so the outer stream survives and later clicks still send.
        subscribeUntilDetached(view.onSendChatClicked()
            .filter { !it.isNullOrBlank() }
            .doOnEach { ui { view.showSendingIndicator(true) } }
            .flatMap { text ->
                val message = ChatMessage.message(
                    senderId = userLocalRepository.retrieveUser().profile.id,
                    message = text!!,
                    tag = UUID.randomUUID().toString(),
                    icebreakerId = clickedIcebreaker?.id
                )
                // The copy points the message at the match's conversation and profile, replacing
                // those fields from fromMessage.
                retrofitChatService.sendTextMessage(
                    GsonChatMessage.fromMessage(message).copy(
                        conversation_id = match.conversationId,
                        user_id = match.profile.id
                    )
                ).subscribeOn(Schedulers.io())
                    .onErrorResumeNext {
                        ui {
                            view.showErrorTryAgain()
                            view.showSendingIndicator(false)
                        }
                        Observable.empty()
                    }
            }
            .doAfterTerminate { ui { view.showSendingIndicator(false) } },
            onNext = {
                analytics.sendEvent(
                    EventMatchSentMessage(
                        icebreakerId = clickedIcebreaker?.id
                    )
                )
                clickedIcebreaker = null

                ui {
                    view.showSendingIndicator(false)
                    // Users who already have read receipts get the plain snackbar, and everyone
                    // else gets the read-receipts one.
                    if (userLocalRepository.retrieveUser().has(KnownPremiumFeatures.READ_RECEIPTS)) {
                        view.showDefaultMatchSnackBar(match.profile)
                    } else {
                        view.showReadReceiptsSnackBar(match.profile)
                    }
                }
            },
            onError = {})

        analytics.trackMatched()
    }

    private fun reactToKeyboardChanges(view: View) {
        subscribeUntilDetached(
            view.onKeyboardOpen()
                .throttleLast(200L, TimeUnit.MILLISECONDS)
                .skip(1)
        ) { isOpen ->
            ui {
                if (isOpen) view.shrinkProfileInfo() else view.expandProfileInfo()
            }
        }
    }

    override fun onViewDetached(view: View) {
        // Asks for a review before the timer is cancelled and before super ends the subscriptions.
        view.requestInAppReview()
        icebreakerAnimationTimer.cancel()
        super.onViewDetached(view)
    }

    // Attaching requires a match; see onViewAttached(view, match).
    override fun onViewAttached(view: View) {
    }

    interface View : Presenter.View {
        fun displayProfile(profile: NewProfile)

        fun onSendChatClicked(): Observable<String>

        fun showSendingIndicator(isFetching: Boolean)

        fun showErrorTryAgain()

        fun requestInAppReview()

        fun displayIcebreakers(icebreakers: List<MatchIcebreaker>)

        fun onIcebreakerClicked(): Observable<MatchIcebreaker>

        fun editIcebreakerText(icebreaker: MatchIcebreaker)

        fun onKeyboardOpen(): Observable<Boolean>

        fun shrinkProfileInfo()

        fun expandProfileInfo()

        fun showDefaultMatchSnackBar(profile: NewProfile)

        fun showReadReceiptsSnackBar(profile: NewProfile)
    }
}
