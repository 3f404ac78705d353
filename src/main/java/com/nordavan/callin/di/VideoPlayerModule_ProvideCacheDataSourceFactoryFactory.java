/*
 * Supplies a media3 DataSource.Factory by passing the Application from its provider to
 * provideCacheDataSourceFactory on the VideoPlayerModule.INSTANCE object. No module instance is
 * held, so create needs only the application provider.
 */
package com.nordavan.callin.di;

import android.app.Application;

import androidx.media3.datasource.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_ProvideCacheDataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final Provider<Application> applicationProvider;

  public VideoPlayerModule_ProvideCacheDataSourceFactoryFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DataSource.Factory get() {
    // The application is fetched from the provider on every get.
    return provideCacheDataSourceFactory(applicationProvider.get());
  }

  public static VideoPlayerModule_ProvideCacheDataSourceFactoryFactory create(
      Provider<Application> applicationProvider) {
    return new VideoPlayerModule_ProvideCacheDataSourceFactoryFactory(applicationProvider);
  }

  public static DataSource.Factory provideCacheDataSourceFactory(Application application) {
    // The module is reached through its static INSTANCE field; a null return throws instead of
    // being passed on.
    return Preconditions.checkNotNullFromProvides(VideoPlayerModule.INSTANCE.provideCacheDataSourceFactory(application));
  }
}
