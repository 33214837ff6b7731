/*
 * String helpers: capitalising the first character, turning HTML into styled text or stripping its
 * tags, pulling a number out of a currency string by locale, and cutting long strings with an
 * ellipsis.
 */
package com.minevex.coreui.extensions

import android.text.Html
import android.text.Spanned
import java.text.NumberFormat
import java.util.Locale

fun String.upperCaseFirst(): String {
  return if (this.isNotEmpty()) {
    "${this[0].toString().uppercase()}${this.substring(1)}"
  } else this
}

fun String.toHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)

fun String.removeHtmlTags(): String {
  return this.replace("<[^>]*>".toRegex(), "")
}

fun String.removeCurrency(currency: String): String {
  val locale = if (currency.isEmpty()) {
    Locale.getDefault()
  } else {
    Locale(currency)
  }

  // Keeps only digits, dots, commas and minus signs, so "$1,234.50" becomes "1,234.50" before
  // locale parsing.
  val amount = this.replace("[^\\d.,-]".toRegex(), "").trim()
  try {
    val format = NumberFormat.getNumberInstance(locale)
    val number = format.parse(amount)
    return number!!.toString()
  } catch (e: Exception) {
    throw Exception("Failed to remove currency from $this")
  }
}

fun String.shortenWithEllipsis(length: Int): String {
  return if (this.length > length) {
    "${this.substring(0, length - 3)}..."
  } else {
    this
  }
}
