/*
 * Holds the current user's id, display name and login flag as process-wide mutable state.
 */
package com.nordavan.callin.util

object User {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    lateinit var displayName: String
    private var loggedIn = false

    fun isLoggedIn() = loggedIn

    fun setIsLoggedIn(isLoggedIn: Boolean) {
        loggedIn = isLoggedIn
    }
}
