/*
 * Returns a DataStore edit action that records whether onboarding has been completed.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveOnboarded(onboarded: Boolean): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.IS_ONBOARDED] = onboarded }
