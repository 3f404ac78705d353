/*
 * Backs a settings screen: the profile image, username and join-request sound flag copy values
 * collected from the inherited preferences flows into Compose state, while orientation is held
 * only in memory. Each get call starts its own collector in viewModelScope, which keeps updating
 * the state for as long as the flow emits. deleteAllSessions moves a Resource state flow from
 * Loading to its outcome. It clears stored preferences and the Apollo cache only when there is no
 * auth token or when the remote delete succeeds.
 */
package com.nordavan.callin.ui.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.auth.session.SessionUseCases
import com.nordavan.callin.util.Utility
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val sessionUseCases: SessionUseCases
) : BaseViewModel() {

    private val _profileImage = mutableStateOf<String?>(null)
    val profileImage = _profileImage.hide()
    private fun setProfileImage(image: String?) {
        _profileImage.value = image
    }
    /**
     * Collects rather than reading once, so later changes to the stored image also reach the UI
     * state.
     */
    fun getProfileImage() {
        viewModelScope.launch {
            preferences.profileImage.collect {
                setProfileImage(it)
            }
        }
    }

    private val _username = mutableStateOf<String?>(null)
    val username = _username.hide()
    private fun setUsername(name: String?) {
        _username.value = name
    }
    fun getUsername() {
        viewModelScope.launch {
            preferences.username.collect {
                setUsername(it)
            }
        }
    }

    /**
     * Starts as PORTRAIT and is neither loaded from nor saved to preferences here; only
     * setOrientationSetting changes it.
     */
    private val _orientationSetting = mutableStateOf(Utility.ORIENTATION_SETTING.PORTRAIT)
    val orientationSetting = _orientationSetting.hide()
    fun setOrientationSetting(orientationSetting: Utility.ORIENTATION_SETTING) {
        _orientationSetting.value = orientationSetting
    }

    private val _newJoinRequestSoundEnabled = mutableStateOf(false)
    val newJoinRequestSoundEnabled = _newJoinRequestSoundEnabled.hide()
    private fun setNewJoinRequestSoundEnabled(value: Boolean) {
        _newJoinRequestSoundEnabled.value = value
    }
    fun getNewJoinRequestSoundEnabled() {
        viewModelScope.launch {
            preferences.newJoinRequestSoundEnabled.collect {
                setNewJoinRequestSoundEnabled(it)
            }
        }
    }
    /**
     * Writes only to preferences; the in-memory flag changes once the collector started by
     * getNewJoinRequestSoundEnabled receives the new value.
     */
    fun saveNewJoinRequestSoundEnabled(value: Boolean) {
        viewModelScope.launch {
            preferences.saveNewJoinRequestSoundEnabled(value)
        }
    }

    /**
     * Starts as Empty and goes back to Empty only through clearDeleteAllSessionsResponse, so a
     * finished Success or error stays in place until then.
     */
    private val _deleteAllSessionsResponse = MutableStateFlow<Resource<Boolean>>(Resource.Empty)
    val deleteAllSessionsResponse = _deleteAllSessionsResponse.hide()
    private fun setDeleteAllSessionsResponse(value: Resource<Boolean>) {
        _deleteAllSessionsResponse.value = value
    }
    fun clearDeleteAllSessionsResponse() {
        setDeleteAllSessionsResponse(Resource.Empty)
    }
    fun deleteAllSessions() {
        viewModelScope.launch {
            deleteAllSessionsSuspended()
        }
    }
    /**
     * The suspending form lets a caller wait for the whole sequence, while deleteAllSessions only
     * launches it.
     */
    suspend fun deleteAllSessionsSuspended() {
        setDeleteAllSessionsResponse(Resource.Loading())
        // Without an auth token there is no remote session to delete, so only local state is cleared
        if (preferences.authToken.first() == null) {
            preferences.clearAllPreferences()
            sessionUseCases.clearApolloCacheUseCase()
            setDeleteAllSessionsResponse(Resource.Success(true))
            return
        }
        val deleteAllSessionsResponse = sessionUseCases.deleteAllSessionsUseCase()
        // Any result other than Success, such as an error, is published unchanged, and local
        // preferences and cache are left as they are.
        if (deleteAllSessionsResponse !is Resource.Success) {
            setDeleteAllSessionsResponse(deleteAllSessionsResponse)
            return
        }
        // Local clearing happens only after the remote delete has succeeded.
        preferences.clearAllPreferences()
        sessionUseCases.clearApolloCacheUseCase()
        setDeleteAllSessionsResponse(deleteAllSessionsResponse)
    }

}
