/*
 * Builds AudienceSubmissionsViewModel instances for Dagger from seven held providers. Six of them
 * feed the constructor through newInstance. The seventh supplies the AppPreferences that get()
 * sets afterwards through BaseViewModel_MembersInjector. Each get() call asks every provider once,
 * so whether the player, data source factory or use cases are shared between view models depends
 * on how those providers are scoped, not on this class.
 */
package com.nordavan.callin.ui.library;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.canvas.media.CanvasMediaUseCases;
import com.nordavan.callin.usecases.canvas.media.sound.CanvasMediaSoundUseCases;
import com.nordavan.callin.usecases.canvas.media.video.CanvasMediaVideoUseCases;
import com.nordavan.callin.usecases.library.InboxUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudienceSubmissionsViewModel_Factory implements Factory<AudienceSubmissionsViewModel> {
  private final Provider<InboxUseCases> inboxUseCasesProvider;

  private final Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider;

  private final Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider;

  private final Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider;

  private final Provider<DataSource.Factory> dataSourceFactoryProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  /**
   * This provider is not a constructor argument. It only fills the preferences member declared on
   * the base view model once an instance exists.
   */
  private final Provider<AppPreferences> preferencesProvider;

  public AudienceSubmissionsViewModel_Factory(
      Provider<InboxUseCases> inboxUseCasesProvider,
      Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider,
      Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider,
      Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<AppPreferences> preferencesProvider) {
    this.inboxUseCasesProvider = inboxUseCasesProvider;
    this.canvasMediaVideoUseCasesProvider = canvasMediaVideoUseCasesProvider;
    this.canvasMediaSoundUseCasesProvider = canvasMediaSoundUseCasesProvider;
    this.canvasMediaUseCasesProvider = canvasMediaUseCasesProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AudienceSubmissionsViewModel get() {
    // Constructor injection has to come first because the preferences member can only be set on an
    // existing instance. As a result, preferences have not been injected yet while the view
    // model's constructor runs, so code in that constructor must not rely on them.
    AudienceSubmissionsViewModel instance = newInstance(inboxUseCasesProvider.get(), canvasMediaVideoUseCasesProvider.get(), canvasMediaSoundUseCasesProvider.get(), canvasMediaUseCasesProvider.get(), dataSourceFactoryProvider.get(), exoPlayerProvider.get());
    // Uses the same static helper as AudienceSubmissionsViewModel_MembersInjector, so both paths
    // set the preferences member the same way.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. None of them is queried until get() runs.
   */
  public static AudienceSubmissionsViewModel_Factory create(
      Provider<InboxUseCases> inboxUseCasesProvider,
      Provider<CanvasMediaVideoUseCases> canvasMediaVideoUseCasesProvider,
      Provider<CanvasMediaSoundUseCases> canvasMediaSoundUseCasesProvider,
      Provider<CanvasMediaUseCases> canvasMediaUseCasesProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<AppPreferences> preferencesProvider) {
    return new AudienceSubmissionsViewModel_Factory(inboxUseCasesProvider, canvasMediaVideoUseCasesProvider, canvasMediaSoundUseCasesProvider, canvasMediaUseCasesProvider, dataSourceFactoryProvider, exoPlayerProvider, preferencesProvider);
  }

  /**
   * Plain constructor call with no preferences injection. A caller using this directly must set
   * the preferences member itself.
   */
  public static AudienceSubmissionsViewModel newInstance(InboxUseCases inboxUseCases,
      CanvasMediaVideoUseCases canvasMediaVideoUseCases,
      CanvasMediaSoundUseCases canvasMediaSoundUseCases,
      CanvasMediaUseCases canvasMediaUseCases, DataSource.Factory dataSourceFactory, ExoPlayer exoPlayer) {
    return new AudienceSubmissionsViewModel(inboxUseCases, canvasMediaVideoUseCases, canvasMediaSoundUseCases, canvasMediaUseCases, dataSourceFactory, exoPlayer);
  }
}
