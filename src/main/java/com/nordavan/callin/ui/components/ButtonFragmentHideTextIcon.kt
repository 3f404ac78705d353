/*
 * Callback that hides the button label and sets the icon to the add drawable, writing both shared
 * states on each invoke.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState
import com.nordavan.callin.R

internal class ButtonFragmentHideTextIcon(
    private val showText: MutableState<Boolean>,
    private val icon: MutableState<Int?>,
) : Function0<Unit> {
    override fun invoke() {
        showText.value = false
        icon.value = R.drawable.ic_add
    }
}
