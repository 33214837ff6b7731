/*
 * Pairs a tab title with the layout resource id for one pager page.
 */
package com.minevex.her.feed.v3

data class Screen(val title: String, val layoutId: Int)
