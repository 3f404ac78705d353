/*
 * Dagger module that provides UploadMediaUseCase, with an unscoped provider that builds a new
 * instance around the injected BaseUploadRepository.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseUploadRepository
import com.nordavan.callin.usecases.upload.UploadMediaUseCase

import dagger.Module
import dagger.Provides

@Module
class UploadModule {

    @Provides
    fun provideUploadMediaUseCase(uploadRepository: BaseUploadRepository): UploadMediaUseCase {
        return UploadMediaUseCase(uploadRepository)
    }
}
