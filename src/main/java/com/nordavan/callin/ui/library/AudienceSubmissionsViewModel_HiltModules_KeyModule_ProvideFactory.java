/*
 * Exposes the key module's class-name string as a Dagger Factory. create() hands out one shared
 * instance, held by the lazily loaded InstanceHolder class.
 */
package com.nordavan.callin.ui.library;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudienceSubmissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudienceSubmissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null. Here provide() returns a literal,
    // so the check passes.
    return Preconditions.checkNotNullFromProvides(AudienceSubmissionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AudienceSubmissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudienceSubmissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
