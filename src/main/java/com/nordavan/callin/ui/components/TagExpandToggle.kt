package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

// The passed value is ignored; the current state is flipped instead.
internal fun TagExpandToggle(expanded: MutableState<Boolean>): (Boolean) -> Unit = {
    expanded.value = !expanded.value
}
