/*
 * Presenter for a sign-up step that collects a name, a date of birth and an email. On attach it
 * takes the user from PhoneNumberVerified events on the event bus and reads the stored user on a
 * background thread to prefill the view. Edits from the view's streams build up in an immutable
 * ProfileNameData, which decides whether the continue button is enabled. Continue checks the
 * email, sends the profile through the login service on the io scheduler, and on success saves the
 * returned user and posts NameAndDobEntered. Every view call is wrapped in ui, so any thread may
 * trigger it.
 */
package com.minevex.her.login.phonenumber

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.models.Either
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.login.phonenumber.Email
import com.minevex.her.models.login.phonenumber.LogInWithPhoneNumberService
import com.minevex.her.models.login.phonenumber.ProfileUpdatableData
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import java.util.Date
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.schedulers.Schedulers

class FillProfileNamePresenter constructor(
    private val eventBus: EventBus,
    private val userLocalRepository: UserLocalRepository,
    private val logInWithPhoneNumberService: LogInWithPhoneNumberService,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<FillProfileNamePresenter.View>(threadSpec) {

    /**
     * A null dob keeps isFilled false until a date is chosen or loaded from the stored user.
     */
    private var profileNameData = ProfileNameData("", null, Email(""))
    private var currentUser: NewUser = NewUser.EMPTY

    // Roughly 18 years before now, in epoch seconds
    private fun getDefaultDateSeconds(): Long {
        // 366 * 18 = 6588 days, or 569,203,200 seconds, so the result is a few days more than 18
        // calendar years back.
        return ((Date().time / 1000) - TimeUnit.DAYS.toSeconds(366 * 18))
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        subscribeUntilDetached(eventBus.observePastEvents(Event.PhoneNumberLogInSteps.PhoneNumberVerified::class)) {
            currentUser = it.user
        }
        bg {
            // NewUser.EMPTY counts as no stored user, so nothing is prefilled and the button state
            // is left unchanged.
            val user = userLocalRepository.retrieveUser().takeIf { it != NewUser.EMPTY }
            user?.let { user ->
                currentUser = currentUser.copy(profile = user.profile)
                ui {
                    // Zero means no stored date. Only a nonzero date is copied into
                    // profileNameData, which lets isFilled pass its dob check.
                    if (user.dobInSeconds != 0L) {
                        displaySelectedDob(view, user.dobInSeconds)
                        profileNameData = profileNameData.copy(dob = user.dobInSeconds)
                    }
                    // The profile name wins over the top-level name. Neither is written to
                    // profileNameData here; its name changes only through nameChanged emissions.
                    if (!user.profile.name.isBlank()) {
                        view.displaySelectedName(user.profile.name)
                    } else if (!user.name.isBlank()) {
                        view.displaySelectedName(user.name)
                    }

                    if (!user.email.isBlank()) {
                        view.displaySelectedEmail(user.email)
                    }
                    updateContinueButton(view)
                }
            }

        }

        view.nameChanged().subscribeUntilDetached {
            profileNameData = profileNameData.copy(name = it)
            updateContinueButton(view)
        }

        view.emailChanged().subscribeUntilDetached {
            profileNameData = profileNameData.copy(email = it)
            updateContinueButton(view)

        }

        view.dobClicks().subscribeUntilDetached {
            // The picker opens on the date already chosen, or else on the default about 18 years
            // back.
            openDOBPicker(view, profileNameData.dob ?: getDefaultDateSeconds())
        }

        view.dobSelected().subscribeUntilDetached {
            profileNameData = profileNameData.copy(dob = it)
            displaySelectedDob(view, it)
            updateContinueButton(view)
        }

        view.continueClicks().subscribeUntilDetached {
            // The email is checked only on click, not in isFilled, so the button can be enabled
            // while the email is invalid.
            if (!profileNameData.email.isValid) {
                view.displayInvalidEmailMessage()
            } else {
                // Disabling first keeps repeated clicks from sending a second request while one is
                // in flight.
                disableContinueButton(view)
                showLoadingDialog(view)
                logInWithPhoneNumberService.updateProfile(
                    ProfileUpdatableData(
                        dob = profileNameData.dob,
                        name = profileNameData.name,
                        email = profileNameData.email.email
                    )
                ).subscribeOn(Schedulers.io()).subscribeUntilDetached { either ->
                    hideLoadingDialog(view)
                    when (either) {
                        is Either.Left -> {
                            // On failure the button is enabled again so the user can retry.
                            ui {
                                view.openErrorDialog(either.a.message)
                                enableContinueButton(view)
                            }
                        }
                        is Either.Right -> {
                            // A null dob is stored as 0, the same value that means no date at the
                            // prefill check.
                            currentUser = currentUser.copy(dobInSeconds = profileNameData.dob ?: 0L, name = profileNameData.name)
                            bg {
                                // The user returned by the service is saved, not the locally built
                                // currentUser.
                                userLocalRepository.saveNewUser(either.b)
                            }
                            eventBus.send(Event.PhoneNumberLogInSteps.NameAndDobEntered(either.b))
                            enableContinueButton(view)

                        }
                    }
                }
            }
        }

    }

    private fun openDOBPicker(view: View, dob: Long) {
        ui {
            view.openDOBPicker(dob)
        }
    }

    private fun displaySelectedDob(view: View, dob: Long) {
        ui {
            view.displaySelectedDob(dob)
        }
    }

    private fun updateContinueButton(view: View) {
        // Runs after every edit, so the button always reflects the latest name and dob.
        if (profileNameData.isFilled()) {
            enableContinueButton(view)
        } else {
            disableContinueButton(view)
        }
    }

    private fun enableContinueButton(view: View) {
        ui {
            view.enableContinueButton()
        }
    }

    private fun disableContinueButton(view: View) {
        ui {
            view.disableContinueButton()
        }
    }

    private fun showLoadingDialog(view: View) {
        ui {
            view.showLoadingDialog(true)
        }
    }

    private fun hideLoadingDialog(view: View) {
        ui {
            view.showLoadingDialog(false)
        }
    }

    private data class ProfileNameData(
        val name: String,
        val dob: Long?,
        val email: Email
    ) {

        /**
         * Email takes no part here; its validity is checked separately when continue is clicked.
         */
        fun isFilled(): Boolean {
            return name.isNotBlank() && dob != null
        }
    }

    /**
     * Edit streams feed the presenter, while the display methods are called only from inside ui
     * blocks.
     */
    interface View : Presenter.View {
        fun nameChanged(): Observable<String>

        fun dobSelected(): Observable<Long>

        fun displaySelectedDob(dob: Long)

        fun dobClicks(): Observable<Unit>

        fun openDOBPicker(dob: Long)

        fun enableContinueButton()

        fun disableContinueButton()

        fun continueClicks(): Observable<Unit>

        fun openErrorDialog(message: String?)

        fun showLoadingDialog(show: Boolean)

        fun emailChanged(): Observable<Email>

        fun displaySelectedEmail(email: String)

        fun displayInvalidEmailMessage()

        fun displaySelectedName(name: String)

    }

}
