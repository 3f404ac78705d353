/*
 * Supplies CreateCanvasThemeViewModel instances to Dagger. get() constructs the view model from
 * the canvas-theme use cases and the media-upload use case, in that argument order. It then sets
 * the preferences member inherited from the base view model, so all three providers must be bound
 * first.
 */
package com.nordavan.callin.ui.room.theme.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.canvas.theme.CanvasThemeUseCases;
import com.nordavan.callin.usecases.upload.UploadMediaUseCase;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCanvasThemeViewModel_Factory implements Factory<CreateCanvasThemeViewModel> {
  private final Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider;

  private final Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CreateCanvasThemeViewModel_Factory(
      Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider,
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.canvasThemeUseCasesProvider = canvasThemeUseCasesProvider;
    this.uploadMediaUseCaseProvider = uploadMediaUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CreateCanvasThemeViewModel get() {
    // Both constructor providers are queried on every call, so each get() returns a new view model
    // holding whatever instances those providers hand out.
    CreateCanvasThemeViewModel instance = newInstance(canvasThemeUseCasesProvider.get(), uploadMediaUseCaseProvider.get());
    // Preferences can only be set after construction; newInstance alone leaves them unset.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CreateCanvasThemeViewModel_Factory create(
      Provider<CanvasThemeUseCases> canvasThemeUseCasesProvider,
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new CreateCanvasThemeViewModel_Factory(canvasThemeUseCasesProvider, uploadMediaUseCaseProvider, preferencesProvider);
  }

  /**
   * Constructor-only path used by get(); it performs no member injection.
   */
  public static CreateCanvasThemeViewModel newInstance(CanvasThemeUseCases canvasThemeUseCases,
      UploadMediaUseCase uploadMediaUseCase) {
    return new CreateCanvasThemeViewModel(canvasThemeUseCases, uploadMediaUseCase);
  }
}
