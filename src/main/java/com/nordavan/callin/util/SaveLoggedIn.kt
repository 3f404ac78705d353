/*
 * Returns a DataStore edit action that records whether the user is logged in.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveLoggedIn(loggedIn: Boolean): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.IS_LOGGED_IN] = loggedIn }
