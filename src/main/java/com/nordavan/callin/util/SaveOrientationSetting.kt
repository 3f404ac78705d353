/*
 * Returns a DataStore edit action that stores the orientation setting as its displayName string
 * rather than as the enum itself.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveOrientationSetting(setting: Utility.ORIENTATION_SETTING): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.ORIENTATION_SETTING] = setting.displayName }
