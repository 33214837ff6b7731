/*
 * Supplies the pages of a ViewPager used to fill in a new profile. Each page is one fixed layout,
 * picked by matching the position against the page indices of the activity's page enum. The page
 * is inflated into the container and removed again when the pager destroys it.
 */
package com.minevex.her.login.phonenumber

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.minevex.her.R
import com.minevex.her.util.inflateAndAdd

class FillProfileAdapter : PagerAdapter() {

    /**
     * The three positions are expected to be the enum's indices; any other position falls through
     * to the base implementation.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (position) {
            // Name screen
            FillNewProfileActivity.Companion.ViewPagerItems.FillNameData.index -> {
                container.inflateAndAdd(R.layout.login_profile_name)
            }
            // Pictures
            FillNewProfileActivity.Companion.ViewPagerItems.FillProfilePictures.index -> {
                container.inflateAndAdd(R.layout.login_profile_pictures)
            }
            // Profile questions
            FillNewProfileActivity.Companion.ViewPagerItems.FillProfileProperties.index -> {
                container.inflateAndAdd(R.layout.login_profile_question)
            }
            else -> super.instantiateItem(container, position)
        }
    }

    /**
     * The count comes from the enum's size, so an added enum value with no matching branch above
     * ends up in the else case.
     */
    override fun getCount() = FillNewProfileActivity.Companion.ViewPagerItems.values().size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    /**
     * Matches by identity, so the page key must be the very view returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
