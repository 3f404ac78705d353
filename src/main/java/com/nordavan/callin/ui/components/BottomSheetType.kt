/*
 * Sheet variants offered by BottomSheet; each constant maps to one title and one callback.
 */
package com.nordavan.callin.ui.components

enum class BottomSheetType {
    ACTIONS,
    FEATURE_INTRO,
    FEATURE_INTRO_BETA,
    SELECTION,
    USER,
    USER_POOR_CONNECTION,
    USER_WITH_ACTIONS,
    PARTICIPANTS
}
