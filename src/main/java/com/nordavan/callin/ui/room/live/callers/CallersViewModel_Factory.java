/*
 * Builds a CallersViewModel for Dagger. get() first takes a CallerUseCases from its provider and
 * passes it to the constructor. It then sets the base class's preferences from a second provider
 * before returning the instance. Both providers are asked again on every get() call, so whether
 * those dependencies are shared depends on how they are scoped elsewhere.
 */
package com.nordavan.callin.ui.room.live.callers;

import com.nordavan.callin.ui.base.BaseViewModel_MembersInjector;
import com.nordavan.callin.usecases.room.callers.CallerUseCases;
import com.nordavan.callin.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallersViewModel_Factory implements Factory<CallersViewModel> {
  private final Provider<CallerUseCases> callerUseCasesProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CallersViewModel_Factory(Provider<CallerUseCases> callerUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.callerUseCasesProvider = callerUseCasesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CallersViewModel get() {
    CallersViewModel instance = newInstance(callerUseCasesProvider.get());
    // The preferences are set on an object that already exists, so this step can only run after
    // construction. A view model made through newInstance() alone has no preferences set.
    BaseViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static CallersViewModel_Factory create(
      Provider<CallerUseCases> callerUseCasesProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new CallersViewModel_Factory(callerUseCasesProvider, preferencesProvider);
  }

  public static CallersViewModel newInstance(CallerUseCases callerUseCases) {
    return new CallersViewModel(callerUseCases);
  }
}
