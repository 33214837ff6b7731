/*
 * Maps each pager page to its profile step; the exhaustive when forces any new page to be mapped.
 */
package com.minevex.her.models.onboarding

fun ViewPagerItems.toFillProfileState(): FillProfileStepState {
  return when (this) {
    ViewPagerItems.PersonalInfoData -> FillProfileStepState.NAME_INFO
    ViewPagerItems.ProfileProperties -> FillProfileStepState.PROPERTIES
  }
}
