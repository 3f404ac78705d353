/*
 * Lists the actions for the add-new-destination flow; DISMISS is the only one.
 */
package com.nordavan.callin.ui.auth

enum class AddNewDestinationActions {
    DISMISS
}
