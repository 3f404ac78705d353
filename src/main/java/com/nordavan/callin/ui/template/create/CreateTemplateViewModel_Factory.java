/*
 * Builds CreateTemplateViewModel instances for Dagger from three use-case providers plus a
 * preferences provider. get asks the template, room and upload providers for values and passes
 * them to the constructor in that order. It then fills the preferences field on the new object
 * through the base injector. Because the factory keeps providers rather than values, each get call
 * asks all four providers again.
 */
package com.nordavan.callin.ui.template.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.room.create.CreateRoomUseCases;
import com.nordavan.callin.usecases.templates.create.CreateTemplateUseCases;
import com.nordavan.callin.usecases.upload.UploadMediaUseCase;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTemplateViewModel_Factory implements Factory<CreateTemplateViewModel> {
  private final Provider<CreateTemplateUseCases> createTemplateUseCasesProvider;

  private final Provider<CreateRoomUseCases> createRoomUseCasesProvider;

  private final Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CreateTemplateViewModel_Factory(
      Provider<CreateTemplateUseCases> createTemplateUseCasesProvider,
      Provider<CreateRoomUseCases> createRoomUseCasesProvider,
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.createTemplateUseCasesProvider = createTemplateUseCasesProvider;
    this.createRoomUseCasesProvider = createRoomUseCasesProvider;
    this.uploadMediaUseCaseProvider = uploadMediaUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CreateTemplateViewModel get() {
    // The argument order must match the constructor: template use cases, then room use cases, then
    // the upload use case. Each provider is read once per call.
    CreateTemplateViewModel instance = newInstance(createTemplateUseCasesProvider.get(), createRoomUseCasesProvider.get(), uploadMediaUseCaseProvider.get());
    // This runs after construction, so the preferences field is unset while the constructor body
    // runs.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CreateTemplateViewModel_Factory create(
      Provider<CreateTemplateUseCases> createTemplateUseCasesProvider,
      Provider<CreateRoomUseCases> createRoomUseCasesProvider,
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new CreateTemplateViewModel_Factory(createTemplateUseCasesProvider, createRoomUseCasesProvider, uploadMediaUseCaseProvider, preferencesProvider);
  }

  /**
   * This builds the view model without the preferences step, leaving that field unset.
   */
  public static CreateTemplateViewModel newInstance(CreateTemplateUseCases createTemplateUseCases,
      CreateRoomUseCases createRoomUseCases, UploadMediaUseCase uploadMediaUseCase) {
    return new CreateTemplateViewModel(createTemplateUseCases, createRoomUseCases, uploadMediaUseCase);
  }
}
