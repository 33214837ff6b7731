/*
 * Reads an event object's own properties into a name-to-value map using Kotlin reflection.
 */
package com.minevex.her.models.analytics

import kotlin.reflect.KProperty1
import kotlin.reflect.full.declaredMemberProperties

// Maps every declared property of the event except eventName to its current value.
fun <T: Any> propertiesOf(event: T): HashMap<String, Any?> {
    // Only properties declared in the event's own class are read, so for EventShowSpotlightSheet
    // the result is {action=value}.
    return hashMapOf(*(event::class
        .declaredMemberProperties
        .filter{
           // Each data class overrides eventName and so declares it itself, which is why it needs
           // filtering here.
           it.name != "eventName"
        }
        .map {
            val name = it.name
            val property = event::class.declaredMemberProperties
                .first { declaredProperty -> declaredProperty.name == it.name }
            // The cast lets the getter run on event, because event::class is typed as KClass<out
            // T>.
            val value = (property as KProperty1<T, *>).get(event)
            Pair(name, value)
        }
        .toTypedArray()))
}
