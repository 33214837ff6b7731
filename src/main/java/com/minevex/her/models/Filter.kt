/*
 * Serializable filter value; tag prepends "@" to name once at construction, and none() builds a
 * placeholder with intValue -1.
 */
package com.minevex.her.models

import java.io.Serializable

data class Filter(val name: String, val value: String, val intValue: Int) : Serializable {

    companion object {
        fun none(): Filter {
            return Filter("", "", -1)
        }
    }

    val tag: String = "@" + name

}
