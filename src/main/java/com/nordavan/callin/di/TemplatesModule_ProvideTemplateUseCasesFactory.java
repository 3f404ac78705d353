/*
 * Builds TemplateUseCases for Dagger by passing a BaseTemplateRepository to the
 * provideTemplateUseCases method of a held TemplatesModule. The get method pulls the repository
 * from its provider at call time, while create and the static provideTemplateUseCases let a caller
 * build the factory or the object directly.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository;
import com.nordavan.callin.usecases.templates.TemplateUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplatesModule_ProvideTemplateUseCasesFactory implements Factory<TemplateUseCases> {
  private final TemplatesModule module;

  private final Provider<BaseTemplateRepository> repositoryProvider;

  public TemplatesModule_ProvideTemplateUseCasesFactory(TemplatesModule module,
      Provider<BaseTemplateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TemplateUseCases get() {
    // The repository is fetched from the provider on every get and is never cached in this
    // factory.
    return provideTemplateUseCases(module, repositoryProvider.get());
  }

  public static TemplatesModule_ProvideTemplateUseCasesFactory create(TemplatesModule module,
      Provider<BaseTemplateRepository> repositoryProvider) {
    return new TemplatesModule_ProvideTemplateUseCasesFactory(module, repositoryProvider);
  }

  public static TemplateUseCases provideTemplateUseCases(TemplatesModule module,
      BaseTemplateRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null result fails
    // here.
    return Preconditions.checkNotNullFromProvides(module.provideTemplateUseCases(repository));
  }
}
