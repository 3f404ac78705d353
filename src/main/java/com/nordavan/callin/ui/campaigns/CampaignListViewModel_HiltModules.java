/*
 * Registers CampaignListViewModel with Hilt. KeyModule adds the view model's class name to a
 * multibound string set. BindsModule places the view model in a ViewModel map under the identical
 * string key, linking the set entry to its binding.
 */
package com.nordavan.callin.ui.campaigns;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CampaignListViewModel_HiltModules {
  private CampaignListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.nordavan.callin.ui.campaigns.CampaignListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.nordavan.callin.ui.campaigns.CampaignListViewModel")
    public abstract ViewModel binds(CampaignListViewModel vm);
  }
}
