/*
 * Returns a DataStore edit action that stores the given time as the last review prompt time.
 */
package com.nordavan.callin.util

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveLastReviewPromptTime(time: Long): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.LAST_REVIEW_PROMPT_TIME] = time }
