/*
 * Lets the app startup library create the Branch instance through getAutoInstance, with no other
 * initializer required to run first.
 */
package com.minevex.her.initialization

import android.content.Context
import androidx.startup.Initializer
import io.branch.referral.Branch

class BranchInitializer : Initializer<Branch> {
    override fun create(context: Context): Branch {
        return Branch.getAutoInstance(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return emptyList()
    }
}
