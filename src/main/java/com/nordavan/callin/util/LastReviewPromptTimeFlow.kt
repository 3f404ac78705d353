/*
 * Maps each upstream preferences snapshot to the saved last review prompt time, or null while
 * unset.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun lastReviewPromptTimeFlow(upstream: Flow<Preferences>): Flow<Long?> =
    upstream.map { preferences -> preferences[AppPreferences.LAST_REVIEW_PROMPT_TIME] }
