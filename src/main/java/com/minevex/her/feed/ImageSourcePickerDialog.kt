/*
 * Receives the chosen image source and closes the picker.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.ImageSources

interface ImageSourcePickerDialog {
    fun sourcePicked(source: ImageSources)
    fun dismiss()
}
