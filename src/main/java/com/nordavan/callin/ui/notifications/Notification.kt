/*
 * Value for one invitation row: sender name, ready-to-show date text and an expiry flag.
 */
package com.nordavan.callin.ui.notifications

data class Notification(
    val username: String,
    val date: String,
    val isExpired: Boolean
)
