/*
 * Yields InboxUseCases by calling InboxModule.provideInboxUseCase with a BaseInboxRepository
 * resolved at request time, and rejects a null return. get() relies on the static
 * provideInboxUseCase for both the module call and the check.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseInboxRepository;
import com.nordavan.callin.usecases.library.InboxUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideInboxUseCaseFactory implements Factory<InboxUseCases> {
  private final InboxModule module;

  /**
   * Read through get() on each request, never at construction.
   */
  private final Provider<BaseInboxRepository> repositoryProvider;

  public InboxModule_ProvideInboxUseCaseFactory(InboxModule module,
      Provider<BaseInboxRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InboxUseCases get() {
    return provideInboxUseCase(module, repositoryProvider.get());
  }

  public static InboxModule_ProvideInboxUseCaseFactory create(InboxModule module,
      Provider<BaseInboxRepository> repositoryProvider) {
    return new InboxModule_ProvideInboxUseCaseFactory(module, repositoryProvider);
  }

  public static InboxUseCases provideInboxUseCase(InboxModule instance,
      BaseInboxRepository repository) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideInboxUseCase(repository));
  }
}
