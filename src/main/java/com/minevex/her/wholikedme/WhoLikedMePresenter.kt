/*
 * Runs a list of profiles that liked the user, loaded one page at a time. While a view is
 * attached, it subscribes to the view's paging, refresh and click streams and to purchase results.
 * It loads pages inside bg and applies the results inside ui. The isLoaded and isLoading flags are
 * shared by every trigger and decide whether requestProfiles runs at all. Premium access, read
 * from the stored user, decides whether rows are blurred and list clicks are disabled.
 */
package com.minevex.her.wholikedme

import com.minevex.her.WhoLikedMe
import com.minevex.her.abtests.ABTestsService
import com.minevex.her.login.UserStorage
import com.minevex.her.models.notifications.UnreadNotificationCounter
import com.minevex.her.models.subscription.KnownPremiumFeatures
import com.minevex.her.models.wholikedme.WhoLikedMeProfile
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.premium.SubscriptionDomainService
import rx.Observable
import java.util.concurrent.TimeUnit

class WhoLikedMePresenter(
    private val whoLikedMeService: WhoLikedMe,
    private val premiumService: SubscriptionDomainService,
    internal val userStorage: UserStorage,
    private val abTestsService: ABTestsService,
    internal val unreadNotificationCounter: UnreadNotificationCounter,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<WhoLikedMePresenter.View>(threadSpec) {

    /**
     * Becomes true when a page past the first comes back empty. Each reload path clears it before
     * asking for offset 0; otherwise requestProfiles would return early.
     */
    private var isLoaded: Boolean = false
    /**
     * Set before a request and cleared when the service emits. A trigger that arrives meanwhile,
     * including a refresh, is dropped rather than queued.
     */
    private var isLoading: Boolean = false

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // The 300 ms debounce collapses a burst of paging requests into one request, for the last
        // offset emitted.
        view.requestProfiles()
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribeUntilDetached {
                // Resets the paginator
                if (it == 0) {
                    isLoaded = false
                }
                requestProfiles(view, it)
            }

        // Refresh is not debounced, but it is still dropped if a load is in flight.
        view.refresh()
            .subscribeUntilDetached {
                isLoaded = false
                requestProfiles(view, 0)
            }

        view.viewAllLikesClicks()
            .mergeWith(view.blurredProfilesClicks())
            .subscribeUntilDetached {
                ui { view.showPremiumScreen() }
            }

        listenForPurchaseEvent(view)
    }

    private fun listenForPurchaseEvent(view: View) {
        premiumService.purchaseResults()
            .filter { it }
            .subscribeUntilDetached {
                isLoaded = false
                requestProfiles(view, 0)
                uncoverProfiles(view)
            }
    }

    private fun requestProfiles(view: View, offset: Int) {
        if (isLoaded || isLoading) return
        isLoading = true

        if (offset == 0) {
            ui {
                view.setRefreshing(true)
                view.hideProfiles()
                view.hideEmptyProfilesList()
                view.hideErrorLoadingProfiles()
            }
        } else {
            ui { view.appendLoadingItem() }
        }

        bg {
            whoLikedMeService.profiles(offset)
                .doOnEach {
                    ui {
                        isLoading = false
                        view.removeLoadingItem()
                        view.setRefreshing(false)
                    }
                }
                .subscribe(
                    { profiles ->
                        ui {
                            // Access is re-read for each page, so a page loaded after the stored
                            // user changes reflects the new state.
                            val hasPremiumAccess = userStorage.retrieveUser()
                                .has(KnownPremiumFeatures.WHO_LIKED_YOU)
                            if (hasPremiumAccess) {
                                uncoverProfiles(view)
                            } else {
                                coverProfiles(view)
                            }
                            // An empty first page shows the empty state. An empty later page marks
                            // the end, and further paging requests are ignored.
                            if (profiles.isEmpty()) {
                                if (offset == 0) {
                                    view.displayEmptyState()
                                } else {
                                    isLoaded = true
                                }
                            } else {
                                // The first unreadLikes profiles of this page are flagged unread.
                                // For example, a count of 3 on a 10-profile page flags indexes 0
                                // to 2, and getOrNull skips indexes a shorter page lacks. The
                                // count is then zeroed, so later pages flag nothing.
                                for (i in 0 until unreadNotificationCounter.unreadLikes) {
                                    profiles.getOrNull(i)?.isUnread = true
                                }
                                profiles.forEach { it.isBlurred = !hasPremiumAccess }
                                view.updateList(profiles, offset)
                                view.displayProfiles()
                                unreadNotificationCounter.unreadLikes = 0
                            }
                        }
                    },
                    {
                        // isLoaded is left unchanged here, so a later refresh or page request can
                        // retry.
                        ui { view.displayErrorLoadingProfiles() }
                    }
                )
        }
    }

    internal fun uncoverProfiles(view: WhoLikedMePresenter.View) {
        ui {
            view.hideSeeAllLikesButton()
            view.enableListClicks()
        }
    }

    internal fun coverProfiles(view: WhoLikedMePresenter.View) {
        ui {
            view.disableListClicks()
            view.showSeeAllLikesButton()
            view.tryShowSeeAllYourLikesToolTip()
        }
    }

    /**
     * The Observable-returning methods are inputs the presenter subscribes to; the presenter calls
     * the other methods from inside ui.
     */
    interface View : Presenter.View {

        fun refresh(): Observable<Unit>

        fun requestProfiles(): Observable<Int>

        fun updateList(profiles: List<WhoLikedMeProfile>, offset: Int)

        fun displayProfiles()

        fun hideProfiles()

        fun setRefreshing(isRefreshing: Boolean)

        fun appendLoadingItem()

        fun showPremiumScreen()

        fun viewAllLikesClicks(): Observable<Unit>

        fun displayEmptyState()

        fun hideEmptyProfilesList()

        fun displayErrorLoadingProfiles()

        fun hideErrorLoadingProfiles()

        fun removeLoadingItem()

        fun blurredProfilesClicks(): Observable<Unit>

        fun hideSeeAllLikesButton()

        fun showSeeAllLikesButton()

        fun enableListClicks()

        fun disableListClicks()

        fun tryShowSeeAllYourLikesToolTip()
    }
}
