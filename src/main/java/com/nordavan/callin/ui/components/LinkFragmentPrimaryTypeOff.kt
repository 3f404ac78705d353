/*
 * Callback that clears the caller's primary type flag by setting it to false.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class LinkFragmentPrimaryTypeOff(private val primaryType: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        primaryType.value = false
    }
}
