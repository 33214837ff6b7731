/*
 * Shows the supported countries in a RecyclerView and implements CountryPickerPresenter.View, so a
 * presenter can drive it. The presenter's lifetime follows the window: it is attached in
 * onAttachedToWindow and detached in onDetachedFromWindow. A tap on a row pushes that row's
 * Country into a relay, which countrySelected exposes. terminate closes the hosting Activity.
 */
package com.minevex.her.login.phonenumber.countries

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.her.R
import com.minevex.her.databinding.CountryPickerItemBinding
import com.minevex.her.login.phonenumber.CountryPickerPresenter
import com.minevex.her.models.EventBus
import com.minevex.her.models.countries.Country
import com.minevex.her.util.HerApplication
import rx.Observable

/**
 * The list of countries. A tap sends the country through the presenter and closes the picker.
 */
class CountryPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CountryPickerPresenter.View {

    private val countries = HerSupportedCountries(context)
    /**
     * A PublishRelay keeps nothing for later subscribers, so a tap made while nothing subscribes
     * to countrySelected is lost.
     */
    private val countrySelectedRelay = PublishRelay.create<Country>()

    /**
     * The presenter is built on the first attach and reused each time the view attaches again.
     */
    private val presenter by lazy {
        CountryPickerPresenter(EventBus, countries, HerApplication.instance.threadSpec)
    }

    /**
     * Looked up with findViewById on every access instead of being kept in a field.
     */
    private val countriesRecyclerView: RecyclerView get() = findViewById(R.id.countriesRecyclerView)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onViewAttached(this)
    }

    override fun onDetachedFromWindow() {
        // Detaches the presenter before the view leaves the window, the reverse of the attach
        // order.
        presenter.onViewDetached(this)
        super.onDetachedFromWindow()
    }

    override fun displayCountryList(countryList: List<Country>) {
        // Sets a new layout manager and adapter on every call, so a second call replaces the whole
        // list.
        countriesRecyclerView.layoutManager = LinearLayoutManager(context)
        countriesRecyclerView.adapter = CountryAdapter(countryList)
    }

    override fun countrySelected(): Observable<Country> = countrySelectedRelay

    /**
     * Does nothing when the context is not an Activity itself, for example a wrapper around one.
     */
    override fun terminate() {
        (context as? Activity)?.finish()
    }

    private inner class CountryAdapter(private val countryList: List<Country>) :
        RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

        inner class CountryViewHolder(val binding: CountryPickerItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CountryViewHolder(CountryPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
            val country = countryList[position]
            /**
             * binding.root is a CountryItemView, which fills in the name, the calling code and the
             * flag.
             */
            holder.binding.root.display(country, countries.getFlagResourceId(country.iso2Code))
            /**
             * The listener is set again on every bind, so a recycled row reports the country it
             * now shows.
             */
            holder.binding.root.setOnClickListener { countrySelectedRelay.call(country) }
        }

        override fun getItemCount() = countryList.size
    }
}
