/*
 * Creates CreateRoomViewModel objects from three providers. The room-creation use cases and the
 * media upload use case go to the constructor. The preferences come from the third provider and
 * are set afterwards through BaseViewModel_MembersInjector. create() only wraps the providers, and
 * get() is where they are actually resolved.
 */
package com.nordavan.callin.ui.room.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases;
import com.nordavan.callin.usecases.upload.UploadMediaUseCase;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRoomViewModel_Factory implements Factory<CreateRoomViewModel> {
  private final Provider<CreateRoomUseCases> createRoomUseCasesProvider;

  private final Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CreateRoomViewModel_Factory(Provider<CreateRoomUseCases> createRoomUseCasesProvider,
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.createRoomUseCasesProvider = createRoomUseCasesProvider;
    this.uploadMediaUseCaseProvider = uploadMediaUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CreateRoomViewModel get() {
    // Constructor arguments are fetched in parameter order, use cases first and upload second.
    // Preferences are fetched only once the instance exists, because field injection needs a
    // target.
    CreateRoomViewModel instance = newInstance(createRoomUseCasesProvider.get(), uploadMediaUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CreateRoomViewModel_Factory create(
      Provider<CreateRoomUseCases> createRoomUseCasesProvider,
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new CreateRoomViewModel_Factory(createRoomUseCasesProvider, uploadMediaUseCaseProvider, preferencesProvider);
  }

  /**
   * Calls the constructor and nothing else, so a view model made this way lacks preferences until
   * they are injected separately.
   */
  public static CreateRoomViewModel newInstance(CreateRoomUseCases createRoomUseCases,
      UploadMediaUseCase uploadMediaUseCase) {
    return new CreateRoomViewModel(createRoomUseCases, uploadMediaUseCase);
  }
}
