/*
 * Loads up to ten online profiles for a strip and shows or hides the strip. When the view
 * attaches, each refresh signal, plus one initial signal, starts a background request. Results are
 * trimmed and shown on the UI thread. Empty results or errors hide the view.
 */
package com.minevex.her.onlinenow

import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec

import rx.Observable

class OnlineNowStripPresenter(
    private val profileDomainService: ProfileDomainService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<OnlineNowStripPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun refreshes() : Observable<Unit>
        fun displayOnlineProfiles(profiles: List<NewProfile>)
        fun hide()
    }

    companion object {
        private const val MAX_ONLINE_PROFILES_TO_DISPLAY = 10
        private const val offset = 0
        private const val hash = ""
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // startWith(Unit) makes the first load happen on attach without waiting for a refresh.
        view.refreshes().startWith(Unit).subscribeUntilDetached {
            bg { requestOnlineProfiles(view) }
        }
    }

    fun requestOnlineProfiles(view: View) {
        val onlineProfilesObservable = profileDomainService.onlineProfilesV4(hash, offset, MAX_ONLINE_PROFILES_TO_DISPLAY)

        onlineProfilesObservable.subscribeUntilDetached({
            // The same limit is applied again here, so at most ten profiles from the pair's second
            // element reach the view, even if the service returns more.
            displayOnlineProfiles(view, it.second.take(MAX_ONLINE_PROFILES_TO_DISPLAY))

        }, {
            ui { view.hide() }
        })
    }

    private fun displayOnlineProfiles(view: View, profiles: List<NewProfile>) = ui {
        when {
            profiles.isEmpty() -> view.hide()
            profiles.isNotEmpty() -> {
                view.displayOnlineProfiles(profiles)
            }
        }
    }
}
