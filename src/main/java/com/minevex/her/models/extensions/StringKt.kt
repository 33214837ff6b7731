/*
 * Provides a digits-only check and a lowercase hex SHA-256 digest for strings.
 */
package com.minevex.her.models.extensions

import java.security.MessageDigest

/**
 * Empty strings, signs, decimal points and spaces all fail, since the pattern needs one or more
 * ASCII digits only.
 */
fun String.isNumeric() = this.matches(Regex("^[0-9]+$"))

fun String.toSha256() =
    this.toByteArray().let {
        MessageDigest.getInstance("sha-256") // Could handle errors here.
            .digest(it)
            .fold(StringBuilder(), { acc, byte -> acc.append("%02x".format(byte)) })
            .toString()
    }
