package com.minevex.coreui.extensions

import android.net.Uri

// Returns the path segments, prefixed with the host unless it is one of the app's own deeplink domains.
fun Uri.unifyDeeplinkHosts(): List<String> {
    val deeplinkDomains = listOf(
        "testing.app.example",
        "app.example",
        "share.app.example",
        "testshare.app.example",
        "links.app.example"

    )
    // E.g. app.example/a/b gives [a, b]; other.host/a gives [other.host, a].
    return this.pathSegments.toMutableList().also { pathList ->
        val host = this.host
        if (host != null && host !in deeplinkDomains) {
            pathList.add(0, host)
        }
    }
}
