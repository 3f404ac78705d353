/*
 * Routes moderator actions on a room participant to the matching use case and reports failures.
 * userAction starts the work on viewModelScope and hands it to userActionSuspended, which picks
 * one private helper for each UserAction value. Each helper calls a single use case with the
 * participant and room ids. It passes the uiText of a Resource.ErrorUIText result to
 * setErrorUIText from BaseViewModel and ignores every other result, so a success changes no state
 * here.
 */
package com.nordavan.callin.ui.room.live.participants

import androidx.lifecycle.viewModelScope
import com.nordavan.callin.data.network.Resource
import com.nordavan.callin.ui.base.BaseViewModel
import com.nordavan.callin.usecases.room.participants.ParticipantActionUseCases
import com.nordavan.callin.util.Utility.UserAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ParticipantActionsViewModel @Inject constructor(private val participantActionUseCases: ParticipantActionUseCases) :
    BaseViewModel() {

    /**
     * Fire-and-forget entry point: the coroutine is bound to viewModelScope, so an action still
     * running when the ViewModel is cleared is cancelled.
     */
    fun userAction(userAction: UserAction, participantId: String, roomId: String) {
        viewModelScope.launch { userActionSuspended(userAction, participantId, roomId) }
    }

    /**
     * Suspends until the chosen use case returns, so a caller awaiting it from its own coroutine
     * knows the request has finished.
     */
    suspend fun userActionSuspended(
        action: UserAction,
        participantId: String,
        roomId: String
    ) {
        // Only these six actions are routed; any other UserAction falls into the empty else branch
        // and silently does nothing, so a new participant action needs its own branch here.
        when (action) {
            UserAction.PROMOTE_TO_MODERATOR -> promoteToModerator(participantId, roomId)
            UserAction.REMOVE_AS_MODERATOR -> revokeModerator(participantId, roomId)
            UserAction.MUTE -> muteParticipant(participantId, roomId)
            UserAction.FORCE_MUTE -> forceMuteParticipant(participantId, roomId)
            UserAction.UNFORCE_MUTE -> unForceMuteParticipant(participantId, roomId)
            UserAction.KICK -> kickParticipant(participantId, roomId)
            else -> {}
        }
    }

    private suspend fun muteParticipant(participantId: String, roomId: String) {
        when (val result = participantActionUseCases.muteParticipantUseCase(
            participantId = participantId,
            roomId = roomId
        )) {
            is Resource.ErrorUIText -> {
                // The error case is the only one acted on; a Resource.ErrorUIText result hands its
                // UI text to BaseViewModel, and all other results fall into the empty else.
                setErrorUIText(result.uiText)
            }

            else -> {}
        }
    }

    private suspend fun forceMuteParticipant(participantId: String, roomId: String) {
        when (val result = participantActionUseCases.forceMuteParticipantUseCase(
            participantId = participantId,
            roomId = roomId
        )) {
            is Resource.ErrorUIText -> {
                setErrorUIText(result.uiText)
            }

            else -> {}
        }
    }

    /**
     * Same error-only handling as forceMuteParticipant, so a successful call is not recorded in
     * this ViewModel's state.
     */
    private suspend fun unForceMuteParticipant(participantId: String, roomId: String) {
        when (val result = participantActionUseCases.unForceMuteParticipantUseCase(
            participantId = participantId,
            roomId = roomId
        )
        ) {
            is Resource.ErrorUIText -> {
                setErrorUIText(result.uiText)
            }

            else -> {}
        }
    }

    private suspend fun kickParticipant(participantId: String, roomId: String) {
        when (val result = participantActionUseCases.kickParticipantUseCase(
            participantId = participantId,
            roomId = roomId
        )
        ) {
            is Resource.ErrorUIText -> {
                setErrorUIText(result.uiText)
            }

            else -> {}
        }
    }

    private suspend fun promoteToModerator(participantId: String, roomId: String) {
        when (val result = participantActionUseCases.promoteToModeratorUseCase(
            participantId = participantId,
            roomId = roomId
        )
        ) {
            is Resource.ErrorUIText -> {
                setErrorUIText(result.uiText)
            }

            else -> {}
        }
    }

    private suspend fun revokeModerator(participantId: String, roomId: String) {
        when (val result = participantActionUseCases.revokeModeratorUseCase(
            participantId = participantId,
            roomId = roomId
        )
        ) {
            is Resource.ErrorUIText -> {
                setErrorUIText(result.uiText)
            }

            else -> {}
        }
    }
}
