/*
 * Lets a host be told to show the try-feelings bottom sheet.
 */
package com.minevex.her

interface DisplayBottomSheetListener {
    fun displayTryFeelingsSheet()
}
