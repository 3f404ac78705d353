/*
 * Builds EditVideoViewModel objects for Dagger. get() takes an UpdateVideoUseCase from its
 * provider and passes it to the constructor through newInstance. It then hands the object and an
 * AppPreferences from the second provider to BaseViewModel_MembersInjector.injectPreferences. Each
 * get() call asks both providers again and constructs a new view model.
 */
package com.nordavan.callin.ui.videos.edit;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.videos.UpdateVideoUseCase;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditVideoViewModel_Factory implements Factory<EditVideoViewModel> {
  private final Provider<UpdateVideoUseCase> updateVideoUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public EditVideoViewModel_Factory(Provider<UpdateVideoUseCase> updateVideoUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.updateVideoUseCaseProvider = updateVideoUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EditVideoViewModel get() {
    EditVideoViewModel instance = newInstance(updateVideoUseCaseProvider.get());
    // Preferences are set only after construction, so the constructor cannot rely on them.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static EditVideoViewModel_Factory create(
      Provider<UpdateVideoUseCase> updateVideoUseCaseProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new EditVideoViewModel_Factory(updateVideoUseCaseProvider, preferencesProvider);
  }

  /**
   * Being static, this lets callers construct the view model without a factory instance.
   */
  public static EditVideoViewModel newInstance(UpdateVideoUseCase updateVideoUseCase) {
    return new EditVideoViewModel(updateVideoUseCase);
  }
}
