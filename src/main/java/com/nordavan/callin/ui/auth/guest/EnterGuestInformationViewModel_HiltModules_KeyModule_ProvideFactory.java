/*
 * Exposes the view model key string from KeyModule.provide as a stateless Dagger factory, shared
 * through a lazily created single instance.
 */
package com.nordavan.callin.ui.auth.guest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterGuestInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterGuestInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared object serves every caller; the holder class is
    // initialized only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(EnterGuestInformationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EnterGuestInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterGuestInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
