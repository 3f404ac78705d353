/*
 * Supplies an UploadMediaUseCase by passing a BaseUploadRepository to the
 * provideUploadMediaUseCase method of a held UploadModule. Dagger calls get, which fetches the
 * repository from its provider at that moment. The static create and provideUploadMediaUseCase
 * methods let callers build the factory, or the use case itself, without going through get.
 */
package com.nordavan.callin.di;

import com.nordavan.callin.data.repository.baserepository.BaseUploadRepository;
import com.nordavan.callin.usecases.upload.UploadMediaUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideUploadMediaUseCaseFactory implements Factory<UploadMediaUseCase> {
  private final UploadModule module;

  private final Provider<BaseUploadRepository> uploadRepositoryProvider;

  public UploadModule_ProvideUploadMediaUseCaseFactory(UploadModule module,
      Provider<BaseUploadRepository> uploadRepositoryProvider) {
    this.module = module;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public UploadMediaUseCase get() {
    // No repository is stored here; each get asks the provider again.
    return provideUploadMediaUseCase(module, uploadRepositoryProvider.get());
  }

  public static UploadModule_ProvideUploadMediaUseCaseFactory create(UploadModule module,
      Provider<BaseUploadRepository> uploadRepositoryProvider) {
    return new UploadModule_ProvideUploadMediaUseCaseFactory(module, uploadRepositoryProvider);
  }

  public static UploadMediaUseCase provideUploadMediaUseCase(UploadModule module,
      BaseUploadRepository uploadRepository) {
    // A null from the module method causes an exception here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(module.provideUploadMediaUseCase(uploadRepository));
  }
}
