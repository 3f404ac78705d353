/*
 * Injects AppPreferences into an already built NotificationsViewModel through
 * BaseViewModel_MembersInjector.injectPreferences. This mirrors the step
 * NotificationsViewModel_Factory runs after construction, so both routes leave the preferences set
 * the same way.
 */
package com.nordavan.callin.ui.notifications;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationsViewModel_MembersInjector implements MembersInjector<NotificationsViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  public NotificationsViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NotificationsViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new NotificationsViewModel_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NotificationsViewModel instance) {
    // The provider is read on every call, so each instance receives the value the provider gives
    // at that moment.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
  }
}
