/*
 * A distinct ForegroundColorSpan subtype with no added behavior, so its spans can be matched by
 * class separately from plain colour spans.
 */
package com.minevex.her.feed.v3.composer

import android.text.style.ForegroundColorSpan

class LinkForegroundColorSpan(color: Int) : ForegroundColorSpan(color)
