/*
 * Registers photo-picker launchers and passes the chosen URIs to the caller as a list. The
 * multiple-photo helper falls back to the single picker when the limit is 1 or less.
 */
package com.minevex.her.extensions

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

fun ComponentActivity.registerMultipleMediaPickupResult(
  maxAllowedPhotos: Int,
  onMultiPhotosSelected: (List<Uri>) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> {
  // With a limit of 1 or less the single picker is used and its URI is wrapped in a one-item list.
  return if (maxAllowedPhotos > 1) {
    registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxAllowedPhotos)) {
      if (!it.isNullOrEmpty()) {
        // The order is reversed and then the last maxAllowedPhotos are kept, so picks a, b, c with
        // a limit of 2 give b, a.
        onMultiPhotosSelected(it.reversed().takeLast(maxAllowedPhotos))
      }
    }
  } else {
    registerSingleMediaPickupResult { onMultiPhotosSelected(listOf(it)) }
  }
}

fun ComponentActivity.registerSingleMediaPickupResult(
  onSinglePhotoSelected: (Uri) -> Unit
): ActivityResultLauncher<PickVisualMediaRequest> {
  return registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
    // A cancelled pick gives null, and then the callback is not called.
    if (it != null) {
      onSinglePhotoSelected(it)
    }
  }
}
