/*
 * Runs an onboarding dialog: nothing is wired until the view signals it is ready, then its buttons
 * are tied to page changes, marking onboarding as seen, dismissing and possibly opening a
 * community picker. The "check em out" button first gets a handler that only marks and dismisses.
 * The subscribed communities are fetched in the background, and that handler is then replaced on
 * the UI thread. Every subscription lasts until the view detaches.
 */
package com.minevex.her.feed.onboarding

import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class OnBoardingDialogViewPresenter(
    private val storedVariables: StoredVariables,
    threadSpec: ThreadSpec = SameThreadSpec(),
    private val communitiesService: CommunitiesService
): Presenter<OnBoardingDialogViewPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        subscribeUntilDetached(view.onDialogReady()) {
            // The subscription is kept in sub so it can be cancelled later; a tap before the
            // communities arrive never opens the picker.
            val sub = subscribeUntilDetached(view.onCheckEmOut()) {
                storedVariables.markSeenCommunitiesOnboarding()
                dismissDialog(view)
            }
            bg {
                subscribeUntilDetached(communitiesService.subscribed()) { communityList ->
                    ui {
                        // Once the subscribed communities are known, replace the plain handler
                        // with one that also opens the picker for users with few communities
                        if (!sub.isUnsubscribed) {
                            // Without this, one tap would run both handlers, marking and
                            // dismissing twice.
                            sub.unsubscribe()
                        }
                        subscribeUntilDetached(view.onCheckEmOut()) {
                            storedVariables.markSeenCommunitiesOnboarding()
                            dismissDialog(view)
                            // With 0 to 2 communities the picker opens after dismissing; with 3 or
                            // more only the dismiss happens.
                            if (communityList.size < 3) openOnBoardingCommunityPicker(view)
                        }
                    }
                }
            }
            view.updateEmojisDescriptionLine()
            subscribeUntilDetached(view.onWhatsNew()) {
                moveToPage(view, 1)
            }
            subscribeUntilDetached(view.onAnythingElse()) {
                moveToPage(view, 2)
            }
        }
    }

    /**
     * Page changes, dismissal and opening the picker all go through ui, whatever thread the event
     * arrived on.
     */
    private fun moveToPage(view: View, page: Int) {
        ui { view.moveToPage(page) }
    }

    private fun dismissDialog(view: View) {
        ui { view.dismissDialog()}
    }
    private fun openOnBoardingCommunityPicker(view: View) {
        ui { view.openOnBoardingCommunityPicker()}
    }

    /**
     * The view supplies four event streams that the presenter subscribes to, plus four commands
     * the presenter calls.
     */
    interface View : Presenter.View {
        fun onDialogReady() : Observable<Unit>
        fun onCheckEmOut() : Observable<Unit>
        fun onWhatsNew() : Observable<Unit>
        fun onAnythingElse() : Observable<Unit>
        fun dismissDialog()
        fun moveToPage(page: Int)
        fun updateEmojisDescriptionLine()
        fun openOnBoardingCommunityPicker()
    }
}
