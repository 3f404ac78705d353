/*
 * Injects preferences into an existing orientation settings bottom sheet. injectMembers reads the
 * provider and hands the value to injectPreferences, which writes the field directly.
 */
package com.nordavan.callin.ui.debugging;

import com.nordavan.callin.util.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrientationSettingsBottomSheet_MembersInjector implements MembersInjector<OrientationSettingsBottomSheet> 
{
    private final Provider<AppPreferences> preferencesProvider;

    public OrientationSettingsBottomSheet_MembersInjector(Provider<AppPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<OrientationSettingsBottomSheet> create(
      Provider<AppPreferences> preferencesProvider) {
    return new OrientationSettingsBottomSheet_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(OrientationSettingsBottomSheet instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(OrientationSettingsBottomSheet instance,
      AppPreferences preferences) {
        // This is a direct field assignment from this package, so the sheet's preferences field
        // must stay non-private, and renaming that field breaks this line.
        instance.preferences = preferences;
    }
}
