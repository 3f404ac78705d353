/*
 * The choices the delete sheet can send back to the submissions screen.
 */
package com.nordavan.callin.ui.library

enum class DeleteSubmissionActions{
    DELETE
}
