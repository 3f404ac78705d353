/*
 * Exposes the CampaignActionsViewModel key string as a Dagger Factory. provide() forwards to
 * KeyModule.provide and fails through checkNotNullFromProvides if that returns null.
 */
package com.nordavan.callin.ui.campaigns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CampaignActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CampaignActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CampaignActionsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily holds the single stateless factory that create() hands out, initialized on first access
   * to the holder.
   */
  private static final class InstanceHolder {
    private static final CampaignActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
