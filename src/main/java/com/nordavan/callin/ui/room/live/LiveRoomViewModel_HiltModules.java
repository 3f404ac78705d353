/*
 * Registers LiveRoomViewModel with Hilt: BindsModule contributes it to a ViewModel map under its
 * class name, and KeyModule adds the same name to a string set.
 */
package com.nordavan.callin.ui.room.live;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveRoomViewModel_HiltModules {
  private LiveRoomViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.room.live.LiveRoomViewModel")
    public abstract ViewModel binds(LiveRoomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.room.live.LiveRoomViewModel";
    }
  }
}
