/*
 * Creates a GiveFeedbackUseCase by calling SupportModule.provideGiveFeedbackUseCase with a
 * BaseSupportRepository fetched from its Provider at request time. Both get() and the static
 * provideGiveFeedbackUseCase end in one null check, so neither can return null.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseSupportRepository;
import com.nordavan.callin.usecases.feedback.GiveFeedbackUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideGiveFeedbackUseCaseFactory implements Factory<GiveFeedbackUseCase> {
  private final SupportModule module;

  private final Provider<BaseSupportRepository> repositoryProvider;

  public SupportModule_ProvideGiveFeedbackUseCaseFactory(SupportModule module,
      Provider<BaseSupportRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GiveFeedbackUseCase get() {
    // If the repository Provider throws, the module method is not reached.
    return provideGiveFeedbackUseCase(module, repositoryProvider.get());
  }

  public static SupportModule_ProvideGiveFeedbackUseCaseFactory create(SupportModule module,
      Provider<BaseSupportRepository> repositoryProvider) {
    return new SupportModule_ProvideGiveFeedbackUseCaseFactory(module, repositoryProvider);
  }

  public static GiveFeedbackUseCase provideGiveFeedbackUseCase(SupportModule instance,
      BaseSupportRepository repository) {
    // checkNotNullFromProvides throws NullPointerException on a null module result and otherwise
    // passes the value through.
    return Preconditions.checkNotNullFromProvides(instance.provideGiveFeedbackUseCase(repository));
  }
}
