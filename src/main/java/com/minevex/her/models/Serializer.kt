/*
 * Generic pair of calls: serialize consumes a WHAT and returns nothing, deserialize produces an
 * INTO.
 */
package com.minevex.her.models

interface Serializer<INTO, WHAT> {
    fun serialize(what: WHAT)
    fun deserialize(): INTO
}
