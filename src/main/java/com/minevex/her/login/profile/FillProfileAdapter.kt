/*
 * Provides the ViewPager pages for the ViewPagerItems values. The page count is the number of
 * values. instantiateItem maps a position to a value through findByIndex, inflates that value's
 * layout into the container and returns the view as the page key. The view is matched by identity
 * and removed on destroy.
 */
package com.minevex.her.login.profile

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.minevex.her.R
import com.minevex.her.models.onboarding.ViewPagerItems
import com.minevex.her.util.inflateAndAdd

/**
 * One page per ViewPagerItems value, at that value's index: the personal info first, then the
 * page that shows each profile step.
 */
class FillProfileAdapter : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // This when is an expression over every ViewPagerItems value plus null, so it stops
        // compiling if a value is added without a layout.
        return when (ViewPagerItems.findByIndex(position)) {
            ViewPagerItems.PersonalInfoData -> container.inflateAndAdd(R.layout.login_profile_name)
            ViewPagerItems.ProfileProperties -> container.inflateAndAdd(R.layout.login_profile_property_step)
            null -> super.instantiateItem(container, position)
        }
    }

    override fun getCount() = ViewPagerItems.values().size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
