package com.minevex.her.mvp

import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Base of the presenters. Subscriptions made with subscribeUntilDetached are unsubscribed when the
 * view detaches. Work inside ui and bg runs on the threads given by threadSpec.
 */
abstract class Presenter<V : Presenter.View>(private val threadSpec: ThreadSpec) {

    interface View

    private val subscriptions = CompositeSubscription()

    open fun onViewAttached(view: V) {
    }

    open fun onViewDetached(view: V) {
        // clear, not unsubscribe, so the presenter can take new subscriptions when a view attaches again
        subscriptions.clear()
    }

    fun ui(function: () -> Unit) {
        threadSpec.ui(function)
    }

    fun bg(function: () -> Unit) {
        threadSpec.bg(function)
    }

    fun <T> subscribeUntilDetached(observable: Observable<T>, onNext: (T) -> Unit): Subscription =
        subscribeUntilDetached(observable, onNext, { it.printStackTrace() })

    fun <T> subscribeUntilDetached(
        observable: Observable<T>,
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit
    ): Subscription {
        val subscription = observable.subscribe({ onNext(it) }, { onError(it) })
        subscriptions.add(subscription)
        return subscription
    }

    @JvmName("subscribeObservableUntilDetached")
    infix fun <T> Observable<T>.subscribeUntilDetached(onNext: (T) -> Unit): Subscription =
        subscribeUntilDetached(this, onNext)

    @JvmName("subscribeObservableUntilDetached")
    fun <T> Observable<T>.subscribeUntilDetached(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
        subscribeUntilDetached(this, onNext, onError)
}
