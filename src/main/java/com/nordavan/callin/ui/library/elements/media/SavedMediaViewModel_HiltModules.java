/*
 * Registers SavedMediaViewModel with Hilt's view model lookup. KeyModule contributes the class
 * name to a string set, and BindsModule maps the same name to the view model in a ViewModel map.
 */
package com.nordavan.callin.ui.library.elements.media;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavedMediaViewModel_HiltModules {
  private SavedMediaViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string in KeyModule.provide must stay identical so that both entries name
     * one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.library.elements.media.SavedMediaViewModel")
    public abstract ViewModel binds(SavedMediaViewModel vm);
  }
}
