/*
 * Drives a community details screen: it gets a community either by id from CommunitiesService or
 * directly from the view, then renders banner, icon, title, tabs and membership controls and wires
 * the view's event streams to refresh, join, leave, post and tab actions. Service calls start
 * inside bg blocks, and each view call goes through a ui block. The id path only calls
 * view.reinit, while configureCommunity runs only for communities arriving on initsWithCommunity.
 * Listeners for the configured community live in communitySubscriptions, which is cleared before
 * each reconfiguration and on detach, so one set is bound at a time.
 */
package com.minevex.her.feed.communities

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.communities.CommunitiesService
import com.minevex.her.models.communities.Community
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * threadSpec goes to Presenter, whose bg and ui blocks this class uses for every service and view
 * call; it defaults to SameThreadSpec.
 */
class CommunityDetailsPresenter(private val communitiesService: CommunitiesService,
                                private val eventBus: EventBus,
                                private val userLocalRepository: UserLocalRepository,
                                threadSpec : ThreadSpec = SameThreadSpec())
    : Presenter<CommunityDetailsPresenter.View>(threadSpec) {

    /**
     * The tabs the screen can select; selectTab and the tabSelected handler each map a constant to
     * its own view call.
     */
    enum class CommunityDetailsTabs(val index : Int) {
        ABOUT(0),
        FEED(1)
    }

    /**
     * Holds only listeners bound by configureCommunity; the onViewAttached streams are not added
     * here, so clearing it leaves the init listeners running.
     */
    private val communitySubscriptions by lazy { CompositeSubscription() }

    override fun onViewAttached(view: CommunityDetailsPresenter.View) {
        super.onViewAttached(view)

        // Fetches by id in bg; success hands the community to view.reinit and any error calls
        // communityLoadError, so neither branch configures the screen here.
        view.initsWithCommunityId().subscribeUntilDetached { communityId ->
            bg {
                communitiesService.getById(communityId).subscribe({ community ->
                    reinit(view, community)
                }, { error ->
                    communityLoadError(view)
                })
            }
        }

        // listen to init
        view.initsWithCommunity().subscribeUntilDetached { community ->
            configureCommunity(view, community)
        }
    }

    override fun onViewDetached(view: CommunityDetailsPresenter.View) {
        super.onViewDetached(view)

        // clear() unsubscribes the per-community listeners but keeps the composite usable, so a
        // later attach and configure can add to it again.
        communitySubscriptions.clear()
    }

    private fun configureCommunity(view: CommunityDetailsPresenter.View, community: Community) {
        // Drops the previous community's listeners first; without this, two inits would bind two
        // join handlers and one click would send two join requests.
        unsubscribeCommunitySubscriptions()

        displayCommunityBanner(view, community.bannerUrl)
        displayCommunityIcon(view, community.iconUrl)
        displayCommunityTitle(view, community.name)
        configureTabs(view)

        // Membership controls are shown only when userCanUnsubscribe is true.
        if (community.userCanUnsubscribe) {
            displayMembership(view, community)
        } else {
            hideMembership(view)
        }

        hideLoading(view)

        // reset tab default
        if (community.member) {
            selectTab(view, CommunityDetailsTabs.FEED)
        } else {
            selectTab(view, CommunityDetailsTabs.ABOUT)
        }

        // myCommunity keeps the community as configured; the post handler reads its member flag,
        // which only changes once configureCommunity runs again with a new object.
        val subscriptions = communitySubscriptions
        val myCommunity = community

        // listen to refresh
        subscriptions.add(view.refreshes().subscribeUntilDetached { community ->
            reinit(view, community)
        })

        // listen for join community click
        subscriptions.add(view.joinCommunityClicks().subscribeUntilDetached { community ->
            requestJoinCommunity(view, community)
        })

        // listen for join community confirmed
        subscriptions.add(view.joinCommunityConfirmed().subscribeUntilDetached { community ->
            requestJoinCommunity(view, community)
        })

        // listen for leave community click
        subscriptions.add(view.leaveCommunity().subscribeUntilDetached {
            displayCommunityLeaveDialog(view, it)
        })

        // listen for leave community confirmed
        subscriptions.add(view.leaveCommunityConfirmed().subscribeUntilDetached { community ->
            requestLeaveCommunity(view, community)
        })

        // listen for tab selected
        subscriptions.add(view.tabSelected().subscribeUntilDetached { tab ->
            when (tab) {
                CommunityDetailsPresenter.CommunityDetailsTabs.ABOUT -> displayAboutPage(view)
                CommunityDetailsPresenter.CommunityDetailsTabs.FEED -> displayFeedPage(view)
            }
        })

        // listen for post to community click
        subscriptions.add(view.postToCommunityClicks().subscribeUntilDetached {
            // The incognito check wins: an incognito member gets the warning, not the composer.
            // Otherwise members open the composer and non-members get the join dialog. The user is
            // read again on each click.
            if (userLocalRepository.retrieveUser().incognito) {
                ui {
                    view.showIncognitoWarning()
                }
            }
            else if (myCommunity.member) {
                openComposer(view, myCommunity)
            } else {
                displayCommunityJoinDialog(view, myCommunity)
            }
        })

        // Swipe-to-refresh is on only while the app bar reports fully open, and off for any other
        // state.
        subscriptions.add(view.appbarFullyOpen().subscribeUntilDetached { isFullyOpen ->
            if (isFullyOpen) {
                enableSwipeToRefresh(view)
            } else {
                disableSwipeToRefresh(view)
            }
        })

        subscriptions.add(eventBus.observeUserEvents(Event.UserPostSubmitted::class)
                .subscribeUntilDetached {
                    // Only posts whose community id matches this one trigger a refresh, and the
                    // refresh passes the configured community, not the post's copy.
                    if (it.userPost.community.id == community.id) {
                        reinit(view, community)
                    }
                })

        // Reselecting the feed tab broadcasts a navigate-to-top event carrying this community.
        subscriptions.add(view.feedTabReselects()
                .subscribeUntilDetached { eventBus.send(Event.CommunityFeedNavigateTop(community)) })
    }

    private fun unsubscribeCommunitySubscriptions() {
        // Clears only when something is held, so the first configure does nothing here.
        if (communitySubscriptions.hasSubscriptions()) {
            communitySubscriptions.clear()
        }
    }

    /**
     * The methods that return Observable are inputs the presenter subscribes to. The rest are
     * outputs it calls, each wrapped in ui.
     */
    interface View : Presenter.View {
        fun refreshes() : Observable<Community>
        fun initsWithCommunity() : Observable<Community>
        fun initsWithCommunityId() : Observable<Int>
        fun joinCommunityClicks() : Observable<Community>
        fun joinCommunityConfirmed() : Observable<Community>
        fun leaveCommunity() : Observable<Community>
        fun leaveCommunityConfirmed() : Observable<Community>
        fun tabSelected() : Observable<CommunityDetailsTabs>
        fun postToCommunityClicks() : Observable<Unit>
        fun appbarFullyOpen() : Observable<Boolean>
        fun feedTabReselects() : Observable<Unit>

        fun reinit(community: Community) : Unit
        fun displayCommunityBanner(bannerUrl: String) : Unit
        fun displayCommunityIcon(iconUrl: String) : Unit
        fun displayCommunityTitle(title : String) : Unit
        fun configureTabs()
        fun displayAboutPage() : Unit
        fun displayFeedPage() : Unit
        fun selectAboutTab() : Unit
        fun selectFeedTab() : Unit
        fun displayMembership(community: Community) : Unit
        fun hideMembership() : Unit
        fun displayCommunityJoinDialog(community: Community) : Unit
        fun displayJoinProgress() : Unit
        fun displayCommunityJoinError() : Unit
        fun displayCommunityLeaveDialog(community: Community) : Unit
        fun displayLeaveProgress() : Unit
        fun displayCommunityLeaveError() : Unit
        fun notifyCommunityJoined(community: Community)
        fun notifyDirty()
        fun openComposer(community: Community)
        fun showIncognitoWarning()
        fun hideLoading() : Unit
        fun enableSwipeToRefresh() : Unit
        fun disableSwipeToRefresh() : Unit
        fun communityLoadError() : Unit
    }

    private fun communityLoadError(view: View) {
        // Called only when the id lookup fails.
        ui { view.communityLoadError() }
    }

    private fun requestLeaveCommunity(view: View, community: Community) {
        // Leave progress shows before the service call. On success the view is reinitialised with
        // the community returned by leave, then marked dirty. On failure it is reinitialised with
        // the community passed in and the leave error is shown, with no dirty notice.
        bg {
            displayLeaveProgress(view)
            communitiesService.leave(community).subscribe({ community ->
                reinit(view, community)
                notifyDirty(view)
            }, {error ->
                reinit(view, community)
                displayCommunityLeaveError(view)
            })
        }
    }

    private fun requestJoinCommunity(view: View, community: Community) {
        // Same shape as leave. On success, notifyCommunityJoined gets the community passed in, and
        // reinit gets joinedCommunity returned by join. Then the view is marked dirty. On failure
        // the passed-in community is restored and the join error shown.
        bg {
            displayJoinProgress(view)
            communitiesService.join(community).subscribe({ joinedCommunity ->
                notifyCommunityJoined(view, community)
                reinit(view, joinedCommunity)
                notifyDirty(view)
            }, {error ->
                reinit(view, community)
                displayCommunityJoinError(view)
            })
        }
    }

    private fun displayCommunityLeaveError(view: View) {
        ui { view.displayCommunityLeaveError() }
    }

    private fun displayLeaveProgress(view: View) {
        ui { view.displayLeaveProgress() }
    }

    private fun displayCommunityLeaveDialog(view: View, community: Community) {
        ui { view.displayCommunityLeaveDialog(community) }
    }

    private fun displayCommunityJoinError(view: View) {
        ui { view.displayCommunityJoinError() }
    }

    private fun displayJoinProgress(view: View) {
        ui { view.displayJoinProgress() }
    }

    private fun displayCommunityJoinDialog(view: View, community: Community) {
        ui { view.displayCommunityJoinDialog(community) }
    }

    private fun hideMembership(view: View) {
        ui { view.hideMembership() }
    }

    private fun displayMembership(view: View, community: Community) {
        ui { view.displayMembership(community) }
    }

    private fun displayFeedPage(view: View) {
        ui { view.displayFeedPage() }
    }

    private fun displayAboutPage(view: View) {
        ui { view.displayAboutPage() }
    }

    private fun configureTabs(view: CommunityDetailsPresenter.View) {
        ui { view.configureTabs() }
    }

    private fun displayCommunityTitle(view: CommunityDetailsPresenter.View, title: String) {
        ui { view.displayCommunityTitle(title) }
    }

    private fun displayCommunityIcon(view: CommunityDetailsPresenter.View, iconUrl: String) {
        ui { view.displayCommunityIcon(iconUrl) }
    }

    private fun displayCommunityBanner(view: CommunityDetailsPresenter.View, bannerUrl: String) {
        ui { view.displayCommunityBanner(bannerUrl) }
    }

    /**
     * Sends a community back to the view. Refreshes, post submissions and join or leave results
     * all use this path, not configureCommunity.
     */
    private fun reinit(view: CommunityDetailsPresenter.View, community: Community) {
        ui { view.reinit(community) }
    }

    private fun openComposer(v: View, community: Community) {
        ui { v.openComposer(community) }
    }

    private fun selectTab(view: View, tab: CommunityDetailsTabs) {
        // The when covers both enum constants, so each tab maps to exactly one select call.
        ui {
            when (tab) {
                CommunityDetailsTabs.ABOUT -> view.selectAboutTab()
                CommunityDetailsTabs.FEED -> view.selectFeedTab()
            }
        }
    }

    private fun hideLoading(v: CommunityDetailsPresenter.View) {
        ui { v.hideLoading() }
    }

    private fun enableSwipeToRefresh(v: CommunityDetailsPresenter.View) {
        ui { v.enableSwipeToRefresh() }
    }

    private fun disableSwipeToRefresh(v: CommunityDetailsPresenter.View) {
        ui { v.disableSwipeToRefresh() }
    }

    private fun notifyCommunityJoined(v: View, community: Community) {
        ui { v.notifyCommunityJoined(community) }
    }

    /**
     * Called only after a join or leave succeeds, never on failure or refresh.
     */
    private fun notifyDirty(v: View) {
        ui { v.notifyDirty() }
    }

}
