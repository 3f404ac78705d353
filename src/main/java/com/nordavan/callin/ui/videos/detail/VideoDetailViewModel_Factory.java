/*
 * Builds VideoDetailViewModel objects for Dagger. get() takes a BaseVideoRepository from its
 * provider and passes it to the constructor through newInstance. It then hands the new object and
 * an AppPreferences from the second provider to BaseViewModel_MembersInjector.injectPreferences.
 * Each get() call asks both providers again and constructs a new view model.
 */
package com.nordavan.callin.ui.videos.detail;

import com.nordavan.callin.data.repository.baserepository.BaseVideoRepository;
import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailViewModel_Factory implements Factory<VideoDetailViewModel> {
  private final Provider<BaseVideoRepository> videoRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public VideoDetailViewModel_Factory(
      Provider<BaseVideoRepository> videoRepositoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VideoDetailViewModel get() {
    VideoDetailViewModel instance = newInstance(videoRepositoryProvider.get());
    // Preferences are set only after the constructor returns, so the constructor cannot rely on
    // them.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static VideoDetailViewModel_Factory create(
      Provider<BaseVideoRepository> videoRepositoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new VideoDetailViewModel_Factory(videoRepositoryProvider, preferencesProvider);
  }

  /**
   * Being static, this lets callers build the view model without holding a factory instance.
   */
  public static VideoDetailViewModel newInstance(BaseVideoRepository videoRepository) {
    return new VideoDetailViewModel(videoRepository);
  }
}
