/*
 * Registers CreateCanvasThemeViewModel with Hilt. KeyModule contributes the view model's fully
 * qualified class name to a string set, and BindsModule maps that same string to the view model as
 * a ViewModel, so both strings must match exactly.
 */
package com.nordavan.callin.ui.room.theme.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateCanvasThemeViewModel_HiltModules {
  private CreateCanvasThemeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.room.theme.create.CreateCanvasThemeViewModel")
    public abstract ViewModel binds(CreateCanvasThemeViewModel vm);
  }
}
