/*
 * Assembles AddCanvasMediaViewModel from five providers. Image, sound and video canvas-media use
 * cases and the media upload use case feed the constructor. The preferences provider is used only
 * after construction, through BaseViewModel_MembersInjector. create() stores the providers
 * unchanged, newInstance() performs just the constructor call, and get() joins the two steps and
 * returns a new instance on every call.
 */
package com.nordavan.callin.ui.room.elements.media.create;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.canvas.media.image.CanvasMediaImageUseCases;
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases;
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases;
import com.nordavan.callin.usecases.upload.UploadMediaUseCase;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCanvasMediaViewModel_Factory implements Factory<AddCanvasMediaViewModel> {
  private final Provider<CanvasMediaImageUseCases> canvasMediaImageUseCasesProvider;

  private final Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider;

  private final Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider;

  private final Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  /**
   * Held apart from the four constructor providers because its value is injected into a field only
   * after the object exists.
   */
  private final Provider<AppPreferences> preferencesProvider;

  public AddCanvasMediaViewModel_Factory(
      Provider<CanvasMediaImageUseCases> canvasMediaImageUseCasesProvider,
      Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider,
      Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider,
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.canvasMediaImageUseCasesProvider = canvasMediaImageUseCasesProvider;
    this.canvasMediaSoundUseCasesProvider = canvasMediaSoundUseCasesProvider;
    this.canvasMediaVideoUseCasesProvider = canvasMediaVideoUseCasesProvider;
    this.uploadMediaUseCaseProvider = uploadMediaUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddCanvasMediaViewModel get() {
    // Argument order must match the constructor exactly: image, sound, video, then upload. The
    // three use-case parameters have different types, so a mix-up would fail at compile time
    // rather than at run time.
    AddCanvasMediaViewModel instance = newInstance(canvasMediaImageUseCasesProvider.get(), canvasMediaSoundUseCasesProvider.get(), canvasMediaVideoUseCasesProvider.get(), uploadMediaUseCaseProvider.get());
    // Without this step the returned view model would have no preferences set, as happens when
    // newInstance() is used alone.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static AddCanvasMediaViewModel_Factory create(
      Provider<CanvasMediaImageUseCases> canvasMediaImageUseCasesProvider,
      Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider,
      Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider,
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AddCanvasMediaViewModel_Factory(canvasMediaImageUseCasesProvider, canvasMediaSoundUseCasesProvider, canvasMediaVideoUseCasesProvider, uploadMediaUseCaseProvider, preferencesProvider);
  }

  /**
   * Only constructs; preferences stay unset until injectPreferences is applied.
   */
  public static AddCanvasMediaViewModel newInstance(
      CanvasMediaImageUseCases canvasMediaImageUseCases,
      CanvasMediaSoundUseCases canvasMediaSoundUseCases,
      CanvasMediaVideoUseCases canvasMediaVideoUseCases, UploadMediaUseCase uploadMediaUseCase) {
    return new AddCanvasMediaViewModel(canvasMediaImageUseCases, canvasMediaSoundUseCases, canvasMediaVideoUseCases, uploadMediaUseCase);
  }
}
