/*
 * Registers SavedThemesViewModel with Hilt using two Dagger modules. One binds it into a ViewModel
 * map under its fully qualified class name, and the other contributes that name to a string set.
 */
package com.nordavan.callin.ui.library.theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedThemesViewModel_HiltModules {
  private SavedThemesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.library.theme.SavedThemesViewModel")
    public abstract ViewModel binds(SavedThemesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey above, because the set entry and the map key name the same view
      // model.
      return "com.nordavan.callin.ui.library.theme.SavedThemesViewModel";
    }
  }
}
