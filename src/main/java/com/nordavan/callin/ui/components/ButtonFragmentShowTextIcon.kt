/*
 * Callback that shows the button label and sets the icon to the add drawable; it differs from the
 * hide variant only in the text flag.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import com.nordavan.callin.R

internal class ButtonFragmentShowTextIcon(
    private val showText: MutableState<Boolean>,
    private val icon: MutableState<Int?>,
) : Function0<Unit> {
    override fun invoke() {
        showText.value = true
        icon.value = R.drawable.ic_add
    }
}
