/*
 * Mirrors the activity helpers for nested fragments: every call goes through this fragment's
 * childFragmentManager, so containers must lie in this fragment's view and results pass only
 * between users of that child manager. Transactions end in commitSafe, which falls back to a
 * state-loss commit after state is saved or the manager is destroyed.
 */
package com.minevex.coreui.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

fun Fragment.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    enterAnimation: Int = 0,
    exitAnimation: Int = 0,
    backStack: String? = null,
    tag: String? = fragment.javaClass.canonicalName
) {
    // Skipped when the fragment is already added; a null backStack keeps it off the back stack,
    // and the same animations serve pop transitions.
    if (!fragment.isAdded) {
        childFragmentManager.beginTransaction().setCustomAnimations(
            enterAnimation,
            exitAnimation,
            enterAnimation,
            exitAnimation
        ).replace(containerViewId, fragment, tag).also { fragmentTransaction ->
            backStack?.let { fragmentTransaction.addToBackStack(it) }
        }.commitSafe(childFragmentManager)
    }
}

fun Fragment.addFragment(
    containerViewId: Int,
    fragment: Fragment,
    enterAnimation: Int = 0,
    exitAnimation: Int = 0,
    backStack: String? = null,
    tag: String? = fragment.javaClass.canonicalName
) {
    if (!fragment.isAdded) {
        childFragmentManager.beginTransaction().setCustomAnimations(
            enterAnimation,
            exitAnimation,
            enterAnimation,
            exitAnimation
        ).add(containerViewId, fragment, tag).also { fragmentTransaction ->
            backStack?.let { fragmentTransaction.addToBackStack(it) }
        }.commitSafe(childFragmentManager)
    }
}

fun Fragment.containsFragment(fragment: Fragment): Boolean {
    return childFragmentManager.fragments.contains(fragment)
}

fun Fragment.removeFragment(
    fragment: Fragment,
    enterAnimation: Int = 0,
    exitAnimation: Int = 0
) {
    childFragmentManager.beginTransaction().setCustomAnimations(
        enterAnimation,
        exitAnimation,
        enterAnimation,
        exitAnimation
    ).remove(fragment).commitSafe(childFragmentManager)
}

fun Fragment.addFragmentResult(data: String, result: Bundle) {
    childFragmentManager.setFragmentResult(data, result)
}

fun Fragment.addFragmentResultListener(requestKey: String, listener: (Bundle) -> Unit) {
    // Results arrive only while this fragment is at least started; a new listener for the same key
    // replaces the old one.
    childFragmentManager.setFragmentResultListener(
        requestKey,
        this,
        FragmentResultListener { _, result ->
            listener(result)
        }
    )
}
