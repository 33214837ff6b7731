/*
 * Carries the single on/off flag passed when toggling either visibility mode.
 */
package com.minevex.her.models.accounts

data class IncognitoStatus(val enabled: Boolean)
