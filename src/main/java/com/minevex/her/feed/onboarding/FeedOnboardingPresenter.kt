/*
 * Runs the community onboarding screen: on attach it loads the communities the user has not
 * subscribed to into the view, then reacts to the view's click streams. A community click joins or
 * leaves in the background, continue stores the seen flag and moves on, and retry loads the list
 * again. Every subscription goes through subscribeUntilDetached, so each one is tied to the
 * attached view.
 */
package com.minevex.her.feed.onboarding

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.communities.OnboardingCommunityItem
import com.minevex.her.models.storedvariables.StoredVariables
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class FeedOnboardingPresenter(
  private val communities: CommunitiesService,
  private val storedVariables: StoredVariables,
  private val eventBus: EventBus,
  threadSpec: ThreadSpec
) : Presenter<FeedOnboardingPresenter.View>(threadSpec) {

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)

    loadCommunitiesList(view)

    subscribeUntilDetached(view.onCommunityClicked()) { item ->
      bg {
        // item.joined is the state the user wants: true joins the community and sends
        // OnboardingCommunityJoined with the result, while false leaves it and sends no event.
        if (item.joined) {
          communities.join(item.community)
            .subscribe({ eventBus.send(Event.OnboardingCommunityJoined(it)) }, {})
        } else {
          communities.leave(item.community)
            .subscribe({}, {})
        }
      }
    }

    // The seen flag and the completion event are handled before the view moves on to the
    // guidelines.
    subscribeUntilDetached(view.onContinueClicked()) {
      storedVariables.markSeenCommunitiesOnboarding()
      eventBus.send(Event.OnboardingFeedCompleted)
      view.continueToGuidelines()
    }

    subscribeUntilDetached(view.onRetryClicked()) { loadCommunitiesList(view) }
  }

  private fun loadCommunitiesList(view: View) {
    view.showLoading(true)
    // doOnEach hides the spinner on every notification, so it clears on success and on error
    // alike. Each retry adds another subscription through this call.
    subscribeUntilDetached(communities.unsubscribed()
      .subscribeOn(Schedulers.io())
      .doOnEach { ui { view.showLoading(false) } }, onNext = {
      ui {
        view.showError(false)
        // Every community is listed as not joined, so the first click on an item means join.
        view.showCommunities(it.map { OnboardingCommunityItem(community = it, joined = false) })
      }
    }, onError = {
      it.printStackTrace()
      ui { view.showError(true) }
    })
  }

  interface View : Presenter.View {
    fun showLoading(show: Boolean)
    fun onCommunityClicked(): Observable<OnboardingCommunityItem>
    fun onContinueClicked(): Observable<Unit>
    fun showError(show: Boolean)
    fun onRetryClicked(): Observable<Unit>
    fun showCommunities(communities: List<OnboardingCommunityItem>)
    fun continueToGuidelines()
  }
}
