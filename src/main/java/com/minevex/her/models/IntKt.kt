/*
 * Writes an Int into four bytes; 1 gives [0,0,0,1] big-endian and [1,0,0,0] little-endian.
 */
package com.minevex.her.models

import java.nio.ByteBuffer
import java.nio.ByteOrder

fun Int.toByteArray(byteOrder: ByteOrder = ByteOrder.BIG_ENDIAN): ByteArray {
    val buffer = ByteBuffer.allocate(4)
    buffer.order(byteOrder)
    buffer.putInt(this)
    return buffer.array()
}
