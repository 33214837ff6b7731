/*
 * Holds a shared minimum length constant for feed post text.
 */
package com.minevex.her.models

const val MINIMUM_FEED_POST_TEXT_LENGTH = 1
