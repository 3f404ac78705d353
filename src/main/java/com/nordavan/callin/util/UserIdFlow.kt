/*
 * Maps each upstream preferences snapshot to the stored user id, emitting null while no id is
 * saved.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun userIdFlow(upstream: Flow<Preferences>): Flow<String?> =
    upstream.map { preferences -> preferences[AppPreferences.USER_ID] }
