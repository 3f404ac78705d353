/*
 * Runs a two-step login: it asks the auth use cases for a login URL built with REDIRECT_URI, then
 * trades a returned code for a session. Each step reports through its own state flow, which goes
 * from Empty to Loading to the use case's result. The clear methods put a flow back to Empty. The
 * non-suspend methods launch the suspend versions in viewModelScope.
 */
package com.nordavan.callin.ui.auth.login

import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.mutation.auth.rumble.CreateSessionMutation
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.auth.login.AuthUseCases
import com.nordavan.callin.util.Constants.REDIRECT_URI
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val authUseCases: AuthUseCases,
) : BaseViewModel() {

    private val _createLoginUrlResponse: MutableStateFlow<Resource<String>> =
        MutableStateFlow(Resource.Empty)
    val createLoginUrlResponse = _createLoginUrlResponse.hide()

    private val _createSessionResponse: MutableStateFlow<Resource<CreateSessionMutation.CreateSession>> =
        MutableStateFlow(Resource.Empty)
    val createSessionResponse = _createSessionResponse.hide()

    private fun setLoginResponse(value: Resource<String>) {
        _createLoginUrlResponse.value = value
    }

    private fun setCreateSessionResponse(value: Resource<CreateSessionMutation.CreateSession>) {
        _createSessionResponse.value = value
    }

    private suspend fun updatePreferences(session: CreateSessionMutation.CreateSession) {
        // Inside with, id, onboarded and photo resolve to session.user, while the token comes from
        // the session itself.
        with(session.user) {
            preferences.apply {
                saveAuthToken(session.token)
                saveLoggedIn(true)
                saveUserId(id)
                saveUsername(session.user.username)
                saveDisplayName(session.user.displayName)
                saveOnboarded(onboarded)
                saveProfileImage(photo)
            }
        }
    }

    fun clearLoginResponse() = setLoginResponse(Resource.Empty)

    fun clearCreateSessionResponse() = setCreateSessionResponse(Resource.Empty)

    fun createLoginUrl() {
        viewModelScope.launch {
            createLoginUrlSuspended()
        }
    }

    /**
     * Unlike createLoginUrl, this returns only once the result is set, so a caller can await it.
     */
    suspend fun createLoginUrlSuspended() {
        setLoginResponse(Resource.Loading())
        val result = authUseCases.createLoginUrlUseCase(REDIRECT_URI)
        setLoginResponse(result)
    }

    fun createSession(code: String) {
        viewModelScope.launch {
            createSessionSuspended(code)
        }
    }

    suspend fun createSessionSuspended(code: String) {
        setCreateSessionResponse(Resource.Loading())
        val result = authUseCases.createSessionUseCase(code)
        // Only a Success saves anything; other results are published as they are and leave stored
        // preferences untouched.
        if (result is Resource.Success) {
            with(result.data) {
                updatePreferences(this)
            }
        }
        // Set after updatePreferences returns, so collectors see Success only after the session
        // fields were written.
        setCreateSessionResponse(result)
    }
}
