/*
 * Drives the profile screen's Instagram section: it links, refreshes and unlinks an account
 * through InstagramLoginService and reflects each outcome in the stored user and the view.
 * onViewAttached wires four view event streams: token and refresh events go to
 * linkOrRefreshInstagramPhotos, and an unlink request first opens a confirmation dialog whose
 * confirmation calls unlinkInstagramPhotos. Each service call subscribes on the io scheduler and
 * shows the Loading state when subscribed. On success it saves the token and profile to
 * UserStorage and updates the view inside ui; on failure it shows the Error state and a generic
 * error.
 */
package com.minevex.her.profile

import com.minevex.her.login.UserStorage
import com.minevex.her.login.instagram.InstagramLoginService
import com.minevex.her.models.uicomponent.InstagramLinkedViewState
import com.minevex.her.models.users.InstagramPersonalInfo
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class ProfileInstagramPresenter(
    private val instagramLoginService: InstagramLoginService,
    private val userStorage: UserStorage,
    threadSpec: ThreadSpec
) : Presenter<ProfileInstagramPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        setupViewInitialState(view)

        // Unlinking takes two steps: this confirmation stream calls the service, while the unlink
        // stream below only opens the dialog.
        view.onConfirmationUnlinkInstagramAccount()
            .subscribeUntilDetached { unlinkInstagramPhotos(view) }

        view.onUnlinkInstagramAccount()
            .subscribeUntilDetached { view.showConfirmInstagramUnlinkDialog() }

        view.onInstagramTokenObtained()
            .subscribeUntilDetached { token -> linkOrRefreshInstagramPhotos(view, token) }

        view.onRefreshInstagramPhotos()
            .subscribeUntilDetached {
                // Refresh reuses the linking call with the stored token; a user without one gets
                // an empty string passed, and the call is still made.
                linkOrRefreshInstagramPhotos(
                    view,
                    userStorage.retrieveUser().instagramToken ?: ""
                )
            }
    }

    private fun setupViewInitialState(view: View) {
        view.setupInstagramContainerVisibility(isUnlikedContainerVisible = true)
    }

    private fun linkOrRefreshInstagramPhotos(view: View, instagramToken: String) {
        instagramLoginService.linkInstagramPhotos(instagramToken)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { handleInstagramLoadingState(view) }
            .subscribeUntilDetached({ personalInfo ->
                updateInstagramUserInfo(instagramToken, personalInfo)
                ui {
                    view.setupInstagramContainerVisibility(
                        isUnlikedContainerVisible = false,
                        isLinkedContainerVisible = true,
                        linkedContainerViewState = InstagramLinkedViewState.Success
                    )
                    // A null result still shows Success but leaves the container data as it was.
                    personalInfo?.let { view.setupInstagramContainerData(it) }
                }
            }, { handleInstagramConnectionError(view) })
    }

    private fun unlinkInstagramPhotos(view: View) {
        instagramLoginService.unlinkInstagramPhotos()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { handleInstagramLoadingState(view) }
            .subscribeUntilDetached({
                // Clears the stored token and personal info.
                updateInstagramUserInfo("", null)
                ui {
                    // Positional arguments: unlinked container shown, linked container hidden.
                    view.setupInstagramContainerVisibility(true, false)
                }
            }, { handleInstagramConnectionError(view) })
    }

    private fun handleInstagramConnectionError(view: View) {
        ui {
            // The unlinked container falls back to its default of false, so only the linked
            // container stays visible, in the Error state.
            view.setupInstagramContainerVisibility(
                isLinkedContainerVisible = true,
                linkedContainerViewState = InstagramLinkedViewState.Error
            )
            view.showInstagramGenericError()
        }
    }

    private fun handleInstagramLoadingState(view: View) {
        ui {
            view.setupInstagramContainerVisibility(
                isLinkedContainerVisible = true,
                linkedContainerViewState = InstagramLinkedViewState.Loading
            )
        }
    }

    private fun updateInstagramUserInfo(
        instagramToken: String,
        instagramPersonalInfo: InstagramPersonalInfo?
    ) {
        // The user is read fresh on each call, and only these two fields are replaced, so other
        // stored fields are kept.
        val user = userStorage.retrieveUser().copy(
            instagramToken = instagramToken,
            instagramPersonalInfo = instagramPersonalInfo
        )
        userStorage.saveNewUser(user)
    }

    interface View: Presenter.View{
        fun onUnlinkInstagramAccount(): Observable<Unit>
        fun onConfirmationUnlinkInstagramAccount(): Observable<Unit>
        fun onRefreshInstagramPhotos(): Observable<Unit>
        fun onInstagramTokenObtained(): Observable<String>

        fun showConfirmInstagramUnlinkDialog()
        fun showInstagramGenericError()
        fun setupInstagramContainerData(instagramPersonalInfo: InstagramPersonalInfo)
        /**
         * Every parameter has a default, so callers pass only what differs; any container not
         * named is hidden and the state is Loading.
         */
        fun setupInstagramContainerVisibility(
            isUnlikedContainerVisible: Boolean = false,
            isLinkedContainerVisible: Boolean = false,
            linkedContainerViewState: InstagramLinkedViewState = InstagramLinkedViewState.Loading,
        )
    }
}
