/*
 * Callback that shows the button label and clears the icon by writing null, so the button shows
 * text alone.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class ButtonFragmentShowTextNoIcon(
    private val showText: MutableState<Boolean>,
    private val icon: MutableState<Int?>,
) : Function0<Unit> {
    override fun invoke() {
        showText.value = true
        icon.value = null
    }
}
