/*
 * Holds the editor's current text and the position where it was edited.
 */
package com.minevex.her.feed

data class EditorTextChange(val currentText: String, val editPosition: Int)
