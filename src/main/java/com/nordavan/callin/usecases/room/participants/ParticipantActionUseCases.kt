/*
 * Groups the six participant-action use cases into a single data class, so that callers can
 * receive them as one dependency instead of six.
 */
package com.nordavan.callin.usecases.room.participants

data class ParticipantActionUseCases(
    val forceMuteParticipantUseCase: ForceMuteParticipantUseCase,
    val kickParticipantUseCase: KickParticipantUseCase,
    val muteParticipantUseCase: MuteParticipantUseCase,
    val promoteToModeratorUseCase: PromoteToModeratorUseCase,
    val revokeModeratorUseCase: RevokeModeratorUseCase,
    val unForceMuteParticipantUseCase: UnForceMuteParticipantUseCase,
)
