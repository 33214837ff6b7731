/*
 * Broadcasts events through a shared bus, pushing each sent event to a publish relay for live
 * subscribers and a behavior relay that replays the latest event.
 */
package com.minevex.her.models

import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.jakewharton.rxrelay.SerializedRelay
import kotlin.reflect.KClass
import rx.Observable

open class EventBus {

    /**
     * The companion named INSTANCE is itself an EventBus, so calls on the class name use one
     * shared bus.
     */
    companion object INSTANCE : EventBus()

    private val eventsRelay = SerializedRelay<Event, Event>(PublishRelay.create<Event>())

    private val eventsBehaviorRelay = SerializedRelay<Event, Event>(BehaviorRelay.create<Event>())

    open fun send(event: Event) {
        eventsRelay.call(event)
        eventsBehaviorRelay.call(event)
    }

    fun observeUserEvents(): Observable<Event> =
            eventsRelay.onBackpressureBuffer()

    fun <T : Event> observeUserEvents(type: KClass<T>): Observable<T> =
            eventsRelay.onBackpressureBuffer()
                    .ofType(type.java)

    /**
     * Replays only the single most recent event of any type, so a late subscriber receives it only
     * when that last event matches the requested type.
     */
    fun <T : Event> observePastEvents(type: KClass<T>): Observable<T> =
            eventsBehaviorRelay.onBackpressureBuffer()
                    .ofType(type.java)
}
