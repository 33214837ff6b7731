/*
 * Supplies profile fragments through the shared factory interface, returning a new
 * ProfileViewWrapperFragment on every create call.
 */
package com.minevex.her.profile

import androidx.fragment.app.Fragment
import com.minevex.coreui.ProfileFragmentFactory
import javax.inject.Inject

class ProfileViewWrapperFactoryImpl @Inject constructor() : ProfileFragmentFactory {
    override fun create(): Fragment {
        return ProfileViewWrapperFragment.newInstance()
    }
}
