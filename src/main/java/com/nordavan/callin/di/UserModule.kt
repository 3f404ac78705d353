/*
 * Dagger module that builds the user use-case bundle, so reading and updating the user both run
 * through one BaseUserRepository.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseUserRepository
import com.nordavan.callin.usecases.user.UpdateUserUseCase
import com.nordavan.callin.usecases.user.UserUseCase
import com.nordavan.callin.usecases.user.UserUseCases

import dagger.Module
import dagger.Provides

@Module
class UserModule {

    @Provides
    fun provideUserUseCases(repository: BaseUserRepository): UserUseCases {
        return UserUseCases(
            UserUseCase(repository),
            UpdateUserUseCase(repository)
        )
    }
}
