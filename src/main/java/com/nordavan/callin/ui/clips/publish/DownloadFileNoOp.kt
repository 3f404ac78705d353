/*
 * Fills a () -> Unit slot where invoking should change nothing.
 */
package com.nordavan.callin.ui.clips.publish

// No-op action.
internal object DownloadFileNoOp : () -> Unit {
    override fun invoke() {}
}
