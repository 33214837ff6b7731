/*
 * Drives a screen where the user picks a Facebook event and publishes it. When the view attaches,
 * the presenter subscribes to each of the view's input streams and answers every emission by
 * issuing view commands. A token check leads to either an events request or a login, and event
 * pages come back through facebookEventsResponses to be shown, appended or replaced by an empty or
 * error state. Publishing runs the loading commands inside ui, then posts through
 * EventsDomainService inside bg, then reports the outcome.
 */
package com.minevex.her.events

import com.minevex.her.models.events.FacebookEvent
import com.minevex.her.models.events.PublishFacebookEventRequest
import com.minevex.her.models.events.PublishFacebookEventResponse
import com.minevex.her.models.facebook.FacebookLoginResult
import com.minevex.her.models.facebook.FacebookRequestEventsResponse
import com.minevex.her.models.facebook.TokenStatus
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * threadSpec is passed straight to Presenter, and SameThreadSpec is used when the caller gives
 * none.
 */
class FacebookEventPickerPresenter(
        private val eventsDomainService: EventsDomainService,
        threadSpec: ThreadSpec = SameThreadSpec()) : Presenter<FacebookEventPickerPresenter.View>(threadSpec) {

    /**
     * Methods returning Observable are inputs the presenter listens to, and the rest are commands
     * it sends back to the view.
     */
    interface View : Presenter.View {
        fun tokenStatus(): Observable<TokenStatus>

        fun loginResult(): Observable<FacebookLoginResult>

        fun facebookEventsResponses(): Observable<FacebookRequestEventsResponse>

        fun retryRetrieveFacebookEvents(): Observable<Unit>

        fun retryFacebookLogin(): Observable<Unit>

        fun eventSelect(): Observable<FacebookEvent>

        fun eventPublish(): Observable<PublishFacebookEventRequest>

        fun requestNextEventsPage(): Observable<Unit>

        fun hideAllErrorMessages()

        fun showLoading()

        fun hideLoading()

        fun requestFacebookEvents()

        fun initiateFacebookLogin()

        fun hideEventsGrid()

        fun showEventsGrid()

        fun appendEvents(events: List<FacebookEvent>)

        fun displayEventsFirstPage(events: List<FacebookEvent>)

        fun appendMoreEventsAvailable()

        fun removeMoreEventsAvailable()

        fun displayLoginCancelled()

        fun displayLoginError()

        fun displayRequestEventsEmpty()

        fun displayRequestEventsError()

        fun displaySelectedEventName(eventName: String)

        fun eventPublished()

        fun eventPublishError(errorMessage: String)

        fun clearTitleAndMenus()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Both Invalid and MissingEventsPermission lead to a fresh login, and only Valid goes on
        // to fetch events.
        view.tokenStatus().subscribeUntilDetached { status ->
            when (status) {
                is TokenStatus.Valid -> requestEvents(view)
                is TokenStatus.Invalid -> doFacebookLogin(view)
                is TokenStatus.MissingEventsPermission -> doFacebookLogin(view)
            }
        }

        // LoginSuccess makes no view call here, so a successful login by itself does not request
        // events in this presenter.
        view.loginResult().subscribeUntilDetached { result ->
            when (result) {
                is FacebookLoginResult.LoginSuccess -> Unit
                is FacebookLoginResult.LoginCancelled -> showLoginCancelled(view)
                is FacebookLoginResult.LoginError -> showLoginError(view)
            }
        }

        // SuccessFirstPage replaces the grid contents while Success appends to them, and Empty and
        // Error are matched as single values rather than by type.
        view.facebookEventsResponses().subscribeUntilDetached { eventsResponse ->
            when (eventsResponse) {
                is FacebookRequestEventsResponse.SuccessFirstPage -> showEventsFirstPage(view, eventsResponse.events, eventsResponse.hasMore)
                is FacebookRequestEventsResponse.Success -> showEvents(view, eventsResponse.events, eventsResponse.hasMore)
                FacebookRequestEventsResponse.Empty -> showRequestEventsEmpty(view)
                FacebookRequestEventsResponse.Error -> showRequestEventsError(view)
            }
        }

        view.retryRetrieveFacebookEvents().subscribeUntilDetached {
            requestEvents(view)
        }

        view.retryFacebookLogin().subscribeUntilDetached {
            doFacebookLogin(view)
        }

        view.eventSelect().subscribeUntilDetached { event ->
            displaySelectedEventName(view, event)
        }

        view.eventPublish().subscribeUntilDetached { request ->
            publishEvent(view, request)
        }

        view.requestNextEventsPage().subscribeUntilDetached {
            requestNextEventsPage(view)
        }
    }

    /**
     * A full reload hides the errors and the grid and shows loading before asking the view to
     * fetch, and the result arrives later through facebookEventsResponses.
     */
    private fun requestEvents(view: View) = ui {
        view.hideAllErrorMessages()
        view.hideEventsGrid()
        view.showLoading()
        view.requestFacebookEvents()
    }

    /**
     * Unlike requestEvents, this leaves the grid and its current events visible and shows no
     * loading while the next page is fetched.
     */
    private fun requestNextEventsPage(view: View) = ui {
        view.requestFacebookEvents()
    }

    /**
     * Loading is hidden because the outcome arrives through loginResult, not through an events
     * response.
     */
    private fun doFacebookLogin(view: View) = ui {
        view.hideLoading()
        view.hideEventsGrid()
        view.hideAllErrorMessages()
        view.initiateFacebookLogin()
    }

    private fun showLoginCancelled(view: View) = ui {
        view.hideLoading()
        view.hideAllErrorMessages()
        view.hideEventsGrid()
        view.displayLoginCancelled()
    }

    private fun showLoginError(view: View) = ui {
        view.hideLoading()
        view.hideAllErrorMessages()
        view.hideEventsGrid()
        view.displayLoginError()
    }

    private fun showRequestEventsError(view: View) = ui {
        view.hideLoading()
        view.hideAllErrorMessages()
        view.hideEventsGrid()
        view.displayRequestEventsError()
    }

    private fun showRequestEventsEmpty(view: View) = ui {
        view.hideLoading()
        view.hideAllErrorMessages()
        view.hideEventsGrid()
        view.displayRequestEventsEmpty()
    }

    private fun showEventsFirstPage(
            view: View,
            events: List<FacebookEvent>,
            hasMore: Boolean) = ui {
        view.hideLoading()
        view.hideAllErrorMessages()
        view.showEventsGrid()
        view.displayEventsFirstPage(events)
        // The marker is removed before it is re-added so that only one exists and it sits after
        // the newly shown events; for example, when a second page arrives with hasMore true, the
        // old marker is dropped and a new one is placed after those events.
        if (hasMore) {
            view.removeMoreEventsAvailable()
            view.appendMoreEventsAvailable()
        } else {
            view.removeMoreEventsAvailable()
        }
        view.clearTitleAndMenus()
    }

    private fun showEvents(
            view: View,
            events: List<FacebookEvent>,
            hasMore: Boolean) = ui {
        view.hideLoading()
        view.hideAllErrorMessages()
        view.showEventsGrid()
        view.appendEvents(events)
        // Same marker handling as the first page, applied after the new events have been appended.
        if (hasMore) {
            view.removeMoreEventsAvailable()
            view.appendMoreEventsAvailable()
        } else {
            view.removeMoreEventsAvailable()
        }
        view.clearTitleAndMenus()
    }

    private fun displaySelectedEventName(view: View, event: FacebookEvent) = ui {
        view.displaySelectedEventName(event.name)
    }

    /**
     * The grid is hidden and loading is shown inside ui before the post starts inside bg, and each
     * result callback goes back through ui via eventPublished or eventPublishError.
     */
    private fun publishEvent(view: View, eventRequest: PublishFacebookEventRequest) {
        ui {
            view.hideAllErrorMessages()
            view.hideEventsGrid()
            view.showLoading()
        }

        bg {
            eventsDomainService.postFacebookEvent(eventRequest.token, eventRequest.event).subscribe(
                    { response ->
                        when (response) {
                            is PublishFacebookEventResponse.Success -> eventPublished(view)
                            is PublishFacebookEventResponse.Error -> eventPublishError(view, response.message)
                        }
                    },
                    { _ ->
                        eventPublishError(view)
                    }
            )
        }
    }

    internal fun eventPublished(view: View) = ui {
        view.eventPublished()
    }

    /**
     * After reporting the error, events are requested again, and showEventsFirstPage or showEvents
     * then hides the loading and shows the grid that publishEvent had hidden.
     */
    internal fun eventPublishError(view: View, errorMessage: String = "") = ui {
        view.eventPublishError(errorMessage)
        view.requestFacebookEvents()
    }

}
