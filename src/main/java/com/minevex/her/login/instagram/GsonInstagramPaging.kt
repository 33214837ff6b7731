/*
 * Cursors for the current media page and an optional next link.
 */
package com.minevex.her.login.instagram

class GsonInstagramPaging(val cursors: GsonInstagramPagingCursor, val next: String?)
