/*
 * Bundles the seven caller use cases into one value so they can be injected and passed around
 * together; being a data class, it compares and copies by these fields.
 */
package com.nordavan.callin.usecases.room.callers

data class CallerUseCases(
    val callersUseCase: CallersUseCase,
    val kickCallerUseCase: KickCallerUseCase,
    val moveCallerUpUseCase: MoveCallerUpUseCase,
    val takeNextCallerUseCase: TakeNextCallerUseCase,
    val updateQueueUseCase: UpdateQueueUseCase,
    val callerOverflowChangeUseCase: CallerOverflowChangeUseCase,
    val callerQueueChangeUseCase: CallerQueueChangeUseCase,
)
