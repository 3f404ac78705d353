/*
 * Registers SettingsViewModel with Hilt's view-model lookup. BindsModule puts the view model into
 * a map keyed by its class name, and KeyModule adds that same name to a set of keys.
 */
package com.nordavan.callin.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey in BindsModule exactly, or the key set and the map will
      // disagree.
      return "com.nordavan.callin.ui.settings.SettingsViewModel";
    }
  }
}
