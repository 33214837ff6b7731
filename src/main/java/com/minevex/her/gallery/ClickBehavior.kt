/*
 * Three click modes: none, open the gallery, or invoke a callback.
 */
package com.minevex.her.gallery

enum class ClickBehavior {
    NONE, OPEN_GALLERY, INVOKE_ONCLICK_CALLBACK
}
