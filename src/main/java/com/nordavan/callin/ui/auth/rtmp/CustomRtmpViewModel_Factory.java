/*
 * Creates CustomRtmpViewModel instances. get() builds the object from an RtmpUseCases taken from
 * one provider. It then sets the preferences field from BaseViewModel through a second provider.
 * Both providers are asked again on each get() call.
 */
package com.nordavan.callin.ui.auth.rtmp;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.auth.rtmp.RtmpUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomRtmpViewModel_Factory implements Factory<CustomRtmpViewModel> {
  private final Provider<RtmpUseCases> rtmpUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CustomRtmpViewModel_Factory(Provider<RtmpUseCases> rtmpUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.rtmpUseCasesProvider = rtmpUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CustomRtmpViewModel get() {
    CustomRtmpViewModel instance = newInstance(rtmpUseCasesProvider.get());
    // The preferences field is filled only after the constructor has returned, so the constructor
    // cannot use it.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CustomRtmpViewModel_Factory create(Provider<RtmpUseCases> rtmpUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new CustomRtmpViewModel_Factory(rtmpUseCasesProvider, preferencesProvider);
  }

  /**
   * Runs the constructor only. Preferences stay unset until member injection runs on the returned
   * instance.
   */
  public static CustomRtmpViewModel newInstance(RtmpUseCases rtmpUseCases) {
    return new CustomRtmpViewModel(rtmpUseCases);
  }
}
