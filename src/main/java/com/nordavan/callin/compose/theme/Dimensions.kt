/*
 * Holds a theme's six padding steps, from large down to nano, as Dp values backed by snapshot
 * state, so composables that read a step recompose when module code changes it; outside the module
 * these values are read-only and cannot be constructed.
 */
package com.nordavan.callin.compose.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

class Dimensions internal constructor(
    paddingLarge: Dp,
    paddingDefault: Dp,
    paddingMedium: Dp,
    paddingSmall: Dp,
    paddingMini: Dp,
    paddingNano: Dp
    ) {
    var paddingLarge by mutableStateOf(paddingLarge)
        internal set
    var paddingDefault by mutableStateOf(paddingDefault)
        internal set
    var paddingMedium by mutableStateOf(paddingMedium)
        internal set
    var paddingSmall by mutableStateOf(paddingSmall)
        internal set
    var paddingMini by mutableStateOf(paddingMini)
        internal set
    var paddingNano by mutableStateOf(paddingNano)
        internal set
}
