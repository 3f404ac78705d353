/*
 * Registers ParticipantActionsViewModel with Hilt. KeyModule adds the view model's fully qualified
 * class name to a string set, and BindsModule maps that same string to the view model as a
 * ViewModel, so the two strings must stay identical.
 */
package com.nordavan.callin.ui.room.live.participants;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ParticipantActionsViewModel_HiltModules {
  private ParticipantActionsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.room.live.participants.ParticipantActionsViewModel")
    public abstract ViewModel binds(ParticipantActionsViewModel vm);
  }
}
