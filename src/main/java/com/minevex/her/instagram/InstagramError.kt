/*
 * Wrapper that holds an Instagram error payload under its error field.
 */
package com.minevex.her.instagram

data class InstagramError(val error: InstagramErrorContents)
