/*
 * The before and after cursor strings that bound one media page.
 */
package com.minevex.her.login.instagram

data class GsonInstagramPagingCursor(val before: String, val after: String)
