/*
 * Supplies the CampaignViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. checkNotNullFromProvides rejects a null result.
 */
package com.nordavan.callin.ui.campaign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CampaignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CampaignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CampaignViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one stateless instance that create() returns, built when the holder class is first
   * initialized.
   */
  private static final class InstanceHolder {
    private static final CampaignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
