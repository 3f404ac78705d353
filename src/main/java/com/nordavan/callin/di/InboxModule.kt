/*
 * Provides the inbox read and update operations as one InboxUseCases holder over the
 * BaseInboxRepository bound in AppModule. Both use cases share that single repository instance.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseInboxRepository
import com.nordavan.callin.usecases.library.InboxUseCase
import com.nordavan.callin.usecases.library.InboxUseCases
import com.nordavan.callin.usecases.library.UpdateInboxUseCase
import dagger.Module
import dagger.Provides

@Module
class InboxModule {
    @Provides
    fun provideInboxUseCase(repository: BaseInboxRepository): InboxUseCases {
        return InboxUseCases(
            inboxUseCase = InboxUseCase(repository),
            updateInboxUseCase = UpdateInboxUseCase(repository),
        )
    }
}
