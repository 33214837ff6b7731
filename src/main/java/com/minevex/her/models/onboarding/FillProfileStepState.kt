/*
 * Names the two steps of filling in a profile during onboarding.
 */
package com.minevex.her.models.onboarding

enum class FillProfileStepState {
  NAME_INFO,PROPERTIES
}
