/*
 * Declares a report view that holds a nullable reference to its hosting bottom sheet fragment.
 */
package com.minevex.her.feed.v3.reports

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface ReportDialogView {
    var dialog: BottomSheetDialogFragment?
}
