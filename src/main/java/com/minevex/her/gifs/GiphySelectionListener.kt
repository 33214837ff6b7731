/*
 * Giphy selection callback whose search-term and dismissal hooks default to no-ops, leaving
 * implementers to handle only picks.
 */
package com.minevex.her.gifs

import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment

interface GiphySelectionListener: GiphyDialogFragment.GifSelectionListener {
    override fun didSearchTerm(term: String) {}

    override fun onDismissed(type: GPHContentType) {
    }
}
