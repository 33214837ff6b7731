/*
 * Provides the two pages of a ViewPager. instantiateItem inflates the layout for position 0 or 1,
 * adds it to the container and returns that same view as the page key. isViewFromObject matches a
 * page to its key by identity, and destroyItem removes the view again.
 */
package com.minevex.her.login.phonenumber

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.minevex.her.R
import com.minevex.her.util.inflateAndAdd

/**
 * Two pages: the phone number at position 0 and the verification code at position 1, as
 * PhoneNumberVerificationActivity switches between them.
 */
class PhoneNumberVerificationAdapter : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (position) {
            0 -> container.inflateAndAdd(R.layout.login_enter_phone_number)
            1 -> container.inflateAndAdd(R.layout.login_enter_verification_code)
            else -> super.instantiateItem(container, position)
        }
    }

    /**
     * Must stay in step with the positions that instantiateItem handles.
     */
    override fun getCount() = 2

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
