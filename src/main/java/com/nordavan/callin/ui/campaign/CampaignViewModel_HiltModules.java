/*
 * Registers CampaignViewModel with Hilt in two modules. KeyModule adds the view model's class name
 * to a multibound set of strings. BindsModule puts the view model into a ViewModel map under the
 * same string key, which ties the set entry to the map entry.
 */
package com.nordavan.callin.ui.campaign;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CampaignViewModel_HiltModules {
  private CampaignViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.campaign.CampaignViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.campaign.CampaignViewModel")
    public abstract ViewModel binds(CampaignViewModel vm);
  }
}
