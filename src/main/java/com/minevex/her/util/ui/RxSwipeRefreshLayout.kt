/*
 * Turns swipe-to-refresh gestures into an RxJava 1 Observable that emits Unit for each refresh.
 */
package com.minevex.her.util.ui

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import rx.Emitter
import rx.Observable

class RxSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private lateinit var onRefreshListener: RxSwipeOnRefreshListener

    /**
     * Each subscription installs a new listener, replacing any earlier one, and unsubscribing sets
     * the listener to null. Buffer mode queues refreshes that a slow subscriber has not yet taken.
     */
    fun refreshes(): Observable<Unit> {
        return Observable.create<Unit>({ emitter ->
            onRefreshListener = RxSwipeOnRefreshListener(emitter)
            setOnRefreshListener(onRefreshListener)
        }, Emitter.BackpressureMode.BUFFER)
            .doOnUnsubscribe { setOnRefreshListener(null) }
    }

    private class RxSwipeOnRefreshListener(val emitter: Emitter<Unit>) : OnRefreshListener {
        override fun onRefresh() {
            emitter.onNext(Unit)
        }
    }
}
