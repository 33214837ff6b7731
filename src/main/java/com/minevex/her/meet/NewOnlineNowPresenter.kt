/*
 * Drives an online-now profile list: the view emits page requests and swipe events, and the
 * presenter turns them into calls on profileDomainService, doing service work inside bg and view
 * updates inside ui. Pages are merged into a presenter-held profile list, and the pagination
 * cursor is replaced by the one returned with each page. A left swipe skips a profile and a right
 * swipe likes it; once the call succeeds, the profile is dropped from both the list and the
 * adapter. All view streams are subscribed in onViewAttached through subscribeUntilDetached.
 */
package com.minevex.her.meet

import com.minevex.her.HerApiException
import com.minevex.her.Pagination
import com.minevex.her.models.analytics.FbEventsService
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.getCommonalitiesTrackingSet
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import java.util.logging.Logger
import rx.Observable

class NewOnlineNowPresenter(
  private val fbEventsService: FbEventsService,
  private val profileDomainService: ProfileDomainService,
  threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<NewOnlineNowPresenter.View>(threadSpec) {

  /**
   * Cursor for the next request. A refresh resets it to EMPTY, and each successful page replaces
   * it with the first element of the response.
   */
  private var pagination = Pagination.EMPTY
  /**
   * Holds the profiles shown so far. It is reassigned to a new list rather than mutated: appending
   * a page of 3 to 5 profiles gives 8, and each successful swipe removes one.
   */
  private var profiles: List<NewProfile> = listOf()

  interface View : Presenter.View {
    fun requestProfiles(): Observable<Boolean>
    fun profileSwipedLeft(): Observable<NewProfile>
    fun profileSwipedRight(): Observable<NewProfile>
    fun updateAdapter(profiles: List<NewProfile>)
    fun userDoesNotHaveProfilePictures(): Observable<Unit>
    fun isOnlineNowViewEmpty(): Boolean
    fun showGeneralLoader()
    fun hideGeneralLoader()
    fun showOnlineNowView()
    fun hideOnlineNowView()
    fun displayErrorScreen()
    fun hideErrorScreen()
    fun displayEmptyProfiles()
    fun hideEmptyProfiles()
    fun removeProfileFromAdapter(profile: NewProfile)
    fun displayMatchDialog(match: NewMatch)
    fun displayUserNeedsToAddProfilePicturesDialog()
    fun displayError(errorMessage: String?)
  }

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)

    // true reloads from the first page; false fetches the next page and appends it.
    view.requestProfiles().subscribeUntilDetached { refresh ->
      getProfiles(view, refresh)
    }

    view.profileSwipedLeft().subscribeUntilDetached { profile ->
      skipProfile(profile, {
        // Removal happens only in the success callback, and the error callback here is the default
        // no-op, so a failed skip leaves the card in place.
        profiles = profiles - profile
        ui { view.removeProfileFromAdapter(profile) }
      })
    }

    view.profileSwipedRight().subscribeUntilDetached { profile ->
      likeProfile(profile, { match ->
        profiles = profiles - profile
        ui {
          view.removeProfileFromAdapter(profile)
        }
        // Every successful like is tracked; a match is tracked and shown as a dialog only when
        // match.matched is true.
        fbEventsService.trackLikeMade()
        if (match.matched) {
          fbEventsService.trackMatchMade()
          ui { view.displayMatchDialog(match) }
        }
      }, { error ->
        ui {
          view.displayError(error.message)
        }
      }, {
        ui {
          view.displayUserNeedsToAddProfilePicturesDialog()
        }
      })
    }

    view.userDoesNotHaveProfilePictures().subscribeUntilDetached {
      ui {
        view.displayUserNeedsToAddProfilePicturesDialog()
      }
    }
  }

  private fun getProfiles(view: View, refresh: Boolean) {
    bg {
      // Every content panel is hidden and the loader shown before the request, so each outcome
      // below has to hide the loader and reveal exactly one panel.
      ui {
        view.hideOnlineNowView()
        view.hideEmptyProfiles()
        view.hideErrorScreen()
        view.showGeneralLoader()
      }

      // This must come before the call below, so that a refresh requests with the empty cursor's
      // hash and offset.
      if (refresh) pagination = Pagination.EMPTY

      profileDomainService.onlineProfilesV4(pagination.hash, pagination.offset)
        .subscribeUntilDetached({
          pagination = it.first
          // A refresh replaces the list with the new page, while a next-page fetch appends to it,
          // e.g. 10 shown plus 10 fetched gives 20.
          profiles = when (refresh) {
            true -> it.second
            false -> profiles + it.second
          }

          // This tests the accumulated list, not just the page fetched.
          if (profiles.isEmpty()) {
            ui {
              view.hideErrorScreen()
              view.hideOnlineNowView()
              view.hideGeneralLoader()
              view.displayEmptyProfiles()
            }
          } else {
            ui {
              view.updateAdapter(profiles)
              view.hideEmptyProfiles()
              view.hideErrorScreen()
              view.hideGeneralLoader()
              view.showOnlineNowView()
            }
          }
        }) {
          // On failure the error screen is shown, and pagination and profiles keep their previous
          // values.
          ui {
            view.hideOnlineNowView()
            view.hideEmptyProfiles()
            view.hideGeneralLoader()
            view.displayErrorScreen()
          }
        }
    }
  }

  private fun skipProfile(
    profile: NewProfile,
    profileSkippedResponseOk: () -> Unit = {},
    profileSkippedResponseError: (Throwable) -> Unit = {}
  ) {
    bg {
      // Missing commonalities are sent as an empty map rather than null.
      profileDomainService.skipProfilev4(profile.id, profile.recommender, commonalities = profile.getCommonalitiesTrackingSet() ?: mapOf())
        .subscribe({
          profileSkippedResponseOk()
        }) {
          profileSkippedResponseError(it)
        }
    }
  }

  private fun likeProfile(
    profile: NewProfile,
    profileLikedResponseOk: (match: NewMatch) -> Unit,
    profileLikedResponseError: (Throwable) -> Unit,
    profileLikedResponseNoProfilePicturesError: () -> Unit
  ) {
    bg {
      profileDomainService.likeProfilev4(profile.id, profile.recommender, commonalities = profile.getCommonalitiesTrackingSet() ?: mapOf())
        .subscribe({
          profileLikedResponseOk(it)
        }) {
          // Only HerApiException carries an HTTP code; any other error goes straight to the
          // generic error callback.
          if (it is HerApiException) {
            when (it.httpCode) {
              // A 409 is only logged. No callback runs, so the profile stays in the list and no
              // error is shown.
              409 -> Logger.getLogger(this@NewOnlineNowPresenter.javaClass.simpleName).info("like conflict on profile ${profile.id}")
              // Code 428: precondition required, reported as the user lacking profile pictures
              428 -> profileLikedResponseNoProfilePicturesError()
              else -> profileLikedResponseError(it)
            }
          } else {
            profileLikedResponseError(it)
          }
        }
    }
  }
}
