/*
 * Sealed set of fragment destinations; its one variant holds an optional URI string.
 */
package com.minevex.coreui.navigator

sealed class FragmentRoute {
    data class MemberHubTabRoute(val stringUri: String?) : FragmentRoute()
}
