/*
 * Builds CreateTemplateUseCases by forwarding a BaseTemplateRepository, resolved on each get(), to
 * TemplatesModule.provideCreateTemplateUseCases. The factory holds only the module and the
 * repository Provider, so every request repeats the lookup and the module call, and a null result
 * is rejected.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseTemplateRepository;
import com.nordavan.callin.usecases.templates.create.CreateTemplateUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplatesModule_ProvideCreateTemplateUseCasesFactory implements Factory<CreateTemplateUseCases> {
  private final TemplatesModule module;

  private final Provider<BaseTemplateRepository> repositoryProvider;

  public TemplatesModule_ProvideCreateTemplateUseCasesFactory(TemplatesModule module,
      Provider<BaseTemplateRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTemplateUseCases get() {
    // Resolves the repository, then reuses the static method so the null check is defined once.
    return provideCreateTemplateUseCases(module, repositoryProvider.get());
  }

  public static TemplatesModule_ProvideCreateTemplateUseCasesFactory create(
      TemplatesModule module, Provider<BaseTemplateRepository> repositoryProvider) {
    // Static counterpart of the constructor.
    return new TemplatesModule_ProvideCreateTemplateUseCasesFactory(module, repositoryProvider);
  }

  public static CreateTemplateUseCases provideCreateTemplateUseCases(TemplatesModule instance,
      BaseTemplateRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateTemplateUseCases(repository));
  }
}
