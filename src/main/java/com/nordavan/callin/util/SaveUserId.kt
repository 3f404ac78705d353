/*
 * Returns a DataStore edit action that stores the given user id.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveUserId(userId: String): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.USER_ID] = userId }
