/*
 * Builds AddMediaViewModel for Dagger. The Unsplash repository provider supplies the sole
 * constructor argument. The preferences provider is then applied to the new instance through
 * BaseViewModel_MembersInjector. create() only captures the providers, and get() returns a freshly
 * constructed view model each time.
 */
package com.nordavan.callin.ui.room.elements.media.create;

import com.nordavan.callin.data.repository.baserepository.BaseUnsplashRepository;
import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMediaViewModel_Factory implements Factory<AddMediaViewModel> {
  private final Provider<BaseUnsplashRepository> unsplashRepositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public AddMediaViewModel_Factory(Provider<BaseUnsplashRepository> unsplashRepositoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.unsplashRepositoryProvider = unsplashRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddMediaViewModel get() {
    // The repository is resolved before construction, and preferences after it, since field
    // injection requires an object to write into.
    AddMediaViewModel instance = newInstance(unsplashRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static AddMediaViewModel_Factory create(
      Provider<BaseUnsplashRepository> unsplashRepositoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AddMediaViewModel_Factory(unsplashRepositoryProvider, preferencesProvider);
  }

  /**
   * Constructs without injecting preferences; callers must apply injectPreferences themselves.
   */
  public static AddMediaViewModel newInstance(BaseUnsplashRepository unsplashRepository) {
    return new AddMediaViewModel(unsplashRepository);
  }
}
