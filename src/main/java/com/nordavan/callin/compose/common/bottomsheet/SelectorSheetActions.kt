/*
 * Lists the actions a selector sheet can report as its result.
 */
package com.nordavan.callin.compose.common.bottomsheet

enum class SelectorSheetActions {
    PRIMARY_ACTION,
}
