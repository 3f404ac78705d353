/*
 * Keeps the signed-in user's identity, auth token, onboarding and login flags, and several UI
 * settings in one preferences DataStore. Each setting has a Flow getter that maps the store's data
 * stream to that key's value, filling in a default for the Boolean ones. Each setting also has a
 * suspend save function that writes the key in an atomic edit, and the flows re-emit after each
 * write. Every read and write goes through one process-wide DataStore bound to the application
 * context. The review-prompt time is the one setting with extra rules: its save first reads the
 * current value and may skip the write.
 */
package com.nordavan.callin.util

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * A top-level delegate gives one DataStore per process for this file name, because DataStore does
 * not allow two active instances on the same file.
 */
private val Context.dataStore by preferencesDataStore(name = "app_preferences")

class AppPreferences @Inject constructor(
    @ApplicationContext context: Context
) {
    // The delegate is reached through the application context so the store is not tied to the
    // lifetime of an Activity context.
    private val appContext = context.applicationContext
    companion object {
        internal val USER_ID = stringPreferencesKey("key_user_id")
        internal val USERNAME = stringPreferencesKey("key_username")
        private val DISPLAY_NAME = stringPreferencesKey("key_display_name")
        private val AUTH_TOKEN = stringPreferencesKey("key_auth_token")

        internal val IS_LOGGED_IN = booleanPreferencesKey("key_is_logged_in")
        internal val IS_ONBOARDED = booleanPreferencesKey("key_is_onboarded")

        internal val PROFILE_IMAGE = stringPreferencesKey("key_profile_image")
        internal val ORIENTATION_SETTING = stringPreferencesKey("key_orientation_setting")
        internal val NEW_JOIN_REQUEST_SOUND = booleanPreferencesKey("key_new_join_request_sound")
        internal val LAST_REVIEW_PROMPT_TIME = longPreferencesKey("key_last_review_prompt_time")
        internal val SHOW_CAMPAIGNS_NUX = booleanPreferencesKey("key_show_campaigns_nux")
    }

    val userId: Flow<String?>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[USER_ID]
        }

    // Passing null removes the key, so the userId flow then emits null rather than a stored value.
    suspend fun saveUserId(userId: String?) {
        appContext.dataStore.edit { prefs ->
            if (userId == null) {
                prefs.remove(USER_ID)
            } else {
                prefs[USER_ID] = userId
            }
        }
    }

    val username: Flow<String?>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[USERNAME]
        }

    suspend fun saveUsername(username: String?) {
        appContext.dataStore.edit { prefs ->
            if (username == null) {
                prefs.remove(USERNAME)
            } else {
                prefs[USERNAME] = username
            }
        }
    }

    val displayName: Flow<String?>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[DISPLAY_NAME]
        }

    suspend fun saveDisplayName(name: String) {
        appContext.dataStore.edit { prefs ->
            prefs[DISPLAY_NAME] = name
        }
    }

    val authToken: Flow<String?>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[AUTH_TOKEN]
        }

    suspend fun saveAuthToken(tokenString: String) {
        appContext.dataStore.edit { prefs ->
            prefs[AUTH_TOKEN] = tokenString
        }
    }

    // If the key was never written, the flow reports false, so a fresh install counts as not
    // onboarded.
    val isOnboarded: Flow<Boolean>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[IS_ONBOARDED] ?: false
        }

    suspend fun saveOnboarded(onboarded: Boolean) {
        appContext.dataStore.edit { prefs ->
            prefs[IS_ONBOARDED] = onboarded
        }
    }

    val isLoggedIn: Flow<Boolean>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[IS_LOGGED_IN] ?: false
        }

    suspend fun saveLoggedIn(loggedIn: Boolean) {
        appContext.dataStore.edit { prefs ->
            prefs[IS_LOGGED_IN] = loggedIn
        }
    }

    val profileImage: Flow<String?>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[PROFILE_IMAGE]
        }

    suspend fun saveProfileImage(profileImage: String?) {
        appContext.dataStore.edit { prefs ->
            if (profileImage == null) {
                prefs.remove(PROFILE_IMAGE)
            } else {
                prefs[PROFILE_IMAGE] = profileImage
            }
        }
    }

    val orientationSetting: Flow<Utility.ORIENTATION_SETTING?>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[ORIENTATION_SETTING]?.let {
                // The stored text is the enum constant name written by saveOrientationSetting. A
                // name that matches no constant makes valueOf throw, and the flow then fails
                // instead of emitting.
                Utility.ORIENTATION_SETTING.valueOf(it)
            }
        }

    suspend fun saveOrientationSetting(setting: Utility.ORIENTATION_SETTING) {
        appContext.dataStore.edit { prefs ->
            prefs[ORIENTATION_SETTING] = setting.name
        }
    }

    // A missing key is read as enabled, so the sound is on until the user turns it off.
    val newJoinRequestSoundEnabled: Flow<Boolean>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[NEW_JOIN_REQUEST_SOUND] ?: true // Default to true
        }

    suspend fun saveNewJoinRequestSoundEnabled(enabled: Boolean) {
        appContext.dataStore.edit { prefs ->
            prefs[NEW_JOIN_REQUEST_SOUND] = enabled
        }
    }

    val lastReviewPromptTime: Flow<Long?>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[LAST_REVIEW_PROMPT_TIME]
        }

    // Writes 0 only when no time has ever been stored. For example, null becomes 0, while a stored
    // 1700 or -1 is left as it is.
    suspend fun updateLastReviewPromptTimeOnPrompt() {
        if (lastReviewPromptTime.first() == null) {
            saveLastReviewPromptTime(0L)
        }
    }

    suspend fun saveLastReviewPromptTime(time: Long) {
        // The current value is read before the edit because a stored -1 blocks every later write.
        val currentTime = lastReviewPromptTime.first()
        if (currentTime?.toInt() == -1) {
            return // A stored -1 is final; further updates are ignored
        }
        appContext.dataStore.edit { prefs ->
            prefs[LAST_REVIEW_PROMPT_TIME] = time
        }
    }

    // Defaults to true until someone saves false, so the campaigns introduction shows on first
    // use.
    val showCampaignsNux: Flow<Boolean>
        get() = appContext.dataStore.data.map { prefs ->
            prefs[SHOW_CAMPAIGNS_NUX] ?: true
        }

    suspend fun saveShowCampaignsNux(show: Boolean) {
        appContext.dataStore.edit { prefs ->
            prefs[SHOW_CAMPAIGNS_NUX] = show
        }
    }

    // Removes every key, including a stored -1 review time, so every flow goes back to its
    // default. For example, isLoggedIn becomes false and showCampaignsNux becomes true.
    suspend fun clearAllPreferences() {
        appContext.dataStore.edit { prefs ->
            prefs.clear()
        }
    }
}
