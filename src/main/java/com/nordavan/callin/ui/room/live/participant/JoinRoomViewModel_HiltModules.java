/*
 * Registers JoinRoomViewModel under its fully qualified class name. BindsModule puts the view
 * model into a string-keyed map of ViewModel. KeyModule adds the same name to a set of strings.
 */
package com.nordavan.callin.ui.room.live.participant;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JoinRoomViewModel_HiltModules {
  private JoinRoomViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel")
    public abstract ViewModel binds(JoinRoomViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same literal as the StringKey on binds, so the set entry and the map key name
      // the class identically.
      return "com.nordavan.callin.ui.room.live.participant.JoinRoomViewModel";
    }
  }
}
