/*
 * Builds a publish clip view model from five providers. Four of the values go to the constructor.
 * The fifth, the preferences, is set on the finished instance through the base view model's
 * injector. Each call to get does both steps in that order; create wraps the providers, and
 * newInstance performs only the constructor step.
 */
package com.nordavan.callin.ui.clips.publish;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.clips.ClipUseCases;
import com.nordavan.callin.usecases.videos.VideoUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishClipViewModel_Factory implements Factory<PublishClipViewModel> 
{
    private final Provider<VideoUseCases> videoUseCasesProvider;

    private final Provider<ClipUseCases> clipUseCasesProvider;

    private final Provider<DataSource.Factory> dataSourceFactoryProvider;

    private final Provider<ExoPlayer> exoPlayerProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public PublishClipViewModel_Factory(
      Provider<VideoUseCases> videoUseCasesProvider,
      Provider<ClipUseCases> clipUseCasesProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<ExoPlayer> exoPlayerProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.videoUseCasesProvider = videoUseCasesProvider;
    this.clipUseCasesProvider = clipUseCasesProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.preferencesProvider = preferencesProvider;
  }

    @Override
    public PublishClipViewModel get() {
        // Each call asks every provider for a value, so whether the four arguments are new or
        // shared objects depends on each provider's own scope.
        PublishClipViewModel instance = newInstance(videoUseCasesProvider.get(), clipUseCasesProvider.get(), dataSourceFactoryProvider.get(), exoPlayerProvider.get());
        // Runs after construction, so any code in the view model's constructor runs before
        // preferences are assigned.
        BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }

    public static PublishClipViewModel_Factory create(
      Provider<VideoUseCases> videoUseCasesProvider,
      Provider<ClipUseCases> clipUseCasesProvider,
      Provider<DataSource.Factory> dataSourceFactoryProvider,
      Provider<ExoPlayer> exoPlayerProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new PublishClipViewModel_Factory(videoUseCasesProvider, clipUseCasesProvider, dataSourceFactoryProvider, exoPlayerProvider, preferencesProvider);
    }

    /**
     * Skips preference injection, so a caller that uses this directly must inject preferences
     * itself, as get does.
     */
    public static PublishClipViewModel newInstance(VideoUseCases videoUseCases,
      ClipUseCases clipUseCases, DataSource.Factory dataSourceFactory, ExoPlayer exoPlayer) {
        return new PublishClipViewModel(videoUseCases, clipUseCases, dataSourceFactory, exoPlayer);
    }
}
