/*
 * Injects preferences into an existing dashboard view model by reading the provider and delegating
 * to the base view model's static injector. This is the same step the factory performs after
 * construction.
 */
package com.nordavan.callin.ui.dashboard;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardViewModel_MembersInjector implements MembersInjector<DashboardViewModel> 
{
    private final Provider<AppPreferences> preferencesProvider;

    public DashboardViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<DashboardViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new DashboardViewModel_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(DashboardViewModel instance) {
        // Queries the provider on each call rather than caching its value.
        BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    }
}
