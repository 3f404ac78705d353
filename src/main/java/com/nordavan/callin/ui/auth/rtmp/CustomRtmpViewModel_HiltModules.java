/*
 * Registers CustomRtmpViewModel for Hilt's view-model lookup. BindsModule puts the instance into a
 * ViewModel map keyed by the class-name string. KeyModule adds the same string to a set of keys.
 */
package com.nordavan.callin.ui.auth.rtmp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomRtmpViewModel_HiltModules {
  private CustomRtmpViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.auth.rtmp.CustomRtmpViewModel")
    public abstract ViewModel binds(CustomRtmpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.auth.rtmp.CustomRtmpViewModel";
    }
  }
}
