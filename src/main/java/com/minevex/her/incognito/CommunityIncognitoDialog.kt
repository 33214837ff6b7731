/*
 * Walks the user through turning incognito off in two steps before making the request. show opens
 * the first dialog, and its positive button opens a warning dialog. The warning's confirm button
 * calls disableIncognito. That method shows a loading dialog and calls setIncognito with enabled
 * false. On the main thread it then either saves the returned user and shows a toast, or logs the
 * error.
 */
package com.minevex.her.incognito

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.coreui.extensions.toast
import com.minevex.her.R
import com.minevex.her.models.accounts.AccountsService
import com.minevex.her.models.accounts.IncognitoStatus
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class CommunityIncognitoDialog(
    private val context: Context,
    private val userLocalRepository: UserLocalRepository,
    private val accountsService: AccountsService
) {

    private fun getCommunityDisableDialog(): MaterialDialog {
        return MaterialDialog(context)
            .title(R.string.incognito_disable)
            .message(R.string.you_are_incognito_description)
            .positiveButton(R.string.disable) {
                getConfirmDisableDialog().show()
            }
            .negativeButton(R.string.cancel)
    }

    private fun getConfirmDisableDialog(): MaterialDialog {
        return MaterialDialog(context)
            .title(R.string.warning)
            .message(R.string.incognito_setting_disabling_description)
            .positiveButton(R.string.confirm) {
                disableIncognito()
            }
            .negativeButton(R.string.cancel)
    }

    fun show() {
        getCommunityDisableDialog().show()
    }

    /**
     * Built on first use and kept for the life of this object, so every disable attempt reuses the
     * same dialog. It is not cancelable, so the user cannot close it while the request runs.
     */
    private val loadingDialog by lazy {
        MaterialDialog(context)
            .title(R.string.incognito_disabling)
            .cancelable(false)
            .customView(R.layout.loading_item)
    }

    private fun disableIncognito() {
        loadingDialog.show()

        accountsService.setIncognito(status = IncognitoStatus(enabled = false))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach {
                loadingDialog.dismiss()
            }
            .subscribe({
                // The value emitted by setIncognito is stored as the current user, so local state
                // matches the server's new incognito setting.
                userLocalRepository.saveNewUser(it)
                context.toast(R.string.incognito_disabled)
            }, {
                it.printStackTrace()
                Timber.w(it)
            })
    }
}
