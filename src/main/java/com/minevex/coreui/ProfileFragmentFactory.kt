package com.minevex.coreui

import androidx.fragment.app.Fragment

/**
 * Factory interface to create Profile fragments.
 */
interface ProfileFragmentFactory {
    /**
     * Creates and returns a new instance of the Profile Fragment.
     * @return A new Profile Fragment instance.
     */
    fun create(): Fragment
}
