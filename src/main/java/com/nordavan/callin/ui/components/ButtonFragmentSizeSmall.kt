/*
 * Callback that sets the shared button size state to SMALL; the large and medium variants differ
 * only in the value.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import com.nordavan.callin.compose.common.button.ButtonSize

internal class ButtonFragmentSizeSmall(private val buttonSize: MutableState<ButtonSize>) : Function0<Unit> {
    override fun invoke() {
        buttonSize.value = ButtonSize.SMALL
    }
}
