/*
 * Returns a DataStore edit action that stores the given username.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveUsername(username: String): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.USERNAME] = username }
