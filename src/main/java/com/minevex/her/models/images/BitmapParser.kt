/*
 * Declares a member-less interface for bitmap parsing, with nothing to implement.
 */
package com.minevex.her.models.images

interface BitmapParser
