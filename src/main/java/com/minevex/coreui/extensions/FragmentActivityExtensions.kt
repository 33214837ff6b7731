/*
 * Wraps the activity's supportFragmentManager for adding, replacing, removing, hiding and
 * switching fragments, for dialogs and fragment results, and for a snackbar and a loading dialog.
 * Transaction helpers end in commitSafe, which commits normally but uses commitAllowingStateLoss
 * once the manager is destroyed or has saved state. Tags default to the fragment's canonical class
 * name, which switchFragment relies on to find an earlier instance.
 */
package com.minevex.coreui.extensions

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.snackbar.Snackbar
import com.minevex.coreui.R
import com.minevex.coreui.views.LoadingDialogFragment

/**
 * The dialog is tagged with its class's canonical name, so two dialogs of one class share a tag.
 */
fun FragmentActivity.showSafeDialog(dialogFragment: DialogFragment, tag: String = "") {
    supportFragmentManager.beginTransaction()
        .add(dialogFragment, dialogFragment.javaClass.canonicalName)
        .commitSafe(supportFragmentManager)
}

fun FragmentActivity.removeSafeDialog(dialogFragment: DialogFragment) {
    supportFragmentManager.beginTransaction()
        .remove(dialogFragment)
        .commitSafe(supportFragmentManager)
}

fun FragmentActivity.addFragmentResult(data: String, result: Bundle) {
    supportFragmentManager.setFragmentResult(data, result)
}

/**
 * The activity is the lifecycle owner, so results arrive only while it is at least started;
 * registering again for a key replaces the earlier listener.
 */
fun FragmentActivity.addFragmentResultListener(requestKey: String, listener: (Bundle) -> Unit) {
    supportFragmentManager.setFragmentResultListener(
        requestKey,
        this,
        FragmentResultListener { _, result ->
            listener(result)
        }
    )
}

fun FragmentActivity.containsFragment(fragment: Fragment): Boolean {
    return supportFragmentManager.fragments.contains(fragment)
}

fun FragmentActivity.removeFragment(
    fragment: Fragment,
    enterAnimation: Int = 0,
    exitAnimation: Int = 0
) {
    supportFragmentManager.beginTransaction().setCustomAnimations(
        enterAnimation,
        exitAnimation,
        enterAnimation,
        exitAnimation
    ).remove(fragment).commitSafe(supportFragmentManager)
}

fun FragmentActivity.addFragment(
    containerViewId: Int,
    fragment: Fragment,
    enterAnimation: Int = 0,
    exitAnimation: Int = 0,
    backStack: String? = null,
    tag: String? = fragment.javaClass.canonicalName
) {
    // An already added fragment is left alone, so repeated calls do nothing; a null backStack
    // keeps the transaction off the back stack.
    if (!fragment.isAdded) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            enterAnimation,
            exitAnimation,
            enterAnimation,
            exitAnimation
        ).add(containerViewId, fragment, tag).also { fragmentTransaction ->
            backStack?.let { fragmentTransaction.addToBackStack(it) }
        }.commitSafe(supportFragmentManager)
    }
}

fun FragmentActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    enterAnimation: Int = 0,
    exitAnimation: Int = 0,
    backStack: String? = null,
    tag: String? = fragment.javaClass.canonicalName
) {
    // Replace first removes what the container holds; the isAdded guard and back stack rule match
    // addFragment.
    if (!fragment.isAdded) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            enterAnimation,
            exitAnimation,
            enterAnimation,
            exitAnimation
        ).replace(containerViewId, fragment, tag).also { fragmentTransaction ->
            backStack?.let { fragmentTransaction.addToBackStack(it) }
        }.commitSafe(supportFragmentManager)
    }
}

fun FragmentActivity.hideAllFragments() {
    supportFragmentManager.fragments.forEach { fragment ->
        if (fragment.isAdded && !fragment.isHidden) {
            // Each visible fragment gets its own transaction rather than one shared commit.
            supportFragmentManager.beginTransaction().hide(fragment).commitSafe(supportFragmentManager)
        }
    }
}

