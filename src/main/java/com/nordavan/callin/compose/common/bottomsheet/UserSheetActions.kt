/*
 * Tells the receiver which part of the user sheet was tapped.
 */
package com.nordavan.callin.compose.common.bottomsheet

/**
 * What a tap on the user sheet reports: the message or follow button of the profile row, or one
 * of the action buttons (its text goes along as the item).
 */
enum class UserSheetActions {
    MESSAGE_ACTION,
    FOLLOW_ACTION,
    ITEM_ACTION,
}
