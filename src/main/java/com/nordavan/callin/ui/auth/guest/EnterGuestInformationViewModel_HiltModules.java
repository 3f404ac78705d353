/*
 * Registers EnterGuestInformationViewModel with Hilt through two Dagger modules. KeyModule adds
 * the class name to a set of strings, and BindsModule adds the view model to a map of ViewModel
 * keyed by the same name.
 */
package com.nordavan.callin.ui.auth.guest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnterGuestInformationViewModel_HiltModules {
  private EnterGuestInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds below, or the set entry and the map entry
      // refer to different keys.
      return "com.nordavan.callin.ui.auth.guest.EnterGuestInformationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no logic; the map entry is whatever instance Dagger supplies for
     * EnterGuestInformationViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.auth.guest.EnterGuestInformationViewModel")
    public abstract ViewModel binds(EnterGuestInformationViewModel vm);
  }
}
