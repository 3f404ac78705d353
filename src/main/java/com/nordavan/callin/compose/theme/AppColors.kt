/*
 * Holds the app palette as Compose snapshot state, so swapping a colour recomposes every
 * composable that reads it. Each constructor argument only seeds a mutableStateOf property of the
 * same name. Setters are internal, so only code in this module can update colours in place on the
 * same instance. The two alpha variants and the role colours are getters computed on every read
 * rather than stored.
 */
package com.nordavan.callin.compose.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The constructor parameters are plain values, not properties. Reading them after construction
 * would give the initial colour, not the current state.
 */
class AppColors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    background: Color,
    surface: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onSuccess: Color,
    onHighlight: Color,
    accent: Color,
    highlight: Color,
    success: Color,
    error: Color,
    light: Color,
    dark: Color,
    midnight: Color,
    navy: Color,
    indigo: Color,
    ocean: Color,
    ice: Color,
    sky: Color,
    cloud: Color,
    isLight: Boolean
) {
    /**
     * Delegating through mutableStateOf is what makes a later internal assignment trigger
     * recomposition. A plain var would change silently on screen.
     */
    var primary by mutableStateOf(primary)
        internal set
    var primaryVariant by mutableStateOf(primaryVariant)
        internal set
    var secondary by mutableStateOf(secondary)
        internal set
    var background by mutableStateOf(background)
        internal set
    var surface by mutableStateOf(surface)
        internal set
    var onPrimary by mutableStateOf(onPrimary)
        internal set
    var onSecondary by mutableStateOf(onSecondary)
        internal set
    var onBackground by mutableStateOf(onBackground)
        internal set
    var onSurface by mutableStateOf(onSurface)
        internal set
    var onSuccess by mutableStateOf(onSuccess)
        internal set
    var onHighlight by mutableStateOf(onHighlight)
        internal set
    var accent by mutableStateOf(accent)
        internal set
    var highlight by mutableStateOf(highlight)
        internal set
    var success by mutableStateOf(success)
        internal set
    var error by mutableStateOf(error)
        internal set
    var midnight by mutableStateOf(midnight)
        internal set
    var navy by mutableStateOf(navy)
        internal set
    var indigo by mutableStateOf(indigo)
        internal set
    var ocean by mutableStateOf(ocean)
        internal set
    var ice by mutableStateOf(ice)
        internal set
    var sky by mutableStateOf(sky)
        internal set
    var cloud by mutableStateOf(cloud)
        internal set
    /**
     * Recomputed from the current indigo and cloud on every read, so these follow any palette
     * swap. For example, indigo at alpha 1 yields the same colour at alpha 0.7.
     */
    val indigo_0d7 get() = indigo.copy(alpha = 0.7f)
    val cloud_0d7 get() = cloud.copy(alpha = 0.7f)
    var light by mutableStateOf(light)
        internal set
    var dark by mutableStateOf(dark)
        internal set
    /**
     * Stored as state alongside the colours, so readers that branch on it recompose when it
     * changes.
     */
    var isLight by mutableStateOf(isLight)
        internal set
    /**
     * Role colours of the participant list; the same in both themes.
     */
    val orchid: Color get() = Colors.orchid
    /**
     * Like orchid, this reads from the shared Colors object and is not held as state, so no setter
     * here can change it.
     */
    val pumpkin: Color get() = Colors.pumpkin
}
