/*
 * Loads communities from the service, choosing all or subscribed ones by the list type fixed at
 * construction, and moves the view between loading, list and error states. When the view attaches
 * it loads once, then loads again whenever the view's retry or refresh stream emits; both
 * subscriptions end when the view detaches. Every load starts by hiding the list and the error and
 * showing loading. A success reveals and fills the list, while a failure hides the list and shows
 * the error.
 */
package com.minevex.her.feed.communities

import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.communities.Community
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class CommunityPickerPresenter(
    private val communitiesService: CommunitiesService,
    private val communitiesListType: CommunitiesListType,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<CommunityPickerPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun showLoading()
        fun hideLoading()
        fun displayCommunities(communities: List<Community>)
        fun hideCommunitiesList()
        fun showCommunitiesList()
        fun showLoadingCommunitiesError()
        fun hideLoadingCommunitiesError()
        fun retryLoadingTheCommunities(): Observable<Unit>
        fun refresh(): Observable<Unit>
    }

    /**
     * The first load starts before the retry and refresh subscriptions exist, so each later
     * emission from either stream starts a new load through the same path.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        tryToLoadTheCommunities(view)
        subscribeUntilDetached(view.retryLoadingTheCommunities()) {
            tryToLoadTheCommunities(view)
        }
        subscribeUntilDetached(view.refresh()) {
            tryToLoadTheCommunities(view)
        }
    }

    private fun tryToLoadTheCommunities(view: View) {
        showLoading(view)

        bg {
            // The `when` is used as a value over the enum, so it must cover every list type, and
            // adding a type needs a branch here.
            when (communitiesListType) {
                CommunitiesListType.ALL -> communitiesService.all()
                CommunitiesListType.SUBSCRIBED -> communitiesService.subscribed()
            }.subscribe({
                hideLoading(view)
                hideLoadingCommunitiesError(view)
                showCommunitiesList(view)
                displayCommunities(view, it)
            }, {
                hideLoading(view)
                hideCommunitiesList(view)
                showLoadingCommunitiesError(view)
            })
        }
    }

    /**
     * The list and the error are hidden before the spinner shows, so a retry after a failure never
     * shows the old error beside the spinner.
     */
    private fun showLoading(view: View) = ui {
        hideCommunitiesList(view)
        hideLoadingCommunitiesError(view)
        view.showLoading()
    }

    private fun hideLoading(view: View) = ui {
        view.hideLoading()
    }

    private fun showCommunitiesList(view: View) = ui {
        view.showCommunitiesList()
    }

    private fun hideCommunitiesList(view: View) = ui {
        view.hideCommunitiesList()
    }

    private fun displayCommunities(view: View, communities: List<Community>) = ui {
        view.displayCommunities(communities)
    }

    private fun showLoadingCommunitiesError(view: View) = ui {
        view.showLoadingCommunitiesError()
    }

    private fun hideLoadingCommunitiesError(view: View) = ui {
        view.hideLoadingCommunitiesError()
    }
}
