/*
 * Completes an already constructed VideoDetailViewModel by setting its preferences through
 * BaseViewModel_MembersInjector.injectPreferences. Each injectMembers call reads the provider
 * again.
 */
package com.nordavan.callin.ui.videos.detail;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailViewModel_MembersInjector implements MembersInjector<VideoDetailViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public VideoDetailViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<VideoDetailViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new VideoDetailViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(VideoDetailViewModel instance) {
    // Only the base preferences member is set here, because the repository arrives through the
    // constructor instead.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
