/*
 * Loads one profile property and shows those of its options that have an icon as pins, marking the
 * ones the view reports as already selected. On attach, the property id from the view is resolved
 * through the domain service on the io scheduler and paired with the view's selected ids. The
 * marked options are then handed to the view on the ui thread. The loading indicator is shown when
 * the chain is subscribed and hidden when it terminates.
 */
package com.minevex.her.profile.pridepins

import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.profiles.ProfilePropertyOption
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class PridePinsPresenter(
    private val profileDomainService: ProfileDomainService,
    threadSpec: ThreadSpec
) : Presenter<PridePinsPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun onInitWithPropertyId(): Observable<Int>
        fun onInitWithSelectedIds(): Observable<List<Int>>

        fun showPins(pins: List<ProfilePropertyOption>, limit: Int)
        fun showError()
        fun showLoadingIndicator(show: Boolean)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        view.onInitWithPropertyId()
            .subscribeOn(Schedulers.io())
            .flatMap { profileDomainService.getPropertyById(it) }
            .zipWith(view.onInitWithSelectedIds()) { property, ids -> property to ids }
            .doOnSubscribe { showLoading(true, view) }
            .doAfterTerminate { showLoading(false, view) }
            .subscribeUntilDetached(
                { (property, propertiesSelected) ->
                    val options = property.options.filter { it.iconUrl != null }.map {
                        // update the property to show the current selection
                        it.copy(isSelected = it.id in propertiesSelected)
                    }.takeUnless { it.isEmpty() }

                    // takeUnless turns an empty option list into null, so a property whose options
                    // all lack an icon shows the error.
                    if (options != null) {
                        ui {
                            // A missing limit becomes 0, and the view then allows deselecting but
                            // no new selections.
                            view.showPins(options, property.limit ?: 0)
                        }
                    } else {
                        ui {
                            view.showError()
                        }
                    }
                },
                {
                    ui {
                        view.showError()
                    }
                    println(it)
                }
            )
    }

    private fun showLoading(show: Boolean, view: View) {
        ui {
            view.showLoadingIndicator(show)
        }
    }
}
