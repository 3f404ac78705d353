/*
 * Lets Hilt find AddMediaViewModel by name. BindsModule maps the fully qualified class name to the
 * instance as a ViewModel, and KeyModule contributes that identical name to a string set. The
 * literal appears in both modules and must stay identical.
 */
package com.nordavan.callin.ui.room.elements.media.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddMediaViewModel_HiltModules {
  private AddMediaViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding only, with no body: the injected AddMediaViewModel is used directly as the ViewModel
     * map value.
     */
    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel")
    public abstract ViewModel binds(AddMediaViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.room.elements.media.create.AddMediaViewModel";
    }
  }
}
