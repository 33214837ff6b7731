package com.minevex.her.login.phonenumber.countries

import android.os.Bundle
import com.minevex.her.BaseActivity
import com.minevex.her.R

/**
 * Lets the user pick the country of her phone number; CountryPickerView does the work.
 */
class CountryPickerActivity : BaseActivity() {

    override fun getLayoutResource() = R.layout.activity_country_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureToolbar(findViewById(R.id.toolbar))
    }
}
