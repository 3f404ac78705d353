/*
 * Holds three shared composable lambdas, each of which renders one preview or overlay item as an
 * icon.
 */
package com.nordavan.callin.ui.room.live.platforms

import androidx.compose.runtime.Composable

/**
 * Being an object, each lambda is built only once.
 */
object ComposableSingletonsStreamAdvanceSettingsBottomSheetKt {
    internal val normalPreviewIcon: @Composable () -> Unit = { NormalPreviewItem() }

    internal val rumbleOverlayIcon: @Composable () -> Unit = { RumbleOverlayItem() }

    internal val localOverlayIcon: @Composable () -> Unit = { LocalOverlayItem() }
}
