package com.nordavan.callin.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nordavan.callin.compose.common.Separator

/**
 * Singleton lambda used in the tab layout fragment next to the text tabs and the icon tabs; it
 * draws a separator.
 */
val tabLayoutDivider: @Composable () -> Unit = {
    Separator(Modifier)
}
