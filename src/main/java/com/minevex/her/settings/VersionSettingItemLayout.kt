/*
 * A settings row that shows the installed app's version name and version code, read from
 * PackageManager once the layout's children exist. If the package lookup fails, the text view is
 * hidden and the error is logged.
 */
package com.minevex.her.settings

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.minevex.her.R
import com.minevex.her.util.HerApplication
import com.minevex.her.util.getString
import timber.log.Timber
import java.util.Locale

class VersionSettingItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on every access rather than cached, so it only works after onFinishInflate has
     * added the children.
     */
    private val versionTextView: TextView
        get() = findViewById(R.id.versionTextView)

    override fun onFinishInflate() {
        super.onFinishInflate()

        try {
            val packageInfo = HerApplication.instance.packageManager
                .getPackageInfo(HerApplication.instance.packageName, 0)

            if (packageInfo != null) {
                // Builds the version label, then the name, then the build label and the code in
                // parentheses, such as "label 2.4.1 (label 57)"; Locale.US keeps the digits ASCII
                // on any device locale.
                versionTextView.text = String.format(
                    Locale.US,
                    "%s %s (%s %d)",
                    getString(R.string.version),
                    packageInfo.versionName,
                    getString(R.string.build),
                    packageInfo.versionCode
                )
            }

        } catch (e: PackageManager.NameNotFoundException) {
            // Only the text is hidden, and the row itself stays in the list.
            versionTextView.visibility = View.GONE
            Timber.e(e, "error getting version")
        }
    }

}
