/*
 * Presenter for a country list screen. On attach it loads the countries inside bg and shows them
 * through ui. It then turns each country the view emits into a CountryCodeSelected event and
 * closes the view.
 */
package com.minevex.her.login.phonenumber

import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.countries.Countries
import com.minevex.her.models.countries.Country
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable

class CountryPickerPresenter(
    private val eventBus: EventBus,
    private val countries: Countries,
    threadSpec: ThreadSpec = SameThreadSpec()
) : Presenter<CountryPickerPresenter.View>(threadSpec) {

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        bg { displayCountryList(view, countries.loadCountryList()) }

        view.countrySelected().subscribeUntilDetached {
            eventBus.send(Event.CountryCodeSelected(it))
            // The event is sent before terminate, so listeners receive the code even though the
            // picker then closes.
            terminate(view)
        }
    }

    private fun displayCountryList(view: View, countries: List<Country>) = ui {
        view.displayCountryList(countries)
    }

    private fun terminate(view: View) = ui {
        view.terminate()
    }

    interface View : Presenter.View {
        fun displayCountryList(countryList: List<Country>)
        fun countrySelected(): Observable<Country>
        fun terminate()
    }

}
