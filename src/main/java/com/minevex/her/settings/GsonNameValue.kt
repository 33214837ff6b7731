/*
 * Mirrors NameValue with nullable fields: toNameValue passes each field through orDefault, and
 * fromNameValue copies the three fields across as they are.
 */
package com.minevex.her.settings

import com.minevex.her.models.orDefault
import com.minevex.her.models.settings.NameValue

data class GsonNameValue(
    val param: String?,
    val name: String?,
    val value: Boolean?
) {
    fun toNameValue() = NameValue(
        param = param.orDefault(),
        name = name.orDefault(),
        value = value.orDefault()
    )

    companion object {
        fun fromNameValue(nameValue: NameValue) = GsonNameValue(
            param = nameValue.param,
            name = nameValue.name,
            value = nameValue.value
        )
    }
}
