/*
 * Turns the consent screen's click streams into actions: link clicks open the terms or privacy
 * page, and each consent button records the choice on the view, tells the privacy service, then
 * routes onward. All subscriptions are made in onViewAttached through subscribeUntilDetached, so
 * the view must be attached again to receive clicks after a detach. UI calls are wrapped in ui and
 * the service call in bg.
 */
package com.minevex.her.gdpr

import com.minevex.her.models.privacy.PrivacyService
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

/**
 * userIsLoggedIn is fixed when the presenter is built, so a login that happens later does not
 * change where a consent button leads.
 */
class GdprPresenter(
  private val privacyService: PrivacyService,
  private val userIsLoggedIn: Boolean,
  threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<GdprPresenter.View>(threadSpec) {
  override fun onViewAttached(view: View) {
    super.onViewAttached(view)

    subscribeUntilDetached(view.termsClicks()) {
      openTerms(view)
    }
    subscribeUntilDetached(view.privacyClicks()) {
      openPrivacy(view)
    }
    subscribeUntilDetached(view.imOutClicks()) {
      // The consent is written to the view first, and navigation follows on the same click, so the
      // choice is set before this screen is left.
      ui { view.setConsentResult(false) }
      // Both handlers are empty, so the result and any error from the service are ignored and
      // navigation never waits on it.
      bg { privacyService.allowTargeting(false).subscribe({ }, { }) }
      // Logged-in users go to the main screen and everyone else goes to login; the imIn branch
      // below makes the same choice.
      if (userIsLoggedIn) {
        openMainScreen(view)
      } else {
        openLogInScreen(view)
      }
    }
    subscribeUntilDetached(view.imInClicks()) {
      ui { view.setConsentResult(true) }
      bg { privacyService.allowTargeting(true).subscribe({ }, { }) }
      if (userIsLoggedIn) {
        openMainScreen(view)
      } else {
        openLogInScreen(view)
      }
    }
  }

  private fun openTerms(view: View) {
    ui { view.openTerms() }
  }

  private fun openPrivacy(view: View) {
    ui { view.openPrivacy() }
  }

  private fun openLogInScreen(view: View) {
    ui { view.openLogInScreen() }
  }

  private fun openMainScreen(view: View) {
    ui { view.openMainScreen() }
  }

  interface View : Presenter.View {
    fun onShowNextScreen(): Observable<Unit>
    fun privacyClicks(): Observable<Unit>
    fun termsClicks(): Observable<Unit>
    fun imInClicks(): Observable<Unit>
    fun imOutClicks(): Observable<Unit>
    fun openTerms()
    fun openPrivacy()
    fun openLogInScreen()
    fun openMainScreen()
    fun setConsentResult(consent: Boolean)
  }
}
