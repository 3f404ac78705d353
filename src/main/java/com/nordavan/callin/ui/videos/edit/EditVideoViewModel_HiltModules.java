/*
 * Registers EditVideoViewModel with Hilt under its fully qualified class name. KeyModule adds that
 * name to a set of strings, and BindsModule maps the same string to the instance as a ViewModel,
 * so the two strings must stay identical.
 */
package com.nordavan.callin.ui.videos.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditVideoViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private EditVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.videos.edit.EditVideoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.videos.edit.EditVideoViewModel")
    public abstract ViewModel binds(EditVideoViewModel vm);
  }
}
