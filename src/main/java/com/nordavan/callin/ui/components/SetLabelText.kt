/*
 * Invoking this function object replaces the shared nullable label state with "Label".
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class SetLabelText(private val labelText: MutableState<String?>) : Function0<Unit> {

    override fun invoke() {
        labelText.value = "Label"
    }

}
