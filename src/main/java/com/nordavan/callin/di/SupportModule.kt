/*
 * Provides the feedback use case directly rather than in a holder, built on the
 * BaseSupportRepository bound in AppModule.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseSupportRepository
import com.nordavan.callin.usecases.feedback.GiveFeedbackUseCase
import dagger.Module
import dagger.Provides

@Module
class SupportModule {
    @Provides
    fun provideGiveFeedbackUseCase(repository: BaseSupportRepository): GiveFeedbackUseCase {
        return GiveFeedbackUseCase(repository)
    }
}
