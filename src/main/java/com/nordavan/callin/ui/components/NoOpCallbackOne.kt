/*
 * File-private singleton () -> Unit whose invoke does nothing when called.
 */
package com.nordavan.callin.ui.components

private object NoOpCallbackOne : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
