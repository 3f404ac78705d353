/*
 * Returns a DataStore edit action that saves the profile image; null is written as an empty
 * string.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveProfileImage(profileImage: String?): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.PROFILE_IMAGE] = profileImage ?: "" }
