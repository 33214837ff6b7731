/*
 * Converts Double distances between kilometres and miles using the factor 1.609.
 */
package com.minevex.her.models.extensions

val Double.kmToMiles get() = this / 1.609

val Double.milesToKm get() = this * 1.609
