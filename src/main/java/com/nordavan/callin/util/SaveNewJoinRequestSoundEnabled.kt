/*
 * Returns a DataStore edit action that turns the new join request sound preference on or off.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveNewJoinRequestSoundEnabled(enabled: Boolean): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.NEW_JOIN_REQUEST_SOUND] = enabled }
