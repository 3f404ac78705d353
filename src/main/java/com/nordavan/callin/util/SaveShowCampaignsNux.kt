/*
 * Returns a DataStore edit action that sets whether the campaigns nux should show.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveShowCampaignsNux(show: Boolean): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.SHOW_CAMPAIGNS_NUX] = show }
