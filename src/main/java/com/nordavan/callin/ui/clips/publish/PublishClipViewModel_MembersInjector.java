/*
 * Sets the preferences on an already constructed publish clip view model. It fetches a value from
 * the provider and passes it to the base view model's static injector.
 */
package com.nordavan.callin.ui.clips.publish;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishClipViewModel_MembersInjector implements MembersInjector<PublishClipViewModel> 
{
    private final Provider<AppPreferences> preferencesProvider;

    public PublishClipViewModel_MembersInjector(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<PublishClipViewModel> create(
      Provider<AppPreferences> preferencesProvider) {
    return new PublishClipViewModel_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(PublishClipViewModel instance) {
        // The provider is queried on every call, so each injection may get a new or a shared
        // preferences object.
        BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    }
}
