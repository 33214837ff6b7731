/*
 * Presenter with an empty View contract that defaults to SameThreadSpec; attaching a view only
 * runs the base Presenter's attach step.
 */
package com.minevex.her.permission

import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec

class RequestPushNotificationPermissionPresenter(
  threadSpec: ThreadSpec = SameThreadSpec(),
) :
  Presenter<RequestPushNotificationPermissionPresenter.View>(threadSpec) {

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)
  }

  interface View : Presenter.View
}
