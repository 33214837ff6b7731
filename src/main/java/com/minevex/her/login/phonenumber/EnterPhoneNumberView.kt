/*
 * An Android layout that fulfils the presenter's View contract: it maps widget events to
 * Observables and turns presenter commands into widget changes. It lazily builds its presenter
 * from the application's phone-login service and thread spec. It attaches the presenter when the
 * view is attached to a window and detaches it on detach, both through notInEditMode. Child
 * widgets are looked up with findViewById on every access rather than cached. Calling
 * notifyVisible makes the presenter focus the number field.
 */
package com.minevex.her.login.phonenumber

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.widget.textChanges
import com.jakewharton.rxrelay.PublishRelay
import com.minevex.coreui.extensions.withGlide
import com.minevex.her.R
import com.minevex.her.login.phonenumber.countries.CountryPickerActivity
import com.minevex.her.login.phonenumber.countries.HerSupportedCountries
import com.minevex.her.models.EventBus
import com.minevex.her.models.countries.Countries
import com.minevex.her.models.countries.Country
import com.minevex.her.util.HerApplication
import com.minevex.her.util.findAppCompatActivity
import com.minevex.her.util.notInEditMode
import com.minevex.her.util.showKeyboard
import com.minevex.her.util.snackbar
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import rx.Observable

class EnterPhoneNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), EnterPhoneNumberPresenter.View {
    /**
     * A relay is used because visibility is signalled by a caller through notifyVisible rather
     * than by a widget, and nothing is emitted until that call.
     */
    private val notifiesVisibleRelay = PublishRelay.create<Unit>()
    private val countries: Countries by lazy { HerSupportedCountries(context) }
    /**
     * Lazy, so the presenter and its login service are built only on the first attach, after the
     * view is constructed.
     */
    private val presenter: EnterPhoneNumberPresenter by lazy {
        EnterPhoneNumberPresenter(
                countries,
                EventBus,
                HerApplication.instance.buildLoginWithPhoneNumberService(),
                HerApplication.instance.threadSpec)
    }

    private val phoneNumberEditText: EditText get() = findViewById(R.id.phoneNumberEditText)
    private val enterPhoneNumberButton: Button get() = findViewById(R.id.enterPhoneNumberButton)
    private val countryPickerWrapperView: LinearLayout get() = findViewById(R.id.countryPickerWrapperView)
    private val enterPhoneNumberProgressBar: SmoothProgressBar get() = findViewById(R.id.enterPhoneNumberProgressBar)
    private val countryCodeTextView: TextView get() = findViewById(R.id.countryCodeTextView)
    private val countryPickerFlagImageView: ImageView get() = findViewById(R.id.countryPickerFlagImageView)

    override fun notifiesVisible(): Observable<Unit> = notifiesVisibleRelay
    override fun phoneNumberChanged() = phoneNumberEditText.textChanges().map { it.toString() }
    /**
     * Emits the field's text as it is at the moment of the click, so the presenter needs no copy
     * of the input.
     */
    override fun continueButtonClicks() = enterPhoneNumberButton.clicks().map { phoneNumberEditText.text.toString() }
    override fun countryPickerClicks() = countryPickerWrapperView.clicks()

    fun notifyVisible() = notifiesVisibleRelay.call(Unit)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notInEditMode { presenter.onViewAttached(this) }
    }

    override fun onDetachedFromWindow() {
        notInEditMode {
            // The presenter is detached before super runs, which reverses the order used on
            // attach.
            presenter.onViewDetached(this)
        }
        super.onDetachedFromWindow()
    }

    override fun enableContinueButton() { enterPhoneNumberButton.isEnabled = true }
    override fun disableContinueButton() { enterPhoneNumberButton.isEnabled = false }
    override fun enablePhoneNumberInput() { phoneNumberEditText.isEnabled = true }
    override fun disablePhoneNumberInput() { phoneNumberEditText.isEnabled = false }

    override fun showLoading() { enterPhoneNumberProgressBar.visibility = View.VISIBLE }
    /**
     * INVISIBLE rather than GONE keeps the bar's layout space, so the form does not shift when
     * loading ends.
     */
    override fun hideLoading() { enterPhoneNumberProgressBar.visibility = View.INVISIBLE }
    override fun showError(errorMessage: String?) {
        snackbar(
                message = errorMessage ?: context.getString(R.string.generic_error_message_2),
                actionMessage = context.getString(R.string.dismiss),
                callback = { it?.visibility = View.GONE },
                // Snackbar.LENGTH_INDEFINITE
                length = -2)
    }
    override fun focusAndSelectPhoneNumber() {
        phoneNumberEditText.requestFocus()
        phoneNumberEditText.selectAll()
        phoneNumberEditText.showKeyboard()
    }
    override fun displayCountryInPicker(country: Country) {
        withGlide {
                load(countries.getFlagResourceId(country.iso2Code))
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(countryPickerFlagImageView) }
        // For a country whose countryCode is 44, this shows "+44".
        countryCodeTextView.text= "+${country.countryCode}"
    }
    override fun openCountryPicker() {
        // Starts CountryPickerActivity from the enclosing AppCompat activity. The chosen country
        // is not read here; the picker display changes only through displayCountryInPicker.
        context?.let {
            it.findAppCompatActivity()
                    .startActivity(Intent(it, CountryPickerActivity::class.java))
        }
    }
}
