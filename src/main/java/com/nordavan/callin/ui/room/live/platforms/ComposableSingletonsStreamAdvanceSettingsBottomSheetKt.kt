package com.nordavan.callin.ui.room.live.platforms

import androidx.compose.runtime.Composable

/**
 * Each preview lambda is stored once here and shared by every caller.
 */
object ComposableSingletonsStreamAdvanceSettingsBottomSheetKt {
    internal val lambda_1: @Composable () -> Unit = { NormalPreviewItem() }

    internal val lambda_2: @Composable () -> Unit = { RumbleOverlayItem() }

    internal val lambda_3: @Composable () -> Unit = { LocalOverlayItem() }
}
