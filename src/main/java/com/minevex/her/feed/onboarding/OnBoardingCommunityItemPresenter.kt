/*
 * Drives one onboarding community card, from showing the community through joining it. Once the
 * view emits a community, the presenter shows it and starts listening for interest taps. Each tap
 * swaps the interested button for a progress state and calls `communitiesService.join` inside
 * `bg`. On success it shows the joined state and sends an `OnboardingCommunityJoined` event. On
 * failure it restores the button and shows an error.
 */
package com.minevex.her.feed.onboarding

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.communities.Community
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class OnBoardingCommunityItemPresenter(
        private val communitiesService: CommunitiesService,
        private val eventBus: EventBus,
        threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<OnBoardingCommunityItemPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        onViewAttachedWhenCommunityLoaded(view)
    }

    private fun onViewAttachedWhenCommunityLoaded(view: View) {
        // Interest taps are only subscribed inside this callback, so taps are handled only after a
        // community has arrived, and each join uses that community.
        subscribeUntilDetached(view.initsWith()) {
            community ->
            displayCommunityData(view, community)
            onViewAttachedWhenUserInterested(view, community)
        }
    }

    private fun onViewAttachedWhenUserInterested(view: OnBoardingCommunityItemPresenter.View, community: Community) {
        subscribeUntilDetached(view.userInterested()) {
            // The interested button stays hidden while the join runs, and only the failure branch
            // shows it again.
            hideInterestedButton(view)
            showJoiningProgress(view)
            onViewAttachedWhenJoiningStarted(view, community)
        }
    }

    private fun onViewAttachedWhenJoiningStarted(view: OnBoardingCommunityItemPresenter.View, community: Community) {
        bg {
            communitiesService.join(community).subscribe(
                    {
                        // Success path: the card is marked joined and its controls updated before
                        // the event is sent on the bus.
                        markJoined(view)
                        hideJoiningProgress(view)
                        showYouAreInButton(view)
                        eventBus.send(Event.OnboardingCommunityJoined(community))
                    },
                    {
                        // Failure path undoes the two steps taken on tap, so the user can tap
                        // again through the same `userInterested` subscription.
                        hideJoiningProgress(view)
                        showInterestedButton(view)
                        showJoinCommunityError(view)
                    }
            )
        }
    }

    private fun displayCommunityData(view: View, community: Community) {
        // Each helper below wraps exactly one View call in `ui`, and the join callbacks update the
        // view only through these helpers.
        ui { view.displayCommunityData(community) }
    }

    private fun hideInterestedButton(view: OnBoardingCommunityItemPresenter.View) {
        ui { view.hideInterestedButton() }
    }

    private fun showJoiningProgress(view: OnBoardingCommunityItemPresenter.View) {
        ui { view.showJoiningProgress() }
    }

    private fun hideJoiningProgress(view: OnBoardingCommunityItemPresenter.View) {
        ui { view.hideJoiningProgress() }
    }

    private fun showInterestedButton(view: OnBoardingCommunityItemPresenter.View) {
        ui { view.showInterestedButton() }
    }

    private fun showJoinCommunityError(view: OnBoardingCommunityItemPresenter.View) {
        ui { view.showJoinCommunityError() }
    }

    private fun showYouAreInButton(view: OnBoardingCommunityItemPresenter.View) {
        ui { view.showYouAreInButton() }
    }

    private fun markJoined(view: OnBoardingCommunityItemPresenter.View) {
        ui { view.markJoined() }
    }

    /**
     * `initsWith` and `userInterested` are the view's inputs to the presenter, and every other
     * method is an output the presenter calls.
     */
    interface View : Presenter.View {
        fun initsWith(): Observable<Community>
        fun userInterested(): Observable<Unit>
        fun displayCommunityData(community: Community)
        fun hideInterestedButton()
        fun showJoiningProgress()
        fun hideJoiningProgress()
        fun showInterestedButton()
        fun showJoinCommunityError()
        fun showYouAreInButton()
        fun markJoined()
    }
}
