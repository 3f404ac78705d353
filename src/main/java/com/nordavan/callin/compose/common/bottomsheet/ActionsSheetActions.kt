/*
 * Enum with a single constant, ITEM_CLICK, naming the action an actions sheet reports.
 */
package com.nordavan.callin.compose.common.bottomsheet

enum class ActionsSheetActions {
    ITEM_CLICK
}
