/*
 * Supplies NotificationsViewModel instances to Dagger by calling the no-argument constructor and
 * then injecting AppPreferences through BaseViewModel_MembersInjector. Each get call returns a new
 * view model.
 */
package com.nordavan.callin.ui.notifications;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public NotificationsViewModel_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationsViewModel get() {
    NotificationsViewModel instance = newInstance();
    // Preferences arrive only after construction, so they are unset while the constructor runs.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static NotificationsViewModel_Factory create(
      Provider<AppPreferences> preferencesProvider) {
    return new NotificationsViewModel_Factory(preferencesProvider);
  }

  /**
   * Returns a view model with no preferences injected; only get adds them.
   */
  public static NotificationsViewModel newInstance() {
    return new NotificationsViewModel();
  }
}
