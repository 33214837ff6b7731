/*
 * Compile-time top-level integer constants holding the values one and twelve.
 */
package com.minevex.coreui.constants

const val INT_ONE = 1
const val INT_TWELVE = 12
