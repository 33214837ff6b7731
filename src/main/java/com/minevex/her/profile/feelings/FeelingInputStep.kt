/*
 * Names the two input steps; the selection state starts at OPTIONS.
 */
package com.minevex.her.profile.feelings

enum class FeelingInputStep {
    OPTIONS,
    TEXT,
}
