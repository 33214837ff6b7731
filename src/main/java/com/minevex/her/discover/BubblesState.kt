/*
 * Result of loading bubbles: Success carries the data, Error and Loading carry none.
 */
package com.minevex.her.discover

import com.minevex.her.models.bubbles.Bubbles

sealed class BubblesState{
    class Success(val bubbles: Bubbles): BubblesState()
    object Error : BubblesState()
    object Loading: BubblesState()
}
