/*
 * Holds a regular expression that matches any HTML tag, from "<" to the next ">".
 */
package com.minevex.coreui.constants

const val HTML_REX = "<[^>]*>"
