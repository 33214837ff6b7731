/*
 * Handles the share, block and report actions for one profile on screen. The view first pushes a
 * profile with a flag that decides whether the block/report container is hidden or shown. The
 * first push in an attach registers the click handlers, and later pushes only swap the profile
 * those handlers read. A confirmed report only sends analytics. A confirmed block calls the
 * reporting service and passes the returned request id to the report use case.
 */
package com.minevex.her.profile

import com.minevex.corecontracts.report.ReportUseCase
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.meet.ReportingService
import com.minevex.her.models.analytics.AnalyticsService
import com.minevex.her.models.analytics.EventBlockButtonClicked
import com.minevex.her.models.analytics.EventReportButtonClicked
import com.minevex.her.models.analytics.EventShareButtonClicked
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class ShareBlockPresenter(
        private val analyticsService: AnalyticsService,
        private val reportingService: ReportingService,
        private val userLocalRepository: UserLocalRepository,
        private val reportUseCase: ReportUseCase,
        threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<ShareBlockPresenter.View>(threadSpec) {

    /**
     * Read by the click handlers at click time, so they act on the latest pushed profile; the
     * handlers are registered only after this is first set.
     */
    lateinit var profile: NewProfile

    private var listeningToClicks = false

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // Reset on each attach so the handlers are registered again for the new view.
        listeningToClicks = false
        subscribeUntilDetached(view.onInitWithProfile()) { (profileParam, showReportSection) ->
            profile = profileParam
            when (showReportSection) {
                true -> ui { view.hideBlockReportContainer() }
                false -> ui { view.showBlockReportContainer() }
            }


            // Clicks are handled only once a profile is set. Handlers are added once per attach.
            if (!listeningToClicks) {
                listeningToClicks = true
                listenToClicks(view)
            }
        }
    }

    private fun listenToClicks(view: View) {
        subscribeUntilDetached(view.onShareClicked()) {
            analyticsService.sendEvent(EventShareButtonClicked())
            ui {
                // The locally stored user's profile id is compared with the shown profile's id to
                // tell the view whether this is the user's own profile.
                val myProfile = userLocalRepository.retrieveUser().profile
                view.shareProfile(profile, myProfile.id == profile.id)
            }
        }

        subscribeUntilDetached(view.onBlockClicked()) {
            analyticsService.sendEvent(EventBlockButtonClicked())
            ui { view.displayBlockDialog(profile) }
        }

        subscribeUntilDetached(view.onReportClicked()) {
            ui { view.displayReportDialog(profile) }
        }

        // Only an analytics event with the chosen reason is sent; this presenter makes no report
        // request.
        subscribeUntilDetached(view.onReportConfirmed()) { reportReason ->
            analyticsService.sendEvent(EventReportButtonClicked(reason = reportReason))
        }

        // The block request uses the profile's stub; an error ends this subscription, so later
        // block confirmations in this attach go unhandled.
        subscribeUntilDetached(view.onBlockConfirmed().flatMap { reportingService.blockProfile(profile.stub) },
                onNext = { request -> reportUseCase.notifyNewReport(request.id)},
                onError = {
                    view.displayError(it.message)
                    it.printStackTrace()
                }
        )


    }

    interface View : Presenter.View {
        fun onShareClicked(): Observable<Unit>
        fun onReportClicked(): Observable<Unit>
        fun onBlockClicked(): Observable<Unit>

        fun displayReportDialog(profile: NewProfile)
        fun displayBlockDialog(profile: NewProfile)
        fun displayError(errorMessage: String?)

        fun onReportConfirmed(): Observable<String>
        fun onBlockConfirmed(): Observable<Unit>
        fun onInitWithProfile(): Observable<Pair<NewProfile, Boolean>>
        fun shareProfile(profile: NewProfile, isMyOwnProfile: Boolean)
        fun hideBlockReportContainer()
        fun showBlockReportContainer()
    }

}
