/*
 * Builds a dashboard view model by passing the video and clip use cases to its constructor, then
 * setting preferences on the result through the base view model's injector. create wraps the three
 * providers, and newInstance performs only the constructor step.
 */
package com.nordavan.callin.ui.dashboard;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.clips.ClipUseCases;
import com.nordavan.callin.usecases.videos.VideoUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> 
{
    private final Provider<VideoUseCases> videoUseCasesProvider;

    private final Provider<ClipUseCases> clipUseCasesProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public DashboardViewModel_Factory(Provider<VideoUseCases> videoUseCasesProvider,
      Provider<ClipUseCases> clipUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.videoUseCasesProvider = videoUseCasesProvider;
    this.clipUseCasesProvider = clipUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

    @Override
    public DashboardViewModel get() {
        // Providers are asked for values on each get call, so whether an object is shared depends
        // on each provider's scope.
        DashboardViewModel instance = newInstance(videoUseCasesProvider.get(), clipUseCasesProvider.get());
        // Assigned after the constructor returns, so the constructor cannot rely on injected
        // preferences.
        BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        return instance;
    }

    public static DashboardViewModel_Factory create(Provider<VideoUseCases> videoUseCasesProvider,
      Provider<ClipUseCases> clipUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new DashboardViewModel_Factory(videoUseCasesProvider, clipUseCasesProvider, preferencesProvider);
    }

    /**
     * Leaves preferences unset, so callers must inject them separately.
     */
    public static DashboardViewModel newInstance(VideoUseCases videoUseCases,
      ClipUseCases clipUseCases) {
        return new DashboardViewModel(videoUseCases, clipUseCases);
    }
}
