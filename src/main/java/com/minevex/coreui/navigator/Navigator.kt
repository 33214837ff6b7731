/*
 * Screen-navigation contract: either navigate straight from an activity, build a fragment for a
 * fragment route, or return an intent to launch.
 */
package com.minevex.coreui.navigator

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface Navigator {
    fun navigate(activity: FragmentActivity, navigatorRoute: NavigatorRoutes)

    fun getInstance(context: Context, fragmentRoute: FragmentRoute): Fragment

    fun getIntent(context: Context, navigatorRoute: NavigatorRoutes): Intent
}
