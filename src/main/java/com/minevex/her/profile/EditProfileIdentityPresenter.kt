/*
 * Drives an identity property row through three view streams. The first property emitted is stored
 * and displayed, a container click asks the view to edit the stored property, and each edit posts
 * Event.RefreshUser on the given EventBus. The property itself is never updated here after an
 * edit; a fresh one only arrives if initWithProperty emits again.
 */
package com.minevex.her.profile

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class EditProfileIdentityPresenter(
    private val eventBus: EventBus,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<EditProfileIdentityPresenter.View>(threadSpec) {

    /**
     * Set only by initWithProperty, so a container click before that first emission would read it
     * uninitialized and throw.
     */
    private lateinit var property: ProfileProperty

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        subscribeUntilDetached(view.initWithProperty()) {
            property = it
            ui { view.displayProperty(property) }
        }

        subscribeUntilDetached(view.onPropertyContainerClicked()) {
            ui { view.editProperty(property) }
        }

        // Only announces the change. Reloading the profile is left to RefreshUser subscribers.
        subscribeUntilDetached(view.onPropertyEdited()) {
            eventBus.send(Event.RefreshUser())
        }
    }

    interface View : Presenter.View {

        fun initWithProperty(): Observable<ProfileProperty>

        fun onPropertyContainerClicked(): Observable<Unit>

        fun displayProperty(profileProperty: ProfileProperty)

        fun onPropertyEdited(): Observable<Unit>

        fun editProperty(property: ProfileProperty)
    }
}
