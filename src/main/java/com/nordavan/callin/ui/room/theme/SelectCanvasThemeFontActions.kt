/*
 * Defines two action values, SELECT_FONT and DISMISS, for callers to branch on.
 */
package com.nordavan.callin.ui.room.theme

enum class SelectCanvasThemeFontActions {
    SELECT_FONT,
    DISMISS
}
