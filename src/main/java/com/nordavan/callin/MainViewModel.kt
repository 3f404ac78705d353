/*
 * Holds the main screen's state and drives it from session, auth, template and user use cases.
 * Each public non-suspend action launches its suspend twin in viewModelScope. That twin calls a
 * use case and maps the returned Resource into Compose state or a MutableStateFlow. User data,
 * whether fetched or returned by an update, goes through setUserDataSuspended, which writes
 * preferences and the observable flags together. Template deletion is optimistic: the item leaves
 * the local list first and goes back at its old index if the request fails. A single heartbeat job
 * is kept, and each new subscription cancels the previous one.
 */
package com.nordavan.callin

import android.util.Log
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.fragment.TemplateItem
import com.nordavan.callin.fragment.UserItem
import com.nordavan.callin.query.content.template.TemplatesQuery
import com.nordavan.callin.type.UpdateUserInput
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.auth.login.AuthUseCases
import com.nordavan.callin.usecases.auth.session.SessionUseCases
import com.nordavan.callin.usecases.templates.TemplateUseCases
import com.nordavan.callin.usecases.user.UserUseCases
import com.nordavan.callin.util.hide
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val sessionUseCases: SessionUseCases,
    private val authUseCases: AuthUseCases,
    private val templateUseCases: TemplateUseCases,
    private val userUseCases: UserUseCases
) : BaseViewModel() {
    private val TAG = "MainViewModel"

    /**
     * Starts as Resource.Empty and returns to Empty through clearRumbleLoginCode, so observers can
     * tell "no code" from loading or error.
     */
    private val _rumbleLoginCode: MutableStateFlow<Resource<String>> = MutableStateFlow(
        Resource.Empty)
    val rumbleLoginCode = _rumbleLoginCode.hide()

    /**
     * One-shot flag: a caller sets it to true and resets it with clearWasUserKicked once it has
     * been handled; roomEnded follows the same set/clear pattern.
     */
    private val _wasUserKicked = MutableStateFlow(false)
    val wasUserKicked = _wasUserKicked.hide()

    private val _roomEnded = MutableStateFlow(false)
    val roomEnded = _roomEnded.hide()

    private val _completeOnboardingResponse = mutableStateOf<Resource<Boolean>>(Resource.Empty)
    val completeOnboardingResponse = _completeOnboardingResponse.hide()

    private var _templateListResponse = mutableStateOf<Resource<List<TemplateItem>>>(Resource.Empty)
    val templateListResponse = _templateListResponse.hide()

    private val _canUseAdCenter = mutableStateOf(false)
    val canUseAdCenter = _canUseAdCenter.hide()

    private val _canUsePremiere = mutableStateOf(false)
    val canUsePremiere = _canUsePremiere.hide()

    /**
     * Balance in whole cents, 0 until a user result has been applied.
     */
    private val _rumbleAccountBalanceCents = mutableIntStateOf(0)
    val rumbleAccountBalanceCents = _rumbleAccountBalanceCents.hide()

    private val _updateUserResponse = mutableStateOf<Resource<UserItem>>(Resource.Empty)
    val updateUserResponse = _updateUserResponse.hide()

    /**
     * Editable copy of the display name with cursor state, kept alongside the plain string in
     * displayName; both are overwritten whenever user data is applied.
     */
    private val _currentDisplayName = mutableStateOf(TextFieldValue())
    val currentDisplayName = _currentDisplayName.hide()

    private val _displayName = mutableStateOf("")
    val displayName = _displayName.hide()

    private val _canUseRSS = mutableStateOf(false)
    val canUseRSS = _canUseRSS.hide()

    private val _canUseAsyncCallerQueue = mutableStateOf(false)
    val canUseAsyncCallerQueue = _canUseAsyncCallerQueue.hide()

    /**
     * Null until subscribeToHeartBeat first runs; isSubscribedToHeartBeat reads its isActive.
     */
    private var heartBeatJob : Job? = null

    private fun setCanUseAdCenter(value: Boolean) {
        _canUseAdCenter.value = value
    }

    private fun setCanUsePremiere(value: Boolean) {
        _canUsePremiere.value = value
    }

    private fun setRumbleAccountBalanceCents(value: Int) {
        _rumbleAccountBalanceCents.intValue = value
    }

    private fun setCanUseRSS(value: Boolean) {
        _canUseRSS.value = value
    }

    private fun setCanUseAsyncCallerQueue(value: Boolean) {
        _canUseAsyncCallerQueue.value = value
    }

    /**
     * Persists id, username, photo, onboarded and display name through preferences, then mirrors
     * the feature flags, balance and display name into observable state, so the UI and stored
     * values come from the same UserItem.
     */
    private suspend fun setUserDataSuspended(value: UserItem) {
        preferences.saveUserId(value.id)
        preferences.saveUsername(value.username)
        preferences.saveProfileImage(value.photo)
        preferences.saveOnboarded(value.onboarded)
        setCanUseAdCenter(value.canUseAdCenter)
        setCanUsePremiere(value.canUsePremiere)
        setRumbleAccountBalanceCents(value.rumbleAccountBalanceCents)
        preferences.saveDisplayName(value.displayName)
        preferences.saveProfileImage(value.photo)
        preferences.saveOnboarded(value.onboarded)
        setDisplayName(value.displayName)
        // The collapsed range at the text length puts the cursor after the last character, e.g.
        // "Ana" gives TextRange(3), so editing starts at the end.
        setCurrentDisplayName(TextFieldValue(value.displayName, TextRange(value.displayName.length)))
        setCanUseRSS(value.canUseRss)
        setCanUseAsyncCallerQueue(value.canUseAsyncCallerQueue)
    }

    private fun setCompleteOnboardingResponse(value: Resource<Boolean>) {
        _completeOnboardingResponse.value = value
    }

    private fun setTemplateListResponse(value: Resource<List<TemplateItem>>) {
        _templateListResponse.value = value
    }

    /**
     * Publishes the response first. On Success it then launches a separate coroutine to apply the
     * user data, so preferences and flags update after this call returns.
     */
    private fun setUpdateUserResponse(value: Resource<UserItem>) {
        _updateUserResponse.value = value
        when(value) {
            is Resource.Success -> {
                viewModelScope.launch {
                    setUserDataSuspended(value.data)
                }
            }
            else -> {//Don't care
            }
        }
    }

    fun setDisplayName(value: String) {
        _displayName.value = value
    }

    fun setCurrentDisplayName(value: TextFieldValue) {
        _currentDisplayName.value = value
    }

    fun setRumbleLoginCode(value: Resource<String>) {
        _rumbleLoginCode.value = value
    }

    fun setWasUserKicked(value: Boolean) {
        _wasUserKicked.value = value
    }

    fun setRoomEnded(value: Boolean) {
        _roomEnded.value = value
    }

    fun clearRumbleLoginCode() {
        setRumbleLoginCode(Resource.Empty)
    }

    fun clearWasUserKicked() {
        setWasUserKicked(false)
    }

    fun clearRoomEnded() {
        setRoomEnded(false)
    }

    /**
     * False when no job was ever started, or when the last one has completed or been cancelled.
     */
    fun isSubscribedToHeartBeat() : Boolean {
        return heartBeatJob?.let {
            it.isActive
        } ?: false
    }

    fun cancelHeartBeatSubscription() {
        heartBeatJob?.cancel()
    }

    /**
     * Cancelling first keeps at most one collector alive. Each event is only logged; the response
     * itself is not used.
     */
    fun subscribeToHeartBeat() {
        cancelHeartBeatSubscription()
        heartBeatJob = viewModelScope.launch {
            sessionUseCases.heartBeatUseCase.invoke().collect { response ->
                Log.d(TAG, "HeartBeat event")
            }
        }
    }

    fun completeOnboarding() {
        viewModelScope.launch {
            completeOnboardingSuspended()
        }
    }

    /**
     * The local onboarded flag is saved before the request. A second call therefore returns at the
     * first check even if the earlier request result was an error.
     */
    suspend fun completeOnboardingSuspended() {
        if(preferences.isOnboarded.first()) return
        setCompleteOnboardingResponse(Resource.Loading())
        preferences.saveOnboarded(true)
        val completeOnboardingResult = authUseCases.completeOnboardingUseCase.invoke()
        setCompleteOnboardingResponse(completeOnboardingResult)
    }

    /**
     * Puts a template back into the current list. An index below the size inserts there; anything
     * else appends. With 3 items, index 1 inserts at position 1 and index 3 or more appends. Does
     * nothing when toData() yields null.
     */
    private fun addToTemplates(template: TemplateItem, index: Int) {
        templateListResponse.value.toData()?.let { templates ->
            val mutableTemplateList = templates.toMutableList()

            if(mutableTemplateList.size > index) {
                mutableTemplateList.add(index, template)
            } else {
                mutableTemplateList.add(template)
            }

            setTemplateListResponse(Resource.Success(mutableTemplateList))
        }
    }

    /**
     * Removes only the first item with the given id. An unknown id leaves the state as it is and
     * emits nothing new.
     */
    fun removeFromTemplates(templateId: String) {
        val templateList = templateListResponse.value.toData()

        templateList?.let {
            val mutableTemplateList = templateList.toMutableList()

            val index = mutableTemplateList.indexOfFirst { item ->
                item.id == templateId
            }

            if(index != -1) {
                mutableTemplateList.removeAt(index)

                setTemplateListResponse(Resource.Success(mutableTemplateList))
            }
        }
    }

    fun templates() {
        viewModelScope.launch {
            templatesSuspended()
        }
    }

    /**
     * Sets Loading before the network-first fetch. If the result is Loading or any other unlisted
     * type, Loading stays in place.
     */
    suspend fun templatesSuspended() {
        setTemplateListResponse(Resource.Loading())
        val templateResult = templateUseCases.templatesUseCase.invoke(fetchPolicy = FetchPolicy.NetworkFirst)

        when(templateResult) {
            is Resource.Success -> {
                // The Success payload is cast to TemplatesQuery.Templates; a payload of another
                // type throws here. Each entry is then reduced to its templateItem fragment.
                val templates = (templateResult.data as TemplatesQuery.Templates).templates
                val templateItems = templates.map { it.fragments.templateItem }
                setTemplateListResponse(Resource.Success(templateItems))
            }
            is Resource.ErrorUIText -> {
                setTemplateListResponse(templateResult)
            }
            is Resource.Loading -> {
                //Don't care
            }
            else -> {}
        }
    }

    fun deleteTemplate(template: TemplateItem, index: Int) {
        viewModelScope.launch {
            deleteTemplateSuspended(template, index)
        }
    }

    /**
     * Removes the template locally before the delete request. On error it reinserts the template
     * at the caller's index and reports the message. On success it reloads from the network only
     * when the local list has just become empty.
     */
    suspend fun deleteTemplateSuspended(template: TemplateItem, index: Int) {
        removeFromTemplates(template.id)
        val deleteResponse = templateUseCases.deleteTemplateUseCase.invoke(template.id)

        when(deleteResponse) {
            is Resource.Success -> {
                //Reload the templates once the list has become empty
                templateListResponse.value.toData()?.let {templateList ->
                    if(templateList.isEmpty()) {
                        templatesSuspended()
                    }
                }
            }
            is Resource.Loading -> {/*Do nothing*/}
            is Resource.ErrorUIText -> {
                addToTemplates(template, index)
                setErrorUIText(deleteResponse.uiText)
            }
            else -> {/*Do nothing*/}
        }
    }

    fun user() {
        viewModelScope.launch {
            userSuspended()
        }
    }

    /**
     * Network-first user fetch with no Loading state of its own. Success applies the user data,
     * and an error goes to the shared error text.
     */
    suspend fun userSuspended() {
        val userResult = userUseCases.userUseCase.invoke(fetchPolicy = FetchPolicy.NetworkFirst)
        when(userResult) {
            is Resource.Success -> {
                setUserDataSuspended(userResult.data)
            }
            is Resource.Loading -> {
                //Don't care
            }
            is Resource.ErrorUIText -> {
                setErrorUIText(userResult.uiText)
            }
            else -> {//Don't care
            }
        }
    }

    fun updateUser(input: UpdateUserInput) {
        viewModelScope.launch {
            updateUserSuspended(input)
        }
    }

    /**
     * Publishes Loading, calls the update, applies data or reports the error, and publishes the
     * final response last. On Success, that final publish also triggers the launched re-apply in
     * setUpdateUserResponse.
     */
    suspend fun updateUserSuspended(input: UpdateUserInput) {
        setUpdateUserResponse(Resource.Loading())
        val updateResponse = userUseCases.updateUserUseCase.invoke(input)
        when(updateResponse) {
            is Resource.Success -> {
                setUserDataSuspended(updateResponse.data)
            }
            is Resource.ErrorUIText -> {
                setErrorUIText(updateResponse.uiText)
            }
            else -> {//Don't care
            }
        }
        setUpdateUserResponse(updateResponse)
    }
}
