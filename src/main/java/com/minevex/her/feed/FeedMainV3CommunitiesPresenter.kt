/*
 * Drives a communities screen by turning the view's requests into calls back into the view. Once
 * the view reports communities are available, the presenter listens for selection, join and
 * suggest requests. A join first hides the button and shows progress, then calls
 * CommunitiesService.join inside bg. On success it hides progress, moves the community to the
 * joined list and announces the join. On failure it hides progress and offers a retry button.
 * OnboardingCommunityJoined events from the EventBus also move that community to the joined list,
 * and every view update goes through a private helper wrapped in ui.
 */
package com.minevex.her.feed

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.communities.Community
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class FeedMainV3CommunitiesPresenter(private val communities: CommunitiesService,
    private val eventBus: EventBus, threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FeedMainV3CommunitiesPresenter.View>(threadSpec) {

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)

    // Selection, join and suggest streams are subscribed only after communitiesAvailable emits,
    // and subscribed again on each further emission.
    view.communitiesAvailable().subscribeUntilDetached {
      view.communitySelected().subscribeUntilDetached {
        displayCommunityDetails(view, it)
      }

      // Button and progress changes come before the join call, so the request shows as under way
      // before any result arrives.
      view.joinCommunity().subscribeUntilDetached { community ->
        hideJoinCommunityButton(view, community)
        displayJoinCommunityProgress(view, community)

        bg {
          communities.join(community).subscribe({
            hideJoinCommunityProgress(view, community)
            moveToJoinedList(view, community)
            notifyCommunityJoined(view, community)
          }, {
            hideJoinCommunityProgress(view, community)
            displayRetryJoinCommunityButton(view, community)
          })
        }
      }

      view.suggestCommunity().subscribeUntilDetached {
        openSuggestCommunity(view)
      }
    }

    // This subscription does not wait for communitiesAvailable, so onboarding joins reach the
    // joined list even before communities are available.
    eventBus.observeUserEvents(Event.OnboardingCommunityJoined::class).subscribeUntilDetached {
      moveToJoinedList(view, it.community)
    }
  }

  private fun displayCommunityDetails(view: View, community: Community) = ui {
    view.displayCommunityDetails(community)
  }

  private fun hideJoinCommunityButton(view: View, community: Community) = ui {
    view.hideJoinCommunityButton(community)
  }

  private fun displayJoinCommunityProgress(view: View, community: Community) = ui {
    view.displayJoinCommunityProgress(community)
  }

  private fun hideJoinCommunityProgress(view: View, community: Community) = ui {
    view.hideJoinCommunityProgress(community)
  }

  private fun displayRetryJoinCommunityButton(view: View, community: Community) = ui {
    view.displayRetryJoinCommunityButton(community)
  }

  private fun moveToJoinedList(view: View, community: Community) = ui {
    view.moveToJoinedList(community)
  }

  private fun notifyCommunityJoined(view: View, community: Community) = ui {
    view.notifyCommunityJoined(community)
  }

  private fun openSuggestCommunity(view: View) = ui {
    view.openSuggestCommunity()
  }

  interface View : Presenter.View {
    fun communitiesAvailable(): Observable<Unit>

    fun communitySelected(): Observable<Community>

    fun joinCommunity(): Observable<Community>

    fun suggestCommunity(): Observable<Unit>

    fun displayCommunityDetails(community: Community)

    fun hideJoinCommunityButton(community: Community)

    fun displayJoinCommunityProgress(community: Community)

    fun hideJoinCommunityProgress(community: Community)

    fun displayRetryJoinCommunityButton(community: Community)

    fun moveToJoinedList(community: Community)

    fun notifyCommunityJoined(community: Community)

    fun openSuggestCommunity()
  }
}
