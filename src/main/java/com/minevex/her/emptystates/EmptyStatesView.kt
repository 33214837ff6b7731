/*
 * View contract exposing clicks on the empty-state action as an Rx stream.
 */
package com.minevex.her.emptystates

import rx.Observable

interface EmptyStatesView {
    fun emptyActionClicks(): Observable<Unit>
}
