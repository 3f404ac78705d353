/*
 * Injects preferences into an existing feedback view model by reading the provider and passing the
 * value to the base view model's static injector. This matches the step the factory performs after
 * construction.
 */
package com.nordavan.callin.ui.feedback;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> 
{
    private final Provider<AppPreferences> preferencesProvider;

    public FeedbackViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<FeedbackViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new FeedbackViewModel_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(FeedbackViewModel instance) {
        // The provider is read on every call, and no value is cached here.
        BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    }
}
