package com.minevex.her.extensions

import android.util.Patterns
import java.text.Normalizer
import kotlin.text.Charsets

fun String.isEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Round-trips the string through US-ASCII; characters outside it are replaced by '?'
 */
fun String.toIso646us(): String {
    return this.toByteArray(Charsets.US_ASCII).toString(Charsets.US_ASCII)
}

/**
 * Decomposes accented characters and removes everything outside ASCII, so accents are stripped
 */
fun String.normalizeNonAscii(): String {
    // NFD splits "é" into "e" plus a combining mark that the regex drops; characters with no ASCII
    // base vanish.
    val normalizedString: String = Normalizer.normalize(this, Normalizer.Form.NFD)
    val regexCriteria = "[^\\x00-\\x7F]"
    return normalizedString.replace(regexCriteria.toRegex(), "")
}

/**
 * Also drops spaces, punctuation and accented letters outright.
 */
fun String.removeNonAlphanumeric() = this.replace("[^a-zA-Z0-9]".toRegex(), "")
