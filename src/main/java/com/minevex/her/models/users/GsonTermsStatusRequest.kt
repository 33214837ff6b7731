/*
 * Carries a single accepted flag; as a data class, two instances are equal when their flags match.
 */
package com.minevex.her.models.users

data class GsonTermsStatusRequest(val accepted: Boolean)
