/*
 * Creates ConnectPlatformsViewModel instances. get() takes a PlatformUseCases and an RtmpUseCases
 * from their providers and passes both to the constructor. It then sets the inherited preferences
 * field from a third provider. The providers are kept for the factory's lifetime and queried again
 * on every get() call, so the factory holds no view-model state of its own.
 */
package com.nordavan.callin.ui.auth.platforms;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.auth.platforms.PlatformUseCases;
import com.nordavan.callin.usecases.auth.rtmp.RtmpUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectPlatformsViewModel_Factory implements Factory<ConnectPlatformsViewModel> {
  private final Provider<PlatformUseCases> platformUseCasesProvider;

  private final Provider<RtmpUseCases> rtmpUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ConnectPlatformsViewModel_Factory(Provider<PlatformUseCases> platformUseCasesProvider,
      Provider<RtmpUseCases> rtmpUseCasesProvider, Provider<AppPreferences> preferencesProvider) {
    this.platformUseCasesProvider = platformUseCasesProvider;
    this.rtmpUseCasesProvider = rtmpUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConnectPlatformsViewModel get() {
    // The arguments follow the constructor's order, platform use cases first and RTMP use cases
    // second. Both are resolved before the object exists.
    ConnectPlatformsViewModel instance = newInstance(platformUseCasesProvider.get(), rtmpUseCasesProvider.get());
    // Preferences arrive only after construction, so the constructor cannot read them.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static ConnectPlatformsViewModel_Factory create(
      Provider<PlatformUseCases> platformUseCasesProvider,
      Provider<RtmpUseCases> rtmpUseCasesProvider, Provider<AppPreferences> preferencesProvider) {
    return new ConnectPlatformsViewModel_Factory(platformUseCasesProvider, rtmpUseCasesProvider, preferencesProvider);
  }

  /**
   * Runs the constructor only and does not set preferences. An instance built here lacks
   * preferences until injectMembers or injectPreferences runs on it.
   */
  public static ConnectPlatformsViewModel newInstance(PlatformUseCases platformUseCases,
      RtmpUseCases rtmpUseCases) {
    return new ConnectPlatformsViewModel(platformUseCases, rtmpUseCases);
  }
}
