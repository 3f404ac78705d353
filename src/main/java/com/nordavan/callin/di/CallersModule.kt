/*
 * Assembles the caller-queue operations into one CallerUseCases holder, so a queue screen injects
 * a single object. All seven use cases are built on the BaseCallerRepository that Dagger passes to
 * this provider, and that repository comes from AppModule.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseCallerRepository
import com.nordavan.callin.usecases.room.callers.CallerOverflowChangeUseCase
import com.nordavan.callin.usecases.room.callers.CallerQueueChangeUseCase
import com.nordavan.callin.usecases.room.callers.CallerUseCases
import com.nordavan.callin.usecases.room.callers.CallersUseCase
import com.nordavan.callin.usecases.room.callers.KickCallerUseCase
import com.nordavan.callin.usecases.room.callers.MoveCallerUpUseCase
import com.nordavan.callin.usecases.room.callers.TakeNextCallerUseCase
import com.nordavan.callin.usecases.room.callers.UpdateQueueUseCase
import dagger.Module
import dagger.Provides

@Module
class CallersModule {
    @Provides
    fun provideCallerUseCases(repository: BaseCallerRepository): CallerUseCases {
        return CallerUseCases(
            callersUseCase = CallersUseCase(repository),
            kickCallerUseCase = KickCallerUseCase(repository),
            moveCallerUpUseCase = MoveCallerUpUseCase(repository),
            takeNextCallerUseCase = TakeNextCallerUseCase(repository),
            updateQueueUseCase = UpdateQueueUseCase(repository),
            callerOverflowChangeUseCase = CallerOverflowChangeUseCase(repository),
            callerQueueChangeUseCase = CallerQueueChangeUseCase(repository),
        )
    }
}