/**
 * Performs a context-safe fragment switch for tab navigation:
 * - Hides all currently, visibly, added fragments.
 * - If a fragment tagged with the same class name exists, shows it; otherwise, adds it.
 * - Does nothing when the fragment manager is in a saved state.
 *
 * @param containerId the container view id
 * @param fragmentProvider a lambda returning the fragment instance to display/add; the class name
 * of its result is used as the fragment tag
 */
fun FragmentActivity.switchFragment(
    containerId: Int,
    fragmentProvider: () -> Fragment,
) {
    val fm = supportFragmentManager
    // The provider is called here only to learn the class; when no fragment has that tag it is
    // called again, and that second instance is added. A null canonical name, as for anonymous
    // classes, stops the switch.
    val tag = fragmentProvider().javaClass.canonicalName
    // Because of this early return, the later commitSafe takes its state-loss path only for a
    // destroyed manager.
    if (tag == null || fm.isStateSaved) return

    val transaction = fm.beginTransaction()
    transaction.setReorderingAllowed(true)
    // With tabs A and B, showing B hides A and adds B; switching back hides B and shows the kept
    // A.
    fm.fragments.filter { it.isAdded && !it.isHidden }.forEach { transaction.hide(it) }
    val existing = fm.findFragmentByTag(tag)
    if (existing == null) {
        transaction.add(containerId, fragmentProvider(), tag)
    } else {
        transaction.show(existing)
    }
    transaction.commitSafe(fm)
}

fun FragmentActivity.showSnackBar(
    messageText: CharSequence,
    duration: Int = Snackbar.LENGTH_SHORT,
    textHeight: Int? = null,
    actionText: String? = null,
    action: (() -> Unit)? = null
) {
    // The snackbar is anchored to the activity's content view, with a colorPrimaryLight
    // background.
    findViewById<View>(android.R.id.content).let {
        it.context?.run {
            val snack = Snackbar.make(it, messageText, duration)
            snack.view.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimaryLight
                )
            )
            val textView: TextView? =
                snack.view.findViewById(com.google.android.material.R.id.snackbar_text)
            textView?.let { view ->
                textHeight?.let { it -> view.setTextViewLineHeight(it) }
                // Only a SpannableStringBuilder message gets LinkMovementMethod, so its clickable
                // spans respond to taps; the transparent highlight hides the tap colour.
                if (messageText is SpannableStringBuilder) {
                    view.movementMethod = LinkMovementMethod.getInstance()
                    view.highlightColor = Color.TRANSPARENT
                }
            }
            // Without actionText there is no action button and action is never called.
            actionText?.let { snack.setAction(it) { action?.invoke() } }
            snack.show()
        }
    }
}

/**
 * Extension property that allows an activity to show / hide
 * a [LoadingDialogFragment] on top of its screen.
 *
 * it.loadingDialogVisible = true // To show the LoadingDialogFragment
 * it.loadingDialogVisible = false // To hide the LoadingDialogFragment
 */
var FragmentActivity.loadingDialogVisible: Boolean
    get() {
        // Visible means any fragment tagged "LoadingDialog" is in the manager, whatever its state.
        return supportFragmentManager.findFragmentByTag("LoadingDialog") != null
    }
    set(visible) {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("LoadingDialog")
        if (visible && fragment == null) {
            // commitNowAllowingStateLoss adds the dialog at once, so the getter sees it
            // immediately and a second true adds no duplicate.
            fragmentManager.beginTransaction()
                .add(LoadingDialogFragment(), "LoadingDialog")
                .commitNowAllowingStateLoss()
        } else if (!visible && fragment is DialogFragment) {
            // Only a DialogFragment under that tag is dismissed.
            fragment.dismissAllowingStateLoss()
        }
    }

/**
 * The property's setter already compiles to a static setLoadingDialogVisible with the same
 * parameters, so JvmName gives this function another JVM name to avoid the clash.
 */
@JvmName("changeLoadingDialogVisibility")
fun FragmentActivity.setLoadingDialogVisible(visible: Boolean) {
    loadingDialogVisible = visible
}
