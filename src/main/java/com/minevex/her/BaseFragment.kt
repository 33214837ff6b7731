/*
 * Base fragment that ties Rx subscriptions made through subscribeUntilDestroyed to its lifetime by
 * collecting them in one composite that onDestroy unsubscribes, and hands bg and ui work to the
 * application's threadSpec.
 */
package com.minevex.her

import androidx.fragment.app.Fragment
import com.minevex.her.util.HerApplication
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Use this parent fragment to handle global functions needed for any fragment
 */
abstract class BaseFragment : Fragment() {
    private val lifetimeSubscription = CompositeSubscription()

    override fun onDestroy() {
        // Subscriptions end in onDestroy, not onDestroyView, so they can still deliver after the
        // fragment's view is gone.
        lifetimeSubscription.unsubscribe()
        super.onDestroy()
    }

    protected fun <T> Observable<T>.subscribeUntilDestroyed(onNext: (T) -> Unit): Subscription =
        subscribe { onNext(it) }.also { unsubscribeOnDestroy(it) }

    protected fun <T> Observable<T>.subscribeUntilDestroyed(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
        subscribe({ onNext(it) }, { onError(it) }).also { unsubscribeOnDestroy(it) }

    protected fun bg(function: () -> Unit) {
        HerApplication.instance.threadSpec.bg(function)
    }

    protected fun ui(function: () -> Unit) {
        HerApplication.instance.threadSpec.ui(function)
    }

    private fun unsubscribeOnDestroy(subscription: Subscription) {
        lifetimeSubscription.add(subscription)
    }
}
