/*
 * A callback that opens a fixed video platform address in the app's in-app browser.
 */
package com.nordavan.callin.ui.settings

import android.content.Context

import com.nordavan.callin.util.openInAppBrowser

private class OpenRumbleInAppBrowser(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        context.openInAppBrowser("https://videoplatform.example/")
    }
}
