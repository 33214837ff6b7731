/*
 * Drives a profile's events screen: it waits for the view to supply a profile id, loads the first
 * page of events from the domain service on a background thread, and hands the view the events
 * split into past and upcoming. Further view streams request more pages, which are appended using
 * the current count as offset, reload the first page on refresh, or open a tapped event. The
 * profileId and events fields are state shared by these streams, so paging and refresh depend on
 * an id having arrived first. Every subscription is tied to the attached view through
 * subscribeUntilDetached.
 */
package com.minevex.her.profile

import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.profiles.ProfileEvent
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class ProfileEventsPresenter(
    private val profileDomainService: ProfileDomainService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ProfileEventsPresenter.View>(threadSpec) {

    var profileId: Long? = null
    /**
     * Accumulated list of loaded events; the first load and each refresh replace it, while paging
     * appends to it.
     */
    var events: List<ProfileEvent>? = null
    /**
     * Both filters compare startsAt against the current time in whole seconds with strict
     * inequalities, so at 5000 ms (5 s) an event with startsAt 5 is in neither list.
     */
    private fun pastEvents() = events?.filter { it.startsAt < System.currentTimeMillis() / 1000 }
    private fun upcomingEvents() = events?.filter { it.startsAt > System.currentTimeMillis() / 1000 }

    interface View : Presenter.View {
        fun displayError(errorMessage: String?)
        fun initWithProfileId(): Observable<Long>
        fun renderEvents(pastEvents: List<ProfileEvent>?, upcomingEvents: List<ProfileEvent>?)
        fun onEventItemClicked(): Observable<ProfileEvent>
        fun goToEvent(event: ProfileEvent)
        fun showGeneralLoader()
        fun hideGeneralLoader()
        fun loadMoreEvents(): Observable<Unit>
        fun isLoaded()
        fun showEventsRecyclerView()
        fun hideEventsRecyclerView()
        fun onRefreshCalled(): Observable<Unit>
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Each id emitted by the view replaces profileId and starts a fresh first-page load with
        // the general loader shown.
        subscribeUntilDetached(view.initWithProfileId()) { profileId ->
            this.profileId = profileId

            ui {
                view.showGeneralLoader()
            }

            bg {
                profileDomainService.profileEventsById(profileId)
                    .subscribe(
                        { events ->
                            this.events = events
                            ui {
                                view.hideGeneralLoader()
                                view.showEventsRecyclerView()
                                view.renderEvents(pastEvents(), upcomingEvents())
                            }
                        },
                        {
                            ui {
                                view.hideGeneralLoader()
                                view.displayError(it.message)
                            }
                        }
                    )
            }
        }

        subscribeUntilDetached(view.onEventItemClicked()) { event ->
            ui {
                view.goToEvent(event)
            }
        }

        subscribeUntilDetached(view.loadMoreEvents()) {
            profileId?.let { profileId ->
                bg {
                    // Offset is the number of events already held, e.g. 20 loaded events request
                    // from offset 20; with no events yet it is null.
                    profileDomainService.profileEventsById(
                        profileId = profileId,
                        offset = events?.size
                    ).subscribe(
                        {
                            if (it.isNotEmpty()) {
                                val newEvents = (events ?: emptyList()) + it
                                events = newEvents
                                ui {
                                    view.renderEvents(pastEvents(), upcomingEvents())
                                }
                            } else {
                                // An empty page signals the end of the list, so the view is told
                                // loading is finished.
                                ui {
                                    view.isLoaded()
                                    view.hideGeneralLoader()
                                }
                            }
                        },
                        {
                            ui {
                                view.hideGeneralLoader()
                                view.displayError(it.message)
                                view.isLoaded()
                            }
                        }
                    )
                }
            } ?: run {
                // Paging requested before any profile id arrived shows an error with a null
                // message.
                ui {
                    view.hideGeneralLoader()
                    view.displayError(null)
                }
            }
        }

        subscribeUntilDetached(view.onRefreshCalled()) {
            // Refresh without a profile id does nothing; otherwise it reloads the first page and
            // replaces the held events.
            profileId?.let { profileId ->
                ui {
                    view.showGeneralLoader()
                }

                bg {
                    profileDomainService.profileEventsById(profileId)
                        .subscribe(
                            { events ->
                                this.events = events
                                ui {
                                    view.hideGeneralLoader()
                                    view.showEventsRecyclerView()
                                    view.renderEvents(pastEvents(), upcomingEvents())
                                }
                            },
                            {
                                ui {
                                    view.hideGeneralLoader()
                                    view.displayError(it.message)
                                }
                            }
                        )
                }
            }
        }
    }
}
