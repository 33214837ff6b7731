/*
 * One page of user media items, plus paging data for later pages.
 */
package com.minevex.her.login.instagram

data class GsonInstagramMedia(
    val data: List<GsonInstagramMediaItem>,
    val paging: GsonInstagramPaging
)
