/*
 * An empty ViewModel with an injectable constructor, holding no state or logic.
 */
package com.minevex.her.profile

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProfileViewWrapperViewModel @Inject constructor(): ViewModel()
