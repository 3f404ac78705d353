/*
 * Float callback that stores each received value, with no clamping, into the caller's primary
 * value state.
 */
package com.nordavan.callin.ui.components

import androidx.compose.runtime.MutableState

internal class SliderFragmentValuePrimaryChange(private val valuePrimary: MutableState<Float>) :
    (Float) -> Unit {
    override fun invoke(value: Float) {
        valuePrimary.value = value
    }
}
