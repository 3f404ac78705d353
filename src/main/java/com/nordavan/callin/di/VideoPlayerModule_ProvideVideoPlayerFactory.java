/*
 * Supplies an ExoPlayer by passing the Application from its provider to provideVideoPlayer on
 * VideoPlayerModule.INSTANCE. The factory holds only the application provider, since the module is
 * reached statically.
 */
package com.nordavan.callin.di;

import android.app.Application;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvideVideoPlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Application> applicationProvider;

  public VideoPlayerModule_ProvideVideoPlayerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ExoPlayer get() {
    // Each get calls the module again with a freshly fetched application; any reuse of one player
    // depends on how this factory is scoped.
    return provideVideoPlayer(applicationProvider.get());
  }

  public static VideoPlayerModule_ProvideVideoPlayerFactory create(
      Provider<Application> applicationProvider) {
    return new VideoPlayerModule_ProvideVideoPlayerFactory(applicationProvider);
  }

  public static ExoPlayer provideVideoPlayer(Application application) {
    // A null player from the module throws here.
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.INSTANCE.provideVideoPlayer(application));
  }
}
