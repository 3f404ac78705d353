/*
 * Dagger module that wraps one BaseTemplateRepository in two use-case bundles: one for listing and
 * deleting templates, one for creating and updating them. The providers carry no scope annotation,
 * so each injection builds new use-case objects.
 */
package com.nordavan.callin.di

import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository
import com.nordavan.callin.usecases.templates.DeleteTemplateUseCase
import com.nordavan.callin.usecases.templates.TemplateUseCases
import com.nordavan.callin.usecases.templates.TemplatesUseCase
import com.nordavan.callin.usecases.templates.create.CreateTemplateUseCase
import com.nordavan.callin.usecases.templates.create.CreateTemplateUseCases
import com.nordavan.callin.usecases.templates.create.UpdateTemplateUseCase

import dagger.Module
import dagger.Provides

@Module
class TemplatesModule {

    /**
     * Both use cases are built around the same repository instance, so they see the same data.
     */
    @Provides
    fun provideTemplateUseCases(repository: BaseTemplateRepository): TemplateUseCases {
        return TemplateUseCases(
            TemplatesUseCase(repository),
            DeleteTemplateUseCase(repository)
        )
    }

    @Provides
    fun provideCreateTemplateUseCases(repository: BaseTemplateRepository): CreateTemplateUseCases {
        return CreateTemplateUseCases(
            CreateTemplateUseCase(repository),
            UpdateTemplateUseCase(repository)
        )
    }
}
