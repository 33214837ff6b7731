/*
 * Defines a closed set of exactly two constants, INTERNAL and EXTERNAL.
 */
package com.minevex.her.models

enum class ShareUrlType {
    INTERNAL, EXTERNAL
}
