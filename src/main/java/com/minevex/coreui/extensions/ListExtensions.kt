package com.minevex.coreui.extensions

import kotlin.math.max

/**
 * Returns a [List] of [Pair] of both [List]s' elements. If one [List] is shorter,
 * [Pair] will contain null values instead.
 */
fun <A, B> List<A>.zipLongest(other: List<B>): List<Pair<A?, B?>> =
    (0 until max(size, other.size)).map { getOrNull(it) to other.getOrNull(it) }
