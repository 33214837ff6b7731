package com.minevex.her.login.phonenumber.countries

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.minevex.her.R
import com.minevex.her.models.countries.Country

/**
 * One row of the country picker: flag, name and calling code.
 */
class CountryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun display(country: Country, flagResourceId: Int) {
        findViewById<TextView>(R.id.countryNameTextView).text = country.name
        // A calling code of 44 shows as "+44".
        findViewById<TextView>(R.id.countryCodeTextView).text = "+${country.countryCode}"
        findViewById<ImageView>(R.id.flagIconImageView).setImageResource(flagResourceId)
    }
}
