/*
 * Immutable snapshot of x and y positions plus a total height.
 */
package com.minevex.her.models.uicomponent

data class ScrollState(val x: Int, val y: Int, val totalHeight: Int)
