/*
 * Converts Int distances to Double values; for example, 10.kmToMiles is 10 / 1.609 ≈ 6.215.
 */
package com.minevex.her.models.extensions

val Int.kmToMiles get() = this / 1.609

val Int.milesToKm get() = this * 1.609
